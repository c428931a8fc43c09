/*
 * Contract for a single request keyed by a course id: Presenter.applyjoinAuth starts it,
 * Model.applyjoinAuth returns an Observable of a String BaseBean, and the View gets a message
 * string through applyjoinAuthSuc.
 */
package com.jalrevo.txyuu.contract.my.auth;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

public interface ApplyJoinAuthContract {

    //V
    interface View extends IBaseView {
        void applyjoinAuthSuc(String msg);
    }


    //P
    interface Presenter extends IBasePresenter {
        void applyjoinAuth(String courseId);
    }


    //M
    interface Model extends IBaseModel {
        Observable<BaseBean<String>> applyjoinAuth(String courseId);
    }
}
