/*
 * Fetches challenge info for an alias through the contract's model and hands the outcome to the
 * view. getChallengeInfo subscribes to the model's observable with the request running on an
 * RxJava io thread and the results delivered on the Android main thread. One of three
 * ReqHandlerObserver callbacks then forwards the success data, a login-invalid signal or an error
 * message to mView.
 */
package com.jalrevo.txyuu.presenter.challenge;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.contract.challenge.ChallengeFragmentContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class ChallengeFragmentPresenter extends BasePresenter<ChallengeFragmentContract.Model, ChallengeFragmentContract.View> implements ChallengeFragmentContract.Presenter {
    public ChallengeFragmentPresenter(ChallengeFragmentContract.Model model, ChallengeFragmentContract.View view) {
        super(model, view);
    }

    @Override
    public void getChallengeInfo(String alias) {
        // Each call subscribes anew, so calling it twice sends two separate requests.
        mModel.getChallengeInfo(alias)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<ChallengeInfoBean>() {
                    @Override
                    public void onSuccess(ChallengeInfoBean data) {
                        LogUtils.d("获取挑战信息 - onSuccess:" + data.toString());
                        // mView is checked in every callback because the reply arrives
                        // asynchronously; when it is null the result is only logged and otherwise
                        // dropped.
                        if (mView != null) {
                            mView.getChallengeInfoSuc(data);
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
                        LogUtils.d("获取挑战信息 - onError：" + errMsg);
                        if (mView != null) {
                            mView.showToast(errMsg);
                        }
                    }
                });
    }
}
