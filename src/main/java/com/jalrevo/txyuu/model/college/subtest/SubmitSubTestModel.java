/*
 * Submits a sub-test by packing its id, start time, seconds used and evaluation text with
 * ParamHelper.submitSubTest and sending them with the token through the retrofitService from
 * BaseModel.
 */
package com.jalrevo.txyuu.model.college.subtest;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.college.subtest.SubmitSubTestContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

public class SubmitSubTestModel extends BaseModel implements SubmitSubTestContract.Model {

    @Override
    public Observable<BaseBean<String>> submitSubTest(String token ,String PsychToId
            , String StartTime, int UseSecond, String EvaluateText) {
        return retrofitService.submitSubTest(token,ParamHelper.submitSubTest(PsychToId,StartTime,UseSecond,EvaluateText));
    }

}
