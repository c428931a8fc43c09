package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.MyFragmentContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

/**
 * The "My" tab's five independent lookups, each with the Authorization header. They run on every
 * resume of the tab, so none shows the loading dialog.
 */
public class MyFragmentPresenter extends BasePresenter<MyFragmentContract.Model, MyFragmentContract.View> implements MyFragmentContract.Presenter {

    public MyFragmentPresenter(MyFragmentContract.Model model, MyFragmentContract.View view) {
        super(model, view);
    }

    @Override
    public void getMessageUnread(String token) {
        request(mModel.getMessageUnread(token), "消息未读数", bean -> mView.getMessageUnreadSuc(bean));
    }

    @Override
    public void getPrivateInfo(String token) {
        request(mModel.getPrivateInfo(token), "用户信息", bean -> mView.getPrivateInfoSuc(bean));
    }

    @Override
    public void getActualCount(String token) {
        request(mModel.getActualCount(token), "医豆/关注/发布数量", bean -> mView.getActualCountSuc(bean));
    }

    @Override
    public void getApplyNewAdd(String token) {
        request(mModel.getApplyNewAdd(token), "申领物资数量", bean -> mView.getApplyNewAddSuc(bean));
    }

    @Override
    public void getAuthCount(String token) {
        request(mModel.getAuthCount(token), "认证数量", bean -> mView.getAuthCount(bean));
    }

    /**
     * Runs the request on io and delivers on the main thread; onSuc runs only while the view is
     * attached.
     */
    private <T> void request(Observable<BaseBean<T>> observable, String what, OnSuc<T> onSuc) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<T>() {
                    @Override
                    public void onSuccess(T data) {
                        if (mView != null) onSuc.onSuc(data);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d(what + " - onError：" + errMsg);
                        if (mView != null) mView.showToast(errMsg);
                    }
                });
    }

    private interface OnSuc<T> {
        void onSuc(T data);
    }
}
