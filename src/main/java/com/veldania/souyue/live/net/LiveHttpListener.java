/*
 * Callbacks for live requests, typed to LiveBaseRequest instead of HttpRequest.
 */
package com.veldania.souyue.live.net;

public interface LiveHttpListener {
	void onHttpResponse(LiveBaseRequest request);

	void onHttpError(LiveBaseRequest request);
}
