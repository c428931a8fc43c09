/*
 * Sends a device identifier, a device model and a user id to the inherited retrofitService in one
 * string map and returns its Observable. No token is passed.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.LaunchContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LaunchModel extends BaseModel implements LaunchContract.Model {

    /**
     *    统计用户打开应用次数
     */
    @Override
    public Observable<BaseBean<String>> statisticsActive(String Meid, String Model, String AppuserId) {
        // Each value is stored under a key with the same name as its parameter. A null AppuserId
        // stays in the HashMap as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("Meid", Meid);
        map.put("Model", Model);
        map.put("AppuserId", AppuserId);
        return retrofitService.statisticsActive(map);
    }
}
