/*
 * Activity base that keeps itself as a Context field and gives HTTP callbacks empty bodies, so
 * subclasses override only the callbacks they need.
 */
package com.veldania.souyue.bases;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import http.*;

public class BaseActivity extends Activity implements HttpListener {
	protected Context context;
	protected HttpManager http;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	public void onHttpResponse(HttpRequest request) {}
	public void onHttpError(HttpRequest request) {}
}
