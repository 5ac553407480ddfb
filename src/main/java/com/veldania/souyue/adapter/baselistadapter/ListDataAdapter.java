/*
 * Adapter that renders rows of up to two posts each, with a delete control whose clicks go to the
 * ListManager's item-action listener. Its own list holds the rows: setDatas replaces them and
 * addDatas appends, and each tells observers to redraw.
 */
package com.veldania.souyue.adapter.baselistadapter;

import android.content.Context;
import android.view.*;
import android.widget.*;

import com.veldania.souyue.R;
import com.veldania.souyue.module.listmodule.BaseListData;
import com.veldania.souyue.wrestle.bean.*;

import java.util.*;

public class ListDataAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * The adapter owns this list; addAll copies callers' elements into it rather than keeping
	 * their lists.
	 */
	private final List<BaseListData> datas = new ArrayList<BaseListData>();
	private ListManager listManager;

	public ListDataAdapter(Context context, List<BaseListData> datas) {
		this.context = context;
	}

	public int getCount() { return datas.size(); }
	public Object getItem(int position) { return datas.get(position); }
	public long getItemId(int position) { return position; }
	public List<BaseListData> getDatas() { return datas; }
	public void setListManager(ListManager listManager) { this.listManager = listManager; }

	public void setDatas(List<? extends BaseListData> datas) {
		this.datas.clear();
		addDatas(datas);
	}

	public void addDatas(List<? extends BaseListData> datas) {
		this.datas.addAll(datas);
		notifyDataSetChanged();
	}

	public void clear() {
		datas.clear();
		notifyDataSetChanged();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Every item must be a WrestleShortPlayerBean, or this cast throws.
		WrestleShortPlayerBean row = (WrestleShortPlayerBean) datas.get(position);
		// A new row view is built on every call; convertView is not reused.
		LinearLayout rowView = new LinearLayout(context);
		for (WrestleDynamicBean post : new WrestleDynamicBean[] { row.getLeftDynamic(), row.getRightDynamic() }) {
			// A missing right post leaves a one-cell row, as for the eleventh post in a list of
			// eleven.
			if (post == null)
				continue;
			View cell = LayoutInflater.from(context).inflate(R.layout.wrestle_post_item, rowView, false);
			((TextView) cell.findViewById(R.id.post_text)).setText(post.getContent());
			View delete = cell.findViewById(R.id.post_delete);
			// Only rows whose type is 2 show the delete control.
			delete.setVisibility(row.getType() == 2 ? View.VISIBLE : View.GONE);
			// setListManager and that manager's listener must both be set before a click; the post
			// id string is passed as the action argument.
			delete.setOnClickListener(v -> listManager.onItemActionListener.onItemAction(post.getId()));
			rowView.addView(cell);
		}
		return rowView;
	}
}
