/*
 * Handles user feedback in two separate requests. uploadMultiImage sends local image file paths
 * through the model and returns a list of result strings. feedBack posts a user id, the text and
 * one images string. Both share one shape: the request runs on an io thread, a loading dialog is
 * shown on the main thread at subscribe time and cancelled in doFinally, and results reach the
 * main thread. There, a ReqHandlerObserver routes success, invalid login and errors to the view.
 * Neither method calls the other.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.IdeaFeedbackContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wzp.libs.utils.LogUtils;

public class IdeaFeedbackPresenter extends BasePresenter<IdeaFeedbackContract.Model, IdeaFeedbackContract.View>
        implements IdeaFeedbackContract.Presenter {
    public IdeaFeedbackPresenter(IdeaFeedbackContract.Model model, IdeaFeedbackContract.View view) {
        super(model, view);
    }

    @Override
    public void uploadMultiImage(String[] filePaths) {
        // The request runs on io because the first subscribeOn is the one that reaches the source.
        // The second subscribeOn puts the showAppLoadingDialog call in doOnSubscribe on the main
        // thread.
        mModel.uploadMultiImage(filePaths)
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
                .subscribe(new ReqHandlerObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        LogUtils.d("上传意见反馈图片 - onSuccess:" + result);
                        // A null result list is dropped without telling the view, but doFinally
                        // still cancels the dialog.
                        if (result != null && mView != null) {
                            mView.uploadMultiImageSuc(result);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        LogUtils.d("上传用户头像 - onError：" + errorMsg);
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void feedBack(String feedbackUserId, String content, String images) {
        // images is a single String while uploadMultiImageSuc delivers a List<String>. A caller
        // feeding upload results in here has to turn that list into one String first.
        mModel.feedBack(feedbackUserId, content, images)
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
                    public void onSuccess(String result) {
                        LogUtils.d("发表意见反馈 - onSuccess:" + result);
                        // Unlike the upload path, this result is forwarded to the view with no
                        // null check.
                        if (mView != null) {
                            mView.feedBackSuc(result);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        LogUtils.d("发表意见反馈 - onError：" + errorMsg);
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }
}
