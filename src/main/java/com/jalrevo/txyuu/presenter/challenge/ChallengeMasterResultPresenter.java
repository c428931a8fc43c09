/*
 * Sends a master-challenge PK result to the server through the contract's model, in two forms.
 * submitMasterNormalResult carries the full set of fields, including handData, moves, rityWeight
 * and uptime, while submitMasterEscapeResult carries only judgment, alias, pkId, letterWeight and
 * plctureUrl. Both follow the same path: the model's observable runs on an RxJava io thread,
 * results come back on the Android main thread, and a ReqHandlerObserver routes success,
 * login-invalid and error outcomes to the matching view method. The two methods share no state
 * besides mModel and mView.
 */
package com.jalrevo.txyuu.presenter.challenge;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.challenge.ChallengeMasterResultContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class ChallengeMasterResultPresenter extends BasePresenter<ChallengeMasterResultContract.Model, ChallengeMasterResultContract.View> implements ChallengeMasterResultContract.Presenter {
    public ChallengeMasterResultPresenter(ChallengeMasterResultContract.Model model, ChallengeMasterResultContract.View view) {
        super(model, view);
    }

    @Override
    public void submitMasterNormalResult(String judgment, String masteralias, String pkId, int letterWeight,
                                         String plctureUrl, String handData, String moves, int rityWeight, int uptime) {
        // Arguments go to the model in the order they were received, so the model's signature must
        // match position by position; several are Strings or ints that the compiler cannot tell
        // apart if two are swapped.
        mModel.submitMasterNormalResult(judgment, masteralias, pkId, letterWeight,
                plctureUrl, handData, moves, rityWeight, uptime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("大师挑战 - 正常提交PK结果 - onSuccess:" + data);
                        if (mView != null) {
                            // The reply string is passed on unchanged, so the view decides what it
                            // means.
                            mView.submitMasterNormalResultSuc(data);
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
                        LogUtils.d("submitMasterNormalResult - onError：" + errMsg);
                        if (mView != null) {
                            mView.showToast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void submitMasterEscapeResult(String judgment, String masteralias, String pkId, int letterWeight, String plctureUrl) {
        // Same chain as the normal submission, but success is reported through
        // submitMasterEscapeResultSuc, so the view can tell which kind of submission finished.
        mModel.submitMasterEscapeResult(judgment, masteralias, pkId, letterWeight, plctureUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("大师挑战 - 逃跑提交PK结果 - onSuccess:" + data);
                        if (mView != null) {
                            mView.submitMasterEscapeResultSuc(data);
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
                        LogUtils.d("大师挑战 - 逃跑提交PK结果 - onError：" + errMsg);
                        if (mView != null) {
                            // A failure reaches the view only as a toast with the raw message;
                            // there is no separate failure callback for the view to wait on.
                            mView.showToast(errMsg);
                        }
                    }
                });
    }
}
