/*
 * Frame that hosts a list and turns a downward drag from the list's top into a refresh.
 * onInterceptTouchEvent remembers the press point and takes over a downward move past the touch
 * slop, but only while the list is at its top and no refresh is running. onTouchEvent then starts
 * a refresh on release if the drag was longer than a third of the view height. onRefreshComplete
 * must be called to clear the refreshing flag and hide the header again.
 */
package com.veldania.souyue.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

import com.veldania.souyue.R;
import com.veldania.souyue.activeshow.view.AttachTopUtils;

public class PullToRefreshBase<T extends AbsListView> extends FrameLayout {
	public interface OnRefreshListener<V extends AbsListView> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnTimeRefreshListener {
		void onTimeRefresh();
	}

	protected final T refreshableView;
	/**
	 * The header is created with zero height in list layout params so a subclass can add it as a
	 * list header; only the list itself is added to this frame.
	 */
	protected final TextView header;
	private OnRefreshListener<T> onRefreshListener;
	private OnTimeRefreshListener onTimeRefreshListener;
	private CharSequence lastUpdatedLabel = "";
	private boolean refreshing;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
		super(context, attrs);
		this.refreshableView = refreshableView;
		header = new TextView(context);
		header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(refreshableView);
	}

	public T getRefreshableView() { return refreshableView; }
	public void setOnRefreshListener(OnRefreshListener<T> listener) { onRefreshListener = listener; }
	public void setOnTimeRefreshListener(OnTimeRefreshListener listener) { onTimeRefreshListener = listener; }
	public void setLastUpdatedLabel(CharSequence label) { lastUpdatedLabel = label; }

	public void onRefreshComplete() {
		refreshing = false;
		setHeaderHeight(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downY = event.getY();
		// While a refresh is running, no drag is stolen, so the list scrolls normally.
		return !refreshing && event.getAction() == MotionEvent.ACTION_MOVE && AttachTopUtils.isAttachTop(refreshableView)
				&& event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The threshold is an integer third of the height: on a 900 px view it is 300 px, so a
		// drag from 10 to 400 qualifies.
		if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > getHeight() / 3) {
			refreshing = true;
			// Both listeners are called without null checks, so both must be set. The time
			// listener runs first so it can update lastUpdatedLabel before the header text is
			// built.
			onTimeRefreshListener.onTimeRefresh();
			header.setText(getContext().getString(R.string.refreshing) + " " + lastUpdatedLabel);
			setHeaderHeight(LayoutParams.WRAP_CONTENT);
			onRefreshListener.onRefresh(this);
		}
		// Returning true keeps the rest of an intercepted gesture arriving here.
		return true;
	}

	private void setHeaderHeight(int height) {
		header.getLayoutParams().height = height;
		header.requestLayout();
	}
}
