/*
 * One post with a string id, user id, creation time and text; the id is the value the delete
 * action sends.
 */
package com.veldania.souyue.wrestle.bean;

public class WrestleDynamicBean {
	private String id, userId, createTime, content;

	public String getId() { return id; }
	public String getUserId() { return userId; }
	public String getCreateTime() { return createTime; }
	public String getContent() { return content; }
}
