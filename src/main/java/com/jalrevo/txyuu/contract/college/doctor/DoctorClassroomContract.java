/*
 * Declares the model, presenter and view roles for the doctor classroom list: a not-login list, a
 * login list, the user's own list, buying a course and fetching an actual count. Each of the three
 * list requests pages by limit and page and reports to the single getDocClassroomListSuc callback.
 */
package com.jalrevo.txyuu.contract.college.doctor;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomBean;

import io.reactivex.Observable;

import java.util.List;

public interface DoctorClassroomContract {
    interface Model extends IBaseModel {
        Observable<BaseBean<List<DocClassroomBean>>> getDocClassroomListNotLogin(int limit, int page, int type);
        Observable<BaseBean<List<DocClassroomBean>>> getDocClassroomListLogin(String userId, int limit, int page, int type);
        Observable<BaseBean<List<DocClassroomBean>>> getMyDocClassroomList(String userId, int limit, int page, int type);
        Observable<BaseBean<String>> buyCourse(String courseId, String userId);

        Observable<BaseBean<ActualCountBean>> getActualCount(String id);

    }
    interface Presenter extends IBasePresenter {
        /**
         * isRefresh exists only on the Presenter side; the Model call and the View callback carry
         * just the data, so replacing or extending the list is decided outside these interfaces.
         */
        void getDocClassroomListNotLogin(int limit, int page, int type, boolean isRefresh);
        void getDocClassroomListLogin(String userId, int limit, int page, int type, boolean isRefresh);
        void getMyDocClassroomList(String userId, int limit, int page, int type, boolean isRefresh);
        void buyCourse(String courseId, String userId);

        /**
         * type is not sent to the Model, which fetches by id alone; getActualCountSuc receives a
         * type back alongside the bean.
         */
        void getActualCount(int type, String id);
    }
    interface View extends IBaseView {
        void getDocClassroomListSuc(List<DocClassroomBean> classroomBeanList);
        void buyCourseSuc(String msg);

        void getActualCountSuc(int type, ActualCountBean bean);
    }

}
