// Stand-in for the outside analytics service: records each event as a log line.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static void onEvent(Context context, String event) {
		Log.i("analytics", event);
	}
}
