/*
 * Loads one page of the challenge ranking. Unlike the other rank models it sends no token, and it
 * passes pageSize before pageIndex, then Type, exactly as received.
 */
package com.jalrevo.txyuu.model.rank;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.rank.RankChallengeBean;
import com.jalrevo.txyuu.contract.rank.RankChallengeContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description：挑战排行榜
 */
public class RankChallengeModel extends BaseModel implements RankChallengeContract.Model {

    @Override
    public Observable<BaseBean<List<RankChallengeBean>>> getChallengeList(int pageSize, int pageIndex, int Type) {
        return retrofitService.getChallengeList(pageSize, pageIndex, Type);
    }

}
