/*
 * Fetches avatar and nickname data for private-message users and returns the list to the view
 * together with the ConversationInfo the caller supplied. The request runs on the IO scheduler,
 * the loading dialog is shown on subscription and dismissed in doFinally, and every view callback
 * runs on the main thread. ConversationInfo is never sent to the model. The observer only captures
 * it so the view knows which conversation the returned list belongs to.
 */
package com.jalrevo.txyuu.presenter.message;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.message.MessageFragmentContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;
import com.tencent.qcloud.tim.uikit.modules.conversation.MsgListBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wzp.libs.utils.LogUtils;

public class MessageFragmentPresenter extends BasePresenter<MessageFragmentContract.Model, MessageFragmentContract.View> implements MessageFragmentContract.Presenter {

    public MessageFragmentPresenter(MessageFragmentContract.Model model, MessageFragmentContract.View view) {
        super(model, view);
    }


    /**
     *    获取私信列表用户头像和昵称
     * @param uuid
     * @param ids
     * @param conversationInfo
     */
    @Override
    public void getMsgListInfo(String uuid, String ids, ConversationInfo conversationInfo) {
        // The ids string is forwarded to the model unchanged; this method neither splits nor
        // checks it.
        mModel.getMsgListInfo(uuid, ids)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The null check means a missing view simply gets no dialog instead of
                        // causing a NullPointerException.
                        if (mView != null) {
                            mView.showAppLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mView != null) {
                            mView.cancelAppLoadingDialog();
                        }
                    }
                })
                .subscribe(new ReqHandlerObserver<List<MsgListBean>>() {
                    @Override
                    public void onSuccess(List<MsgListBean> list) {
                        if (mView != null) {
                            // The list goes to the view exactly as received, with no empty-list
                            // substitution, so the view must cope with a null list itself.
                            mView.getMsgListInfoSuc(list, conversationInfo);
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
                        // Errors are logged and then shown as a toast; the view gets no separate
                        // failure callback for this lookup.
                        LogUtils.d("获取私信列表用户头像和昵称 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
