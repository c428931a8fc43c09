/*
 * Backs the find-circle list with paged lookups, with or without a token, plus joining or leaving
 * a circle. Each call is forwarded to retrofitService, and its Observable is returned for the
 * caller to subscribe to.
 */
package com.jalrevo.txyuu.model.college.circle;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.FindCircleBean;
import com.jalrevo.txyuu.contract.college.circle.FindCircleContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindCircleModel extends BaseModel implements FindCircleContract.Model {
    @Override
    public Observable<BaseBean<List<FindCircleBean>>> getFindCircleLogin(String token, int pageIndex, int pageSize) {
        return retrofitService.getFindCircleLogin(token, pageIndex, pageSize);
    }

    @Override
    public Observable<BaseBean<List<FindCircleBean>>> getFindCircleNoLogin(int pageIndex, int pageSize) {
        return retrofitService.getFindCircleNoLogin(pageIndex, pageSize);
    }

    /**
     * Same map as CircleDetailModel.joinExitCircle: one entry, the circle id under CircleGuId.
     */
    @Override
    public Observable<BaseBean<String>> joinExitCircle(String token, String guid) {
        Map<String, String> params = new HashMap<>();
        params.put("CircleGuId", guid);
        return retrofitService.joinExitCircle(token, params);
    }
}
