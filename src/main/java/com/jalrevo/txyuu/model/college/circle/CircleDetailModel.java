/*
 * Serves a circle's detail screen by forwarding each request to the inherited retrofitService and
 * returning its Observable unchanged, so subscribing, threading and error handling stay with the
 * caller.
 */
package com.jalrevo.txyuu.model.college.circle;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.CircleBelowInvitationBean;
import com.jalrevo.txyuu.contract.college.circle.CircleDetailContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleDetailModel extends BaseModel implements CircleDetailContract.Model {
    @Override
    public Observable<BaseBean<List<CircleBelowInvitationBean>>> getCircleBelowInvitation(String token, String guid, int pageIndex, int pageSize) {
        return retrofitService.getCircleBelowInvitation(token, guid, pageIndex, pageSize);
    }

    /**
     * Wraps the circle id in a form map under the key CircleGuId; FindCircleModel builds the same
     * one-entry map, so a change to the key belongs in both.
     */
    @Override
    public Observable<BaseBean<String>> joinExitCircle(String token, String guid) {
        Map<String, String> params = new HashMap<>();
        params.put("CircleGuId", guid);
        return retrofitService.joinExitCircle(token, params);
    }

    @Override
    public Observable<BaseBean<String>> closeCircle(String token, String circleGuId) {
        return retrofitService.closeCircle(token, circleGuId);
    }
}
