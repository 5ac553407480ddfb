/*
 * Deletes a post by id through dynamic/delete and reports the server's state string as the
 * response; the fixed id 16006 lets listeners tell this request apart.
 */
package request;

import com.google.gson.JsonObject;

import http.*;

public class DynamicOperateRequest extends HttpRequest {
	private DynamicOperateRequest(HttpListener listener) {
		super(16006, "dynamic/delete", listener);
	}

	public static void send(HttpListener listener, String id) {
		DynamicOperateRequest request = new DynamicOperateRequest(listener);
		request.params.put("id", id);
		HttpManager.getInstance().doRequest(request);
	}

	@Override
	protected Object parse(JsonObject body) {
		// A body without state throws here, and HttpManager turns that into an error callback.
		return body.get("state").getAsString();
	}
}
