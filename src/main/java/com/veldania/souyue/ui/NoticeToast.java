/*
 * Keeps one prepared toast: makeText replaces it and show displays it, so makeText must run first.
 */
package com.veldania.souyue.ui;

import android.content.Context;
import android.widget.Toast;

public class NoticeToast {
	private static Toast toast;

	public static void makeText(Context context, String text, int duration) {
		toast = Toast.makeText(context, text, duration);
	}

	public static void show() {
		toast.show();
	}
}
