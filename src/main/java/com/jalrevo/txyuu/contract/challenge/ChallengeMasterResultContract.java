/*
 * Declares the roles for submitting a master challenge outcome, either as an escape result or as a
 * normal result; both forms start with the same five parameters and return BaseBean<String>.
 */
package com.jalrevo.txyuu.contract.challenge;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

public interface ChallengeMasterResultContract {
    interface View extends IBaseView {
        void submitMasterEscapeResultSuc(String msg);
        void submitMasterNormalResultSuc(String msg);
    }

    interface Presenter extends IBasePresenter {
        void submitMasterEscapeResult(String challengeId,String rivalId,String userId,int modulus,String result);
        /**
         * The order must match the model's submitMasterNormalResult. energyInputed and
         * specialisations are both Strings, and surpassCount and challengeTime are both ints, so
         * swapping either pair would still compile.
         */
        void submitMasterNormalResult(String challengeId,String rivalId,String userId,int modulus,String result,String energyInputed,String specialisations,int surpassCount,int challengeTime);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<String>> submitMasterEscapeResult(String challengeId,String rivalId,String userId,int modulus,String result);
        Observable<BaseBean<String>> submitMasterNormalResult(String challengeId,String rivalId,String userId,int modulus,String result,String energyInputed,String specialisations,int surpassCount,int challengeTime);
    }

}
