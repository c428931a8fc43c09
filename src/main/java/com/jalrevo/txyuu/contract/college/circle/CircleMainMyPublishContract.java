/*
 * Declares the MVP roles for the user's own published content, covering the invitation posts they
 * sent and the circles they created. Both Model calls return BaseBean-wrapped lists, and the two
 * View callbacks take those lists unwrapped.
 */
package com.jalrevo.txyuu.contract.college.circle;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.MainMyInvitationBean;
import com.jalrevo.txyuu.bean.college.circle.MyCreateCircleBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 创建描述：教育圈：我的-发布 -发出圈子
 */
public interface CircleMainMyPublishContract {
//    我的-发布-邀请帖/发出圈子

    interface View extends IBaseView {
        void getMainMyInvitationSuc(List<MainMyInvitationBean> data);

        void getMyCreateCircleSuc(List<MyCreateCircleBean> data);

    }

    interface Model extends IBaseModel {
        Observable<BaseBean<List<MainMyInvitationBean>>> getMainMyInvitation(String uid, int pageNo, int pageSize);

        /**
         * Unlike getMainMyInvitation, this call takes no paging arguments, so the whole list
         * arrives at once.
         */
        Observable<BaseBean<List<MyCreateCircleBean>>> getMyCreateCircle(String uid);
    }

    interface Presenter extends IBasePresenter {
        /**
         * isRefresh has no Model counterpart, and the other arguments match getMainMyInvitation.
         */
        void getMainMyInvitation(String uid, int pageNo, int pageSize, boolean isRefresh);

        void getMyCreateCircle(String uid);

    }
}
