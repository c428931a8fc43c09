/*
 * Defines the contracts for a paged course list within one subject classification, with
 * buyer-count and purchase requests. The list has logged-in and guest variants that differ only by
 * userId, and both Presenter variants take an isLoadMore flag the Model lacks.
 */
package com.jalrevo.txyuu.contract.college;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyListBean;

import io.reactivex.Observable;

import java.util.List;

public interface CourseContract {
    /**
     * The list callback receives no isLoadMore value, so whether a result replaces or extends the
     * list cannot be read from it.
     */
    interface View extends IBaseView {
        //请求课程信息
        void getSubjectClassifyListSuc(List<SubjectClassifyListBean> list);
        //直播间课程购买者数量
        void getActualCountSuc(int count,ActualCountBean actualCountBean);
        //购买课程
        void buyCourseSuc(String msg);

    }

    interface Model extends IBaseModel {
        //请求课程信息（未登录）
        Observable<BaseBean<List<SubjectClassifyListBean>>> getSubjectClassifyListNotLogin(String subjectClassifyId, int page, int pageSize);
        //请求课程信息（登录）
        Observable<BaseBean<List<SubjectClassifyListBean>>> getSubjectClassifyListLogin(String userId, String subjectClassifyId, int page, int pageSize);
        //直播间课程购买者数量
        Observable<BaseBean<ActualCountBean>> getActualCount(String id);
        //购买课程
        Observable<BaseBean<String>> buyCourse(String courseId, String userId);
    }

    /**
     * getActualCount takes an int the Model call lacks, while the View callback returns an int
     * beside the ActualCountBean; the Observable carries only the bean, so that int is not
     * supplied by the Model.
     */
    interface Presenter extends IBasePresenter {
        //请求课程信息（未登录）
        public abstract void getSubjectClassifyListNotLogin(String subjectClassifyId, int page, int pageSize, boolean isLoadMore);
        //请求课程信息（登录）
        public abstract void getSubjectClassifyListLogin(String userId, String subjectClassifyId, int page, int pageSize, boolean isLoadMore);
        //直播间课程购买者数量
        public abstract void getActualCount(int count,String id);
        //购买课程
        public abstract void buyCourse(String courseId, String userId);
    }


}
