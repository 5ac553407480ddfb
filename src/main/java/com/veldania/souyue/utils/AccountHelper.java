/*
 * Singleton holder with no state or behaviour.
 */
package com.veldania.souyue.utils;

public class AccountHelper {
	private static final AccountHelper instance = new AccountHelper();

	public static AccountHelper getInstance() { return instance; }
}
