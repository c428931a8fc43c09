/*
 * Fetches one questionnaire and submits its answers, sending each result to the view on the main
 * thread. Both requests use the same chain. The model call runs on io, a loading dialog is shown
 * when the subscription starts, and doFinally dismisses it. The observer's callbacks send success,
 * login-invalid and error to the view. Submission does not pass the server's reply to the view: it
 * logs the reply and sends a fixed success text instead.
 */
package com.jalrevo.txyuu.presenter.college.question;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.question.QuestionBean;
import com.jalrevo.txyuu.contract.college.question.QuestionContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wzp.libs.utils.LogUtils;

public class QuestionPresenter extends BasePresenter<QuestionContract.Model, QuestionContract.View>
        implements QuestionContract.Presenter {

    public QuestionPresenter(QuestionContract.Model mModel, QuestionContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getQuestion(String questionNoteId, String patientId) {
        // The first subscribeOn (io) is nearest the source, so the network call runs there. The
        // second subscribeOn (main thread) sits below doOnSubscribe, so showAppLoadingDialog runs
        // on the UI thread. Without it the dialog would be shown from whatever thread calls
        // subscribe.
        mModel.getQuestion(questionNoteId, patientId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mView.showAppLoadingDialog())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.cancelAppLoadingDialog())
                .subscribe(new ReqHandlerObserver<QuestionBean>() {
                    @Override
                    public void onSuccess(QuestionBean questionBean) {
                        if (mView != null) {
                            // questionBean reaches the view as received, with no null check here.
                            mView.getQuestionSuc(questionBean);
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
                        if (mView != null) {
                            mView.showToast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void submitQuestion(String questionNoteId, String questionnaireAnswerJsonArray, List<String> questionImgs) {
        // The answers arrive already encoded as a JSON array string. This presenter passes them
        // and questionImgs to the model without parsing or validating them.
        mModel.submitQuestion(questionNoteId, questionnaireAnswerJsonArray, questionImgs)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showAppLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The server's reply s is only logged and is not given to the view.
                        LogUtils.d("提交问卷调查 - onSuccess:" + s);
                        if (mView != null) {
                            // The view receives a fixed message string rather than the reply s.
                            mView.submitQuestionSuc("提交成功");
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
                        LogUtils.d("提交问卷调查 - onError：" + errMsg);
                        if (mView != null) {
                            mView.showToast(errMsg);
                        }
                    }
                });
    }
}
