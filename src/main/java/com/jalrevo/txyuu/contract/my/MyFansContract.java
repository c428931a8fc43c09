/*
 * Contract for paging a user's fans: the Presenter takes the request, the Model returns an RxJava
 * Observable of a BaseBean-wrapped list, and the View gets the list through getMyFansListSuc.
 */
package com.jalrevo.txyuu.contract.my;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.MyFansBean;

import io.reactivex.Observable;

import java.util.List;

public interface MyFansContract {

    //V
    interface View extends IBaseView {
        void getMyFansListSuc(List<MyFansBean> myFansList);
    }


    //P
    interface Presenter extends IBasePresenter {
        /**
         * isRefresh is not passed on to Model.getMyFansList, so only the presenter side can use
         * it.
         */
        void getMyFansList(String userId, int pageNum, int pageSize, boolean isRefresh);
    }


    //M
    interface Model extends IBaseModel {
        Observable<BaseBean<List<MyFansBean>>> getMyFansList(String userId, int pageNum, int pageSize);
    }
}
