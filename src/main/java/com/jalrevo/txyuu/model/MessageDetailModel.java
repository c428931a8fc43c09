/*
 * Marks one message as read by passing the token and the message id straight to updateMsgIsRead on
 * the inherited retrofitService.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.MessageDetailContract;

import io.reactivex.Observable;

public class MessageDetailModel extends BaseModel implements MessageDetailContract.Model {
    @Override
    public Observable<BaseBean<String>> updateMsgIsRead(String token, String id) {
        return retrofitService.updateMsgIsRead(token, id);
    }
}
