package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.MessageListBean;
import com.jalrevo.txyuu.contract.MessageContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import wzp.libs.utils.LogUtils;

/**
 * 我的消息: list, unread counts, mark-all-read and delete. The first argument of each call is the
 * Authorization header.
 */
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> implements MessageContract.Presenter {

    public MessagePresenter(MessageContract.Model model, MessageContract.View view) {
        super(model, view);
    }

    @Override
    public void msgAllRead(String token) {
        request(mModel.msgAllRead(token), true, "全部已读", data -> mView.msgAllReadSuc());
    }

    /**
     * isShowLoading shows the loading dialog (first load and tab switch); pull-to-refresh and
     * load-more pass false. A null page reaches the view as an empty list.
     */
    @Override
    public void getMyMessageList(String token, String messageType, int pageIndex, boolean isShowLoading) {
        request(mModel.getMyMessageList(token, messageType, pageIndex), isShowLoading, "我的消息列表",
                list -> mView.getMyMessageListSuc(list == null ? new ArrayList<MessageListBean>() : list));
    }

    @Override
    public void getMessageUnread(String token) {
        request(mModel.getMessageUnread(token), false, "消息未读数", bean -> mView.getMessageUnreadSuc(bean));
    }

    @Override
    public void deleteMessage(String token, String msgId) {
        request(mModel.deleteMessage(token, msgId), true, "删除消息", data -> mView.deleteMessageSuc());
    }

    /**
     * Runs the request on io and delivers on the main thread; onSuc runs only while the view is
     * attached.
     */
    private <T> void request(Observable<BaseBean<T>> observable, boolean isShowLoading, String what, OnSuc<T> onSuc) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null && isShowLoading) mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.cancelAppLoadingDialog();
                })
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
