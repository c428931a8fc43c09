/*
 * Serves the lottery screen with four calls: the prize list, the user's remaining draw count, a
 * single draw and a paged history, each handed straight to retrofitService. Only the prize list is
 * fetched without a token.
 */
package com.jalrevo.txyuu.model.my.taskCenter;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.GetLotteryBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryRecordBean;
import com.jalrevo.txyuu.contract.my.taskCenter.ChouJiangContract;

import io.reactivex.Observable;

import java.util.List;

public class ChouJiangModel extends BaseModel implements ChouJiangContract.Model {

    @Override
    public Observable<BaseBean<LotteryBean>> getLotteryList() {
        return retrofitService.getLotteryList();
    }

    @Override
    public Observable<BaseBean<Integer>> getLotteryCount(String token) {
        return retrofitService.getLotteryCount(token);
    }

    @Override
    public Observable<BaseBean<GetLotteryBean>> startLottery(String token) {
        return retrofitService.startLottery(token);
    }

    /**
     * LotteryRecordModel exposes the same paged record request, so the two stay in step only while
     * both pass the token, pageIndex and pageSize in this order.
     */
    @Override
    public Observable<BaseBean<List<LotteryRecordBean>>> getLotteryRecordList(String token, int pageIndex, int pageSize) {
        return retrofitService.getLotteryRecordList(token,pageIndex,pageSize);
    }

}
