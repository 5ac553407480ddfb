/*
 * Singleton that exposes the disk cache of the shared image loader, which MainApplication sets to
 * 50 MiB.
 */
package com.veldania.souyue.im.util;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoUtils {
	private static final PhotoUtils instance = new PhotoUtils();

	public static PhotoUtils getInstance() { return instance; }
	public DiskCache getDiskCache() { return ImageLoader.getInstance().getDiskCache(); }
}
