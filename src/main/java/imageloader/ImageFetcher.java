/*
 * Singleton front for the shared image loader. display binds a URL to an ImageView, and load
 * delivers the bitmap to a listener; both take options from ImageOptions. The loader must already
 * be initialised, as MainApplication does.
 */
package imageloader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageFetcher {
	private static final ImageFetcher instance = new ImageFetcher();

	public static ImageFetcher getInstance() { return instance; }

	public void display(String url, ImageView imageView, ImageOptions options) {
		ImageLoader.getInstance().displayImage(url, imageView, options.options);
	}

	public void load(String url, ImageOptions options, ImageLoadingListener listener) {
		ImageLoader.getInstance().loadImage(url, options.options, listener);
	}
}
