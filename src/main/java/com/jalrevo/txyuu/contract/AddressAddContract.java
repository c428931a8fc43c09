/*
 * Declares the MVP contract for adding an address: the View, Model and Presenter each cover saving
 * an address and fetching the full region list, and each Model call returns an Observable of a
 * BaseBean.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.AllRegionBean;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 添加地址契约类
 */

public interface AddressAddContract {

    interface View extends IBaseView{
        /**
         * Takes no argument, so the String payload of the Model's result is not handed to the View
         * through this contract.
         */
        void addMyAddressSuc();

        void getAllRegionSuc(List<AllRegionBean> regionList);
    }

    interface Model extends IBaseModel{
        /**
         * The Presenter's addMyAddress takes exactly these parameters. isDefault is an int rather
         * than a boolean, and the province, city and area codes are separate strings.
         */
        Observable<BaseBean<String>> addMyAddress(String userId, String name, String tel, String proCode, String cityCode, String areaCode, String address, int isDefault);

        Observable<BaseBean<List<AllRegionBean>>> getAllRegion();
    }

    interface Presenter extends IBasePresenter{

        void addMyAddress(String userId, String name, String tel, String proCode, String cityCode, String areaCode, String address, int isDefault);

        void getAllRegion();
    }
}
