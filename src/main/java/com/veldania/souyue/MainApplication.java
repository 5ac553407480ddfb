/*
 * Application entry point that stores itself in a static field and configures the shared image
 * loader before any activity runs.
 */
package com.veldania.souyue;

import android.app.Application;

import com.nostra13.universalimageloader.core.*;

public class MainApplication extends Application {
	/**
	 * HttpManager reads this for its connectivity checks; it stays null until onCreate runs.
	 */
	public static MainApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// 50 << 20 is 52,428,800 bytes, a 50 MiB disk cache; ImageFetcher and PhotoUtils depend on
		// this init having happened.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).diskCacheSize(50 << 20).build());
	}
}
