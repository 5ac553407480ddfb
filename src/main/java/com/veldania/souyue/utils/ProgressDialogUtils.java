/*
 * Offers a static dismiss(Context) hook whose body does no work.
 */
package com.veldania.souyue.utils;

import android.content.Context;

public class ProgressDialogUtils {
	public static void dismiss(Context context) {
	}
}
