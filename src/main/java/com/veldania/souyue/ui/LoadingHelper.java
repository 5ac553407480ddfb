/*
 * Drives one status TextView through loading, network-error and no-data messages, and turns taps
 * on it into refresh requests. Each show call sets the text, makes the view visible and records
 * whether a load is in progress; goneLoading hides the view and clears the flag.
 */
package com.veldania.souyue.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veldania.souyue.R;

public class LoadingHelper {
	public interface RefreshListener {
		void clickRefresh();
	}

	/**
	 * While this is true, taps are ignored, so a retry cannot start during a load.
	 */
	public boolean loading;
	private final TextView view;
	private RefreshListener refreshListener;

	public LoadingHelper(Context context, View view) {
		// The view must be a TextView, or this cast throws.
		this.view = (TextView) view;
		view.setOnClickListener(v -> {
			// refreshListener must be set before the first tap made while not loading.
			if (!loading)
				refreshListener.clickRefresh();
		});
	}

	public void setRefreshListener(RefreshListener refreshListener) { this.refreshListener = refreshListener; }
	public void showLoading() { show(R.string.loading, true); }
	public void showNetError() { show(R.string.net_error, false); }
	public void showNoData() { show(R.string.no_data, false); }

	private void show(int text, boolean loading) {
		this.loading = loading;
		view.setText(text);
		view.setVisibility(View.VISIBLE);
	}

	public void goneLoading() {
		loading = false;
		view.setVisibility(View.GONE);
	}
}
