/*
 * Declares the roles for a screen that loads five separate per-user results, each requested by
 * userId alone. Each presenter method pairs with a model method of the same name that returns an
 * Observable of BaseBean, and the wrapped payload type matches the argument of the corresponding
 * view callback.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.ApplyNewAddBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.MessageUnreadBean;
import com.jalrevo.txyuu.bean.PrivateInfoBean;
import com.jalrevo.txyuu.bean.my.auth.AuthCountBean;

import io.reactivex.Observable;

public interface MyFragmentContract {
    interface View extends IBaseView {
        void getMessageUnreadSuc(MessageUnreadBean bean);
        void getPrivateInfoSuc(PrivateInfoBean bean);
        void getActualCountSuc(ActualCountBean bean);
        void getApplyNewAddSuc(ApplyNewAddBean bean);
        /**
         * Unlike the other view callbacks, this one has no Suc suffix, so it has the same name,
         * getAuthCount, as the presenter method that requests it.
         */
        void getAuthCount(AuthCountBean bean);
    }

    interface Presenter extends IBasePresenter {
        void getMessageUnread(String userId);
        void getPrivateInfo(String userId);
        void getActualCount(String userId);
        void getApplyNewAdd(String userId);
        void getAuthCount(String userId);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<MessageUnreadBean>> getMessageUnread(String userId);
        Observable<BaseBean<PrivateInfoBean>> getPrivateInfo(String userId);
        Observable<BaseBean<ActualCountBean>> getActualCount(String userId);
        Observable<BaseBean<ApplyNewAddBean>> getApplyNewAdd(String userId);
        Observable<BaseBean<AuthCountBean>> getAuthCount(String userId);
    }

}
