/*
 * Declares the MVP contract for the hero ranking screen: loading a ranking filtered by area, rank
 * type and time, and loading the full region list.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.AllRegionBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.HeroRankListBean;

import io.reactivex.Observable;

import java.util.List;

public interface HeroRankListContract {

    interface View extends IBaseView{

        void getHeroRankingListSuc(List<HeroRankListBean> heroRankList);

        void getAllRegionSuc(List<AllRegionBean> allRegions);
    }

    interface Model extends IBaseModel{
        /**
         * All three filters are strings, including rankType and timeStr, so their allowed values
         * are not fixed by this contract.
         */
        Observable<BaseBean<List<HeroRankListBean>>> getHeroRankingList(String areaCode, String rankType, String timeStr);

        /**
         * Same signature as getAllRegion in AddressAddContract.
         */
        Observable<BaseBean<List<AllRegionBean>>> getAllRegion();
    }

    interface Presenter extends IBasePresenter{

        void getHeroRankingList(String areaCode, String rankType, String timeStr);

        void getAllRegion();
    }
}
