/*
 * Declares the MVP contract for resetting a forgotten password: requesting a check code by mobile
 * and type, then sending the new password, its confirmation and the mobile number.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

public interface ForgetPwdContract {

    interface View extends IBaseView{
        /**
         * Gets an account string, while the Model's forgetPwd result carries a String payload.
         */
        void forgetPwdSuc(String account);
        void updateSendTv(boolean clickable,String text);
    }
    interface Model extends IBaseModel{

        Observable<BaseBean<String>> getCheckCode(String mobile, int typeNum);

        /**
         * Both the password and its confirmation are passed on; nothing in this contract compares
         * them.
         */
        Observable<BaseBean<String>> forgetPwd(String newPassword, String confirmPassword, String mobile);
    }
    interface Presenter extends IBasePresenter{
        void getCheckCode(final String mobile, int typeNum);

        void forgetPwd(final String newPassword, String confirmPassword, String mobile);
    }

}
