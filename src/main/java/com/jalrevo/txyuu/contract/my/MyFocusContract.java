/*
 * Contract for paging the followed list and for a follow action: each Presenter call has a Model
 * method returning an RxJava Observable of a BaseBean, and results reach the View through the
 * matching ...Suc method.
 */
package com.jalrevo.txyuu.contract.my;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.MyFocusBean;

import io.reactivex.Observable;

import java.util.List;

public interface MyFocusContract {

    //V
    interface View extends IBaseView {
        void getMyFocusListSuc(List<MyFocusBean> focusList);

        /**
         * Takes a String, the same type as the BaseBean payload from Model.focusGP.
         */
        void focusGPSuc(String result);
    }


    //P
    interface Presenter extends IBasePresenter {
        /**
         * pageNum and pageSize have Model counterparts; isRefresh has none and stays with the
         * presenter.
         */
        void getMyFocusList(String userId, int pageNum, int pageSize, boolean isRefresh);

        void focusGP(String userId, String gpId);

    }


    //M
    interface Model extends IBaseModel {
        Observable<BaseBean<List<MyFocusBean>>> getMyFocusList(String userId, int pageNum, int pageSize);

        Observable<BaseBean<String>> focusGP(String userId, String gpId);
    }
}
