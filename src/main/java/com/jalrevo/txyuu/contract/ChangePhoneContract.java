/*
 * Declares the MVP contract for setting a new phone number: requesting a check code and then
 * resetting the number with the code and user id. The View receives send-code button updates and
 * the reset result.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

public interface ChangePhoneContract {

    interface View extends IBaseView {

        void updateSendTv(boolean enableClick,String text);

        /**
         * Takes a primitive boolean, while the Model's resetNewMobile payload is a boxed Boolean.
         */
        void resetNewMobileSuc(boolean isUpdateSuc);

    }

    interface Model extends IBaseModel {
        Observable<BaseBean<String>> getCheckCode(String phone, int type);

        Observable<BaseBean<Boolean>> resetNewMobile(String newMobile, String checkCode, String userId);
    }

    interface Presenter extends IBasePresenter {
        void getCheckCode(final String phone, int type);

        /**
         * Takes the same three strings, in the same order, as the Model's resetNewMobile.
         */
        void resetNewMobile(String newMobile, String checkCode, String userId);
    }
}
