package wzp.libs.utils.screen;

import android.content.Context;

public class ScreenUtils {

    /** @return the screen width in px */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
