/*
 * Declares the model, presenter and view roles for searching doctor classrooms by keyword and
 * user, plus buying and actual-count calls shaped like those in the classroom list contract.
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

public interface SearchDocClassContract {

    interface Model extends IBaseModel {
        Observable<BaseBean<List<DocClassroomBean>>> searchDocClassroomList(String keyWord, String userId, int limit, int page);
        Observable<BaseBean<String>> buyCourse(String courseId, String userId);

        Observable<BaseBean<ActualCountBean>> getActualCount(String id);

    }
    interface Presenter extends IBasePresenter {
        /**
         * keyWord and userId are both Strings placed before limit and page, so swapping them still
         * compiles; isRefresh is held by the presenter only.
         */
        void searchDocClassroomList(String keyWord, String userId, int limit, int page, boolean isRefresh);
        void buyCourse(String courseId, String userId);

        /**
         * As in the list contract, type is added on the presenter side and returned in
         * getActualCountSuc, while the Model fetches by id alone.
         */
        void getActualCount(int type, String id);
    }
    interface View extends IBaseView {
        void searchDocClassroomListSuc(List<DocClassroomBean> classroomBeanList);
        void buyCourseSuc(String msg);

        void getActualCountSuc(int type, ActualCountBean bean);
    }

}
