/*
 * Fetches the latest master-challenge PK info for a master alias and pkId through the contract's
 * model and passes it to the view. getMasterPkInfo runs the request on an RxJava io thread and
 * observes it on the Android main thread. ReqHandlerObserver's callbacks then forward a
 * MasterPkInfoBean, a login-invalid signal or an error text to mView.
 */
package com.jalrevo.txyuu.presenter.challenge;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.challenge.MasterPkInfoBean;
import com.jalrevo.txyuu.contract.challenge.MasterChallengePkContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class MasterChallengePkPresenter extends BasePresenter<MasterChallengePkContract.Model, MasterChallengePkContract.View> implements MasterChallengePkContract.Presenter {
    public MasterChallengePkPresenter(MasterChallengePkContract.Model model, MasterChallengePkContract.View view) {
        super(model, view);
    }

    @Override
    public void getMasterPkInfo(String masteralias, String pkId) {
        // Both arguments go to the model unchanged and are not checked here for null or empty
        // values.
        mModel.getMasterPkInfo(masteralias, pkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<MasterPkInfoBean>() {
                    @Override
                    public void onSuccess(MasterPkInfoBean data) {
                        LogUtils.d("解锁 获取最新PK(大师挑战)消息 - onSuccess:" + data.toString());
                        if (mView != null) {
                            mView.getMasterPkInfoSuc(data);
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
                        LogUtils.d("解锁 获取最新PK(大师挑战)消息 - onError：" + errMsg);
                        // Errors are shown as a toast with the raw message as well as logged; the
                        // view gets no separate failure callback, so it must not wait on one.
                        if (mView != null) {
                            mView.showToast(errMsg);
                        }
                    }
                });
    }
}
