/*
 * Backs the message list: it loads messages filtered by MessageType and DaysNum, reads the unread
 * count, deletes one message and marks all as read. Each method forwards its arguments straight to
 * the inherited retrofitService without building a map.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.MessageListBean;
import com.jalrevo.txyuu.bean.MessageUnreadBean;
import com.jalrevo.txyuu.contract.MessageContract;

import io.reactivex.Observable;

import java.util.List;

public class MessageModel extends BaseModel implements MessageContract.Model {
    @Override
    public Observable<BaseBean<List<MessageListBean>>> getMyMessageList(String token, String MessageType, int DaysNum) {
        return retrofitService.getMyMessageList(token, MessageType, DaysNum);
    }

    @Override
    public Observable<BaseBean<MessageUnreadBean>> getMessageUnread(String token) {
        return retrofitService.getMessageUnread(token);
    }

    @Override
    public Observable<BaseBean<String>> deleteMessage(String token, String messageId) {
        // messageId is a single string, so this call removes one message per request.
        return retrofitService.deleteMessage(token, messageId);
    }

    @Override
    public Observable<BaseBean<String>> msgAllRead(String token) {
        // Only the token is sent. Unlike deleteMessage, no message id is passed.
        return retrofitService.msgAllRead(token);
    }
}
