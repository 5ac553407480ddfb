/*
 * Tells whether a list is scrolled to its very top, the check a pull gesture needs before it may
 * start.
 */
package com.veldania.souyue.activeshow.view;

import android.widget.AbsListView;

public class AttachTopUtils {
	public static boolean isAttachTop(AbsListView listView) {
		// An empty list counts as at top; otherwise the first row must be adapter position 0 and
		// unclipped, so a first child with a top of -12 px gives false.
		return listView.getChildCount() == 0
				|| listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0;
	}
}
