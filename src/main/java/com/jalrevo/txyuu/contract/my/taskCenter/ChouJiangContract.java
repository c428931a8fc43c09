/*
 * Contract for a lottery screen with four independent requests: the prize list, a count for the
 * user, a draw, and a paged record list. Each Presenter call has a Model method returning an
 * RxJava Observable of a BaseBean and a View ...Suc callback taking the payload.
 */
package com.jalrevo.txyuu.contract.my.taskCenter;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.GetLotteryBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryRecordBean;

import io.reactivex.Observable;

import java.util.List;

public interface ChouJiangContract {

    //V
    interface View extends IBaseView {
        void getLotteryListSuc(LotteryBean lottery);

        /**
         * Takes a primitive int while Model.getLotteryCount emits BaseBean<Integer>; unboxing a
         * null payload throws NullPointerException.
         */
        void getLotteryCountSuc(int count);

        void startLotterySuc(GetLotteryBean result);

        void getLotteryRecordListSuc(List<LotteryRecordBean> recordList);
    }


    //P
    interface Presenter extends IBasePresenter {
        void getLotteryList();

        void getLotteryCount(String userId);

        void startLottery(String userId);

        /**
         * Unlike LotteryRecordContract, this paged call has no isRefresh flag.
         */
        void getLotteryRecordList(String userId, int pageNum, int pageSize);
    }


    //M
    interface Model extends IBaseModel {
        Observable<BaseBean<LotteryBean>> getLotteryList();

        Observable<BaseBean<Integer>> getLotteryCount(String userId);

        Observable<BaseBean<GetLotteryBean>> startLottery(String userId);

        Observable<BaseBean<List<LotteryRecordBean>>> getLotteryRecordList(String userId, int pageNum, int pageSize);
    }
}
