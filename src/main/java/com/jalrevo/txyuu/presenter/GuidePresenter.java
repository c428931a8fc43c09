/*
 * Loads the launch guide list and hands it to the view, keeping the subscription so the load can
 * be cancelled. The request runs on the io scheduler, shows the loading dialog while it runs, and
 * returns results on the main thread. Success and error both call hideBgDefault, but the
 * invalid-login path does not.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.LaunchGuideBean;
import com.jalrevo.txyuu.contract.GuideContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wzp.libs.utils.LogUtils;

public class GuidePresenter extends BasePresenter<GuideContract.Model, GuideContract.View> implements GuideContract.Presenter {

    public GuidePresenter(GuideContract.Model mModel, GuideContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getGuide() {
        // The lower subscribeOn(mainThread) opens the dialog on the main thread; the model call
        // runs on the io scheduler and results come back on the main thread.
        mModel.getGuide()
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
                .subscribe(new ReqHandlerObserver<List<LaunchGuideBean>>() {
                    @Override
                    public void onSuccess(List<LaunchGuideBean> bean) {
                        if (mView != null) {
                            // The default background is hidden even when the list is null, but
                            // then getGuideSuc is not called.
                            mView.hideBgDefault();
                            if (bean != null) {
                                LogUtils.d("获取引导页 - onSuccess:" + bean.size());
                                mView.getGuideSuc(bean);
                            }
                        }

                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String err) {
                        if (mView != null) {
                            // Errors also hide the default background before the toast, so the
                            // view does not keep showing it.
                            mView.hideBgDefault();
                            LogUtils.d("获取引导页 - onError："+err);

                            mView.showToast(err);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the subscription so cancelGetGuide can dispose it.
                        disposable = d;
                    }
                });
    }

    /**
     * Holds the subscription from the latest getGuide call; it is null until the first call
     * subscribes, and each later call replaces it.
     */
    private Disposable disposable;
    /**
     * Call only after getGuide has subscribed, because a null field makes isDisposed throw
     * NullPointerException; disposing also triggers doFinally, which closes the dialog.
     */
    public void cancelGetGuide() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
