/*
 * Uploads local image or video files and publishes a post to a circle, each through one request
 * obtained from the model whose outcome is reported to the view. Both methods build the same
 * pipeline: the request runs on the IO scheduler, a loading dialog is shown when subscription
 * starts and cancelled when the stream ends, and callbacks run on the Android main thread. mView
 * is checked for null before every use, so results that arrive while it is null are dropped. The
 * two calls are independent of each other here.
 */
package com.jalrevo.txyuu.presenter.college.circle;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.college.circle.PublishInvitationContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * 发布帖子
 */
public class PublishInvitationPresenter extends BasePresenter<PublishInvitationContract.Model, PublishInvitationContract.View>
        implements PublishInvitationContract.Presenter {

    public PublishInvitationPresenter(PublishInvitationContract.Model model, PublishInvitationContract.View view) {
        super(model, view);
    }


    @Override
    public void uploadMultiImageVideo(String[] pathStrings) {
        // The first subscribeOn moves the model request onto the IO scheduler; the later
        // subscribeOn(mainThread) only governs the subscription steps above it, which is what
        // makes the doOnSubscribe dialog appear on the main thread.
        mModel.uploadMultiImageVideo(pathStrings)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showAppLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Placed after observeOn, so it runs on the main thread once the stream ends
                    // or is disposed, closing the dialog whichever callback below fired.
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        LogUtils.d("上传图片|视频 - onSuccess:" + strings);
                        // A null list produces no view callback at all; only the dialog is closed.
                        if (strings != null && mView != null) {
                            mView.uploadMultiImageVideoSuc(strings);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("上传图片|视频 - onError：" + msg);
                        if (mView != null) {
                            // Failures reach the view only as a toast of the message; no failure
                            // callback is made.
                            mView.showToast(msg);
                        }
                    }
                });
    }


    @Override
    public void publishInvitation(String token, String circleId, String content, String title, String mediaNames) {
        // Same pipeline as the upload, but the reply string is passed to publishInvitationSuc
        // without a null check.
        mModel.publishInvitation(token, circleId, content, title, mediaNames)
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
                        LogUtils.d("发布帖子 - onSuccess:" + s);
                        if (mView != null) {
                            mView.publishInvitationSuc(s);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("发布帖子 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
