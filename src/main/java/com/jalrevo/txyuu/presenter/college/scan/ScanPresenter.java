/*
 * Requests the key needed for a scan login and returns it to the view together with the check key
 * the caller supplied. The request runs on an IO thread behind a loading dialog that is shown and
 * dismissed on the main thread. The ReqHandlerObserver callbacks route success, invalid login and
 * errors to separate view methods.
 */
package com.jalrevo.txyuu.presenter.college.scan;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.college.scan.ScanContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class ScanPresenter extends BasePresenter<ScanContract.Model, ScanContract.View> implements ScanContract.Presenter {


    public ScanPresenter(ScanContract.Model model, ScanContract.View view) {
        super(model, view);
    }

    @Override
    public void getScanLoginKey(String httpType, String checkKey) {
        Observable<BaseBean<String>> observable = mModel.getScanLoginKey(httpType, checkKey);
        // The later subscribeOn runs showAppLoadingDialog on the main thread, while the earlier
        // one keeps the request on IO.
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
                    // checkKey is captured from the method parameter, not taken from the response,
                    // so the view receives the server's key paired with the check key it asked
                    // with.
                    @Override
                    public void onSuccess(String key) {


                        if (mView != null) {
                            mView.getScanLoginKeySuc(key, checkKey);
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

                        LogUtils.d("获取登录所需要的Key - onError：" + msg);

                        if (mView != null) {
                            mView.showToast(msg);
                        }

                    }
                });
    }


}
