package wzp.libs.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. A null context (a fragment that is no longer attached) shows nothing.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
