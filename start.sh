#!/usr/bin/env bash
# 启动应用：先在本机起替身服务器 stubs/VendorServer.java，再在 Robolectric 里从启动器打开应用，
# 打印每个界面的文字，截图存到 target/*.png
set -e
cd "$(dirname "$0")"
port=${PORT:-18765}
mkdir -p target
java stubs/VendorServer.java "$port" > target/vendor-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for i in $(seq 100); do grep -q "VendorServer on" target/vendor-server.log && break; sleep 0.2; done
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dcycle.server=http://127.0.0.1:$port
echo "截图: $(ls target/*.png | tr '\n' ' ')"
