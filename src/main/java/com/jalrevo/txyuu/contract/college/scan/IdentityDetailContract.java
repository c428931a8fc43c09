/*
 * Declares the model, view and presenter roles for looking up identity information by a scan key,
 * with the model returning an RxJava Observable of a BaseBean-wrapped ScanIdentityBean.
 */
package com.jalrevo.txyuu.contract.college.scan;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.ScanIdentityBean;

import io.reactivex.Observable;

public interface IdentityDetailContract {
    interface Model extends IBaseModel{
        Observable<BaseBean<ScanIdentityBean>> getScanIdentityInfo(String scan_key);
    }
    interface View extends IBaseView{
        void getScanIdentityInfoSuc(ScanIdentityBean bean);
    }

    interface Presenter extends IBasePresenter{
        /**
         * Returns void, so the looked-up bean can come back only through
         * View.getScanIdentityInfoSuc.
         */
        void getScanIdentityInfo(String scan_key);
    }
}
