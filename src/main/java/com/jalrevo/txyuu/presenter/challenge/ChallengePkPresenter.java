/*
 * Requests a machine PK for a leaderboard id through the contract's model and reports the outcome
 * to the view, wrapping the request in a loading dialog. getMachinePk shows the dialog when the
 * subscription starts and runs the request on an RxJava io thread. It delivers results on the
 * Android main thread and closes the dialog once the request ends.
 */
package com.jalrevo.txyuu.presenter.challenge;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.challenge.MachinePkBean;
import com.jalrevo.txyuu.contract.challenge.ChallengePkContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class ChallengePkPresenter extends BasePresenter<ChallengePkContract.Model, ChallengePkContract.View> implements ChallengePkContract.Presenter {
    public ChallengePkPresenter(ChallengePkContract.Model model, ChallengePkContract.View view) {
        super(model, view);
    }

    @Override
    public void getMachinePk(String leaderBoardId) {
        mModel.getMachinePk(leaderBoardId)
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
                .subscribe(new ReqHandlerObserver<MachinePkBean>() {
                    @Override
                    public void onSuccess(MachinePkBean data) {
                        LogUtils.d("人机挑战接口 - onSuccess:" + data.toString());
                        if (mView != null) {
                            // Success reaches the view before doFinally closes the dialog, so the
                            // view handles the data while the dialog is still showing.
                            mView.getMachinePkSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("人机挑战接口 - onError：" + errMsg);
                        if (mView != null) {
                            mView.showToast(errMsg);
                        }
                    }
                });
    }
}
