/*
 * Writes debug-level messages to the Android log, under the shared "portal" tag or a caller's own
 * tag, with an optional throwable whose stack trace is logged too.
 */
package unnamed;

import android.util.Log;

/**
 * 调试日志
 */
public class DebugLog {
    private static final String TAG = "portal";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }
}
