/*
 * Stand-in for android.support.asy.image.ImageCache, an image-cache library served by no registry.
 * Only its disk-cache folder lookup is used here.
 */
package android.support.asy.image;

import android.content.Context;

import java.io.File;

public class ImageCache {

	/** The disk cache folder uniqueName under the app's cache dir; callers create it. */
	public static File a(Context context, String uniqueName) {
		return new File(context.getCacheDir(), uniqueName);
	}
}
