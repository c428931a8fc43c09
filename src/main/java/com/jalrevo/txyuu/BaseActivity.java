/*
 * Base for the app's MVP activities. onCreate registers the activity in the shared
 * ActivityManagerUtils list, builds the presenter, sets and binds the layout, runs the subclass
 * hooks in order and then wires the header callback. It is the IBaseView a presenter reports to:
 * it shows toasts and the loading dialog. An invalid login opens a dialog whose confirm clears the
 * login, closes the other activities and routes to login.
 */
package com.jalrevo.txyuu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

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

public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements BaseHeadView.HeadCallBack, IBaseView, ShowOperateDialog.OnSureClickListener {

    /**
     * Built once in onCreate before the layout is set, so every init hook can use it; it is null
     * again after onDestroy.
     */
    protected P mPresenter;

    protected Context mContext;

    /**
     * Subclasses assign this in one of the init hooks; onCreate wires its click callback only if
     * it is non-null by then.
     */
    protected BaseHeadView bHeadView;

    protected ActivityManagerUtils activityManagerUtils;

    protected AppLoadingDialog aLDialog;

    protected ShowOperateDialog showOperateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityManagerUtils = ActivityManagerUtils.getInstance();
        activityManagerUtils.addActivityToList(this);
        mContext = this;
        aLDialog = new AppLoadingDialog(this);
        // The presenter is created before setContentView and the hooks, so they can already reach
        // it.
        createPresenter();
        setContentView(getLayout());
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        initPreView();
        initView();
        initValues();
        initListener();

        if (bHeadView != null) {
            bHeadView.setHeadCallBack(this);
        }
    }

    private void createPresenter() {
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
    }

    protected abstract int getLayout();

    protected abstract P initPresenter();

    protected void initPreView() {
    }

    protected abstract void initView();

    protected abstract void initValues();

    protected abstract void initListener();

    @Override
    public void headOperate(int type) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDestroy();
        mPresenter = null;
    }

    @Override
    public void isLoginInvalid() {
        // Each call makes a new dialog, and only the latest one is kept in the field, so
        // onSureClick cancels only that one.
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
        // Clears the in-memory and stored login, then finishes the tracked activities except
        // MainActivity, which is passed as the excluded class as finishAllActivityExcept
        // describes, and then opens login.
        ProObjectUtils.INSTANCE.setLoginBean(null);
        SPUtils.loginMsgOperate(BaseApplication.getContext(), 1);
        activityManagerUtils.finishAllListActivity(MainActivity.class);
        ARouterUtils.toLoginActivity();
    }

    /**
     * 修改成功的登录退出的操作
     */
    public void modifySucToLoginActivity() {
        ProObjectUtils.INSTANCE.setLoginBean(null);
        SPUtils.loginMsgOperate(BaseApplication.getContext(), 1);
        activityManagerUtils.finishAllListActivity(MainActivity.class);
        ARouterUtils.toLoginActivity();
    }

    /**
     * 如果需要登录，直接跳转到登录界面，ProObjectUtils/SPUtils里相应的值也清空
     */
    public void toLoginActivity() {
        // Unlike modifySucToLoginActivity, this finishes no activities, so the existing ones stay
        // open.
        ProObjectUtils.INSTANCE.setLoginBean(null);
        SPUtils.loginMsgOperate(BaseApplication.getContext(), 1);
        ARouterUtils.toLoginActivity();
    }

    /**
     * 结束创建的所有Activity对象
     */
    public void finishAllActivity() {
        activityManagerUtils.finishAllListActivity();
    }

    /**
     * @param obj 排除的Activity的Class对象
     */
    public void finishAllActivityExcept(Class obj) {
        // A call with a single Class binds to this overload rather than the varargs one, since
        // Java prefers fixed arity; both pass the argument to finishAllListActivity.
        activityManagerUtils.finishAllListActivity(obj);
    }

    /**
     * @param obj 排除的Activity的Class对象
     */
    public void finishAllActivityExcept(Class... obj) {
        activityManagerUtils.finishAllListActivity(obj);
    }

    /**
     * @param specifiedClassObject Class... obj支持多个输入
     */
    public void finishSpecifiedActivity(Class... specifiedClassObject) {
        activityManagerUtils.finishSpecifiedActivity(specifiedClassObject);
    }
}
