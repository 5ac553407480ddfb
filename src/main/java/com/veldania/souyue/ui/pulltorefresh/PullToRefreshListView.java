/*
 * Pull-to-refresh frame over a plain ListView that passes adapter, scroll and click setup through
 * to that list.
 */
package com.veldania.souyue.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs, new ListView(context));
		// The header is added in the constructor as a non-selectable header, so it comes before
		// any setAdapter call, and the ListView wraps the adapter in a HeaderViewListAdapter.
		refreshableView.addHeaderView(header, null, false);
	}

	public void setAdapter(ListAdapter adapter) { refreshableView.setAdapter(adapter); }
	public void setOnScrollListener(AbsListView.OnScrollListener listener) { refreshableView.setOnScrollListener(listener); }
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) { refreshableView.setOnItemClickListener(listener); }
}
