/*
 * Singleton that forwards live requests to the shared HttpManager; results come back through each
 * request's LiveHttpListener.
 */
package livenet;

import android.content.Context;

import com.veldania.souyue.live.net.LiveBaseRequest;

import http.HttpManager;

public class LiveRequestManager {
	private static final LiveRequestManager instance = new LiveRequestManager();

	public static LiveRequestManager getInstance() { return instance; }
	public void send(Context context, LiveBaseRequest request) { HttpManager.getInstance().doRequest(request); }
}
