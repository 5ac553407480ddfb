/*
 * Base request holding a caller-chosen id, a path relative to HttpManager.host, query parameters
 * in insertion order, and a listener. HttpManager stores the parsed result in response before
 * calling back. Subclasses override parse to turn the JSON body into their own type.
 */
package http;

import com.google.gson.JsonObject;
import com.veldania.souyue.net.JsonResponse;

import java.util.*;

public class HttpRequest {
	private final int requestId;
	final String path;
	final HttpListener listener;
	protected final Map<String, String> params = new LinkedHashMap<String, String>();
	Object response;

	public HttpRequest(int requestId, String path, HttpListener listener) {
		this.requestId = requestId;
		this.path = path;
		this.listener = listener;
	}

	public int getRequestId() { return requestId; }
	public Object getResponse() { return response; }
	protected Object parse(JsonObject body) { return new JsonResponse(body); }
}
