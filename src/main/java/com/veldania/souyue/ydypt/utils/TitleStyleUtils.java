/*
 * Applies a shared title look: 18 sp bold text and an opaque dark grey bar background.
 */
package com.veldania.souyue.ydypt.utils;

import android.graphics.Typeface;
import android.widget.*;

public class TitleStyleUtils {
	public static void setTitleText(TextView title) {
		title.setTextSize(18);
		title.setTypeface(Typeface.DEFAULT_BOLD);
	}

	public static void setTitleBar(RelativeLayout titleBar) {
		titleBar.setBackgroundColor(0xFF333333);
	}
}
