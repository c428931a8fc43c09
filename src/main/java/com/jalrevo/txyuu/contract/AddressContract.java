/*
 * Declares the MVP contract for the address list: fetching a user's addresses, deleting one and
 * setting one as default. Each Presenter method mirrors a Model method with the same parameters,
 * and the Model returns an Observable of a BaseBean.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.AddressListBean;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;

public interface AddressContract {

    interface View extends IBaseView{
        void getMyAddressSuc(List<AddressListBean> addressList);

        /**
         * Both success callbacks take no argument, so the View is told only that the call
         * succeeded, not the String payload.
         */
        void delMyAddressSuc();

        void setDefaultAddressSuc();

    }

    interface Model extends IBaseModel{
        Observable<BaseBean<List<AddressListBean>>> getMyAddress(String userId);

        Observable<BaseBean<String>> delMyAddress(String userId, String addressId);

        /**
         * The default flag is an int, the same form addMyAddress uses in the add-address contract.
         */
        Observable<BaseBean<String>> setDefaultAddress(String userId, String addressId, int isDefault);
    }

    interface Presenter extends IBasePresenter{
        void getMyAddress(String userId);

        void delMyAddress(String userId, String addressId);

        void setDefaultAddress(String userId, String addressId, int isDefault);
    }
}
