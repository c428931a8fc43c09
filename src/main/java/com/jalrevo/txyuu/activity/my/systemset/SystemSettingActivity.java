/*
 * Settings screen whose five rows each open another screen or a share dialog when tapped. The
 * generated view binding fills the row fields, and initListener dereferences them to attach
 * handlers. Password change and feedback first check the login state held by ProObjectUtils and
 * send a logged-out user to the login screen instead. Version info, the privacy text and sharing
 * work without a login.
 */
package com.jalrevo.txyuu.activity.my.systemset;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.share.ShareHelper;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;

/**
 * 系统设置
 */
@Route(path = "/activity/system_setting")
public class SystemSettingActivity extends BaseActivity {

    /**
     * Each bound row must exist in activity_system_setting; the binding class assigns these fields
     * and sets them to null on unbind.
     */
    @BindView(R.id.ass_modify_pwd)
    RelativeLayout ass_modify_pwd;
    @BindView(R.id.ass_idea_feedback)
    RelativeLayout ass_idea_feedback;
    @BindView(R.id.ass_version_info)
    RelativeLayout ass_version_info;
    @BindView(R.id.ass_privacy_protocol)
    RelativeLayout ass_privacy_protocol;
    @BindView(R.id.ass_share_app)
    RelativeLayout ass_share_app;

    @Override
    protected int getLayout() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter: this screen sends no requests of its own and only navigates or opens a
        // dialog.
        return null;
    }

    @Override
    protected void initView() {
        // The header's actions come back through headOperate below.
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle(getString(R.string.system_set));
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListener() {
        ass_modify_pwd.setOnClickListener(v -> {
            // Login is checked at tap time, not when the screen opens, so logging in and coming
            // back takes effect without reopening this screen.
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toModifyPwdActivity();
            } else {
                toLoginActivity();
            }
        });

        ass_idea_feedback.setOnClickListener(v -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toIdeaFeedbackActivity();
            } else {
                toLoginActivity();
            }
        });

        ass_version_info.setOnClickListener(v -> ARouterUtils.toVersionInfoActivity());

        ass_privacy_protocol.setOnClickListener(v -> ARouterUtils.toPrivacyProtocolActivity());

        ass_share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.getInstant().showShareImageDialog(SystemSettingActivity.this);
            }
        });
    }

    @Override
    public void headOperate(int tag) {
        // Any header action closes the screen; the tag is not examined.
        finish();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showAppLoadingDialog() {

    }

    @Override
    public void cancelAppLoadingDialog() {

    }
}
