/*
 * A centred confirmation dialog that shows an applicant's nickname, address and phone, plus the
 * number of beans the action will cost. One showDialog overload stores a list position and an
 * ApplyListBean and takes the cost from that bean. The other takes the cost directly and leaves
 * position and applyListBean at whatever they held before. show fills the four text views from
 * these fields. The confirm button closes the dialog and then notifies both registered listeners,
 * passing the stored position and bean to the sure listener.
 */
package com.jalrevo.txyuu.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.ApplyListBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyUserInfoBean;

/**
 * 说明：申请确认绑定的对话框
 */

public class ApplySureDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView das_tv_nickname, das_tv_address, das_tv_itentity, das_tv_bean;
    private Button das_btn_cancel, das_btn_sure;
    private String nickname, address, phone;
    private int beanCount;
    private int position;
    private ApplyListBean applyListBean;

    public interface OnSureClickListener {
        void onSureClick(int position, ApplyListBean applyListBean);
    }

    private OnSureClickListener mOnSureClickListener;

    public void setOnSureClickListener(OnSureClickListener l) {
        mOnSureClickListener = l;
    }

    public interface OnApplyClickListener {
        void OnApplyClick();
    }

    private OnApplyClickListener mOnApplyClickListener;

    public void setOnApplyClickListener(OnApplyClickListener l) {
        mOnApplyClickListener = l;
    }

    public ApplySureDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = context;
        setContentView(R.layout.dialog_apply_sure);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams lp = w.getAttributes();
        // The width is computed as 85% of the default display width; for a 1080 px display, 1080 *
        // 0.85 = 918.0, which truncates to 918. The cast requires context to be an Activity,
        // otherwise it throws ClassCastException.
        lp.width = (int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        lp.alpha = 1f;
        das_tv_nickname = findViewById(R.id.das_tv_nickname);
        das_tv_address = findViewById(R.id.das_tv_address);
        das_tv_itentity = findViewById(R.id.das_tv_itentity);
        das_tv_bean = findViewById(R.id.das_tv_bean);
        das_btn_cancel = findViewById(R.id.das_btn_cancel);
        das_btn_sure = findViewById(R.id.das_btn_sure);

        das_btn_cancel.setOnClickListener(this);
        das_btn_sure.setOnClickListener(this);
    }

    public void showDialog(int position, ApplyListBean applyListBean, ApplyUserInfoBean contactBean) {
        this.position = position;
        this.applyListBean = applyListBean;

        // The cost comes from applyListBean, so both applyListBean and contactBean must be
        // non-null.
        beanCount = applyListBean.getCurebean();
        nickname = contactBean.getNikeName();
        address = contactBean.getAddress();
        phone = contactBean.getPhone();
        show();
    }

    public void showDialog(int beanCount, ApplyUserInfoBean contactBean) {
        // This overload does not touch position or applyListBean, so a later confirm reports
        // whatever they held from an earlier call (initially 0 and null).
        this.beanCount = beanCount;
        nickname = contactBean.getNikeName();
        address = contactBean.getAddress();
        phone = contactBean.getPhone();
        show();
    }

    @Override
    public void show() {
        // The text views are filled after super.show(), from the fields set by showDialog; calling
        // show() alone displays unset strings as "null", because Java string concatenation renders
        // null that way.
        super.show();
        das_tv_nickname.setText("昵称：" + nickname);
        das_tv_address.setText("地址：" + address);
        das_tv_itentity.setText("手机号：" + phone);
        das_tv_bean.setText("消耗医豆：" + beanCount);
    }

    public void cancelDialog() {
        // Cancels only while the dialog is showing, so a second call does nothing.
        if (isShowing()) {
            cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.das_btn_cancel:
                cancelDialog();
                break;
            case R.id.das_btn_sure:
                // The dialog closes before any callback runs; if both listeners are set, both
                // fire, the sure listener first.
                cancelDialog();
                if (mOnSureClickListener != null) {
                    mOnSureClickListener.onSureClick(position, applyListBean);
                }
                if (mOnApplyClickListener != null) {
                    mOnApplyClickListener.OnApplyClick();
                }
                break;
        }
    }
}
