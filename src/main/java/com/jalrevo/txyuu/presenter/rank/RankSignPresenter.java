/*
 * Fetches one page of the sign-in ranking for a club, with a sort value and page number passed
 * unchanged to the model, and gives the list to the view. The source runs on an io thread and
 * results arrive on the main thread. The optional loading dialog is shown on the main thread at
 * subscription and cancelled when the chain ends. Earlier requests are not cancelled by a new one.
 */
package com.jalrevo.txyuu.presenter.rank;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.rank.RankSignBean;
import com.jalrevo.txyuu.contract.rank.RankSignContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 描述：签到榜
 */
public class RankSignPresenter extends BasePresenter<RankSignContract.Model, RankSignContract.View> implements RankSignContract.Presenter {

    public RankSignPresenter(RankSignContract.Model mModel, RankSignContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getSignList(String clubId, int sort, int page, boolean isShowDialog) {
        mModel.getSignList(clubId,sort,page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The dialog appears only when isShowDialog is true, but the doFinally below
                    // cancels it unconditionally.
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
                .subscribe(new ReqHandlerObserver<List<RankSignBean>>() {
                    @Override
                    public void onSuccess(List<RankSignBean> data) {
                        if (mView != null) {
                            mView.getSignListSuc(data);
                        }
                    }

                    // onInvalid goes to isLoginInvalid rather than showToast, so this outcome
                    // shows no message here.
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
