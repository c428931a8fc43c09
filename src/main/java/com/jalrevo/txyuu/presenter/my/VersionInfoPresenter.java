/*
 * Requests the app's latest version information from the model and hands the resulting bean to the
 * view. The call takes no arguments. It subscribes on the IO scheduler, shows the loading dialog
 * on subscription, delivers callbacks on the main thread and dismisses the dialog in doFinally. An
 * invalid-login outcome goes to the view's isLoginInvalid even for this check, and errors are
 * logged and shown as a toast.
 */
package com.jalrevo.txyuu.presenter.my;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.my.VersionInfoBean;
import com.jalrevo.txyuu.contract.my.VersionInfoContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class VersionInfoPresenter extends BasePresenter<VersionInfoContract.Model, VersionInfoContract.View> implements VersionInfoContract.Presenter {

    public VersionInfoPresenter(VersionInfoContract.Model model, VersionInfoContract.View view) {
        super(model, view);
    }

    /**
     * 获取app最新版本信息
     */
    @Override
    public void getVersionInfo() {
        // The dialog is shown unconditionally, so every version check, including repeated ones,
        // blocks the screen with the loading dialog until the request ends.
        mModel.getVersionInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The null check means a missing view gets no dialog instead of throwing.
                        if (mView != null) {
                            mView.showAppLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mView != null) {
                            mView.cancelAppLoadingDialog();
                        }
                    }
                })
                .subscribe(new ReqHandlerObserver<VersionInfoBean>() {
                    @Override
                    public void onSuccess(VersionInfoBean bean) {
                        if (mView != null) {
                            // The bean is forwarded without a null check or substitution; any
                            // comparison with the installed version is left to the view.
                            mView.getVersionInfoSuc(bean);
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
                        LogUtils.d("获取app最新版本信息 - onError：" + msg);
                        // Only the message string reaches the view, and the underlying error is
                        // not passed on.
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
