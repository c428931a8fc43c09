/*
 * Fetches the privacy policy from the model and hands it to the view, with a loading dialog open
 * for as long as the request lives. The model's request subscribes on the io scheduler, while the
 * dialog steps and every result run on the main thread. Each view call checks mView first, because
 * the view can be gone by the time the request ends.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.PrivacyProtocolBean;
import com.jalrevo.txyuu.contract.PrivacyProtocolContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

/**
 * Loads the privacy policy like RegisterProtocolPresenter loads the registration agreement.
 */
public class PrivacyProtocolPresenter extends BasePresenter<PrivacyProtocolContract.Model, PrivacyProtocolContract.View> implements PrivacyProtocolContract.Presenter {

    public PrivacyProtocolPresenter(PrivacyProtocolContract.Model model, PrivacyProtocolContract.View view) {
        super(model, view);
    }

    /**
     * 获取隐私政策
     */
    @Override
    public void getPrivacyProtocol() {
        mModel.getPrivacyProtocol()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread. The later subscribeOn(mainThread) decides where
                    // doOnSubscribe runs, while the earlier subscribeOn(io) still decides where
                    // the model's request subscribes.
                    if (mView != null) mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or completion and also on dispose, so
                    // the dialog closes however the request ends.
                    if (mView != null) mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<PrivacyProtocolBean>() {
                    @Override
                    public void onSuccess(PrivacyProtocolBean data) {
                        if (mView != null) mView.getPrivacyProtocolSuc(data);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("隐私政策 - onError：" + errMsg);
                        // The error text is logged and also shown to the user as a toast.
                        if (mView != null) mView.showToast(errMsg);
                    }
                });
    }

}
