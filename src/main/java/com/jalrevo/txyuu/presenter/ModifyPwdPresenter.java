package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.ModifyPwdContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

/**
 * 修改密码: the five values go to the model in the order the screen passes them (token, phone,
 * old password, new password, confirmation).
 */
public class ModifyPwdPresenter extends BasePresenter<ModifyPwdContract.Model, ModifyPwdContract.View> implements ModifyPwdContract.Presenter {

    public ModifyPwdPresenter(ModifyPwdContract.Model model, ModifyPwdContract.View view) {
        super(model, view);
    }

    @Override
    public void modifyPwd(String token, String phone, String oldPassword, String newPassword, String confirmPassword) {
        mModel.modifyPwd(token, phone, oldPassword, newPassword, confirmPassword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) mView.modifyPwdSuc();
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("修改密码 - onError：" + errMsg);
                        if (mView != null) mView.showToast(errMsg);
                    }
                });
    }
}
