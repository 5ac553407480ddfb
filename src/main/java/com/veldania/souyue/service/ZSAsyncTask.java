/*
 * Abstract AsyncTask with Object parameters, progress and result, subclassed by HttpManager.
 */
package com.veldania.souyue.service;

import android.os.AsyncTask;

public abstract class ZSAsyncTask extends AsyncTask<Object, Object, Object> {
}
