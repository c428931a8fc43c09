package com.jalrevo.txyuu.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrevo.txyuu.R;

/**
 * Description: 版本升级dialog
 */
public class VersionUpgradeDialog extends Dialog implements View.OnClickListener {

    //控件
    private TextView version_info_tv, version_content_tv, quick_upgrade, upgrade_cancel;
    private Context mContext;

    //变量集合
    private String versionName;//版本号
    private String updateContent;//升级内容
    private boolean coercive;//是否强制升级，true-强制升级，false-普通升级

    //接口对象
    private VersionUpgradeDialog.OnClickListener mOnClickListener;

    //接口回调
    public interface OnClickListener {
        void onClick();
    }

    //set接口
    public void setOnClickListener(VersionUpgradeDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * context must be an Activity, because the width below casts it.
     */
    public VersionUpgradeDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = context;
        setContentView(R.layout.dialog_version_upgrade);
        version_info_tv = (TextView) findViewById(R.id.version_info_tv);
        version_content_tv = (TextView) findViewById(R.id.version_content_tv);
        quick_upgrade = (TextView) findViewById(R.id.quick_upgrade);
        upgrade_cancel = (TextView) findViewById(R.id.upgrade_cancel);

        quick_upgrade.setOnClickListener(this);//立即升级
        upgrade_cancel.setOnClickListener(this);//暂不升级

        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams l = getWindow().getAttributes();
        // Width is 75% of the display width, truncated; e.g. 1080 px gives 810 px.
        l.width = (int) (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() * 0.75);
    }

    /**
     * 显示此dialog
     *
     * @param versionName   版本号
     * @param updateContent 升级内容
     * @param coercive      是否强制升级，true-强制升级，false-普通升级
     */
    public void showDialog(String versionName, String updateContent, boolean coercive) {
        // Stored before show() because the overridden show() reads all three.
        this.versionName = versionName;
        this.updateContent = updateContent;
        this.coercive = coercive;
        this.show();
    }

    @Override
    public void show() {
        super.show();
        String htmlStart = "<font color=\"#424242\">" + "发现新版本，" + "</font>";
        // versionName is placed into the HTML as given, so Html.fromHtml interprets any markup in
        // it; null renders as "null".
        String htmlEnd = "<font color=\"#DD302F\">" + this.versionName + "</font>";
        String allHtml = htmlStart + htmlEnd + "<font color=\"#424242\">" + "来了" + "</font>";

        version_info_tv.setText(Html.fromHtml(allHtml));
        version_content_tv.setText(updateContent);
        // Visibility and cancelling are reset on every show, so one instance can switch between
        // forced and optional upgrades (setCanceledOnTouchOutside(true) makes it cancelable again).
        if (coercive) {//强制升级
            // In forced mode, quick_upgrade is the only one of the two buttons left visible, and
            // neither the back key nor a touch outside closes the dialog.
            upgrade_cancel.setVisibility(View.GONE);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } else {//普通升级
            upgrade_cancel.setVisibility(View.VISIBLE);
            setCanceledOnTouchOutside(true);
        }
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
            //立即升级
            case R.id.quick_upgrade:
                // Closes before notifying; the listener gets no arguments, so the caller has to
                // keep the version details itself.
                cancelDialog();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
                break;
            //暂不升级
            case R.id.upgrade_cancel:
                // This button is hidden in forced mode, so this case only happens for optional
                // upgrades.
                cancelDialog();
                break;
        }
    }
}
