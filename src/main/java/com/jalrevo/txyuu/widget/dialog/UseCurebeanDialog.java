/*
 * Asks the user to confirm spending beans to watch a video. show builds a styled line with the
 * cost highlighted and a plain line with the current balance. The confirm button closes the dialog
 * and calls the OnSureClickListener, while the cancel button only closes it. showDialog supplies
 * both values before showing; a touch outside does not close the dialog, and the window width
 * comes from the hosting Activity.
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
 * Description:医豆观看视频提醒
 */
public class UseCurebeanDialog extends Dialog implements View.OnClickListener {

    //控件
    private TextView buy_curebean_count, current_curebean_count, buy_curebean_cancel, buy_curebean_sure;
    private Context mContext;

    private int buyBeanCount;//需要消耗多少医豆
    /**
     * The balance is kept as a string and shown as given; a null value would print as "null"
     * through string concatenation.
     */
    private String currentBeanCount;//当前还剩多少医豆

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

    public UseCurebeanDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = context;
        setContentView(R.layout.dialog_use_curebean);
        WindowManager.LayoutParams l = this.getWindow().getAttributes();
        // The width is 80% of the display width, so a 720-pixel display gives 576. The cast throws
        // ClassCastException if the context is not an Activity.
        l.width = (int) (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        setCanceledOnTouchOutside(false);
        buy_curebean_count = (TextView) findViewById(R.id.buy_curebean_count);//需要医豆
        current_curebean_count = (TextView) findViewById(R.id.current_curebean_count);//当前医豆
        buy_curebean_cancel = (TextView) findViewById(R.id.buy_curebean_cancel);//取消
        buy_curebean_sure = (TextView) findViewById(R.id.buy_curebean_sure);//购买

        buy_curebean_cancel.setOnClickListener(this);//取消
        buy_curebean_sure.setOnClickListener(this);//购买
    }

    /**
     * 显示此dialog
     *
     * @param buyBeanCount     需要消耗多少医豆
     * @param currentBeanCount 当前医豆数量
     */
    public void showDialog(int buyBeanCount, String currentBeanCount) {
        this.buyBeanCount = buyBeanCount;
        this.currentBeanCount = currentBeanCount;
        this.show();
    }

    @Override
    public void show() {
        super.show();
        String htmlStart = "<font color=\"#424242\">" + "该视频需要消耗" + "</font>";
        String htmlEnd = "<font color=\"#DD302F\">" + buyBeanCount + "</font>";
        // Three colored spans form one sentence: the cost prefix, the number in the highlight
        // color, then the rest of the sentence. A cost of 10, for example, puts 10 between the two
        // plain spans.
        String allHtml = htmlStart + htmlEnd + "<font color=\"#424242\">" + "医豆才能观看，" + "</font>";

        buy_curebean_count.setText(Html.fromHtml(allHtml));
        // The balance label is rebuilt on every show from the value last given to showDialog.
        current_curebean_count.setText("当前医豆：" + currentBeanCount);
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
            case R.id.buy_curebean_cancel://取消
                // Cancel closes the dialog without calling the listener. Only the confirm branch
                // below notifies the caller.
                cancelDialog();
                break;
            case R.id.buy_curebean_sure://确定
                cancelDialog();
                if (mOnSureClickListener != null) {
                    mOnSureClickListener.onSureClick();
                }
                break;
        }
    }
}
