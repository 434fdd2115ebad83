/*
 * VendorServer：厂商服务器的替身（真正的服务器拿不到），供本地运行和测试用。
 * 仅用 JDK（Java 17），单文件启动：在仓库根目录运行
 *   java stubs/VendorServer.java PORT [数据目录]
 * 数据目录默认为 stubs/vendor（相对当前工作目录），内含 goods.json、apps.json（JSON 数组）和应用图标 *.png。
 * 只绑定 127.0.0.1。所有接口均为 GET，除图标外返回 application/json; charset=utf-8。
 *
 * 接口：
 *   /mobgetjiekouupdate            更新列表，updateDate 取 goods.json 中最新 createDateTime 的日期部分
 *   /mobbjgetbaojianchanpinnvxing  商品列表 {"data":{"list":[...goods.json...]}}
 *   /mobgetmoreapp                 更多应用 {"data":{"list":[...apps.json...]}}，其中 {server} 换成本服务器地址
 *   /icon/NAME.png                 数据目录里的应用图标
 *   /mobsavetaobaoclick            记录一次商品点击，返回 {"data":{"count":N}}
 *   其他路径                        404
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VendorServer {

	static final Pattern CREATE_TIME = Pattern.compile("\"createDateTime\"\\s*:\\s*\"([^\"]*)\"");
	static final AtomicInteger clicks = new AtomicInteger();
	static Path dir;

	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: java stubs/VendorServer.java PORT [DATA_DIR]");
			System.exit(2);
		}
		int port = Integer.parseInt(args[0]);
		dir = Path.of(args.length > 1 ? args[1] : "stubs/vendor");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", VendorServer::handle);
		server.start();
		System.out.println("VendorServer on 127.0.0.1:" + port);
		System.out.flush();
	}

	static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.equals("/mobgetjiekouupdate")) {
				send(ex, 200, "{\"data\":{\"list\":[{\"jiekou\":\"mobbjgetbaojianchanpinnvxing\",\"updateDate\":\""
						+ latestDate(read("goods.json")) + "\"}]}}");
			} else if (path.equals("/mobbjgetbaojianchanpinnvxing")) {
				send(ex, 200, list(read("goods.json")));
			} else if (path.equals("/mobgetmoreapp")) {
				send(ex, 200, list(read("apps.json").replace("{server}", "http://" + ex.getRequestHeaders().getFirst("Host"))));
			} else if (path.startsWith("/icon/")) {
				send(ex, 200, "image/png", Files.readAllBytes(dir.resolve(Path.of(path).getFileName())));
			} else if (path.equals("/mobsavetaobaoclick")) {
				int n = clicks.incrementAndGet();
				System.out.println("click " + n);
				System.out.flush();
				send(ex, 200, "{\"data\":{\"count\":" + n + "}}");
			} else {
				send(ex, 404, "{\"error\":\"not found\"}");
			}
		} catch (IOException e) {
			// 数据文件读不到等情况
			System.err.println("error: " + e);
			send(ex, 500, "{\"error\":\"server error\"}");
		} finally {
			ex.close();
		}
	}

	static String read(String name) throws IOException {
		return Files.readString(dir.resolve(name), StandardCharsets.UTF_8).trim();
	}

	// 把原始数组文本拼进响应
	static String list(String array) {
		return "{\"data\":{\"list\":" + array + "}}";
	}

	// 所有 createDateTime 中最大者的前 10 个字符（YYYY-MM-DD）
	static String latestDate(String goods) {
		String max = "";
		Matcher m = CREATE_TIME.matcher(goods);
		while (m.find()) {
			if (m.group(1).compareTo(max) > 0) {
				max = m.group(1);
			}
		}
		return max.length() >= 10 ? max.substring(0, 10) : max;
	}

	static void send(HttpExchange ex, int code, String body) throws IOException {
		send(ex, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
