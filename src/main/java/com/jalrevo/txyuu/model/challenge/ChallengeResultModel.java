/*
 * Reports a machine challenge outcome. ParamHelper packs the challenge Id and the boolean result,
 * the packed parameters go with the token through retrofitService, and the String-wrapped reply is
 * returned as is.
 */
package com.jalrevo.txyuu.model.challenge;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.challenge.ChallengeResultContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

public class ChallengeResultModel extends BaseModel implements ChallengeResultContract.Model {
    @Override
    public Observable<BaseBean<String>> submitMachineResult(String token, String Id, boolean result) {
        return retrofitService.submitMachineResult(token, ParamHelper.submitMachineResult(Id,result));
    }
}
