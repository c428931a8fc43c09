/*
 * Declares the roles for loading PK info against a master, requested by both masterId and userId;
 * the model emits a BaseBean wrapping MasterPkInfoBean, which is the type the view's callback
 * receives.
 */
package com.jalrevo.txyuu.contract.challenge;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkInfoBean;

import io.reactivex.Observable;

public interface MasterChallengePkContract {
    interface View extends IBaseView {
        void getMasterPkInfoSuc(MasterPkInfoBean bean);
    }

    interface Presenter extends IBasePresenter {
        void getMasterPkInfo(String masterId,String userId);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<MasterPkInfoBean>> getMasterPkInfo(String masterId,String userId);
    }

}
