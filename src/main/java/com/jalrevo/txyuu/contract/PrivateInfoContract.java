/*
 * Declares the roles for the personal-info screen: loading and saving the profile, uploading an
 * image from a local file path, and logging out. Each presenter method has a model method with the
 * same parameters that returns an Observable of BaseBean.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.PrivateInfoBean;

import io.reactivex.Observable;

public interface PrivateInfoContract {
    interface View extends IBaseView {
        void getPrivateInfoSuc(PrivateInfoBean bean);
        void savePrivateInfoSuc(String str);
        void uploadImageSuc(String str);
        void exitLoginSuc(String str);
        /**
         * Logout is the only operation here with a failure callback on the view; the other
         * operations declare a success callback only.
         */
        void exitLoginFail(String str);
    }

    interface Presenter extends IBasePresenter {
        void getPrivateInfo(String userId);
        void savePrivateInfo(String userId, String nickname,String sex,String birthday,String cardId,String province,String city,String area,String inviteCode);
        void uploadImage(String filePath);
        void exitLogin(String userId);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<PrivateInfoBean>> getPrivateInfo(String userId);
        Observable<BaseBean<String>> savePrivateInfo(String userId, String nickname,String sex,String birthday,String cardId,String province,String city,String area,String inviteCode);
        Observable<BaseBean<String>> uploadImage(String filePath);
        Observable<BaseBean<String>> exitLogin(String userId);
    }

}
