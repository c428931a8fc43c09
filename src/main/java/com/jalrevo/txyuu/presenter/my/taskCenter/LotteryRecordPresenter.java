/*
 * Loads one page of lottery records for a user and hands the list to the view on the main thread,
 * optionally behind a loading dialog. The model supplies the request, which is subscribed on io.
 * ReqHandlerObserver routes its result to success, invalid login or error.
 */
package com.jalrevo.txyuu.presenter.my.taskCenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryRecordBean;
import com.jalrevo.txyuu.contract.my.taskCenter.LotteryRecordContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LotteryRecordPresenter extends BasePresenter<LotteryRecordContract.Model, LotteryRecordContract.View>
        implements LotteryRecordContract.Presenter {

    public LotteryRecordPresenter(LotteryRecordContract.Model model, LotteryRecordContract.View view) {
        super(model, view);
    }

    @Override
    public void getLotteryRecordList(String userId, int page, int pageSize, boolean isShowLoading) {
        mModel.getLotteryRecordList(userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isShowLoading && mView != null) {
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
                .subscribe(new ReqHandlerObserver<List<LotteryRecordBean>>() {
                    @Override
                    public void onSuccess(List<LotteryRecordBean> data) {
                        // The list is passed on as received, with no null check or empty-list
                        // replacement.
                        if (mView != null) {
                            mView.getLotteryRecordListSuc(data);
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
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
