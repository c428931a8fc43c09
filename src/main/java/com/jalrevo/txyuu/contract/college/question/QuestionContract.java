/*
 * Declares the model, view and presenter roles for loading one question and submitting answers to
 * it. Model calls return RxJava Observables that wrap their results in BaseBean. Presenter methods
 * take the same arguments but return nothing, so outcomes can reach the screen only through the
 * View's Suc callbacks.
 */
package com.jalrevo.txyuu.contract.college.question;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.question.QuestionBean;

import io.reactivex.Observable;

import java.util.List;

public interface QuestionContract {
    interface Model extends IBaseModel{
        Observable<BaseBean<QuestionBean>> getQuestion(String user_id, String question_id);
        /**
         * answer_arr holds the chosen answers as strings, and the reply payload is a plain String,
         * which matches the msg that View.submitQuestionSuc accepts.
         */
        Observable<BaseBean<String>> submitQuestion(String user_id, String question_id, List<String> answer_arr);
    }
    interface View extends IBaseView{
        void getQuestionSuc(QuestionBean bean);
        void submitQuestionSuc(String msg);
    }

    interface Presenter extends IBasePresenter{
        void getQuestion(String user_id, String question_id);
        void submitQuestion(String user_id, String question_id, List<String> answer_arr);
    }
}
