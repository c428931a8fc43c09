/*
 * Sends the outcome of a master challenge to the server in two forms, a normal finish and an
 * escape. Each packs its arguments through ParamHelper into request parameters and passes them
 * with the token to retrofitService.
 */
package com.jalrevo.txyuu.model.challenge;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.challenge.ChallengeMasterResultContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

public class ChallengeMasterResultModel extends BaseModel implements ChallengeMasterResultContract.Model {
    @Override
    public Observable<BaseBean<String>> submitMasterNormalResult(String token, String categoryId, String questionBankId,
                                                                 int ActualTestTime, String startTime, String endTime,
                                                                 String answerData, int QuestionCount, int TrueCount) {
        // All eight result values go to ParamHelper in the order they are declared. The token
        // travels as its own argument, so it is not among the packed parameters.
        return retrofitService.submitMasterNormalResult(token, ParamHelper.submitMasterNormalResult(categoryId, questionBankId,
                ActualTestTime, startTime, endTime, answerData, QuestionCount, TrueCount));
    }

    @Override
    public Observable<BaseBean<String>> submitMasterEscapeResult(String token, String onlineTestId, String questionBankId,
                                                                 int ActualTestTime, String startTime) {

        // The escape variant takes an onlineTestId instead of a categoryId and sends no end time,
        // answer data or counts.
        return retrofitService.submitMasterEscapeResult(token, ParamHelper.submitMasterEscapeResult(onlineTestId, questionBankId,
                ActualTestTime, startTime));
    }
}
