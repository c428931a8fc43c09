/*
 * Declares the roles for loading challenge info for one user; the model emits a BaseBean wrapping
 * ChallengeInfoBean, which is the type the view's success callback takes.
 */
package com.jalrevo.txyuu.contract.challenge;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;

import io.reactivex.Observable;

public interface ChallengeFragmentContract {
    interface View extends IBaseView {
        void getChallengeInfoSuc(ChallengeInfoBean bean);
    }

    interface Presenter extends IBasePresenter {
        void getChallengeInfo(String userId);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<ChallengeInfoBean>> getChallengeInfo(String userId);
    }

}
