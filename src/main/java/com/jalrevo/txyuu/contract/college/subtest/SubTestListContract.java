/*
 * Defines the model, view and presenter roles for listing sub-tests for a user, with the model
 * returning an RxJava Observable of a BaseBean-wrapped list.
 */
package com.jalrevo.txyuu.contract.college.subtest;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestListBean;

import io.reactivex.Observable;

import java.util.List;

public interface SubTestListContract {
    interface Model extends IBaseModel{
        /**
         * Takes only a user id and no paging parameters, so the whole list arrives in one reply.
         */
        Observable<BaseBean<List<SubTestListBean>>> getSubTestList(String user_id);
    }
    interface View extends IBaseView{
        void getSubTestListSuc(List<SubTestListBean> bean);
    }

    interface Presenter extends IBasePresenter{
        void getSubTestList(String user_id);
    }
}
