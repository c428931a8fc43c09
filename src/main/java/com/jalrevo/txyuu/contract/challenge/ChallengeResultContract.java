/*
 * Declares the roles for submitting a machine challenge result, which is passed as a boolean
 * together with the challenge and user ids; the model returns BaseBean<String>, and the view gets
 * a String on success.
 */
package com.jalrevo.txyuu.contract.challenge;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

public interface ChallengeResultContract {
    interface View extends IBaseView {
        void submitMachineResultSuc(String msg);
    }

    interface Presenter extends IBasePresenter {
        void submitMachineResult(String challengeId,String userId,boolean result);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<String>> submitMachineResult(String challengeId,String userId,boolean result);
    }

}
