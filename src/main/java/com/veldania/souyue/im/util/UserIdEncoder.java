/*
 * Encodes a long in base 36, so 35 becomes z and 36 becomes 10.
 */
package com.veldania.souyue.im.util;

public class UserIdEncoder {
	public static String encode(long id) {
		return Long.toString(id, 36);
	}
}
