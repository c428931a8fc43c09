/*
 * Reads the app's own version name and code; both getters share one package lookup that yields
 * null when the package is not found, and fall back to defaults.
 */
package wzp.libs.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed version of this app, from the PackageManager.
 */
public class AppUtils {

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Gives "" when the lookup failed or the package declares no version name.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
