/*
 * Reads one question order and submits images for it, each method forwarding its arguments
 * unchanged to the retrofitService from BaseModel and returning that Observable without
 * subscribing.
 */
package com.jalrevo.txyuu.model.college.question;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.question.QuestionBean;
import com.jalrevo.txyuu.contract.college.question.QuestionContract;

import io.reactivex.Observable;

import java.util.List;

public class QuestionModel extends BaseModel implements QuestionContract.Model {

    @Override
    public Observable<BaseBean<QuestionBean>> getQuestion(String token,String quickAskOrderId) {
        return retrofitService.getQuestion(token,quickAskOrderId);
    }

    @Override
    public Observable<BaseBean<String>> submitQuestion(String token, String quickAskOrderId, List<String> imgurls) {
        // The image URL list goes to the service as given; nothing here checks it for null or
        // empty.
        return retrofitService.submitQuestion(token,quickAskOrderId,imgurls);
    }

}
