/*
 * Tells the server, through the model, that one message is read for a given user. The call runs on
 * io, with callbacks on the main thread, and shows no loading dialog. Success is only logged; the
 * view hears only about invalid login or errors.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.MessageDetailContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class MessageDetailPresenter extends BasePresenter<MessageDetailContract.Model, MessageDetailContract.View>
        implements MessageDetailContract.Presenter {
    public MessageDetailPresenter(MessageDetailContract.Model model, MessageDetailContract.View view) {
        super(model, view);
    }

    @Override
    public void updateMsgIsRead(String messageId,String msgUserId) {
        mModel.updateMsgIsRead(messageId,msgUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.d("修改消息为已读状态 - onSuccess：" + result);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A failure is both logged and shown as a toast, so an error while marking
                        // the message read is visible to the user.
                        LogUtils.d("修改消息为已读状态 - onError：" + errorMsg);
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }
}
