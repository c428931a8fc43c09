/*
 * Backs the application list. It fetches the tab types and pages through the list for one
 * MaterialType, and it also exposes the applicant info, actual-count, submit and clear-new-added
 * requests. Every method is a thin forwarder to the inherited retrofitService and builds a map
 * only where the service takes one.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.ApplyListBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyTabBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyUserInfoBean;
import com.jalrevo.txyuu.contract.ApplyContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @包名 packaged com.jalrevo.txyuu.model
 */
public class ApplyModel extends BaseModel implements ApplyContract.Model {
    @Override
    public Observable<BaseBean<List<ApplyTabBean>>> getApplyTabType() {
        return retrofitService.getApplyTabType();
    }

    @Override
    public Observable<BaseBean<List<ApplyListBean>>> getApplyList(String token, int MaterialType, int PageIndex, int PageSize) {
        // The map holds Integer values, so the three ints are autoboxed. PageIndex and PageSize
        // are passed as given, with no check for zero or negative values. Whether paging starts at
        // 0 or 1 is left to the caller.
        Map<String, Integer> map = new HashMap<>();
        map.put("MaterialType", MaterialType);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        return retrofitService.getApplyList(token, map);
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
        // This is the same request as ApplyDetailModel.submitApply: a single GiftId entry plus the
        // token.
        map.put("GiftId", giftId);
        return retrofitService.submitApply(token, map);
    }

    @Override
    public Observable<BaseBean<String>> clearApplyNewAdd(String token) {
        // Takes only the token, and nothing identifies particular items. The service's Observable
        // is returned as is.
        return retrofitService.clearApplyNewAdd(token);
    }
}
