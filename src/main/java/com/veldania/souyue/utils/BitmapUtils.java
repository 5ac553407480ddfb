/*
 * Loads bitmaps from URLs, and softens a bitmap by scaling it down and back up.
 */
package com.veldania.souyue.utils;

import android.content.Context;
import android.graphics.*;

import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {
	/**
	 * This is a blocking network read, so call it off the main thread; any failure, including a
	 * malformed URL, gives null.
	 */
	public static Bitmap loadBitmap(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}

	public static Bitmap blur(Bitmap bitmap, Context context) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		// Shrinks to one eighth with filtering, at least 1 px per side (800x600 becomes 100x75),
		// then scales back to the original size.
		Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / 8), Math.max(1, h / 8), true);
		return Bitmap.createScaledBitmap(small, w, h, true);
	}
}
