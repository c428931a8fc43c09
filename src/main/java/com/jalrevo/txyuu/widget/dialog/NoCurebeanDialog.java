/*
 * Shows a modal telling the user they do not have enough beans, with the required amount in a
 * second color, plus a dismiss button and a get-now button. showDialog stores the amount and calls
 * show, which writes the text after the window appears. The get-now click closes the dialog and
 * then notifies the registered OnSureClickListener, if one is set. The constructor needs an
 * Activity context because it sizes the window from that Activity's display.
 */
package com.jalrevo.txyuu.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrevo.txyuu.R;

/**
 * Description:医豆不足弹框
 */
public class NoCurebeanDialog extends Dialog implements View.OnClickListener {

    //控件
    private TextView need_curebean_count, no_curebean_cancel, no_curebean_sure;
    private Context mContext;

    private int needBeanCount;//需要医豆数

    //接口
    private OnSureClickListener mOnSureClickListener;

    //接口回调
    public interface OnSureClickListener {
        void onSureClick();
    }

    //set接口
    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        mOnSureClickListener = onSureClickListener;
    }

    public NoCurebeanDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = context;
        setContentView(R.layout.dialog_no_curebean);
        WindowManager.LayoutParams l = this.getWindow().getAttributes();
        // The width is 80% of the display width, truncated to an int, so a 1080-pixel display
        // gives 864. The cast throws ClassCastException if the context is not an Activity.
        l.width = (int) (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        setCanceledOnTouchOutside(true);
        need_curebean_count = (TextView) findViewById(R.id.need_curebean_count);//需要医豆总额
        no_curebean_cancel = (TextView) findViewById(R.id.no_curebean_cancel);//暂不需要
        no_curebean_sure = (TextView) findViewById(R.id.no_curebean_sure);//立即获取

        no_curebean_cancel.setOnClickListener(this);
        no_curebean_sure.setOnClickListener(this);
    }

    /**
     * 显示此dialog
     *
     * @param needBeanCount 需要医豆总额
     */
    public void showDialog(int needBeanCount) {
        this.needBeanCount = needBeanCount;
        this.show();
    }

    @Override
    public void show() {
        // The text is rebuilt from needBeanCount on every show. Calling show() directly instead of
        // showDialog reuses the last amount, or 0 before any showDialog.
        super.show();
        String htmlStart = "<font color=\"#424242\">" + "你的医豆数量不足" + "</font>";
        String htmlEnd = "<font color=\"#DD302F\">" + needBeanCount + "</font>";

        String all = htmlStart + htmlEnd;
        need_curebean_count.setText(Html.fromHtml(all));
    }

    /**
     * 隐藏此dialog
     */
    public void cancelDialog() {
        // The isShowing guard makes repeated calls harmless. cancel also fires any cancel listener
        // before dismissing.
        if (isShowing()) {
            cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_curebean_cancel://暂不需要
                cancelDialog();
                break;
            case R.id.no_curebean_sure://立即获取
                cancelDialog();
                if(mOnSureClickListener!=null){
                    mOnSureClickListener.onSureClick();
                }
                break;
        }
    }
}
