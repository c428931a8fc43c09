/*
 * Declares the roles for marking a single message as read by message id and user id; the view
 * declares no methods of its own, and the model returns an Observable of BaseBean<String>.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

public interface MessageDetailContract {
    /**
     * 更新消息
     */
    interface View extends IBaseView {
        
    }

    interface Presenter extends IBasePresenter {
        /**
         * 读取消息
         * msgId   消息id
         * userId  用户id
         */
        void updateMsgIsRead(String msgId,String userId);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<String>> updateMsgIsRead(String msgId,String userId);
    }

}
