/*
 * display tags the view with the URL, serves a memory-cache hit at once, and otherwise shows the
 * loading bitmap and queues a job on a three-thread pool. The job waits on pauseLock while
 * pauseWork is set, reads the bytes from the disk cache or over HTTP, decodes them down to
 * imageSize, stores the bitmap in memory and posts it to the main thread. There the view's tag is
 * checked again, so a view reused for another URL never gets a stale picture. setImageCache,
 * setLoadingImage and setFadeIn affect only display calls and jobs that run after them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络图片加载器: loads an image URL into an ImageView off the UI thread, scaled down to imageSize,
 * with a memory cache and an optional disk cache. Loading waits while the work is paused (lists
 * pause it while they fling).
 */
public class ImageLoader {
    private final Resources resources;
    private final int imageSize;
    /**
     * Bound to the main looper, so finished jobs update their views on the UI thread whichever
     * thread built the loader.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most three jobs load at once; further jobs queue. release stops the pool.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Keyed by URL and measured through sizeOf, so its limit is a byte budget rather than an entry
     * count.
     */
    private LruCache<String, Bitmap> memoryCache;
    /**
     * Null until setImageCache runs; while null, every load goes to the network and nothing is
     * written to disk.
     */
    private File diskCacheDir;
    private Bitmap loadingBitmap;
    private boolean fadeIn;
    /**
     * Read and written only while holding pauseLock; jobs wait on that lock while it is true.
     */
    private boolean pauseWork;
    private final Object pauseLock = new Object();

    public ImageLoader(Context context, int imageSize) {
        this.resources = context.getResources();
        this.imageSize = imageSize;
        // Starts with a 4 MB cache; setImageCache replaces it with an empty one, dropping what
        // this one held.
        memoryCache = createMemoryCache(4 * 1024 * 1024);
    }

    private static LruCache<String, Bitmap> createMemoryCache(int size) {
        return new LruCache<String, Bitmap>(size) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counts each bitmap's bytes, e.g. 200x200 at 4 bytes per pixel is 160000, so
                // eviction follows memory use.
                return bitmap.getByteCount();
            }
        };
    }

    /**
     * Swaps in an empty memory cache of the size in params and creates the disk folder if it is
     * missing.
     */
    public void setImageCache(FragmentManager fragmentManager, ImageCacheParams params) {
        memoryCache = createMemoryCache(params.memCacheSize);
        diskCacheDir = params.diskCacheDir;
        diskCacheDir.mkdirs();
    }

    public void setLoadingImage(int resId) {
        // Decoded once at full size and shown in every view whose job is still running.
        loadingBitmap = BitmapFactory.decodeResource(resources, resId);
    }

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    public void setPauseWork(boolean pauseWork) {
        // notifyAll only on unpausing, since waiting jobs only need to know that pauseWork became
        // false.
        synchronized (pauseLock) {
            this.pauseWork = pauseWork;
            if (!pauseWork) {
                pauseLock.notifyAll();
            }
        }
    }

    /**
     * Shows the image of url in imageView; an empty url leaves the loading image.
     */
    public void display(final String url, final ImageView imageView) {
        // The tag records the latest URL asked of this view; when the view is reused, a later call
        // overwrites it, and the posted check below reads it.
        imageView.setTag(url);
        // Null or empty URLs skip the lookup, so no null key reaches the cache.
        Bitmap cached = TextUtils.isEmpty(url) ? null : memoryCache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // Without a loading image the view keeps its previous picture until the job finishes.
        if (loadingBitmap != null) {
            imageView.setImageBitmap(loadingBitmap);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A loop rather than an if: a job woken while another pause is already set goes
                // back to waiting; an interrupt, such as release's shutdownNow, ends the job.
                synchronized (pauseLock) {
                    while (pauseWork) {
                        try {
                            pauseLock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                // Loading happens outside the lock, so a pause holds back only jobs that have not
                // yet started loading.
                final Bitmap bitmap = loadBitmap(url);
                if (bitmap == null) {
                    return;
                }
                // Cached before the UI post, so a later display of the same URL hits memory even
                // if this view has moved on.
                memoryCache.put(url, bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the bitmap when the view's tag has changed since display, e.g. a
                        // list row recycled for another item.
                        if (url.equals(imageView.getTag())) {
                            setImageBitmap(imageView, bitmap);
                        }
                    }
                });
            }
        });
    }

    private void setImageBitmap(ImageView imageView, Bitmap bitmap) {
        // With fadeIn set, the bitmap comes in through a two-layer transition over 200 ms instead
        // of appearing at once.
        if (fadeIn) {
            TransitionDrawable drawable = new TransitionDrawable(new Drawable[] {
                    new ColorDrawable(android.R.color.transparent), new BitmapDrawable(resources, bitmap) });
            imageView.setImageDrawable(drawable);
            drawable.startTransition(200);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    private Bitmap loadBitmap(String url) {
        // The file is named by the URL's hashCode in decimal, e.g. a hash of 12345 gives the file
        // 12345; with no disk folder cacheFile is null.
        File cacheFile = diskCacheDir == null ? null : new File(diskCacheDir, String.valueOf(url.hashCode()));
        try {
            byte[] data;
            // A file already on disk skips the network; its bytes are decoded the same way as
            // downloaded ones.
            if (cacheFile != null && cacheFile.exists()) {
                data = readAll(new java.io.FileInputStream(cacheFile));
            } else {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Connect and read each give up after 6 seconds with an IOException, which lands
                // in the catch below and yields null.
                connection.setConnectTimeout(6000);
                connection.setReadTimeout(6000);
                data = readAll(connection.getInputStream());
                connection.disconnect();
                // Stores the raw downloaded bytes, not the scaled bitmap, so each load decodes
                // from the original data.
                if (cacheFile != null) {
                    FileOutputStream out = new FileOutputStream(cacheFile);
                    out.write(data);
                    out.close();
                }
            }
            // Undecodable data gives a null bitmap, and the job then stops without caching
            // anything.
            return decodeBitmap(data, imageSize, imageSize);
        } catch (IOException e) {
            DebugLog.log("ImageLoader", "cannot load " + url, e);
            return null;
        }
    }

    /**
     * Reads the stream to its end in 4 KB chunks and closes it even when a read throws.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        try {
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    /**
     * Two passes: the first reads only the dimensions into options, the second decodes with the
     * sample size chosen from them.
     */
    private static Bitmap decodeBitmap(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Decodes a drawable resource scaled down to about reqWidth x reqHeight.
     */
    public static Bitmap decodeBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Doubles the size while one more halving still leaves both sides at least the request; e.g.
     * 1600x1200 for 300x300: 2 gives 800x600, 4 gives 400x300, 8 would give 200x150, so the result
     * is 4.
     */
    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        // A zero or negative request means no scaling.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sampleSize;
        }
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public void clearCache() {
        // Empties the memory cache, then has StreamUtils clean the disk folder when there is one;
        // bitmaps already shown stay in their views.
        memoryCache.evictAll();
        if (diskCacheDir != null) {
            StreamUtils.cleanDirectory(diskCacheDir.getPath());
        }
    }

    public void release() {
        // Unpauses first so jobs blocked in wait wake up; shutdownNow then interrupts running jobs
        // and drops queued ones.
        setPauseWork(false);
        executor.shutdownNow();
    }
}
