/*
 * Loads sub-test content, saves a filled-in sub-test and reads a saved record, all through the
 * retrofitService from BaseModel.
 */
package com.jalrevo.txyuu.model.college.subtest;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestContentBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestRecordBean;
import com.jalrevo.txyuu.contract.college.subtest.SubTestContentContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

import java.util.List;

public class SubTestContentModel extends BaseModel implements SubTestContentContract.Model {

    @Override
    public Observable<BaseBean<List<SubTestContentBean>>> getSubTestContent(String token) {
        return retrofitService.getSubTestContent(token);
    }

    @Override
    public Observable<BaseBean<String>> saveSubTest(String token, String PsychToId
            , String StartTime, int UseSecond, String EvaluateText) {
        // The four sub-test fields are packed by ParamHelper.submitSubTest, the same helper
        // SubmitSubTestModel uses, so both requests carry the same body for the same inputs.
        return retrofitService.saveSubTest(token
                ,ParamHelper.submitSubTest(PsychToId,StartTime,UseSecond,EvaluateText));
    }

    @Override
    public Observable<BaseBean<SubTestRecordBean>> getSubTestRecord(String token, String PsychToId) {
        // PsychToId alone selects the record; it is passed as a plain argument.
        return retrofitService.getSubTestRecord(token, PsychToId);
    }
}
