/*
 * Loads one page of the ranking list for a circle type and a begin and end day, and hands it to
 * the view on the main thread. Each call disposes the previous request before subscribing and
 * stores its own disposable in lastRequest. A late response from an earlier filter or page
 * therefore never reaches getBeanListSuc. The loading dialog is optional per call, while
 * invalid-login and error outcomes go to the view as in the other presenters.
 */
package com.jalrevo.txyuu.presenter.rank;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.rank.RankBeansBean;
import com.jalrevo.txyuu.contract.rank.RankBeanContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 描述：言珠榜
 */
public class RankBeanPresenter extends BasePresenter<RankBeanContract.Model, RankBeanContract.View> implements RankBeanContract.Presenter {

    public RankBeanPresenter(RankBeanContract.Model mModel, RankBeanContract.View mView) {
        super(mModel, mView);
    }

    /** The list's request in flight: a newer one (another tab's filter) supersedes it, so pages don't mix. */
    private Disposable lastRequest;

    @Override
    public void getBeanList(String circleType, String beginDay, String endDay, int page, int pageSize, boolean isShowDialog) {
        // Disposing the old chain also runs its doFinally, which cancels the dialog. Disposing a
        // request that already finished does nothing, so lastRequest needs no reset after
        // completion.
        if (lastRequest != null) lastRequest.dispose();
        mModel.getBeanList(circleType,beginDay, endDay, page, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // isShowDialog only decides whether the dialog is shown; the doFinally below
                    // cancels it in both cases.
                    if (mView != null && isShowDialog) {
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
                .doOnSubscribe(disposable -> lastRequest = disposable)
                .subscribe(new ReqHandlerObserver<List<RankBeansBean>>() {
                    @Override
                    public void onSuccess(List<RankBeansBean> data) {
                        if (mView != null) {
                            mView.getBeanListSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }
}
