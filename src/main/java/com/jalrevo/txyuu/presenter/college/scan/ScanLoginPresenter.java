/*
 * Confirms or cancels a scan login; both calls are identified by the same login key and check key.
 * Each method wraps the model's Observable in the same pipeline: the request runs on an IO thread,
 * and a loading dialog is shown on the main thread at subscription and dismissed when the stream
 * ends. The outcome is sent to the view on the main thread. The string the server returns on
 * success is forwarded unchanged to scanLoginSuc or cancelScanLoginSuc.
 */
package com.jalrevo.txyuu.presenter.college.scan;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.college.scan.ScanLoginContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class ScanLoginPresenter extends BasePresenter<ScanLoginContract.Model, ScanLoginContract.View> implements ScanLoginContract.Presenter {

    public ScanLoginPresenter(ScanLoginContract.Model model, ScanLoginContract.View view) {
        super(model, view);
    }

    @Override
    public void scanLogin(String loginKey, String checkKey) {
        Observable<BaseBean<String>> observable = mModel.scanLogin(loginKey, checkKey);
        // The dialog callback sits between two subscribeOn calls, so it runs on the main thread
        // while the request itself runs on IO.
        observable.subscribeOn(Schedulers.io())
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
                    public void onSuccess(String result) {

                        if (mView != null) {
                            mView.scanLoginSuc(result);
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

                        LogUtils.d("扫码登录 - onError：" + msg);

                        if (mView != null) {
                            mView.showToast(msg);
                        }

                    }
                });
    }

    /**
     * Mirrors scanLogin step for step. It differs only in the model call and in the view method
     * that receives the result.
     */
    @Override
    public void cancelScanLogin(String loginKey, String checkKey) {

        Observable<BaseBean<String>> observable = mModel.cancelScanLogin(loginKey, checkKey);
        observable.subscribeOn(Schedulers.io())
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
                    public void onSuccess(String result) {

                        if (mView != null) {
                            mView.cancelScanLoginSuc(result);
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

                        LogUtils.d("取消扫码登录 - onError：" + msg);

                        if (mView != null) {
                            mView.showToast(msg);
                        }

                    }
                });

    }


}
