/*
 * Defines the model, view and presenter roles for loading message list info for a user on a
 * platform. It uses MsgListBean and ConversationInfo from the Tencent Cloud IM UIKit.
 */
package com.jalrevo.txyuu.contract.message;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.MsgListBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import io.reactivex.Observable;

import java.util.List;

public interface MessageFragmentContract {
    interface Model extends IBaseModel{
        Observable<BaseBean<List<MsgListBean>>> getMsgListInfo(String user_id, String platform_id);
    }
    interface View extends IBaseView{
        void getMsgListInfoSuc(List<MsgListBean> list_bean, ConversationInfo item);
    }

    interface Presenter extends IBasePresenter{
        /**
         * Takes a ConversationInfo that the model never receives, so the presenter has to carry it
         * through to getMsgListInfoSuc along with the fetched list.
         */
        void getMsgListInfo(String user_id, String platform_id, ConversationInfo item);
    }
}
