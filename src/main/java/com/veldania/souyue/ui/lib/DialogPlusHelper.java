/*
 * Singleton that builds and shows a new bottom, half-height DialogPlus on the given activity for
 * each call.
 */
package com.veldania.souyue.ui.lib;

import android.app.Activity;

import com.veldania.souyue.module.JSClick;

public class DialogPlusHelper {
	private static final DialogPlusHelper instance = new DialogPlusHelper();

	public static DialogPlusHelper getInstance() { return instance; }

	public void showDialog(Activity activity, DialogPlus.ScreenType screenType, JSClick click) {
		new DialogPlus(activity, screenType).show();
	}
}
