/*
 * Fetches identity details for a key and hands them to the view. getScanIdentityInfo asks the
 * model for an Observable and runs the request on an IO thread. While it runs, a loading dialog is
 * shown on the main thread, and the outcome reaches the view on the main thread through a
 * ReqHandlerObserver whose success, invalid-login and error callbacks each map to one view method.
 */
package com.jalrevo.txyuu.presenter.college.scan;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.ScanIdentityBean;
import com.jalrevo.txyuu.contract.college.scan.IdentityDetailContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class IdentityDetailPresenter extends BasePresenter<IdentityDetailContract.Model, IdentityDetailContract.View> implements IdentityDetailContract.Presenter {

    public IdentityDetailPresenter(IdentityDetailContract.Model model, IdentityDetailContract.View view) {
        super(model, view);
    }

    /**
     * Building the chain does nothing by itself; the subscribe call at its end attaches the
     * observer and starts the flow.
     */
    @Override
    public void getScanIdentityInfo(String key) {
        Observable<BaseBean<ScanIdentityBean>> observable = mModel.getScanIdentityInfo(key);
        // The first subscribeOn puts the request on the IO thread. The second one, below
        // doOnSubscribe, makes the dialog callback run on the main thread, where view work must
        // happen.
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
                .subscribe(new ReqHandlerObserver<ScanIdentityBean>() {
                    @Override
                    public void onSuccess(ScanIdentityBean bean) {

                        LogUtils.d("身份信息 - onSuccess:" + bean.toString());

                        if (mView != null) {
                            mView.getScanIdentityInfoSuc(bean);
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

                        LogUtils.d("身份信息 - onError：" + msg);

                        if (mView != null) {
                            mView.showToast(msg);
                        }

                    }
                });
    }




}
