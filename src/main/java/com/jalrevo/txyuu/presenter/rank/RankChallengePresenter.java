/*
 * Requests one page of the challenge ranking, passing page, page size and sort straight to the
 * model, and delivers the list to the view on the main thread. The network source runs on an io
 * thread. The loading dialog is shown only when isShowDialog is true but is cancelled when the
 * request ends either way. No handle on the request is kept, so a new call does not cancel an
 * earlier one.
 */
package com.jalrevo.txyuu.presenter.rank;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.rank.RankChallengeBean;
import com.jalrevo.txyuu.contract.rank.RankChallengeContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 描述：挑战榜
 */
public class RankChallengePresenter extends BasePresenter<RankChallengeContract.Model, RankChallengeContract.View> implements RankChallengeContract.Presenter {

    public RankChallengePresenter(RankChallengeContract.Model mModel, RankChallengeContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getChallengeList(int page, int pageSize, int sort, boolean isShowDialog) {
        mModel.getChallengeList(page, pageSize, sort)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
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
                .subscribe(new ReqHandlerObserver<List<RankChallengeBean>>() {
                    // A null mView drops the page instead of throwing; the same guard covers the
                    // other two outcomes.
                    @Override
                    public void onSuccess(List<RankChallengeBean> data) {
                        if (mView != null) {
                            mView.getChallengeListSuc(data);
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
