/*
 * Request base that adapts the generic HTTP callbacks to the typed LiveHttpListener.
 */
package com.veldania.souyue.live.net;

import http.*;

public class LiveBaseRequest extends HttpRequest {
	public LiveBaseRequest(int requestId, String path, LiveHttpListener listener) {
		super(requestId, path, new HttpListener() {
			public void onHttpResponse(HttpRequest request) {
				// The cast holds because HttpManager hands back the same request object it was
				// given.
				listener.onHttpResponse((LiveBaseRequest) request);
			}

			public void onHttpError(HttpRequest request) {
				listener.onHttpError((LiveBaseRequest) request);
			}
		});
	}
}
