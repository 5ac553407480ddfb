/*
 * Treats any non-empty user id in UserManager as logged in.
 */
package com.veldania.souyue.utils;

public class UserStateUtils {
	public static boolean isLogin() {
		return !UserManager.getInstance().getUserId().isEmpty();
	}
}
