/*
 * Sends a request to create a circle and a request to upload a circle cover image, and passes each
 * outcome back to the view. Both methods build the same RxJava chain. The model's request runs on
 * an IO thread. A loading dialog is shown when the chain is subscribed and cancelled when it ends.
 * A ReqHandlerObserver then hands the view, on the main thread, the result string, an
 * invalid-login signal or an error message.
 */
package com.jalrevo.txyuu.presenter.college.circle;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.college.circle.CreateCircleContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

/**
 * @description 创建圈子
 */
public class CreateCirclePresenter extends BasePresenter<CreateCircleContract.Model, CreateCircleContract.View>
        implements CreateCircleContract.Presenter {

    /**
     * The model and view are handed to the base presenter; the methods below reach them as mModel
     * and mView.
     */
    public CreateCirclePresenter(CreateCircleContract.Model model, CreateCircleContract.View view) {
        super(model, view);
    }

    /**
     * 创建圈子
     *
     * @param name
     * @param description
     * @param coverImg
     * @param type
     */
    @Override
    public void createCircle(String name, String description, String coverImg, String type) {
        // The arguments go to the model unchanged. Of the two subscribeOn calls, the one nearest
        // the source wins for the request itself, so it runs on an IO thread. The later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, so the dialog is shown on
        // the main thread. observeOn(mainThread) makes the callbacks below run there too.
        mModel.createCircle(name, description, coverImg, type)
                .subscribeOn(Schedulers.io())                //在子线程中加载网络数据
                .doOnSubscribe(disposable -> {
                    // Every view call checks mView for null because these lambdas and callbacks
                    // run later and asynchronously; a null view is skipped rather than called.
                    if (mView != null) {
                        mView.showAppLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs once after success, error or disposal, so the dialog is
                    // cancelled whichever path ends the request.
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        // The result string is logged and passed to the view as-is; this presenter
                        // does not parse it.
                        LogUtils.d("创建圈子 - onSuccess:" + bean);
                        if (mView != null) {
                            mView.createCircleSuc(bean);
                        }
                    }

                    // An invalid login goes to isLoginInvalid, apart from ordinary errors, which
                    // are shown as a toast below.
                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        LogUtils.d("创建圈子 - onError：" + s);
                        if (mView != null) {
                            mView.showToast(s);
                        }
                    }
                });
    }

    /**
     * 上传圈子封面
     *
     * @param img
     */
    @Override
    public void uploadImage(String img) {
        // This uses the same thread and dialog handling as createCircle. Only the model call and
        // the success callback, uploadImageSuc, differ; img is passed through unchecked.
        mModel.uploadImage(img)
                .subscribeOn(Schedulers.io())                //在子线程中加载网络数据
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
                    public void onSuccess(String bean) {
                        LogUtils.d("上传圈子封面 - onSuccess:" + bean);
                        if (mView != null) {
                            mView.uploadImageSuc(bean);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        LogUtils.d("上传圈子封面 - onError：" + s);
                        if (mView != null) {
                            mView.showToast(s);
                        }
                    }
                });
    }
}
