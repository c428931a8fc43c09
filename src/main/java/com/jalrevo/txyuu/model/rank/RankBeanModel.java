/*
 * Loads one page of the T米 ranking between a start and an end bound, passing the token, both bound
 * strings and the paging values to retrofitService in the same order.
 */
package com.jalrevo.txyuu.model.rank;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.rank.RankBeansBean;
import com.jalrevo.txyuu.contract.rank.RankBeanContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description：T米排行榜
 */
public class RankBeanModel extends BaseModel implements RankBeanContract.Model{

    @Override
    public Observable<BaseBean<List<RankBeansBean>>> getBeanList(String token, String start, String end, int pageIndex, int pageSize) {
        return retrofitService.getBeanList(token, start, end, pageIndex, pageSize);
    }

}
