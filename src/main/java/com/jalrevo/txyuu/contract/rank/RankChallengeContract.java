/*
 * Contract for a paged challenge ranking selected by an int type: the Presenter takes the request,
 * the Model returns an Observable of a BaseBean list of RankChallengeBean, and the View gets the
 * list.
 */
package com.jalrevo.txyuu.contract.rank;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.rank.RankChallengeBean;

import io.reactivex.Observable;

import java.util.List;

public interface RankChallengeContract {

    //V
    interface View extends IBaseView {
        void getChallengeListSuc(List<RankChallengeBean> challengeList);
    }


    //P
    interface Presenter extends IBasePresenter {
        /**
         * type is an int here, while RankBeanContract takes its type as a String; isRefresh has no
         * Model counterpart.
         */
        void getChallengeList(int type, int pageNum, int pageSize, boolean isRefresh);
    }


    //M
    interface Model extends IBaseModel {
        Observable<BaseBean<List<RankChallengeBean>>> getChallengeList(int type, int pageNum, int pageSize);
    }
}
