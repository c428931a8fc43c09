package wzp.libs.utils;

import android.util.Log;

/**
 * Debug and error logging through android.util.Log, under one default tag.
 */
public class LogUtils {

    private static final String TAG = "wzp";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
