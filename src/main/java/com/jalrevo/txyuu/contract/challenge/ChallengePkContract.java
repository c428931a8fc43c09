/*
 * Declares the roles for loading machine PK data for one user; the model emits a BaseBean wrapping
 * MachinePkBean, which is the type the view's success callback receives.
 */
package com.jalrevo.txyuu.contract.challenge;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.challenge.MachinePkBean;

import io.reactivex.Observable;

public interface ChallengePkContract {
    interface View extends IBaseView {
        void getMachinePkSuc(MachinePkBean bean);
    }

    interface Presenter extends IBasePresenter {
        void getMachinePk(String userId);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<MachinePkBean>> getMachinePk(String userId);
    }

}
