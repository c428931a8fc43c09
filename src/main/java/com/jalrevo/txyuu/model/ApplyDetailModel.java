/*
 * Gathers what one application detail view needs: the gift's details, the applicant's info, an
 * actual-count figure and the submit action, each forwarded to the inherited retrofitService.
 * getApplyUserInfo, getActualCount and submitApply repeat the same methods in ApplyModel, so a
 * change to one of those request shapes has to be made in both classes.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.ApplyDetailBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyUserInfoBean;
import com.jalrevo.txyuu.contract.ApplyDetailContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ApplyDetailModel extends BaseModel implements ApplyDetailContract.Model {
    @Override
    public Observable<BaseBean<ApplyDetailBean>> getApplyDetail(String token, String GiftId) {
        // GiftId is passed here as a plain argument, while submitApply wraps the same kind of id
        // in a map under the key GiftId.
        return retrofitService.getApplyDetail(token, GiftId);
    }

    @Override
    public Observable<BaseBean<ApplyUserInfoBean>> getApplyUserInfo(String token) {
        return retrofitService.getApplyUserInfo(token);
    }

    @Override
    public Observable<BaseBean<ActualCountBean>> getActualCount(String token) {
        return retrofitService.getActualCount(token);
    }

    @Override
    public Observable<BaseBean<String>> submitApply(String token, String giftId) {
        Map<String, String> map = new HashMap<>();
        map.put("GiftId", giftId);
        return retrofitService.submitApply(token, map);
    }
}
