/*
 * Declares the MVP contract for the main screen's version check: a no-argument getVersionInfo
 * whose Model returns an Observable of BaseBean<VersionInfoBean>, with the bean passed to
 * getVersionInfoSuc.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.VersionInfoBean;

import io.reactivex.Observable;

public interface MainActivityContract {

    interface View extends IBaseView{
        void getVersionInfoSuc(VersionInfoBean versionInfo);
    }

    interface Model extends IBaseModel{
        Observable<BaseBean<VersionInfoBean>> getVersionInfo();
    }

    interface Presenter extends IBasePresenter{
        void getVersionInfo();
    }
}
