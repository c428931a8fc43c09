/*
 * Base for the app's MVP fragments, mirroring the activity base. The presenter is built in
 * onCreate. The view is inflated, bound and initialised once in onCreateView and then reused. The
 * fragment offers the same IBaseView toast, loading-dialog and login-invalid handling. onDestroy
 * releases the presenter and clears the cached view and context, so a later instance starts fresh.
 */
package com.jalrevo.txyuu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.utils.SPUtils;
import com.jalrevo.txyuu.widget.dialog.ShowOperateDialog;

import wzp.libs.utils.ActivityManagerUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.dialog.AppLoadingDialog;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView, ShowOperateDialog.OnSureClickListener {

    /**
     * Cached root view, kept across onCreateView calls until onDestroy.
     */
    public View bfView;
    public Context mContext;
    protected P mPresenter;
    private ActivityManagerUtils activityManagerUtils;

    protected AppLoadingDialog aLDialog;

    protected ShowOperateDialog showOperateDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the init hooks can use mPresenter.
        createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A reused view is detached from its old parent first, because a View can have only one
        // parent and adding it again would throw; the init hooks are not rerun for it.
        if (bfView != null) {
            ViewGroup parent = (ViewGroup) bfView.getParent();
            if (parent != null) {
                parent.removeView(bfView);
            }
            return bfView;
        }

        bfView = inflater.inflate(getLayout(), container, false);
        // mContext comes from the inflated view, so it is null before the first onCreateView and
        // after onDestroy; isLoginInvalid and showToast depend on it.
        mContext = bfView.getContext();
        ButterKnife.bind(this, bfView);
        aLDialog = new AppLoadingDialog(mContext);
        initViews();
        initValues();
        initListeners();
        return bfView;
    }

    private void createPresenter() {
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
    }

    protected abstract int getLayout();

    protected abstract P initPresenter();

    public abstract void initViews();

    public abstract void initValues();

    public abstract void initListeners();

    public Context getFContext() {
        return mContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDestroy();
        mPresenter = null;
        bfView = null;
        mContext = null;
    }

    @Override
    public void isLoginInvalid() {
        showOperateDialog = new ShowOperateDialog(mContext);
        showOperateDialog.showDialog();
        showOperateDialog.setOnSureClickListener(this);
    }

    @Override
    public void showToast(String toastMsg) {
        ToastUtils.showToast(mContext, toastMsg);
    }

    @Override
    public void showAppLoadingDialog() {
        aLDialog.showDialog();
    }

    @Override
    public void cancelAppLoadingDialog() {
        aLDialog.cancelDialog();
    }

    @Override
    public void onSureClick() {
        if (showOperateDialog != null) {
            showOperateDialog.cancelDialog();
        }
        ProObjectUtils.INSTANCE.setLoginBean(null);
        SPUtils.loginMsgOperate(BaseApplication.getContext(), 1);
        // The manager is fetched here because the fragment, unlike the activity base, does not
        // look it up at creation.
        activityManagerUtils = ActivityManagerUtils.getInstance();
        if (activityManagerUtils != null) {
            activityManagerUtils.finishAllListActivity(MainActivity.class);
        }
        ARouterUtils.toLoginActivity();
    }
}
