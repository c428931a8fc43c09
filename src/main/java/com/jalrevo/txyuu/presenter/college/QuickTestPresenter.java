/*
 * Submits a quick test score for the logged-in user and hands the server reply, the submitted
 * score and a response code back to the view. The request runs on the IO scheduler. A loading
 * dialog opens on the main thread at subscription and is cancelled in doFinally after any outcome.
 */
package com.jalrevo.txyuu.presenter.college;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.college.QuickTestContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

/**
 * explain:快速测验提交答案模块的Presenter
 */
public class QuickTestPresenter extends BasePresenter<QuickTestContract.Model, QuickTestContract.View> implements QuickTestContract.Presenter {

    public QuickTestPresenter(QuickTestContract.Model model, QuickTestContract.View view) {
        super(model, view);
    }

    /**
     * 提交测验答案
     * @param accessToken 用户token
     * @param quickTestId 测验id
     * @param Score 分数
     */
    @Override
    public void submitQuickTest(String accessToken, String quickTestId, final int Score) {
        // Score is declared final and captured by the anonymous observer below, which also hands
        // it back to the view. The later subscribeOn(AndroidSchedulers.mainThread()) makes
        // doOnSubscribe open the dialog on the main thread, while the request itself stays on IO.
        mModel.submitQuickTest(accessToken, quickTestId, Score)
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
                    @Override
                    public void run() throws Exception {
                        if (mView != null) {
                            mView.cancelAppLoadingDialog();
                        }
                    }
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    // This onSuccess overload also receives an int code from ReqHandlerObserver
                    // and forwards it together with data and Score. For example, submitting Score
                    // 80 leads to submitQuickTestSuc(data, 80, code).
                    @Override
                    public void onSuccess(String data, int code) {
                        LogUtils.d("提交测验 - onSuccess:" + data);
                        if (mView != null) {
                            mView.submitQuickTestSuc(data, Score, code);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    // Errors produce only a toast; the dialog is still closed by doFinally.
                    @Override
                    public void onError(String msg) {
                        LogUtils.d("提交测验 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
