/*
 * Declares the roles for fetching the privacy protocol with no arguments; the model emits a
 * BaseBean wrapping PrivacyProtocolBean, which is the type the view receives on success.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.PrivacyProtocolBean;

import io.reactivex.Observable;

public interface PrivacyProtocolContract {
    interface View extends IBaseView {
        void getPrivacyProtocolSuc(PrivacyProtocolBean bean);
    }

    interface Presenter extends IBasePresenter {
        void getPrivacyProtocol();
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<PrivacyProtocolBean>> getPrivacyProtocol();
    }

}
