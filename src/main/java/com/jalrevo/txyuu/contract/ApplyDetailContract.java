/*
 * Declares the MVP contract for one apply's detail page. It covers loading the detail, a doctor's
 * user info, submitting an apply and reading an activity's actual count. Unlike the list contract,
 * no list position is passed, and the View gets each payload directly or, on a failed detail load,
 * a message.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.ApplyDetailBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyUserInfoBean;

import io.reactivex.Observable;

public interface ApplyDetailContract {
    interface View extends IBaseView{
        void getApplyDetailSuc(ApplyDetailBean applyDetailBean);

        void getApplyUserInfoSuc(ApplyUserInfoBean applyUserInfoBean);

        void submitApplySuc();

        /**
         * The only callback here that reports failure, and it carries a message string.
         */
        void getApplyDetailFail(String msg);

        void getActualCountSuc(ActualCountBean actualCountBean);
    }

    interface Model extends IBaseModel{
        Observable<BaseBean<ApplyDetailBean>> getApplyDetail(String userId, String applyId);

        /**
         * The Model's parameter is named userId, while the Presenter's matching method names it
         * doctorId.
         */
        Observable<BaseBean<ApplyUserInfoBean>> getApplyUserInfo(String userId);

        Observable<BaseBean<String>> submitApply(String userId, String begineJson);

        Observable<BaseBean<ActualCountBean>> getActualCount(String activityId);
    }

    interface Presenter extends IBasePresenter{
        void getApplyDetail(String userId, String applyId);

        void getApplyUserInfo(String doctorId);

        /**
         * Here userId comes before details, the same order as the Model, unlike the Presenter in
         * ApplyContract.
         */
        void submitApply(String userId, String details);

        void getActualCount(String activityId);
    }
}
