/*
 * Process-wide holder of the current user id. The empty string means nobody is logged in, and the
 * id must never be set to null, because UserStateUtils calls isEmpty on it.
 */
package com.veldania.souyue.utils;

public class UserManager {
	private static final UserManager instance = new UserManager();
	private String userId = "";

	public static UserManager getInstance() { return instance; }
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
}
