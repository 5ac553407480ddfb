/*
 * Result callbacks for HttpManager, delivered on the main thread from onPostExecute.
 */
package http;

public interface HttpListener {
	void onHttpResponse(HttpRequest request);

	void onHttpError(HttpRequest request);
}
