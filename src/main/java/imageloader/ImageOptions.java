/*
 * Wraps the image loader's display options so callers build them through this class's chained
 * Builder. The private constructor makes build() the only way to get an instance. ImageFetcher
 * reads the wrapped options through a package-private field.
 */
package imageloader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class ImageOptions {
	final DisplayImageOptions options;

	private ImageOptions(DisplayImageOptions options) { this.options = options; }

	public static class Builder {
		private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		public Builder cacheInMemory(boolean cache) { builder.cacheInMemory(cache); return this; }
		public Builder cacheOnDisk(boolean cache) { builder.cacheOnDisk(cache); return this; }
		public Builder displayer(BitmapDisplayer displayer) { builder.displayer(displayer); return this; }
		public ImageOptions build() { return new ImageOptions(builder.build()); }
	}
}
