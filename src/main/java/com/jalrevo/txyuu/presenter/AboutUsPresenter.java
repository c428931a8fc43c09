/*
 * Drives the about-us screen: loadAboutUs asks the model for the page content, shows a loading
 * dialog while the request runs, and hands the result to the view's web view on success. Every
 * callback checks the view for null first, so results that arrive with no view are dropped.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.AboutUsBean;
import com.jalrevo.txyuu.contract.AboutUsContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

/*
 * 关于我们
 * */
public class AboutUsPresenter extends BasePresenter<AboutUsContract.Model, AboutUsContract.View> implements AboutUsContract.Presenter {

    public AboutUsPresenter(AboutUsContract.Model mModel, AboutUsContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void loadAboutUs() {
        // The first subscribeOn puts the model request on the io scheduler. The later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, so the dialog is shown on
        // the main thread, and observeOn then moves results back there.
        mModel.loadAboutUs().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showAppLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                }).subscribe(new ReqHandlerObserver<AboutUsBean>() {
            @Override
            public void onSuccess(AboutUsBean loadIndexBean) {
                LogUtils.d("加载关于我们 - onSuccess:" + loadIndexBean.toString());
                if (mView!=null){
                    mView.loadWebView(loadIndexBean);
                }
            }

            @Override
            public void onInvalid() {
                if (mView!=null){
                    mView.isLoginInvalid();
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogUtils.d("加载关于我们 - onError：" + errorMsg);
                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }
        });
    }
}
