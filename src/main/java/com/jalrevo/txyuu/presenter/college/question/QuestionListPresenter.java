/*
 * Loads one page of questions of a given type through the model and hands the list to the view.
 * The model call is subscribed on the io scheduler and its result is observed on the Android main
 * thread, so the view callbacks run on the UI thread. On success a null list from the model is
 * replaced by an empty one. The observer's three callbacks go to getQuestionListSuc,
 * isLoginInvalid or showToast.
 */
package com.jalrevo.txyuu.presenter.college.question;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.question.QuestionListBean;
import com.jalrevo.txyuu.contract.college.question.QuestionListContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class QuestionListPresenter extends BasePresenter<QuestionListContract.Model, QuestionListContract.View>
        implements QuestionListContract.Presenter {

    /**
     * mModel and mView, used in the request below, are the instances passed here to BasePresenter.
     */
    public QuestionListPresenter(QuestionListContract.Model mModel, QuestionListContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getQuestionList(String questionType, int pageNum, int pageSize) {
        // No loading dialog is shown for this request, unlike the other requests in this package.
        // pageNum and pageSize are passed to the model unchanged, with no range check here.
        mModel.getQuestionList(questionType, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<QuestionListBean>>() {
                    @Override
                    public void onSuccess(List<QuestionListBean> questionList) {
                        // A null result becomes a fresh empty ArrayList, so getQuestionListSuc
                        // never receives null and the view needs no null check of its own.
                        if (questionList == null) {
                            List<QuestionListBean> list = new ArrayList<>();
                            if (mView != null) {
                                mView.getQuestionListSuc(list);
                            }
                        } else {
                            if (mView != null) {
                                mView.getQuestionListSuc(questionList);
                            }
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // The error text from the observer is shown to the user as it is.
                        if (mView != null) {
                            mView.showToast(errMsg);
                        }
                    }
                });
    }
}
