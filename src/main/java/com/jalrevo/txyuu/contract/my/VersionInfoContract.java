/*
 * Contract for fetching version information with no arguments: the Model returns an RxJava
 * Observable of BaseBean<VersionInfoBean>, and the View receives a VersionInfoBean in
 * getVersionInfoSuc.
 */
package com.jalrevo.txyuu.contract.my;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.VersionInfoBean;

import io.reactivex.Observable;

public interface VersionInfoContract {

    //V
    interface View extends IBaseView {
        void getVersionInfoSuc(VersionInfoBean versionInfo);
    }


    //P
    interface Presenter extends IBasePresenter {
        void getVersionInfo();
    }


    //M
    interface Model extends IBaseModel {
        Observable<BaseBean<VersionInfoBean>> getVersionInfo();
    }
}
