/*
 * Sends one request to apply to join, for the given id, and reports the outcome to the view. The
 * model builds the request. The presenter subscribes to it on the io scheduler and shows a loading
 * dialog for the length of the call. Every result arrives on the main thread, where
 * ReqHandlerObserver routes it to one of three callbacks: success, invalid login or error.
 */
package com.jalrevo.txyuu.presenter.my.auth;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.my.auth.ApplyJoinAuthContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class ApplyJoinAuthPresenter extends BasePresenter<ApplyJoinAuthContract.Model, ApplyJoinAuthContract.View>
        implements ApplyJoinAuthContract.Presenter {

    public ApplyJoinAuthPresenter(ApplyJoinAuthContract.Model model, ApplyJoinAuthContract.View view) {
        super(model, view);
    }

    @Override
    public void applyjoinAuth(String id) {
        mModel.applyjoinAuth(id)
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
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("申请加入认证协会 - onSuccess:" + data);
                        if (mView != null) {
                            mView.applyjoinAuthSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("申请加入认证协会 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
