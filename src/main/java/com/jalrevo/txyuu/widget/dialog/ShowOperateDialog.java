/*
 * Shows a fixed message saying authorization has expired and asking the user to log in again. Its
 * single operate button closes the dialog and then calls the OnSureClickListener. The message is
 * written in show, so it is set again each time the dialog appears.
 */
package com.jalrevo.txyuu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrevo.txyuu.R;

/**
 * Description: 悬浮框
 */
public class ShowOperateDialog extends Dialog implements View.OnClickListener {

    /*控件*/
    private TextView dso_tv_show, dso_tv_operate;
    private Context mContext;
    /*接口*/
    private OnSureClickListener mOnSureClickListener;

    //接口回调
    public interface OnSureClickListener {
        void onSureClick();
    }

    //set接口
    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        mOnSureClickListener = onSureClickListener;
    }

    public ShowOperateDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = context;
        setContentView(R.layout.dialog_show_operate);
        // A touch outside does not close the dialog, but the back key still cancels it, and that
        // path skips the listener.
        setCanceledOnTouchOutside(false);
        dso_tv_show = (TextView) findViewById(R.id.dso_tv_show);
        dso_tv_operate = (TextView) findViewById(R.id.dso_tv_operate);
        dso_tv_operate.setOnClickListener(this);
    }

    /**
     * 显示此dialog
     */
    public void showDialog() {
        this.show();
    }

    @Override
    public void show() {
        super.show();
        dso_tv_show.setText("认证授权失效，请重新登录");
    }

    /**
     * 隐藏此dialog
     */
    public void cancelDialog() {
        if (isShowing()) {
            cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dso_tv_operate: {
                // The dialog is cancelled before the callback runs, so the callback sees it
                // already closed.
                cancelDialog();
                if (mOnSureClickListener != null) {
                    mOnSureClickListener.onSureClick();
                }
                break;
            }
        }
    }
}
