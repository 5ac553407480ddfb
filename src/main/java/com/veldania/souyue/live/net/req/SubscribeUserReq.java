/*
 * Request to the user/subscribe path, carrying userId, guestId and action as query parameters.
 */
package com.veldania.souyue.live.net.req;

import com.veldania.souyue.live.net.*;

public class SubscribeUserReq extends LiveBaseRequest {
	public SubscribeUserReq(int requestId, LiveHttpListener listener) {
		super(requestId, "user/subscribe", listener);
	}

	/**
	 * Call this before sending; the map keeps this insertion order in the query string.
	 */
	public void setParams(String userId, String guestId, String action) {
		params.put("userId", userId);
		params.put("guestId", guestId);
		params.put("action", action);
	}
}
