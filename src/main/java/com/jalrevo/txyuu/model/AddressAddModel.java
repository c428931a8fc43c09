/*
 * Backs the add-address screen with two pass-through calls on the inherited retrofitService. One
 * fetches the region list as AllRegionBean items, and the other submits a new address together
 * with the token.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.AllRegionBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.AddressAddContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

import java.util.List;

public class AddressAddModel extends BaseModel implements AddressAddContract.Model {

    @Override
    public Observable<BaseBean<List<AllRegionBean>>> getAllRegion() {
        return retrofitService.getAllRegion();
    }

    @Override
    public Observable<BaseBean<String>> addMyAddress(String token, String Name, String Phone, String Province, String City, String District, String InDetail, int IsDefault) {

        // ParamHelper.addMyAddress takes its seven values by position, so swapping two String
        // arguments such as City and District would still compile but would send the wrong values.
        // The token travels as a separate argument, outside those parameters.
        return retrofitService.addMyAddress(token, ParamHelper.addMyAddress(Name, Phone, Province, City, District, InDetail, IsDefault));
    }

}
