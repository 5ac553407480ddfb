/*
 * One list row holding up to two posts side by side plus a type code; ListDataAdapter skips a null
 * post and shows delete controls only when the type is 2.
 */
package com.veldania.souyue.wrestle.bean;

import com.veldania.souyue.module.listmodule.BaseListData;

public class WrestleShortPlayerBean extends BaseListData {
	private WrestleDynamicBean leftDynamic, rightDynamic;
	private int type;

	public WrestleDynamicBean getLeftDynamic() { return leftDynamic; }
	public void setLeftDynamic(WrestleDynamicBean leftDynamic) { this.leftDynamic = leftDynamic; }
	public WrestleDynamicBean getRightDynamic() { return rightDynamic; }
	public void setRightDynamic(WrestleDynamicBean rightDynamic) { this.rightDynamic = rightDynamic; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
}
