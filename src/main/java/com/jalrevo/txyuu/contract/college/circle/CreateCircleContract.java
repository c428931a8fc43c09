/*
 * Declares the MVP roles for creating a circle from a name, a description, a cover and a user id,
 * with a separate single-image upload. Both Model calls return a BaseBean of String.
 */
package com.jalrevo.txyuu.contract.college.circle;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

/**
 * 创建描述：教育圈：发布-创建圈子
 */
public interface CreateCircleContract {
//    创建圈子

    interface View extends IBaseView {
        void createCircleSuc(String data);
        void uploadImageSuc(String str);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<String>> createCircle(String name, String describeInfo, String cover, String uid);
        /**
         * Takes a single path and reports a String through uploadImageSuc.
         */
        Observable<BaseBean<String>> uploadImage(String path);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The cover argument is a String, which is the same type that uploadImageSuc delivers.
         */
        void createCircle(String name, String describeInfo, String cover, String uid);
        void uploadImage(String path);
    }
}
