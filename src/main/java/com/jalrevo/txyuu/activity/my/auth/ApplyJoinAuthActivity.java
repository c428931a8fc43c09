/*
 * Shows a screen with one button that sends a join request through the presenter, using the
 * current request header. When the presenter reports success through applyjoinAuthSuc, the
 * returned message is shown as a toast and the screen closes.
 */
package com.jalrevo.txyuu.activity.my.auth;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.contract.my.auth.ApplyJoinAuthContract;
import com.jalrevo.txyuu.model.my.auth.ApplyJoinAuthModel;
import com.jalrevo.txyuu.presenter.my.auth.ApplyJoinAuthPresenter;
import com.jalrevo.txyuu.utils.HeaderUtils;

import wzp.libs.utils.ToastUtils;

@Route(path = "/activity/apply_join_auth")
public class ApplyJoinAuthActivity extends BaseActivity<ApplyJoinAuthPresenter> implements ApplyJoinAuthContract.View {

    @BindView(R.id.auth_apply_join_tv)
    TextView auth_apply_join_tv;

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("认证协会");
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListener() {
        // The header is fetched inside the click handler, so each tap sends whatever HeaderUtils
        // returns at that moment.
        auth_apply_join_tv.setOnClickListener(v -> mPresenter.applyjoinAuth(HeaderUtils.getHeader()));
    }

    @Override
    public void headOperate(int type) {
        // Every header action closes the screen, whatever its type.
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_join_auth;
    }

    @Override
    protected ApplyJoinAuthPresenter initPresenter() {
        // The presenter receives a new model and this activity as its view, so the success
        // callback comes back to applyjoinAuthSuc.
        return new ApplyJoinAuthPresenter(new ApplyJoinAuthModel(), this);
    }

    @Override
    public void applyjoinAuthSuc(String msg) {
        ToastUtils.showToast(mContext, msg);
        // Closing right after the toast means the user cannot send a second request from this
        // screen once one has succeeded.
        finish();
    }
}
