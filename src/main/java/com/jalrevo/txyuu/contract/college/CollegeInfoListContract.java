/*
 * Defines the contracts for a paged course list under a college tab, plus buyer-count and purchase
 * requests. The list has a logged-in variant that adds a userId and a guest variant without it,
 * and both deliver through the same View callback.
 */
package com.jalrevo.txyuu.contract.college;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.CollegeTabListBean;

import io.reactivex.Observable;

import java.util.List;

public interface CollegeInfoListContract {
    interface Model extends IBaseModel {
        //获取学习高分方法list
        Observable<BaseBean<List<CollegeTabListBean>>> getCollegeTabListLogin(String tabId, String userId,int page,int pageSize);
        //获取学习高分方法list
        Observable<BaseBean<List<CollegeTabListBean>>> getCollegeTabListNotLogin(String tabId,int page,int pageSize);
        //直播间课程购买者数量
        Observable<BaseBean<ActualCountBean>> getActualCount(String subjectId);
        //购买课程
        Observable<BaseBean<String>> buyCourse(String courseId,String userId);
    }

    interface View extends IBaseView {
        //获取学习高分方法list
        void getCollegeTabListSuc(List<CollegeTabListBean> list);
        /**
         * Only the list request has a failure callback; buyer-count and purchase failures have no
         * View method.
         */
        void getCollegeTabListFail();
        //直播间课程购买者数量
        void getActualCountSuc(int count,ActualCountBean actualCountBean);
        //购买课程
        void buyCourseSuc(String msg);
    }

    /**
     * These list methods take no isLoadMore flag and the View callback carries none either, so
     * nothing in this contract distinguishes a first page from an appended one.
     */
    interface Presenter extends IBasePresenter {
        //获取学习高分方法list
        public abstract void getCollegeTabListLogin(String tabId, String userId,int page,int pageSize);
        //获取学习高分方法list
        public abstract void getCollegeTabListNotLogin(String tabId,int page,int pageSize);
        //直播间课程购买者数量
        public abstract void getActualCount(int count,String liveId);
        //购买课程
        public abstract void buyCourse(String courseId, String userId);
    }
}
