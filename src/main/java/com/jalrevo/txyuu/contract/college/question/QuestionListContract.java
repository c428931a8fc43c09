/*
 * Defines the model, view and presenter roles for fetching a paged list of questions, with the
 * model returning an RxJava Observable of a BaseBean-wrapped list.
 */
package com.jalrevo.txyuu.contract.college.question;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.question.QuestionListBean;

import io.reactivex.Observable;

import java.util.List;

public interface QuestionListContract {
    interface Model extends IBaseModel{
        /**
         * currentPage and pageSize are plain ints with no range set here, and the presenter
         * signature passes them on unchanged.
         */
        Observable<BaseBean<List<QuestionListBean>>> getQuestionList(String user_id, int currentPage, int pageSize);
    }
    interface View extends IBaseView{
        void getQuestionListSuc(List<QuestionListBean> list);
    }

    interface Presenter extends IBasePresenter{
        void getQuestionList(String user_id, int currentPage, int pageSize);
    }
}
