/*
 * Handles daily sign-in. todaySign sends the token to the inherited retrofitService and gets back
 * a TodaySignBean, and getSignList fetches a list of SignListBean for the same token.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.SignListBean;
import com.jalrevo.txyuu.bean.TodaySignBean;
import com.jalrevo.txyuu.contract.SignContract;

import io.reactivex.Observable;

import java.util.List;

public class SignModel extends BaseModel implements SignContract.Model {
    @Override
    public Observable<BaseBean<TodaySignBean>> todaySign(String token) {
        return retrofitService.todaySign(token);
    }

    @Override
    public Observable<BaseBean<List<SignListBean>>> getSignList(String token) {
        return retrofitService.getSignList(token);
    }
}
