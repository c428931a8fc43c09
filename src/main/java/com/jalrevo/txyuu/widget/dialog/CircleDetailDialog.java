/*
 * A full-width bottom sheet for a circle, offering an optional operation row and three share
 * items. showDialog stores whether to show the operation row, the row's label and the circle data,
 * and show applies them. Clicking the operation row maps its label text to CLOSE_CIRCLE or
 * EXIT_CIRCLE for the item listener. Each share item reads the title, content and cover from the
 * stored CircleDetailBean and passes them to ShareHelper, with the context cast to Activity. Every
 * click cancels the dialog first.
 */
package com.jalrevo.txyuu.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.circle.CircleDetailBean;
import com.jalrevo.txyuu.share.ShareHelper;

/**
 * 说明：退出/关闭圈子的对话框
 */

public class CircleDetailDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView operate_circle_cancel, dialog_circle_operate_tv, circle_detail_share_wetchat,
            circle_detail_share_wetchat_circle, circle_detail_share_qq;
    private LinearLayout operate_circle_whole_item, dialog_circle_operate_linear;
    private String operateName;
    /**
     * When true, show makes the operation row visible; show never hides the row, so false only
     * leaves it in whatever state it already has.
     */
    private boolean isShow;
    /**
     * The values 1 and 2 are what the item listener receives for an exit or close action,
     * respectively.
     */
    public static int EXIT_CIRCLE = 1;
    public static int CLOSE_CIRCLE = 2;
    private CircleDetailBean circleDetailBean;

    public interface OnItemClickListener {
        void onItemClick(int status);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    public CircleDetailDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = context;
        setContentView(R.layout.dialog_circle_detail);
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        operate_circle_whole_item = findViewById(R.id.operate_circle_whole_item);
        dialog_circle_operate_tv = findViewById(R.id.dialog_circle_operate_tv);
        dialog_circle_operate_linear = findViewById(R.id.dialog_circle_operate_linear);
        operate_circle_cancel = findViewById(R.id.operate_circle_cancel);
        circle_detail_share_wetchat = findViewById(R.id.circle_detail_share_wetchat);
        circle_detail_share_wetchat_circle = findViewById(R.id.circle_detail_share_wetchat_circle);
        circle_detail_share_qq = findViewById(R.id.circle_detail_share_qq);

        dialog_circle_operate_linear.setOnClickListener(this);
        operate_circle_cancel.setOnClickListener(this);
        circle_detail_share_wetchat.setOnClickListener(this);
        circle_detail_share_wetchat_circle.setOnClickListener(this);
        circle_detail_share_qq.setOnClickListener(this);
    }

    public void showDialog(boolean isShow, String operateName, CircleDetailBean circleDetailBean) {
        this.isShow = isShow;
        this.operateName = operateName;
        this.circleDetailBean = circleDetailBean;
        show();
    }

    @Override
    public void show() {
        super.show();
        if (isShow) {
            operate_circle_whole_item.setVisibility(View.VISIBLE);
            // This label is both displayed to the user and matched exactly in onClick, so the
            // caller must pass one of the two recognised strings for a click to be reported.
            dialog_circle_operate_tv.setText(operateName);
        }
    }

    public void cancelDialog() {
        if (isShowing()) {
            cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.operate_circle_cancel:
                cancelDialog();
                break;
            case R.id.dialog_circle_operate_linear:
                cancelDialog();
                if (onItemClickListener != null) {
                    // "关闭圈子" reports CLOSE_CIRCLE (2) and "退出圈子" reports EXIT_CIRCLE (1); any
                    // other label closes the dialog without a callback.
                    if (operateName.equals("关闭圈子")) {
                        onItemClickListener.onItemClick(CLOSE_CIRCLE);
                    } else if (operateName.equals("退出圈子")) {
                        onItemClickListener.onItemClick(EXIT_CIRCLE);
                    }
                }
                break;
            case R.id.circle_detail_share_wetchat:
                cancelDialog();
                // Uses the bean from the last showDialog call; it must be non-null by the time a
                // share item is clicked.
                String title = circleDetailBean.getCircleTitle();
                String desc = circleDetailBean.getCircleContent();
                String picUrl = circleDetailBean.getCircleCover();
                // mContext must be an Activity for this cast; the two sendWxURL items differ only
                // in the final argument, false here.
                ShareHelper.getInstant().sendWxURL((Activity) mContext, title, desc, picUrl, false);
                break;
            case R.id.circle_detail_share_wetchat_circle:
                cancelDialog();
                String title2 = circleDetailBean.getCircleTitle();
                String desc2 = circleDetailBean.getCircleContent();
                String picUrl2 = circleDetailBean.getCircleCover();
                // Same as the item above, except that the final argument to sendWxURL is true.
                ShareHelper.getInstant().sendWxURL((Activity) mContext, title2, desc2, picUrl2, true);
                break;
            case R.id.circle_detail_share_qq:
                cancelDialog();
                String title3 = circleDetailBean.getCircleTitle();
                String desc3 = circleDetailBean.getCircleContent();
                String picUrl3 = circleDetailBean.getCircleCover();
                // The QQ item passes the same three values to shareToQQ.
                ShareHelper.getInstant().shareToQQ((Activity) mContext, title3, desc3, picUrl3);
                break;
        }
    }
}
