/*
 * Gathers the figures for the personal page: actual count, newly added applications, unread
 * messages, private info and an auth count. Each method takes only the token and forwards it to
 * the inherited retrofitService. None of them depends on another's result, so the code imposes no
 * call order.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.ApplyNewAddBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.MessageUnreadBean;
import com.jalrevo.txyuu.bean.PrivateInfoBean;
import com.jalrevo.txyuu.bean.my.auth.AuthCountBean;
import com.jalrevo.txyuu.contract.MyFragmentContract;

import io.reactivex.Observable;

public class MyFragmentModel extends BaseModel implements MyFragmentContract.Model {
    @Override
    public Observable<BaseBean<ActualCountBean>> getActualCount(String token) {
        // Matches getActualCount in ApplyModel and ApplyDetailModel; all three use the same
        // service call.
        return retrofitService.getActualCount(token);
    }

    @Override
    public Observable<BaseBean<ApplyNewAddBean>> getApplyNewAdd(String token) {
        return retrofitService.getApplyNewAdd(token);
    }

    @Override
    public Observable<BaseBean<MessageUnreadBean>> getMessageUnread(String token) {
        // Same request as MessageModel.getMessageUnread, and getPrivateInfo below matches
        // PrivateInfoModel.getPrivateInfo. A change to either service method affects both screens.
        return retrofitService.getMessageUnread(token);
    }

    @Override
    public Observable<BaseBean<PrivateInfoBean>> getPrivateInfo(String token) {
        return retrofitService.getPrivateInfo(token);
    }

    @Override
    public Observable<BaseBean<AuthCountBean>> getAuthCount(String token) {
        return retrofitService.getAuthCount(token);
    }
}
