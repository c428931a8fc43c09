/*
 * Declares the roles for changing a password. The presenter and model take the same five strings
 * in the same order, and the view learns only that the change succeeded, through a callback with
 * no arguments.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

public interface ModifyPwdContract {
    interface View extends IBaseView {
        void modifyPwdSuc();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 修改密码
         * userId  用户id
         * newPassword  新密码
         * confirmPassword 确认密码
         * oldPassword  旧密码
         * smsCode  短信验证码
         */
        void modifyPwd(String userId,String newPassword,String confirmPassword,String oldPassword,String smsCode);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<String>> modifyPwd(String userId,String newPassword,String confirmPassword,String oldPassword,String smsCode);
    }

}
