/*
 * Submits a quick test score. ParamHelper packs the test id and the integer score, the packed
 * parameters go with the token through retrofitService, and the String-wrapped reply is returned.
 */
package com.jalrevo.txyuu.model.college;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.college.QuickTestContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

public class QuickTestModel extends BaseModel implements QuickTestContract.Model {
    @Override
    public Observable<BaseBean<String>> submitQuickTest(String token, String id, int score) {
        return retrofitService.submitQuickTest(token, ParamHelper.submitQuickTest(id, score));
    }
}
