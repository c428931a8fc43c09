/*
 * Declares the model, view and presenter roles for a sub-test: loading its content items, saving a
 * user's result, and reading back that user's stored record. Each presenter method repeats its
 * model counterpart's arguments and returns void, so results arrive through the three Suc
 * callbacks on View.
 */
package com.jalrevo.txyuu.contract.college.subtest;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestContentBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestRecordBean;

import io.reactivex.Observable;

import java.util.List;

public interface SubTestContentContract {
    interface Model extends IBaseModel{
        Observable<BaseBean<List<SubTestContentBean>>> getSubTestContent(String test_id);
        /**
         * score is a plain int, and result and cause_msg are free-form strings. Nothing here
         * limits their values.
         */
        Observable<BaseBean<String>> saveSubTest(String test_id, String user_id, String result, int score, String cause_msg);
        /**
         * Keyed by both test_id and user_id, unlike getSubTestContent, which needs only the test
         * id.
         */
        Observable<BaseBean<SubTestRecordBean>> getSubTestRecord(String test_id, String user_id);
    }
    interface View extends IBaseView{
        void getSubTestContentSuc(List<SubTestContentBean> bean);
        void saveSubTestSuc(String msg);
        void getSubTestRecordSuc(SubTestRecordBean bean);
    }

    interface Presenter extends IBasePresenter{
        void getSubTestContent(String test_id);
        void saveSubTest(String test_id, String user_id, String result, int score, String cause_msg);
        void getSubTestRecord(String test_id, String user_id);
    }
}
