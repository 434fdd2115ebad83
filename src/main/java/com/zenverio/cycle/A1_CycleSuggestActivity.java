/*
 * Splash screen that does start-up work on a background thread and then moves to either the
 * welcome screen or the home screen. The worker compares the installed version code with the one
 * stored in config; on a mismatch it stores the new code, resets the goods update value, deletes
 * the shared pictures and picks the welcome screen. It then copies the shared pictures, starts the
 * network service with a task URL extra and the notice service, and pads short start-ups with a
 * sleep. Finally it posts the chosen code to a handler that opens the target activity and finishes
 * this one.
 */
package com.zenverio.cycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.zenverio.cycle.service.NetWorkService;
import com.zenverio.cycle.service.NoticeService;
import com.zenverio.cycle.ui.U1_HomeActivity;
import com.zenverio.cycle.ui.welcome.W1_WelcomeActivity;
import com.zenverio.cycle.util.AppInfoUtil;
import com.zenverio.cycle.util.FileUtil;
import com.zenverio.cycle.util.config.SysConfig;

/**
 * 启动界面
 */
public class A1_CycleSuggestActivity extends Activity {

    /**
     * 消息：DONE
     */
    private final int DONE = 1001;
    /**
     * 消息：WELCOME
     */
    private final int WELCOME = 2001;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 消息处理
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1_main);


        context = A1_CycleSuggestActivity.this;

        // The handler is built in onCreate on the main thread, so navigation runs on the UI
        // thread; any message code other than DONE or WELCOME is ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case DONE:
                        Intent intent = new Intent();
                        intent.setClass(context, U1_HomeActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    case WELCOME:
                        Intent welcomeIntent = new Intent();
                        welcomeIntent.setClass(context, W1_WelcomeActivity.class);
                        startActivity(welcomeIntent);
                        finish();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        Runnable dataRun = new Runnable() {

            @Override
            public void run() {
                try {
                    long startTime = SystemClock.elapsedRealtime();

                    // 配置文件初始化与赋值
                    SysConfig sysConfig = SysConfig.getConfig(context);
                    int appCode = AppInfoUtil.getAppVersionCode(context);
                    // Defaults to the home screen; it changes only when the version differs, e.g.
                    // stored 5 and installed 6 gives WELCOME and stores 6, so the next launch goes
                    // home.
                    int state = DONE;

                    if (appCode != sysConfig.getAppVersion()) {
                        state = WELCOME;
                        sysConfig.setAppVersion(appCode);
                        sysConfig.setGoodsUpdate("2012-06-20");
                        FileUtil.delSharePic(context);
                    }

                    // Runs on every launch and after the upgrade-time delete, so the pictures are
                    // recreated after an upgrade.
                    FileUtil.CopySharePic(context);

                    Intent netServerIntent = new Intent();
                    netServerIntent.putExtra("task", "http://www.cycle-vendor.example/mobbjgetbaojianchanpinnvxing");
                    netServerIntent.setClass(context, NetWorkService.class);
                    context.startService(netServerIntent);

                    // 启动服务
                    Intent mintent = new Intent();
                    mintent.setClass(context, NoticeService.class);
                    context.startService(mintent);

                    long endTime = SystemClock.elapsedRealtime();
                    Log.v("启动界面运行时间", "" + (endTime - startTime));

                    // Under one second of work adds a fixed 600 ms, e.g. 300 ms of work shows the
                    // splash about 900 ms; 1200 ms of work adds nothing.
                    if (endTime - startTime < 1000) {
                        Thread.sleep(600);
                    }

                    Message msg = new Message();
                    msg.what = state;
                    handler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        // The worker keeps config, file and service start-up work off the UI thread.
        new Thread(dataRun).start();
    }
}
