/*
 * Shows a centered download-progress dialog whose percentage label and progress bar are both fed
 * from one stored value. showDialog records the percentage and calls show, which writes both
 * widgets after the window appears. Calling showDialog again while the dialog is visible refreshes
 * them.
 */
package com.jalrevo.txyuu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrevo.txyuu.R;

/**
 * Description: 自定义进度条dialog
 */
public class ProgressBarDialog extends Dialog {

    /**
     * No clamping happens here. The label prints the raw number, while ProgressBar.setProgress
     * limits the bar to its own range.
     */
    private int progressNum = 0;//当前进度条的进度（0-100）
    /*控件*/
    private ProgressBar dpb_progressbar;
    private Context mContext;
    @BindView(R.id.dpb_tv)
    TextView dpb_tv;

    public ProgressBarDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = context;
        setContentView(R.layout.dialog_progressbar);
        initViews();
        initValues();
        getWindow().setGravity(Gravity.CENTER);
    }

    private void initViews() {
        dpb_tv = (TextView) findViewById(R.id.dpb_tv);
        dpb_progressbar = (ProgressBar) findViewById(R.id.dpb_progressbar);
    }

    /**
     * 显示此dialog
     *
     * @param progressNum 当前进度条的进度（0-100）
     */
    public void showDialog(int progressNum) {
        this.progressNum = progressNum;
        this.show();
    }

    @Override
    public void show() {
        super.show();
        // For example, 42 renders as the downloading label followed by "42%".
        dpb_tv.setText("正在下载...  " + progressNum + "%");
        dpb_progressbar.setProgress(progressNum);
    }

    /**
     * 隐藏此dialog
     */
    public void cancelDialog() {
        if (isShowing()) {
            cancel();
        }
    }

    private void initValues() {

    }
}
