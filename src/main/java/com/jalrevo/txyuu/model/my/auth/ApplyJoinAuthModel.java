/*
 * Sends a join-auth application for the token holder by passing the token to retrofitService and
 * returning its Observable of a string result.
 */
package com.jalrevo.txyuu.model.my.auth;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.my.auth.ApplyJoinAuthContract;

import io.reactivex.Observable;

public class ApplyJoinAuthModel extends BaseModel implements ApplyJoinAuthContract.Model {

    @Override
    public Observable<BaseBean<String>> applyjoinAuth(String token) {
        return retrofitService.applyjoinAuth(token);
    }

}
