/*
 * Declares the MVP contract for checking the old phone number before a change: requesting a check
 * code by phone and type, then verifying the old number with that code and the user id. The Model
 * returns Observables, and the View gets the verify result and updates to the send-code button.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

public interface ChangePhoneCheckContract {

    interface View extends IBaseView {
        /**
         * Takes a boxed Boolean, the same type as the Model's BaseBean<Boolean> payload.
         */
        void verifyOldMobileSuc(Boolean rightCode);

        /**
         * Sets whether the send-code control can be clicked and what text it shows, such as a
         * countdown.
         */
        void updateSendTv(boolean enableClick,String text);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<String>> getCheckCode(String phone, int type);

        Observable<BaseBean<Boolean>> verifyOldMobile(String oldMobile, String checkCode, String userId);
    }

    interface Presenter extends IBasePresenter {
        void getCheckCode(final String phone, int type);

        void verifyOldMobile(final String oldMobile, String checkCode, String userId);
    }
}
