/*
 * String helpers for emptiness checks and refresh-time labels.
 */
package com.veldania.souyue.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {
	public static boolean isEmpty(Object value) {
		// Whitespace counts as content, so a single space is not empty.
		return value == null || value.toString().length() == 0;
	}

	public static String formatRefreshTime(String millis) {
		// Non-numeric input throws NumberFormatException; the date is formatted in the default
		// time zone.
		return new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.parseLong(millis)));
	}
}
