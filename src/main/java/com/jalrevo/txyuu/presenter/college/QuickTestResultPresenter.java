/*
 * Sends the share-and-test request for a quick test result with the user's token and passes the
 * server's String reply to the view. The call runs on the IO scheduler and is observed on the main
 * thread. A loading dialog opens at subscription and closes in doFinally, whether the call
 * succeeds, fails or is disposed. Every view call checks mView for null first.
 */
package com.jalrevo.txyuu.presenter.college;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.college.QuickTestResultContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

/**
 * explain:快速测验（分享赚医豆）结果模块的Presenter
 */
public class QuickTestResultPresenter extends BasePresenter<QuickTestResultContract.Model, QuickTestResultContract.View> implements QuickTestResultContract.Presenter {

    public QuickTestResultPresenter(QuickTestResultContract.Model model, QuickTestResultContract.View view) {
        super(model, view);
    }

    /**
     * 立即测验，分享赚医豆
     * @param token 用户token
     * @param shareAndTestId 分享和测验的id
     */
    @Override
    public void shareQuickTest(String token, String shareAndTestId) {
        // The first subscribeOn(Schedulers.io()) decides where the request runs. The second
        // subscribeOn(AndroidSchedulers.mainThread()) sits below doOnSubscribe, so the dialog is
        // shown on the main thread. doFinally after observeOn cancels it on every terminal path.
        mModel.shareQuickTest(token, shareAndTestId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                .subscribe(new ReqHandlerObserver<String>() {
                    // The reply string is forwarded to shareQuickTestSuc unparsed.
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("立即测验，分享赚医豆 - onSuccess:" + data);
                        if (mView != null) {
                            mView.shareQuickTestSuc(data);
                        }
                    }

                    // Forwards the login-invalid outcome to the view without logging.
                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    // An error only shows a toast; the loading dialog is still closed by
                    // doFinally.
                    @Override
                    public void onError(String msg) {
                        LogUtils.d("立即测验，分享赚医豆 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
