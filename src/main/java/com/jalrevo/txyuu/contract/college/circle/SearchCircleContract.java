/*
 * Declares the MVP roles for searching circles by keyword and for listing the user's own circles.
 * Search has logged-in and logged-out variants, and both deliver SearchGetFindCircleBean lists to
 * one callback. The user's own circles come back as a separate bean type through their own
 * callback.
 */
package com.jalrevo.txyuu.contract.college.circle;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.SearchGetFindCircleBean;
import com.jalrevo.txyuu.bean.college.circle.SearchGetMyCircleBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 创建描述：教育圈：首页-搜索圈子
 */
public interface SearchCircleContract {
//    登录
//    未登录
//    获取我所有的圈子

    interface View extends IBaseView {
        void searchGetFindCircleSuc(List<SearchGetFindCircleBean> data);

        void searchGetMyCircleSuc(List<SearchGetMyCircleBean> data);

    }

    interface Model extends IBaseModel {
        Observable<BaseBean<List<SearchGetFindCircleBean>>> searchGetFindCircleLogin(String uid, String keyword, int pageNo, int pageSize);

        /**
         * Identical to the logged-in search, except that it has no uid.
         */
        Observable<BaseBean<List<SearchGetFindCircleBean>>> searchGetFindCircleNoLogin(String keyword, int pageNo, int pageSize);

        /**
         * Filtered by keyword but not paged, so there are no pageNo or pageSize arguments.
         */
        Observable<BaseBean<List<SearchGetMyCircleBean>>> searchGetMyCircle(String uid, String keyword);

    }

    interface Presenter extends IBasePresenter {
        /**
         * isRefresh is the only argument that the Model call does not take.
         */
        void searchGetFindCircleLogin(String uid, String keyword, int pageNo, int pageSize, boolean isRefresh);

        void searchGetFindCircleNoLogin(String keyword, int pageNo, int pageSize, boolean isRefresh);

        void searchGetMyCircle(String uid, String keyword);

    }
}
