/*
 * Submits a subject assessment (uuid, class id, parent id, integer score and text content) through
 * the model and shows the request's progress in the view. The request is subscribed on the IO
 * scheduler, a loading dialog appears on subscription, results are delivered on the Android main
 * thread, and the dialog is dismissed when the stream ends. ReqHandlerObserver's callbacks send
 * the outcome to the view as a success string, a login-invalid signal or an error toast.
 */
package com.jalrevo.txyuu.presenter.college.subtest;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.college.subtest.SubmitSubTestContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class SubmitSubTestPresenter extends BasePresenter<SubmitSubTestContract.Model, SubmitSubTestContract.View> implements SubmitSubTestContract.Presenter {

    public SubmitSubTestPresenter(SubmitSubTestContract.Model model, SubmitSubTestContract.View view) {
        super(model, view);
    }

    /**
     *    提交 - 科目测评
     * @param uuid
     * @param classId
     * @param parentId
     * @param score
     * @param content
     */
    @Override
    public void submitSubTest(String uuid, String classId, String parentId, int score, String content) {
        // The first subscribeOn, nearest the source, decides that the request runs on IO; the
        // later subscribeOn(mainThread) only moves the doOnSubscribe callback onto the main
        // thread, where the dialog can be shown.
        mModel.submitSubTest(uuid, classId, parentId, score, content)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mView != null) {
                            mView.showAppLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally runs after termination or disposal, so the dialog is hidden after
                    // success, error and cancellation alike.
                    @Override
                    public void run() throws Exception {
                        if (mView != null) {
                            mView.cancelAppLoadingDialog();
                        }
                    }
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.d("科目测评-提交 - onSuccess:" + result);
                        if (mView != null) {
                            // The raw result string is passed to the view unparsed.
                            mView.submitSubTestSuc(result);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            // An invalid login goes to the view's own handler instead of a toast.
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("科目测评-提交 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
