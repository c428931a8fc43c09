/*
 * Sets out the model, view and presenter roles for fetching a user's result for one sub-test as a
 * SubTestResultBean wrapped in BaseBean.
 */
package com.jalrevo.txyuu.contract.college.subtest;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestResultBean;

import io.reactivex.Observable;

public interface SubTestResultContract {
    interface Model extends IBaseModel{
        /**
         * Needs both ids. The same pair keys getSubTestRecord in SubTestContentContract.
         */
        Observable<BaseBean<SubTestResultBean>> getSubTestResult(String test_id, String user_id);
    }
    interface View extends IBaseView{
        void getSubTestResultSuc(SubTestResultBean bean);
    }

    interface Presenter extends IBasePresenter{
        void getSubTestResult(String test_id, String user_id);
    }
}
