/*
 * Declares the MVP contract for the paged apply list. It covers the tab types, a doctor's user
 * info, submitting an apply, an activity's actual count and clearing the new-item mark. Several
 * Presenter calls take a list position and ApplyListBean that the Model calls do not. The matching
 * View callbacks receive these back beside the result, which ties each reply to the row that
 * asked.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.ApplyListBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyTabBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyUserInfoBean;

import io.reactivex.Observable;

import java.util.List;

public interface ApplyContract {
    interface View extends IBaseView{
        void getApplyListSuc(List<ApplyListBean> applyList);

        void getApplyTabTypeSuc(List<ApplyTabBean> applyTabList);

        /**
         * listPosition and applyListBean are echoed from the Presenter call; the Model's
         * getApplyUserInfo takes only a teacher id.
         */
        void getApplyUserInfoSuc(int listPosition, ApplyListBean applyListBean, ApplyUserInfoBean applyUserInfoBean);

        void submitApplySuc(int position, ApplyListBean applyListBean);

        void getActualCountSuc(int listPosition, ApplyListBean applyListBean, ActualCountBean actualCountBean);

        /**
         * Carries no reason, unlike ApplyDetailContract's fail callback, which takes a message.
         */
        void getApplyListFail();
        void clearApplyNewAddSuc();
    }

    interface Model extends IBaseModel{
        /**
         * Paging is by pageIndex and pageSize. The Presenter version adds a boolean press that the
         * Model never receives.
         */
        Observable<BaseBean<List<ApplyListBean>>> getApplyList(String userId, int applyType, int pageIndex, int pageSize);

        Observable<BaseBean<List<ApplyTabBean>>> getApplyTabType();

        Observable<BaseBean<ApplyUserInfoBean>> getApplyUserInfo(String teacherId);

        /**
         * The Model takes the user id and a JSON string. The Presenter's submitApply takes details
         * and then userId, the reverse order, so arguments must be swapped when calling through.
         */
        Observable<BaseBean<String>> submitApply(String userId, String begineJson);

        Observable<BaseBean<ActualCountBean>> getActualCount(String activityId);
        Observable<BaseBean<String>> clearApplyNewAdd(String userId);
    }

    interface Presenter extends IBasePresenter{
        void getApplyList(String userId, int applyType, int pageIndex, int pageSize, boolean press);

        void getApplyTabType();

        void getApplyUserInfo(int listPosition, ApplyListBean applyListBean, String doctorId);

        void submitApply(int listPosition, ApplyListBean applyListBean, String details, String userId);

        /**
         * Like getApplyUserInfo, the position and bean ride along so getActualCountSuc can hand
         * them back with the count.
         */
        void getActualCount(int listPosition, ApplyListBean applyListBean, String activityId);
        void clearApplyNewAdd(String userId);
    }
}
