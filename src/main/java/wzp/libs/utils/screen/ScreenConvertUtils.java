package wzp.libs.utils.screen;

import android.content.Context;

public class ScreenConvertUtils {

    /** @return dp in px, rounded to the nearest pixel */
    public static int dipConvertPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
