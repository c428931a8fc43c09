/*
 * Declares the MVP roles for the circle discovery list, in logged-in and logged-out variants, plus
 * joining or leaving a circle. Both list variants are paged and deliver FindCircleBean lists to
 * the same getFindCircleSuc callback.
 */
package com.jalrevo.txyuu.contract.college.circle;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.FindCircleBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 创建描述：教育圈：发现-
 */
public interface FindCircleContract {
//    登录
//    未登录
//    加入和退出圈子

    interface View extends IBaseView {
        void getFindCircleSuc(List<FindCircleBean> data);

        void joinExitCircleSuc(String data);

    }

    interface Model extends IBaseModel {
        Observable<BaseBean<List<FindCircleBean>>> getFindCircleLogin(String uid, int pageNo, int pageSize);

        /**
         * Same paging as the logged-in call, but with no user id.
         */
        Observable<BaseBean<List<FindCircleBean>>> getFindCircleNoLogin(int pageNo, int pageSize);

        /**
         * One call covers both join and exit, and its result reaches the View as a String.
         */
        Observable<BaseBean<String>> joinExitCircle(String id, String userId);
    }

    interface Presenter extends IBasePresenter {
        void getFindCircleLogin(String uid, int pageNo, int pageSize, boolean isRefresh);

        void getFindCircleNoLogin(int pageNo, int pageSize, boolean isRefresh);

        void joinExitCircle(String id, String userId);

    }
}
