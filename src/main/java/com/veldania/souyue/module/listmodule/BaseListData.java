package com.veldania.souyue.module.listmodule;

public class BaseListData {
	private int viewType;

	public void setViewType(int viewType) { this.viewType = viewType; }
}
