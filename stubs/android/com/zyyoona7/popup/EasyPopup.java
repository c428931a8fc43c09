/*
 * Builds a PopupWindow whose content is inflated from a layout and, once apply() has set
 * wrap-content size, focus and outside-touch closing, can lay a black overlay with alpha 255 ×
 * dimValue (0.7 gives 178) over the anchor's activity in showAsDropDown, which dismiss removes
 * again.
 */
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for the popup helper com.zyyoona7.popup.EasyPopup, which no registry serves for this
 * build: a platform PopupWindow that inflates its content from a layout, closes on a touch outside,
 * and can dim the activity behind it while it shows.
 */
public class EasyPopup extends PopupWindow {

    private boolean dimEnabled;
    private float dimValue = 0.7f;
    private ColorDrawable dim;
    private ViewGroup dimmed;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        setContentView(LayoutInflater.from(context).inflate(layoutId, null, false));
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup apply() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return getContentView() == null ? null : (T) getContentView().findViewById(id);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (dimEnabled && dimmed == null) {
            Activity activity = activityOf(anchor.getContext());
            if (activity != null) {
                dimmed = (ViewGroup) activity.getWindow().getDecorView().getRootView();
                dim = new ColorDrawable(Color.BLACK);
                dim.setBounds(0, 0, dimmed.getWidth(), dimmed.getHeight());
                dim.setAlpha((int) (255 * dimValue));
                dimmed.getOverlay().add(dim);
            }
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dimmed != null) {
            dimmed.getOverlay().remove(dim);
            dimmed = null;
            dim = null;
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
