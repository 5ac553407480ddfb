/*
 * Base type for adapter rows; setViewType has an empty body.
 */
package com.veldania.souyue.module.listmodule;

public class BaseListData {
	public void setViewType(int viewType) {}
}
