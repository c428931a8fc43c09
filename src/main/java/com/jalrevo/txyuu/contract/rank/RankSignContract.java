/*
 * Contract for a paged sign ranking for a given date: the Model returns an RxJava Observable of a
 * BaseBean list of RankSignBean, and the View receives it through getSignListSuc.
 */
package com.jalrevo.txyuu.contract.rank;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.rank.RankSignBean;

import io.reactivex.Observable;

import java.util.List;

public interface RankSignContract {

    //V
    interface View extends IBaseView {
        void getSignListSuc(List<RankSignBean> signList);
    }


    //P
    interface Presenter extends IBasePresenter {
        /**
         * date is a String with no format fixed here; isRefresh is kept by the presenter and not
         * passed to the Model.
         */
        void getSignList(String date, int pageNum, int pageSize, boolean isRefresh);
    }


    //M
    interface Model extends IBaseModel {
        Observable<BaseBean<List<RankSignBean>>> getSignList(String date, int pageNum, int pageSize);
    }
}
