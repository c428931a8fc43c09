/*
 * Edits or deletes one saved address by building a small string map keyed by the address id and
 * handing it, with the token, to the inherited retrofitService.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.AddressEditContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AddressEditModel extends BaseModel implements AddressEditContract.Model {

    @Override
    public Observable<BaseBean<String>> editMyAddress(String token, String MyaddressId, String InDetail) {

        // Only the id and the detail text go into the map, so this edit never sends name, phone or
        // region.
        Map<String, String> map = new HashMap<>();
        map.put("MyaddressId", MyaddressId);
        map.put("InDetail", InDetail);

        return retrofitService.editMyAddress(token, map);
    }

    @Override
    public Observable<BaseBean<String>> delMyAddress(String token, String MyaddressId) {
        // The key MyaddressId matches the one AddressModel uses for the same delete call, so both
        // screens send the same request shape.
        Map<String, String> map = new HashMap<>();
        map.put("MyaddressId", MyaddressId);

        return retrofitService.delMyAddress(token, map);
    }

}
