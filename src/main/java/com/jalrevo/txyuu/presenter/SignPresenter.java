package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.SignListBean;
import com.jalrevo.txyuu.bean.TodaySignBean;
import com.jalrevo.txyuu.contract.SignContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * Presenter for today's sign-in and the sign-in history. Both calls use the shared io and
 * main-thread chain with a loading dialog.
 */
public class SignPresenter extends BasePresenter<SignContract.Model, SignContract.View> implements SignContract.Presenter {

    public SignPresenter(SignContract.Model model, SignContract.View view) {
        super(model, view);
    }

    /**
     * 今日签到
     *
     * @param token
     */
    @Override
    public void todaySign(String token) {
        // The request runs on io. The dialog is shown and dismissed on the main thread whatever
        // the outcome.
        mModel.todaySign(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<TodaySignBean>() {
                    @Override
                    public void onSuccess(TodaySignBean data) {
                        LogUtils.d("今日签到 - onSuccess:"+data.toString());
                        if (mView != null) mView.todaySignSuc(data);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("今日签到 - onError："+errMsg);
                        if (mView != null) mView.showToast(errMsg);
                    }
                });
    }

    /**
     * 获取我的签到列表
     *
     * @param token
     */
    @Override
    public void getSignList(String token) {
        mModel.getSignList(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<List<SignListBean>>() {
                    @Override
                    public void onSuccess(List<SignListBean> data) {
                        // A null list is replaced with an empty one, so getSignListSuc never
                        // receives null. No records and a missing list reach the view the same
                        // way.
                        if (data == null){
                            List<SignListBean> signListBeanList = new ArrayList<>();
                            if (mView != null) mView.getSignListSuc(signListBeanList);
                        }else {
                            LogUtils.d("获取我的签到列表 - onSuccess:"+data.toString());
                            if (mView != null) mView.getSignListSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    // On error the message is only toasted, and getSignListSuc is not called, so
                    // the view keeps whatever it showed before.
                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("获取我的签到列表 - onError："+errMsg);
                        if (mView != null) mView.showToast(errMsg);
                    }
                });
    }
}
