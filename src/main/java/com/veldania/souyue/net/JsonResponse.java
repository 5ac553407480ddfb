/*
 * Wraps a parsed JSON object; HttpRequest.parse returns one by default.
 */
package com.veldania.souyue.net;

import com.google.gson.JsonObject;

public class JsonResponse {
	private final JsonObject body;

	public JsonResponse(JsonObject body) { this.body = body; }
	public JsonObject getBody() { return body; }
}
