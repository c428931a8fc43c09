/*
 * Defines the model, view and presenter roles for confirming or cancelling a scan login, each
 * identified by a login key and a user id.
 */
package com.jalrevo.txyuu.contract.college.scan;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

public interface ScanLoginContract {
    interface Model extends IBaseModel{
        Observable<BaseBean<String>> scanLogin(String login_key, String user_id);
        /**
         * Has the same shape as scanLogin: an Observable of a BaseBean-wrapped String that matches
         * the msg each View callback takes.
         */
        Observable<BaseBean<String>> cancelScanLogin(String login_key, String user_id);
    }
    interface View extends IBaseView{
        void scanLoginSuc(String msg);
        void cancelScanLoginSuc(String msg);
    }

    interface Presenter extends IBasePresenter{
        void scanLogin(String login_key, String user_id);
        void cancelScanLogin(String login_key, String user_id);
    }
}
