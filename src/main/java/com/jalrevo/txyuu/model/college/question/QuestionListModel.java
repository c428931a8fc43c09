/*
 * Supplies the question list by passing the token and paging values straight to the
 * retrofitService inherited from BaseModel.
 */
package com.jalrevo.txyuu.model.college.question;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.question.QuestionListBean;
import com.jalrevo.txyuu.contract.college.question.QuestionListContract;

import io.reactivex.Observable;

import java.util.List;

public class QuestionListModel extends BaseModel implements QuestionListContract.Model {

    @Override
    public Observable<BaseBean<List<QuestionListBean>>> getQuestionList(String token,int Skip, int Take) {
        // Skip and Take pass through unchecked, so the paging range is whatever the caller
        // supplies.
        return retrofitService.getQuestionList(token,Skip,Take);
    }

}
