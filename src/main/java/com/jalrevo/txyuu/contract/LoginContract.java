/*
 * Declares the MVP contract for login: the Presenter's login starts the request, the Model returns
 * an Observable of BaseBean<LoginBean>, and the View's loginSuc receives the bare LoginBean.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.LoginBean;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends IBaseView{
        /*登录成功*/
        void loginSuc(LoginBean loginBean);
    }
    interface Model extends IBaseModel{
        /*登录请求回调*/
        Observable<BaseBean<LoginBean>> login(String userName,String password, String version, String channelValue);
    }
    interface Presenter extends IBasePresenter{
        /*登录*/
        void login(String userName,String password, String deviceId, String channel);
    }
}
