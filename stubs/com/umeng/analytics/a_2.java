// Stand-in for the outside analytics service: records each event as a log line.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class a_2 {
	public static void b(Context context, String event) {
		Log.i("analytics", event);
	}
}
