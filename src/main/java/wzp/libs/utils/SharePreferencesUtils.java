/*
 * Reads and writes boolean and string values in one private SharedPreferences file; each call
 * opens that file by its fixed name, and each setter saves through commit before returning.
 */
package wzp.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in one private SharedPreferences file of the app.
 */
public class SharePreferencesUtils {

    private static final String SP_NAME = "wzp_libs_sp";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // commit writes to disk synchronously on the calling thread and returns a success flag
        // that is ignored here.
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSharedPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).commit();
    }
}
