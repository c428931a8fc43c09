/*
 * Contract with two independent requests, both identified by an id and a key: auth yields a
 * String, and getDocClassroomDetail also takes a user id and yields a DocClassroomDetailBean, each
 * reaching the View through its own ...Suc callback.
 */
package com.jalrevo.txyuu.contract.my.auth;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomDetailBean;

import io.reactivex.Observable;

public interface CourseAuthContract {

    //V
    interface View extends IBaseView {
        void authSuc(String msg);

        void getDocClassroomDetailSuc(DocClassroomDetailBean classroomDetail);
    }


    //P
    interface Presenter extends IBasePresenter {
        void auth(String id, String key);

        /**
         * Argument order is userId, id, key, as in the Model method; all three are Strings, so the
         * compiler cannot catch them being swapped.
         */
        void getDocClassroomDetail(String userId, String id, String key);
    }


    //M
    interface Model extends IBaseModel {
        Observable<BaseBean<String>> auth(String id, String key);

        Observable<BaseBean<DocClassroomDetailBean>> getDocClassroomDetail(String userId, String id, String key);
    }
}
