package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.RegisterProtocolBean;
import com.jalrevo.txyuu.contract.RegisterProtocolContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

/**
 * Loads the registration agreement using the shared io and main-thread chain, with a loading
 * dialog shown during the request.
 */
public class RegisterProtocolPresenter extends BasePresenter<RegisterProtocolContract.Model, RegisterProtocolContract.View> implements RegisterProtocolContract.Presenter {

    public RegisterProtocolPresenter(RegisterProtocolContract.Model model, RegisterProtocolContract.View view) {
        super(model, view);
    }

    /**
     * 获取用户注册协议
     */
    @Override
    public void getRegisterProtocol() {
        mModel.getRegisterProtocol()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<RegisterProtocolBean>() {
                    @Override
                    public void onSuccess(RegisterProtocolBean data) {
                        // The result goes straight to the view without logging. It is skipped if
                        // the view has already been detached.
                        if (mView != null) mView.getRegisterProtocolSuc(data);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("用户注册协议 - onError："+errMsg);
                        if (mView != null) mView.showToast(errMsg);
                    }
                });
    }

}
