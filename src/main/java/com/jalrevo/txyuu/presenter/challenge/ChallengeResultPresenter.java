/*
 * Submits the result of a machine PK, as judgment, pkId and a win flag, through the contract's
 * model and reports back to the view. submitMachineResult runs the request on an RxJava io thread
 * and delivers the outcome on the Android main thread. There, ReqHandlerObserver callbacks send
 * the reply string, a login-invalid signal or an error message to mView.
 */
package com.jalrevo.txyuu.presenter.challenge;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.challenge.ChallengeResultContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class ChallengeResultPresenter extends BasePresenter<ChallengeResultContract.Model, ChallengeResultContract.View> implements ChallengeResultContract.Presenter {
    public ChallengeResultPresenter(ChallengeResultContract.Model model, ChallengeResultContract.View view) {
        super(model, view);
    }

    @Override
    public void submitMachineResult(String judgment, String pkId, boolean win) {
        mModel.submitMachineResult(judgment, pkId, win)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("人机挑战-提交PK结果 - onSuccess:" + data);
                        if (mView != null) {
                            mView.submitMachineResultSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        // The null checks in all three callbacks mean a reply that arrives while
                        // mView is null is dropped instead of causing a crash.
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("人机挑战-提交PK结果 - onError：" + errMsg);
                        if (mView != null) {
                            mView.showToast(errMsg);
                        }
                    }
                });
    }
}
