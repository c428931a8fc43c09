/*
 * Defines the contracts for a subject classification screen: tab titles, a paged course list in
 * logged-in and guest variants, buyer counts, purchase and collect toggling. Each Model method
 * returns an Observable wrapped in BaseBean, and each has a Presenter counterpart that returns
 * void and reports through a View success callback. No View method reports failure.
 */
package com.jalrevo.txyuu.contract.college;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyListBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyTabTvBean;

import io.reactivex.Observable;

import java.util.List;

public interface SubjectClassifyContract {
    /**
     * collectCourseSuc receives an int beside the message; the Presenter's collectCourse takes a
     * position that the Model call lacks, so the Model result alone cannot supply it.
     */
    interface View extends IBaseView {
        //获取tab文字
        void getSubjectClassifyTabTvSuc(List<SubjectClassifyTabTvBean> list);
        //请求课程信息
        void getSubjectClassifyListSuc(List<SubjectClassifyListBean> list);
        //直播间课程购买者数量
        void getActualCountSuc(int count,ActualCountBean actualCountBean);
        //购买课程
        void buyCourseSuc(String msg);
        //收藏/取消收藏
        void collectCourseSuc(int i, String msg);
    }

    /**
     * The logged-in list call puts userId first, while buyCourse and collectCourse put it after
     * courseId.
     */
    interface Model extends IBaseModel {
        //获取tab文字
        Observable<BaseBean<List<SubjectClassifyTabTvBean>>> getSubjectClassifyTabTv();
        //请求课程信息（登录）
        Observable<BaseBean<List<SubjectClassifyListBean>>> getSubjectClassifyListLogin(String userId, String subjectClassifyId, int page, int pageSize);
        //请求课程信息（未登录）
        Observable<BaseBean<List<SubjectClassifyListBean>>> getSubjectClassifyListNotLogin(String subjectClassifyId, int page, int pageSize);
        //直播间课程购买者数量
        Observable<BaseBean<ActualCountBean>> getActualCount(String id);
        //购买课程
        Observable<BaseBean<String>> buyCourse(String courseId, String userId);
        //收藏/取消收藏
        Observable<BaseBean<String>> collectCourse(String courseId, String userId);
    }


    /**
     * List methods add isLoadMore to the Model parameters, and the View callback does not receive
     * it.
     */
    interface Presenter extends IBasePresenter {
        //获取tab文字
        public abstract void getSubjectClassifyTabTv();
        //请求课程信息（登录）
        public abstract void getSubjectClassifyListLogin(String userId, String subjectClassifyId, int page, int pageSize, boolean isLoadMore);
        //请求课程信息（未登录）
        public abstract void getSubjectClassifyListNotLogin(String subjectClassifyId, int page, int pageSize, boolean isLoadMore);
        //直播间课程购买者数量
        public abstract void getActualCount(int count,String id);
        //购买课程
        public abstract void buyCourse(String courseId, String userId);
        //收藏/取消收藏
        public abstract void collectCourse(int position,String courseId, String userId);
    }


}
