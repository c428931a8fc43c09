/*
 * Provides the paged lottery draw history by passing the token, page index and page size to
 * retrofitService, the same call ChouJiangModel makes, and returns its Observable unchanged.
 */
package com.jalrevo.txyuu.model.my.taskCenter;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryRecordBean;
import com.jalrevo.txyuu.contract.my.taskCenter.LotteryRecordContract;

import io.reactivex.Observable;

import java.util.List;

public class LotteryRecordModel extends BaseModel implements LotteryRecordContract.Model {

    @Override
    public Observable<BaseBean<List<LotteryRecordBean>>> getLotteryRecordList(String token, int pageIndex, int pageSize) {
        return retrofitService.getLotteryRecordList(token,pageIndex,pageSize);
    }

}
