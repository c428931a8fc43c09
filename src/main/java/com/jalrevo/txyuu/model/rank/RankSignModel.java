/*
 * Loads one page of the sign-in ranking by passing the token, then pageSize, then pageIndex to
 * retrofitService; callers must keep this size-before-index order because nothing reorders the
 * values.
 */
package com.jalrevo.txyuu.model.rank;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.rank.RankSignBean;
import com.jalrevo.txyuu.contract.rank.RankSignContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description：签到排行榜
 */
public class RankSignModel extends BaseModel implements RankSignContract.Model {

    @Override
    public Observable<BaseBean<List<RankSignBean>>> getSignList(String Token, int pageSize, int pageIndex) {
        return retrofitService.getSignList(Token, pageSize, pageIndex);
    }

}
