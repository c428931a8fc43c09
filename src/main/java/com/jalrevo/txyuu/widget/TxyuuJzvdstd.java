/*
 * Extends the JZVideo standard player to expose two callbacks. One fires when the back or
 * fullscreen button is released, and the other fires after playback completes automatically.
 * setShadeGone hides the inherited top container of the player controls.
 */
package com.jalrevo.txyuu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JzvdStd;

public class TxyuuJzvdstd extends JzvdStd {

    /**
     * 监听播放完毕的接口
     */
    private OnCompleteListener onCompleteListener;


    public TxyuuJzvdstd(Context context) {
        super(context);
    }

    public TxyuuJzvdstd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnWindowBackListener {
        void onBack();
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Both buttons report through the same onBack callback. listener is called without a null
     * check, so it must be non-null.
     */
    public void setListener(final OnWindowBackListener listener) {
        backButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    listener.onBack();
                }
                // Returning false leaves the touch unconsumed, so the player's own handling of the
                // button still runs after onBack.
                return false;
            }
        });

        fullscreenButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    listener.onBack();
                }
                return false;
            }
        });
    }

    public void setShadeGone() {
        // Only hides the top container; nothing in this class makes it visible again.
        topContainer.setVisibility(View.GONE);
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    @Override
    public void onAutoCompletion() {
        // The parent's completion handling runs first, and only then is the listener notified.
        super.onAutoCompletion();

        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }
}
