/*
 * Copies bundled share images from the assets "share" folder into the app's internal files
 * directory, and deletes them there again. delSharePic removes the files whose names begin with
 * share_. A later CopySharePic then copies them afresh, because it skips only files that already
 * exist. A small helper reports whether external storage is mounted.
 */
package com.zenverio.cycle.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件操作工具类
 * 
 */
public class FileUtil {

	/**
	 * This path is built once, when the class loads, from the external storage root.
	 */
	public final static String DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/" + "101care_cycle/share";

	/**
	 * @param context
	 * @return 共享图片存储路径
	 */
	public static String getSharePath(Context context) {
		// Share images are kept in internal app storage, not under DIR.
		return context.getFilesDir().getAbsolutePath();
	}

	/**
	 * 将assets下面的share目录里面的图片存储到指定的目录
	 * 
	 * @param context
	 */
	public static void CopySharePic(Context context) {
		String shareDir = getSharePath(context);
		Log.v("FileUtil",shareDir);
		try {
			String[] fileNames = context.getAssets().list("share");
			for (String fileName : fileNames) {
				// Files already present are not overwritten, so changed assets only arrive after
				// delSharePic has removed the old copies.
				if (!new File(shareDir + "/" + fileName).exists()) {
					InputStream is = context.getAssets().open(
							"share/" + fileName);
					copyFile(is, shareDir + "/" + fileName);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将输入流里面的文件数据拷贝到一个指定的路径
	 * @param is
	 * @param toPath
	 */
	public static void copyFile(InputStream is, String toPath) {
		try {
			FileOutputStream fos = new FileOutputStream(toPath);
			// The buffer is sized from available(), and the loop below keeps reading until read
			// returns 0 or less.
			int length = is.available();
			byte[] buffer = new byte[length];
			for (int count = 0; (count = is.read(buffer)) > 0;) {
				fos.write(buffer, 0, count);
			}
			fos.close();
			is.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除 CopySharePic 放在共享路径下的分享图片(share_开头)，之后重新拷贝
	 */
	public static void delSharePic(Context context) {
		File[] files = new File(getSharePath(context)).listFiles();
		// listFiles returns null when the directory is missing or unreadable.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.getName().startsWith("share_")) {
				file.delete();
			}
		}
	}

	/**
	 * @return SD卡是否存在
	 */
	public static boolean sdCardExist() {
		// Only MEDIA_MOUNTED counts; a read-only mount returns false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
}
