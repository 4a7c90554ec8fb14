/*
 * Carries the settings ImageLoader.setImageCache reads: a disk cache folder under the app's cache
 * dir and a memory cache budget in bytes.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 图片缓存参数: the disk cache folder and the share of the app's memory that the memory cache takes.
 */
public class ImageCacheParams {
    File diskCacheDir;
    /**
     * The budget in bytes when setMemoryCachePercent is never called: 4 MB.
     */
    int memCacheSize = 4 * 1024 * 1024;

    public ImageCacheParams(Context context, String uniqueName) {
        diskCacheDir = new File(context.getCacheDir(), uniqueName);
    }

    public void setMemoryCachePercent(Context context, float percent) {
        // percent is a fraction of the heap limit; e.g. 0.25 with a 64 MB maximum gives about 16
        // MB.
        memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory());
    }
}
