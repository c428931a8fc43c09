/*
 * Serves the address list: it loads the user's saved addresses, deletes one, and marks one as
 * default. Each is a single call on the inherited retrofitService that returns an Observable of a
 * BaseBean.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.AddressListBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.AddressContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressModel extends BaseModel implements  AddressContract.Model {

    @Override
    public Observable<BaseBean<List<AddressListBean>>> getMyAddress(String token) {
        return retrofitService.getMyAddress(token);
    }

    @Override
    public Observable<BaseBean<String>> delMyAddress(String token, String AddressId) {
        Map<String, String> map = new HashMap<>();
        // The parameter is named AddressId but is stored under the key MyaddressId, the same key
        // AddressEditModel uses for deletion.
        map.put("MyaddressId", AddressId);
        return retrofitService.delMyAddress(token, map);
    }

    @Override
    public Observable<BaseBean<String>> setDefaultAddress(String token, String addressId, int type) {
        // ParamHelper.setDefaultAddress packs the id and the int type. This method passes type
        // through without checking its range.
        return retrofitService.setDefaultAddress(token, ParamHelper.setDefaultAddress(addressId, type));
    }
}
