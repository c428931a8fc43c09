/*
 * Contract for paging lottery records on their own: the Presenter takes a user id and page
 * position, the Model returns an Observable of a BaseBean list of LotteryRecordBean, and the View
 * receives the list.
 */
package com.jalrevo.txyuu.contract.my.taskCenter;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryRecordBean;

import io.reactivex.Observable;

import java.util.List;

public interface LotteryRecordContract {

    //V
    interface View extends IBaseView {
        void getLotteryRecordListSuc(List<LotteryRecordBean> recordList);
    }


    //P
    interface Presenter extends IBasePresenter {
        /**
         * isRefresh stays with the presenter; Model.getLotteryRecordList takes only userId,
         * pageNum and pageSize.
         */
        void getLotteryRecordList(String userId, int pageNum, int pageSize, boolean isRefresh);
    }


    //M
    interface Model extends IBaseModel {
        Observable<BaseBean<List<LotteryRecordBean>>> getLotteryRecordList(String userId, int pageNum, int pageSize);
    }
}
