/*
 * Declares the MVP roles for the square page, which lists circles to discover and the circles the
 * user follows. Discovery has a logged-in and a logged-out variant, and both deliver the same
 * MainFindCircleBean list to the single getMainFindCircleSuc callback.
 */
package com.jalrevo.txyuu.contract.college.circle;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.MainFindCircleBean;
import com.jalrevo.txyuu.bean.college.circle.MainMyFocusCircleBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 创建描述：教育圈：广场
 */
public interface CircleMainSquareContract {
//    未登录：获取圈子
//    登录：获取圈子
//    获取我的关注的圈子


    interface View extends IBaseView {
        void getMainFindCircleSuc(List<MainFindCircleBean> data);

        void getMainMyFocusCircleSuc(List<MainMyFocusCircleBean> data);

    }

    interface Model extends IBaseModel {
        Observable<BaseBean<List<MainFindCircleBean>>> getMainFindCircleLogin(String uid);

        /**
         * The logged-out variant takes no user id but yields the same bean type as the logged-in
         * one.
         */
        Observable<BaseBean<List<MainFindCircleBean>>> getMainFindCircleNoLogin();

        Observable<BaseBean<List<MainMyFocusCircleBean>>> getMainMyFocusCircle(String uid, int pageNo, int pageSize);
    }

    interface Presenter extends IBasePresenter {
        void getMainFindCircleLogin(String uid);

        void getMainFindCircleNoLogin();

        /**
         * Only the followed-circles list is paged, and the extra isRefresh flag is not passed to
         * the Model.
         */
        void getMainMyFocusCircle(String uid, int pageNo, int pageSize, boolean isRefresh);

    }
}
