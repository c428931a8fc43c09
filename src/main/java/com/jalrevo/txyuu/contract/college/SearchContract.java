/*
 * Defines the contracts for the search page: a paged result list for a title and userId, a list of
 * suggested keywords, and buyer-count and purchase requests for results. Presenter methods return
 * void and report through the View.
 */
package com.jalrevo.txyuu.contract.college;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.SearchBean;
import com.jalrevo.txyuu.bean.college.SearchKeyWordBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索页contract
 */
public interface SearchContract {
    interface Model extends IBaseModel {
        //搜索列表数据
        Observable<BaseBean<List<SearchBean>>> getSearchListData(String title,String userId,int page,int limit);
        //搜索关键字
        Observable<BaseBean<List<SearchKeyWordBean>>> getSearchKeyWord();
        //直播间课程购买者数量
        Observable<BaseBean<ActualCountBean>> getActualCount(String subjectId);
        //购买课程
        Observable<BaseBean<String>> buyCourse(String courseId,String userId);
    }
    /**
     * getSearchListData here is the success callback, not a request, even though it shares its
     * name with the Model and Presenter methods.
     */
    interface View extends IBaseView {
        //搜索列表数据
        void getSearchListData(List<SearchBean> list);
        //搜索列表数据失败
        void getSearchListFail();
        //搜索关键字
        void getSearchKeyWordSuc(List<SearchKeyWordBean> list);
        //直播间课程购买者数量
        void getActualCountSuc(int count,ActualCountBean actualCountBean);
        //购买课程
        void buyCourseSuc(String msg);
    }
    /**
     * The list request takes page and limit plus isLoadMore, which neither the Model nor the View
     * callback receives.
     */
    interface Presenter extends IBasePresenter {
        //搜索列表数据
        public abstract void getSearchListData(String title,String userId,int page,int limit,boolean isLoadMore);
        //搜索关键字
        public abstract void getSearchKeyWord();
        //直播间课程购买者数量
        public abstract void getActualCount(int count,String id);
        //购买课程
        public abstract void buyCourse(String courseId, String userId);
    }



}
