/*
 * Declares the View, Model and Presenter roles for a single circle's screen: closing the circle,
 * joining or leaving it, and paging through the invitation posts under it. Each Model method
 * returns an RxJava Observable of a BaseBean-wrapped result, and each Presenter method takes the
 * same arguments. Each View callback receives the payload type of the matching Model call.
 */
package com.jalrevo.txyuu.contract.college.circle;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.CircleBelowInvitationBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 创建描述：教育圈：我的-发布-圈子
 */
public interface CircleDetailContract {
//    关闭圈子
//    加入退出圈子
//    获取圈子的下面的邀请帖

    interface View extends IBaseView {
        void closeCircleSuc(String data);

        void joinExitCircleSuc(String data);

        void getCircleBelowInvitationSuc(List<CircleBelowInvitationBean> data);

    }

    interface Model extends IBaseModel {
        Observable<BaseBean<String>> closeCircle(String id, String uid);

        Observable<BaseBean<String>> joinExitCircle(String id, String uid);

        /**
         * Paged by pageNo and pageSize, and keyed by both the circle and the user.
         */
        Observable<BaseBean<List<CircleBelowInvitationBean>>> getCircleBelowInvitation(String circleId, String userId, int pageNo, int pageSize);

    }

    interface Presenter extends IBasePresenter {
        void closeCircle(String id, String uid);

        void joinExitCircle(String id, String uid);

        /**
         * isRefresh is the only Presenter argument that the Model call does not take.
         */
        void getCircleBelowInvitation(String circleId, String userId, int pageNo, int pageSize, boolean isRefresh);

    }
}
