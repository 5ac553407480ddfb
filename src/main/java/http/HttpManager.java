/*
 * Sends HttpRequest objects as GET calls and reports each result to the request's own listener.
 * doRequest builds the URL on the caller's thread, then fetches and parses on the shared AsyncTask
 * thread pool. It stores the result in the request and calls back on the main thread.
 */
package http;

import android.content.Context;
import android.net.*;
import android.os.AsyncTask;

import com.google.gson.JsonParser;
import com.veldania.souyue.MainApplication;
import com.veldania.souyue.service.ZSAsyncTask;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.Map;

public class HttpManager {
	/**
	 * This is mutable so tests can point requests at a local stub server.
	 */
	public static String host = "http://localhost:8080/";
	private static final HttpManager instance = new HttpManager();

	public static HttpManager getInstance() { return instance; }

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void doRequest(HttpRequest request) {
		// Without a connection, the request is dropped and no callback fires, so callers must
		// check connectivity themselves to show an error. MainApplication.instance must already be
		// set.
		if (!isNetworkAvailable(MainApplication.instance))
			return;
		Uri.Builder url = Uri.parse(host + request.path).buildUpon();
		// Parameters keep insertion order: user/dynamics with sortBy=a and userId=1 becomes
		// user/dynamics?sortBy=a&userId=1 after the host.
		for (Map.Entry<String, String> param : request.params.entrySet())
			url.appendQueryParameter(param.getKey(), param.getValue());
		new ZSAsyncTask() {
			@Override
			protected Object doInBackground(Object[] params) {
				try {
					return request.parse(JsonParser.parseReader(new InputStreamReader(new URL(url.toString()).openStream(), "UTF-8")).getAsJsonObject());
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Object response) {
				request.response = response;
				if (response == null)
					request.listener.onHttpError(request);
				else
					request.listener.onHttpResponse(request);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
