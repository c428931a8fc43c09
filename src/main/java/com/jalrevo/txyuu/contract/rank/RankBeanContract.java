/*
 * Contract for a paged ranking of RankBeansBean entries selected by a type and a start and end
 * time; the Model returns an RxJava Observable of a BaseBean list and the View receives it in
 * getBeanListSuc.
 */
package com.jalrevo.txyuu.contract.rank;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.rank.RankBeansBean;

import io.reactivex.Observable;

import java.util.List;

public interface RankBeanContract {
    //V
    interface View extends IBaseView {
        void getBeanListSuc(List<RankBeansBean> signList);
    }


    //P
    interface Presenter extends IBasePresenter {
        /**
         * type, startTime and endTime are all Strings, so nothing here checks their format or
         * order; isRefresh is the only argument not sent to the Model.
         */
        void getBeanList(String type, String startTime, String endTime, int pageNum, int pageSize, boolean isRefresh);
    }


    //M
    interface Model extends IBaseModel {
        Observable<BaseBean<List<RankBeansBean>>> getBeanList(String type, String startTime, String endTime, int pageNum, int pageSize);
    }
}
