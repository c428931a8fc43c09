/*
 * Handles four model requests: lottery data (a LotteryBean), a per-user Integer count, a draw that
 * returns a GetLotteryBean, and a paged list of LotteryRecordBean. Each is subscribed on io, with
 * results observed on the main thread. getLotteryList and startLottery wrap the request in a
 * loading dialog, while getLotteryCount and getLotteryRecordList run without one. Every outcome
 * goes through ReqHandlerObserver to success, invalid login or error; errors surface as a toast,
 * and none of the callbacks here log.
 */
package com.jalrevo.txyuu.presenter.my.taskCenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.GetLotteryBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryRecordBean;
import com.jalrevo.txyuu.contract.my.taskCenter.ChouJiangContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChouJiangPresenter extends BasePresenter<ChouJiangContract.Model, ChouJiangContract.View>
        implements ChouJiangContract.Presenter {

    public ChouJiangPresenter(ChouJiangContract.Model model, ChouJiangContract.View view) {
        super(model, view);
    }

    @Override
    public void getLotteryList() {
        mModel.getLotteryList()
                .subscribeOn(Schedulers.io())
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
                .subscribe(new ReqHandlerObserver<LotteryBean>() {
                    @Override
                    public void onSuccess(LotteryBean data) {
                        if (mView != null) {
                            mView.getLotteryListSuc(data);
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

    @Override
    public void getLotteryCount(String userId) {
        mModel.getLotteryCount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        if (mView != null) {
                            mView.getLotteryCountSuc(count);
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

    @Override
    public void startLottery(String userId) {
        mModel.startLottery(userId)
                .subscribeOn(Schedulers.io())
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
                .subscribe(new ReqHandlerObserver<GetLotteryBean>() {
                    // The GetLotteryBean reaches startLotterySuc unchanged. Nothing is kept in the
                    // presenter, so the next draw needs a new call.
                    @Override
                    public void onSuccess(GetLotteryBean data) {
                        if (mView != null) {
                            mView.startLotterySuc(data);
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

    @Override
    public void getLotteryRecordList(String userId, int page, int pageSize) {
        mModel.getLotteryRecordList(userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<LotteryRecordBean>>() {
                    @Override
                    public void onSuccess(List<LotteryRecordBean> data) {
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
