/*
 * Declares the roles for registration: loading the full region list, uploading an image,
 * requesting a check code and submitting the registration form. The model methods take the same
 * parameters as the presenter's and return Observables of BaseBean.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.AllRegionBean;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;

public interface RegisterContract {
    interface View extends IBaseView {
        void uploadImageSuc(String imageUrl);
        void dealAllRegion(List<AllRegionBean> bean);
        void registerSuc(String str);
        /**
         * This callback has no model counterpart; it hands the view an enabled flag and a text for
         * the send control.
         */
        void updateSendTv(boolean isEnable, String sendText);

    }

    interface Presenter extends IBasePresenter {
        void getAllRegion();
        void uploadImage(String filePath);
        /**
         * No view callback is declared for the code request itself, and its model result is a
         * BaseBean<String>.
         */
        void getCheckCode(String userId,int type);
        void register(String userId, String userCode,String nickname,String sex,String birthday,String cardId,String provinceCode,String cityCode,String areaCode,boolean isAgree,String userInviteCode,String inviteCode,String imageCode);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<List<AllRegionBean>>> getAllRegion();
        Observable<BaseBean<String>> uploadImage(String filePath);
        Observable<BaseBean<String>> getCheckCode(String userId,int type);
        Observable<BaseBean<String>> register(String userId, String userCode,String nickname,String sex,String birthday,String cardId,String provinceCode,String cityCode,String areaCode,boolean isAgree,String userInviteCode,String inviteCode,String imageCode);
    }

}
