/*
 * Builds a bottom sheet through Builder with a listener, and showDialog opens it. Each of the two
 * choice rows closes the sheet before calling the listener with 1 or 2, and the cancel row only
 * closes it.
 */
package wzp.libs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jalrevo.txyuu.R;

/**
 * A sheet at the bottom of the screen with two choices and a cancel row: choice 1 "take a photo",
 * choice 2 "choose from the album". A choice closes the sheet and is handed to the listener.
 */
public class MultiChooseOperateDialog extends Dialog {

    public interface OnChooseClickListener {
        /** @param which 1 or 2, the choice tapped */
        void onChooseClick(int which);
    }

    private final OnChooseClickListener listener;

    private MultiChooseOperateDialog(Context context, OnChooseClickListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wzp_dialog_multi_choose);
        // A transparent window background lets the layout's own shape show; bottom gravity, full
        // width and wrapped height place the sheet along the screen's lower edge.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.wzp_choose_one).setOnClickListener(choose(1));
        findViewById(R.id.wzp_choose_two).setOnClickListener(choose(2));
        findViewById(R.id.wzp_choose_cancel).setOnClickListener(v -> dismiss());
    }

    private View.OnClickListener choose(final int which) {
        return v -> {
            // The sheet is dismissed first, so it is already closed when the listener runs; with
            // no listener a choice only closes it.
            dismiss();
            if (listener != null) {
                listener.onChooseClick(which);
            }
        };
    }

    public void showDialog() {
        // Skips a second show, and skips showing while the activity found behind the context is
        // finishing.
        if (!isShowing() && !AppLoadingDialog.isClosing(getContext())) {
            show();
        }
    }

    public static class Builder {
        private final Context context;
        private OnChooseClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnChooseClickListener(OnChooseClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null listener is allowed, since each tap checks for it before calling.
         */
        public MultiChooseOperateDialog create() {
            return new MultiChooseOperateDialog(context, listener);
        }
    }
}
