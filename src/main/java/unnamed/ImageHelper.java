/*
 * Static helper for image views; its one method clears the view's drawable and leaves the bitmap
 * itself to the memory cache.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 图片工具
 */
public class ImageHelper {

    /**
     * Lets go of the picture the view shows. Its bitmap is not recycled: ImageLoader's memory cache
     * hands the same bitmap to every view showing that url (the banner's pages repeat each advert).
     */
    public static void releaseImage(ImageView imageView) {
        imageView.setImageDrawable(null);
    }
}
