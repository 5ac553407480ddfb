/*
 * Lists a user's posts through user/dynamics with a sort key and a user id. send builds and
 * dispatches the request in one step, and the fixed id 16005 lets listeners tell it apart.
 */
package request;

import http.*;

public class UserDynamicsRequest extends HttpRequest {
	private UserDynamicsRequest(HttpListener listener) {
		super(16005, "user/dynamics", listener);
	}

	public static void send(HttpListener listener, String type, String sortBy, String userId) {
		UserDynamicsRequest request = new UserDynamicsRequest(listener);
		request.params.put("sortBy", sortBy);
		request.params.put("userId", userId);
		HttpManager.getInstance().doRequest(request);
	}
}
