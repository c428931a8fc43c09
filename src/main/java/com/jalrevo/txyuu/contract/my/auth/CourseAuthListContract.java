/*
 * Contract for a paged list of CourseAuthListBean entries plus two actions on it: marking a course
 * as not of interest and clearing a count for a user. Each Presenter call maps to a Model method
 * returning an Observable of a BaseBean, and results return through the View's ...Suc methods.
 */
package com.jalrevo.txyuu.contract.my.auth;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.auth.CourseAuthListBean;

import io.reactivex.Observable;

import java.util.List;

public interface CourseAuthListContract {

    //V
    interface View extends IBaseView {
        void getCourseAuthListSuc(List<CourseAuthListBean> authList);

        /**
         * Carries back the courseId and list position so the View learns which entry the result
         * belongs to.
         */
        void noInterestedSuc(String courseId, int position);

        void clearAuthCountSuc(String result);
    }


    //P
    interface Presenter extends IBasePresenter {
        void getCourseAuthList(String userId, int pageNum, int pageSize, boolean isRefresh);

        /**
         * position is not sent to Model.noInterested; it stays on the presenter side for the View
         * callback.
         */
        void noInterested(String courseId, String userId, int position);

        void clearAuthCount(String userId);
    }


    //M
    interface Model extends IBaseModel {
        Observable<BaseBean<List<CourseAuthListBean>>> getCourseAuthList(String userId, int pageNum, int pageSize);

        Observable<BaseBean<String>> noInterested(String courseId, String userId);

        Observable<BaseBean<String>> clearAuthCount(String userId);
    }
}
