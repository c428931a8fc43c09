/*
 * Displays a notice text in a centered dialog with one acknowledge button. showDialog keeps the
 * text and a close flag, and show writes the text once the window is up. The acknowledge click
 * closes the dialog and passes the stored flag to the OnSureClickListener, so the caller can
 * decide whether to close its own page. getNoticeText returns the text last passed in, or null
 * before the first showDialog.
 */
package com.jalrevo.txyuu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrevo.txyuu.R;

/**
 * Description: 运营公告弹框
 */
public class OperateNoticeDialog extends Dialog implements View.OnClickListener {

    /*控件*/
    private TextView operate_notice_tv, operate_notice_know;
    private Context mContext;

    /*接口*/
    private OnSureClickListener mOnSureClickListener;
    /*变量集合*/
    private String notice;
    private boolean isClose;//是否需要关闭此页面

    //接口回调
    public interface OnSureClickListener {
        void onSureClick(boolean isClose);
    }

    //set接口
    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        mOnSureClickListener = onSureClickListener;
    }

    public OperateNoticeDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = context;
        setContentView(R.layout.dialog_operate_notice);
        getWindow().setGravity(Gravity.CENTER);
        // Only a touch outside is blocked. The back key can still cancel the dialog, and that path
        // does not reach onClick, so the listener is not called.
        setCanceledOnTouchOutside(false);
        operate_notice_tv = (TextView) findViewById(R.id.operate_notice_tv);
        operate_notice_know = (TextView) findViewById(R.id.operate_notice_know);
        operate_notice_know.setOnClickListener(this);
    }

    /**
     * 显示此dialog
     *
     * @param notice  公告内容
     * @param isClose 是否需要关闭此页面
     */
    public void showDialog(String notice, boolean isClose) {
        this.notice = notice;
        this.isClose = isClose;
        this.show();
    }

    @Override
    public void show() {
        super.show();
        operate_notice_tv.setText(notice);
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
            case R.id.operate_notice_know: {
                cancelDialog();
                if (mOnSureClickListener != null) {
                    // The flag comes from the most recent showDialog; it stays false if only
                    // show() was ever called.
                    mOnSureClickListener.onSureClick(isClose);
                }
                break;
            }
        }
    }

    public String getNoticeText(){
        return notice;
    }
}
