/*
 * Defines the model, view and presenter roles for exchanging a user id and a scanned code for a
 * login key.
 */
package com.jalrevo.txyuu.contract.college.scan;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

public interface ScanContract {
    interface Model extends IBaseModel{
        Observable<BaseBean<String>> getScanLoginKey(String user_id, String code);
    }
    interface View extends IBaseView{
        /**
         * Receives the code together with the key. The model result carries only the key string,
         * so the caller has to supply the code separately.
         */
        void getScanLoginKeySuc(String login_key, String code);
    }

    interface Presenter extends IBasePresenter{
        void getScanLoginKey(String user_id, String code);
    }
}
