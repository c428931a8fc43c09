/*
 * Supplies the ranking screen with the hero ranking list for an area code and type, plus the full
 * region list. Both come from pass-through calls on the inherited retrofitService.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.AllRegionBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.HeroRankListBean;
import com.jalrevo.txyuu.contract.HeroRankListContract;

import io.reactivex.Observable;

import java.util.List;

public class HeroRankListModel extends BaseModel implements HeroRankListContract.Model {
    @Override
    public Observable<BaseBean<List<HeroRankListBean>>> getHeroRankingList(String token, String areaCode, String type) {
        // areaCode and type are both strings passed straight through. No filtering or validation
        // is done here.
        return retrofitService.getHeroRankingList(token, areaCode, type);
    }

    @Override
    public Observable<BaseBean<List<AllRegionBean>>> getAllRegion() {
        return retrofitService.getAllRegion();
    }
}
