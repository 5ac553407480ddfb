/*
 * Vertical layout that hides or shows its first child on a vertical drag, and asks its listener to
 * refresh after a long downward drag while expanded. onInterceptTouchEvent records the press point
 * and steals only drags whose direction could change the state; onTouchEvent decides on release.
 * The listener is called without a null check, so setListener must come before any qualifying
 * release.
 */
package com.veldania.souyue.activeshow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.LinearLayout;

public class DragTopLayout extends LinearLayout {
	public enum PanelState { EXPANDED, COLLAPSED }

	public interface PanelListener {
		void onPanelStateChanged(PanelState state);

		void onRefresh();
	}

	private PanelListener listener;
	private PanelState state = PanelState.EXPANDED;
	private float refreshRatio, downY;
	/**
	 * Once a refresh starts, refreshing stays true until setRefreshing(false) is called, which
	 * blocks further refresh requests.
	 */
	private boolean refreshing, touchMode = true;
	private final int touchSlop;

	public DragTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setListener(PanelListener listener) { this.listener = listener; }
	public void setRefreshRatio(float refreshRatio) { this.refreshRatio = refreshRatio; }
	public void setRefreshing(boolean refreshing) { this.refreshing = refreshing; }
	public void setTouchMode(boolean touchMode) { this.touchMode = touchMode; }

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downY = event.getY();
		float dy = event.getY() - downY;
		// When expanded, only upward drags (dy < 0) are taken, and when collapsed only downward
		// ones, so child views keep every other gesture.
		return touchMode && event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop
				&& dy > 0 == (state == PanelState.COLLAPSED);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float dy = event.getY() - downY;
		// Events other than a long release are still consumed while touchMode is on, so the rest
		// of the gesture keeps arriving here.
		if (!touchMode || event.getAction() != MotionEvent.ACTION_UP || Math.abs(dy) <= touchSlop)
			return touchMode;
		PanelState newState = dy < 0 ? PanelState.COLLAPSED : PanelState.EXPANDED;
		// Example: expanded, first child 300 px tall, ratio 0.5; a release 200 px lower refreshes
		// (200 > 150), while a release 200 px higher collapses and hides the child.
		if (state == PanelState.EXPANDED && dy > refreshRatio * getChildAt(0).getHeight() && !refreshing) {
			refreshing = true;
			listener.onRefresh();
		} else if (newState != state) {
			state = newState;
			getChildAt(0).setVisibility(state == PanelState.EXPANDED ? VISIBLE : GONE);
			listener.onPanelStateChanged(state);
		}
		return true;
	}
}
