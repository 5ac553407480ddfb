/*
 * Shows a short toast from a string resource id.
 */
package com.veldania.souyue.circle.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	public static void show(Context context, int text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
