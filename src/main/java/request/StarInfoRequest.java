/*
 * Fetches a profile from user/info and maps it to NewPersonalCenterInfo with Gson.
 */
package request;

import com.google.gson.*;
import com.veldania.souyue.utils.UserManager;
import com.veldania.souyue.wrestle.bean.NewPersonalCenterInfo;

import http.*;

public class StarInfoRequest extends HttpRequest {
	public StarInfoRequest(int requestId, HttpListener listener) {
		super(requestId, "user/info", listener);
	}

	public void setParams(String token, String encodedId, long userId, int type, long lastId) {
		// Only the encoded id and the logged-in viewer go into the query; the viewer is empty when
		// logged out.
		params.put("user", encodedId);
		params.put("viewer", UserManager.getInstance().getUserId());
	}

	@Override
	protected Object parse(JsonObject body) {
		return new Gson().fromJson(body, NewPersonalCenterInfo.class);
	}
}
