/*
 * Declares the MVP contract for the paged watch-history list, filtered by user and history type.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.watchhistory.HistoryListBean;

import io.reactivex.Observable;

import java.util.List;

public interface HistoryListContract {

    interface View extends IBaseView{
        void getHistoryListSuc(List<HistoryListBean> historyList);
    }

    interface Model extends IBaseModel{
        Observable<BaseBean<List<HistoryListBean>>> getHistoryList(String userId, int historyType, int pageIndex, int pageSize);
    }

    interface Presenter extends IBasePresenter{
        /**
         * Adds a boolean press that the Model's getHistoryList does not take; paging is by
         * pageIndex and pageSize.
         */
        void getHistoryList(String userId, int historyType, int pageIndex, int pageSize, boolean press);

    }
}
