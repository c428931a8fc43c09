/*
 * Loads the detail data behind a scanned code and submits a sign-in for it, using the same id and
 * check key for both calls. Each method builds the same pipeline: the model's Observable runs on
 * an IO thread, and a loading dialog is shown on the main thread when the request subscribes and
 * removed when it ends. The result then reaches the view on the main thread. getScanDetailInfo
 * passes the bean on, while qrCodeSign only tells the view that it succeeded.
 */
package com.jalrevo.txyuu.presenter.college.scan;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.ScanDetailBean;
import com.jalrevo.txyuu.contract.college.scan.ScanDetailContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class ScanDetailPresenter extends BasePresenter<ScanDetailContract.Model, ScanDetailContract.View> implements ScanDetailContract.Presenter {

    public ScanDetailPresenter(ScanDetailContract.Model model, ScanDetailContract.View view) {
        super(model, view);
    }



    @Override
    public void getScanDetailInfo(String id, String checkKey) {
        Observable<BaseBean<ScanDetailBean>> observable = mModel.getScanDetailInfo(id, checkKey);
        // Two subscribeOn calls split the work. The one nearest the model puts the request on IO,
        // and the later one runs doOnSubscribe, and so showAppLoadingDialog, on the main thread.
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
                .subscribe(new ReqHandlerObserver<ScanDetailBean>() {
                    @Override
                    public void onSuccess(ScanDetailBean bean) {

                        if (mView != null) {
                            mView.getScanDetailInfoSuc(bean);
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

                        LogUtils.d("获取扫码详情页面信息 - onError：" + msg);

                        if (mView != null) {
                            mView.showToast(msg);
                        }

                    }
                });
    }

    /**
     * Uses the same pipeline as getScanDetailInfo with the same id and check key. The two requests
     * do not depend on each other in this class, so the caller decides their order.
     */
    @Override
    public void qrCodeSign(String id, String checkKey) {
        Observable<BaseBean<String>> observable = mModel.qrCodeSign(id, checkKey);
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
                    // The server's string result is only logged. qrCodeSignSuc takes no argument,
                    // so the view learns that the sign-in succeeded but not the returned text.
                    @Override
                    public void onSuccess(String result) {

                        LogUtils.d("活动签到 - onSuccess:" + result);

                        if (mView != null) {
                            mView.qrCodeSignSuc();
                        }

                    }

                    // An invalid login goes to isLoginInvalid rather than to a toast, which lets
                    // the view handle it apart from ordinary request errors.
                    @Override
                    public void onInvalid() {

                        if (mView != null) {
                            mView.isLoginInvalid();
                        }

                    }

                    @Override
                    public void onError(String msg) {

                        LogUtils.d("活动签到 - onError：" + msg);

                        if (mView != null) {
                            mView.showToast(msg);
                        }

                    }
                });
    }


}
