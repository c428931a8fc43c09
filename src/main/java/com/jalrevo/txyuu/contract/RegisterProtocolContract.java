/*
 * Declares the roles for fetching the registration protocol with no arguments; the model emits a
 * BaseBean wrapping RegisterProtocolBean, which is the type the view receives on success.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.RegisterProtocolBean;

import io.reactivex.Observable;

public interface RegisterProtocolContract {
    interface View extends IBaseView {
        void getRegisterProtocolSuc(RegisterProtocolBean bean);
    }

    interface Presenter extends IBasePresenter {
        void getRegisterProtocol();
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<RegisterProtocolBean>> getRegisterProtocol();
    }

}
