/*
 * Fetches the result of one sub-test, picked by PsychToId, by forwarding the token and id to the
 * retrofitService inherited from BaseModel.
 */
package com.jalrevo.txyuu.model.college.subtest;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestResultBean;
import com.jalrevo.txyuu.contract.college.subtest.SubTestResultContract;

import io.reactivex.Observable;

public class SubTestResultModel extends BaseModel implements SubTestResultContract.Model {

    @Override
    public Observable<BaseBean<SubTestResultBean>> getSubTestResult(String token,String PsychToId) {
        return retrofitService.getSubTestResult(token,PsychToId);
    }
}
