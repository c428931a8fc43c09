/*
 * Groups the message operations into view, presenter and model roles: marking all messages read,
 * fetching a page of messages, fetching unread counts and deleting one message. Each presenter
 * method has a model counterpart that returns an RxJava Observable of BaseBean, and each has a
 * matching success callback on the view.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.MessageListBean;
import com.jalrevo.txyuu.bean.MessageUnreadBean;

import io.reactivex.Observable;

import java.util.List;

public interface MessageContract {
    interface View extends IBaseView {
        void msgAllReadSuc();
        void getMyMessageListSuc(List<MessageListBean> list);
        void getMessageUnreadSuc(MessageUnreadBean bean);
        void deleteMessageSuc();
    }

    interface Presenter extends IBasePresenter {
        void msgAllRead(String userId);
        /**
         * isRefresh is not passed to the model's getMyMessageList, which takes only userId, token
         * and pageSize.
         */
        void getMyMessageList(String userId,String token,int pageSize,boolean isRefresh);
        void getMessageUnread(String userId);
        void deleteMessage(String userId,String msgId);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<String>> msgAllRead(String userId);
        Observable<BaseBean<List<MessageListBean>>> getMyMessageList(String userId,String token,int pageSize);
        Observable<BaseBean<MessageUnreadBean>> getMessageUnread(String userId);
        Observable<BaseBean<String>> deleteMessage(String userId,String msgId);
    }

}
