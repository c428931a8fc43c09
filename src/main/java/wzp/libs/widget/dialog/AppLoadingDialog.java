package wzp.libs.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.jalrevo.txyuu.R;

/**
 * The "loading" spinner shown while a request runs. Touching outside does not close it; back
 * does.
 */
public class AppLoadingDialog extends Dialog {

    public AppLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wzp_dialog_app_loading);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    /** Shows the spinner unless it shows already or its activity is closing. */
    public void showDialog() {
        Context context = getContext();
        if (isShowing() || isClosing(context)) {
            return;
        }
        show();
    }

    public void cancelDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /** @return true when the activity behind the (possibly themed) context is finishing */
    static boolean isClosing(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).isFinishing();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
