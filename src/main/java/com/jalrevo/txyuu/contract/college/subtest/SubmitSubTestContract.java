/*
 * Declares the model, view and presenter roles for submitting a sub-test result, with the model
 * returning an Observable of a BaseBean-wrapped String message.
 */
package com.jalrevo.txyuu.contract.college.subtest;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

public interface SubmitSubTestContract {
    interface Model extends IBaseModel{
        /**
         * Takes the same five parameters as saveSubTest in SubTestContentContract, including the
         * int score.
         */
        Observable<BaseBean<String>> submitSubTest(String test_id, String user_id, String result, int score, String cause_msg);
    }
    interface View extends IBaseView{
        void submitSubTestSuc(String msg);
    }

    interface Presenter extends IBasePresenter{
        void submitSubTest(String test_id, String user_id, String result, int score, String cause_msg);
    }
}
