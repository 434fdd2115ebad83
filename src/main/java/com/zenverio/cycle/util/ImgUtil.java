/*
 * Bitmap helpers: one loads an image from the packaged assets, the other draws a rounded-corner
 * copy of a bitmap onto a new transparent ARGB canvas.
 */
package com.zenverio.cycle.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具类
 */
public class ImgUtil {

	/**
	 * 读取 assets 下的图片，读取失败返回 null
	 */
	public static Bitmap getImg(Context context, String assetPath) {
		try {
			// assetPath is relative to the assets root, such as a name under elements.
			InputStream is = context.getAssets().open(assetPath);
			// decodeStream returns null for data it cannot decode, so callers get null both for
			// missing files and for unreadable images.
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 返回带圆角的图片副本
	 * 
	 * @param roundPx 圆角半径
	 */
	public static Bitmap getRCB(Bitmap bitmap, float roundPx) {
		// ARGB_8888 keeps an alpha channel, so pixels outside the rounded rectangle stay
		// transparent.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The rounded rectangle is drawn first as a mask; only its alpha matters to the SRC_IN
		// pass that follows.
		canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
		// 只保留圆角矩形内的原图
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Source and destination rectangles are both the full bitmap, so the image is copied 1:1
		// with no scaling.
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
