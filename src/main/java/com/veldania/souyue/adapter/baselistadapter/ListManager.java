/*
 * Binds an adapter to a ListView and holds the item-action listener in a package-private field
 * that ListDataAdapter's delete controls call.
 */
package com.veldania.souyue.adapter.baselistadapter;

import android.content.Context;
import android.widget.ListView;

import listener.OnItemActionListener;

public class ListManager {
	OnItemActionListener onItemActionListener;

	public ListManager(Context context) {}

	public void bind(ListDataAdapter adapter, ListView listView) { listView.setAdapter(adapter); }
	public void setOnItemActionListener(OnItemActionListener listener) { onItemActionListener = listener; }
}
