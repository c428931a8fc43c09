/*
 * Submits a login through the model and reports the resulting LoginBean to the view. The four
 * arguments are forwarded unchanged. The request runs on io, a loading dialog is shown on the main
 * thread when subscription starts, and results are delivered on the main thread. The dialog is
 * cancelled in doFinally. ReqHandlerObserver then routes the outcome to loginSuc, isLoginInvalid
 * or a toast.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.contract.LoginContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View>
        implements LoginContract.Presenter {
    public LoginPresenter(LoginContract.Model model, LoginContract.View view) {
        super(model, view);
    }

    @Override
    public void login(String phoneOrOpenId, String psdOrToken, String deviceid, String loginType) {
        // The argument order must match the model's login signature. All four are Strings, so
        // swapping two of them still compiles.
        mModel.login(phoneOrOpenId, psdOrToken, deviceid, loginType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showAppLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        LogUtils.d("登录 - onSuccess" + loginBean.toString());
                        if (mView != null) {
                            mView.loginSuc(loginBean);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        LogUtils.d("登录 - onError：" + errorMsg);
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }
}
