/*
 * Declares the MVP contract for reporting an app launch with the device id, app system and app
 * number, and gives the View the returned message.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

public interface LaunchContract {

    interface View extends IBaseView{
        void statisticsActiveSuc(String msg);
    }
    interface Model extends IBaseModel{

        Observable<BaseBean<String>> statisticsActive(String deviceId, String appSystem, String appNumber);
    }
    interface Presenter extends IBasePresenter{
        void statisticsActive(String deviceId, String appSystem, String appNumber);
    }

}
