/*
 * Shares text and an image by sending an ACTION_SEND intent limited to the Weibo client's package;
 * if nothing in that package can handle it, a short toast asks the user to install the client.
 */
package com.zenverio.cycle.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * 分享到新浪微博：把文字和图片交给微博客户端
 */
public class SinaWeiboUtil {

	public static final String WEIBO_PACKAGE = "com.sina.weibo";

	private Activity activity;

	public SinaWeiboUtil(Activity activity) {
		this.activity = activity;
	}

	public void share(String content, String imagePath) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// Limiting the intent to one package means no chooser appears, and
		// ActivityNotFoundException is thrown when that app is absent.
		intent.setPackage(WEIBO_PACKAGE);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, content);
		// The image goes as a file URI built from imagePath.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "请先安装新浪微博客户端", Toast.LENGTH_SHORT).show();
		}
	}
}
