/*
 * Uploads local image or video files, then submits an illness report with a title, content and
 * URLs. uploadMultiImageVideo sends an array of absolute paths through the model and hands the
 * returned URL list to the view. submitIllness takes the URLs as one String rather than the List
 * returned by the upload, and this class does no conversion between the two. Both requests show a
 * loading dialog while running, make the model call on io and deliver results on the main thread.
 */
package com.jalrevo.txyuu.presenter.college.quick;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.quick.SubmitIllnessBean;
import com.jalrevo.txyuu.contract.college.quick.SubmitIllnessContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wzp.libs.utils.LogUtils;

public class SubmitIllnessPresenter extends BasePresenter<SubmitIllnessContract.Model, SubmitIllnessContract.View>
        implements SubmitIllnessContract.Presenter {

    public SubmitIllnessPresenter(SubmitIllnessContract.Model mModel, SubmitIllnessContract.View mView) {
        super(mModel, mView);
    }

    /**
     * 上传图片视频
     *
     * @param fileAbsolutePaths
     */
    @Override
    public void uploadMultiImageVideo(String[] fileAbsolutePaths) {
        // The path array goes to the model as given, with no check here for a null or empty array.
        mModel.uploadMultiImageVideo(fileAbsolutePaths)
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
                    public void onSuccess(List<String> urls) {
                        // The log comes before the null check, so a null result is logged as
                        // "null".
                        LogUtils.d("上传图片|视频 - onSuccess:" + urls);
                        // If urls is null the view gets no success callback at all. doFinally
                        // still dismisses the dialog.
                        if (urls != null) {
                            if (mView != null) {
                                mView.uploadMultiImageVideoSuc(urls);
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
                        LogUtils.d("上传图片|视频 - onError：" + errMsg);
                        if (mView != null) {
                            mView.showToast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void submitIllness(String title, String content, String urls) {
        // title, content and urls are passed to the model unchanged. urls is a single String, not
        // the List from the upload.
        mModel.submitIllness(title, content, urls)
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
                .subscribe(new ReqHandlerObserver<SubmitIllnessBean>() {
                    @Override
                    public void onSuccess(SubmitIllnessBean submitIllnessBean) {
                        LogUtils.d("提交病症 - onSuccess:" + submitIllnessBean.toString());
                        if (mView != null) {
                            // The view receives the full SubmitIllnessBean returned by the model.
                            mView.submitIllnessSuc(submitIllnessBean);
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
                        // The error is logged, then the same text is shown to the user through
                        // showToast.
                        LogUtils.d("提交病症 - onError：" + errMsg);
                        if (mView != null) {
                            mView.showToast(errMsg);
                        }
                    }
                });
    }
}
