/*
 * Declares the MVP contract for editing an address: deleting it or saving changes. The Presenter's
 * two methods take the same parameters as the Model's, and the View gets argument-free success
 * callbacks.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

/**
 * 编辑地址契约类
 */

public interface AddressEditContract {

    interface View extends IBaseView{
        void delMyAddressSuc();

        void editMyAddressSuc();
    }

    interface Model extends IBaseModel{
        Observable<BaseBean<String>> delMyAddress(String userId, String addressId);

        /**
         * Besides the user and address ids, the edit takes one url string rather than the separate
         * name, phone and region fields used when adding.
         */
        Observable<BaseBean<String>> editMyAddress(String userId, String addressId, String url);
    }

    interface Presenter extends IBasePresenter{
        void delMyAddress(String userId, String addressId);

        void editMyAddress(String userId, String addressId, String url);
    }
}
