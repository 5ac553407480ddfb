/*
 * Dialog pinned to the bottom of the screen, at full width and half the display height.
 */
package com.veldania.souyue.ui.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.*;

public class DialogPlus extends Dialog {
	public enum ScreenType { HALF }

	public DialogPlus(Context context, ScreenType screenType) {
		super(context);
		getWindow().setGravity(Gravity.BOTTOM);
		// Example: a display 1920 px tall gives a dialog 960 px tall.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 2);
	}
}
