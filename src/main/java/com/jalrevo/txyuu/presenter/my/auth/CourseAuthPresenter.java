/*
 * Fetches classroom detail for authentication and submits the authentication itself. Each is one
 * model request that runs on the io scheduler and reports back on the main thread. Both calls show
 * a loading dialog when subscribed and cancel it in doFinally, so the dialog covers the whole
 * request whatever its outcome. Results, invalid-login notices and error messages go to the view
 * only while mView is non-null.
 */
package com.jalrevo.txyuu.presenter.my.auth;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomDetailBean;
import com.jalrevo.txyuu.contract.my.auth.CourseAuthContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class CourseAuthPresenter extends BasePresenter<CourseAuthContract.Model, CourseAuthContract.View>
        implements CourseAuthContract.Presenter {

    public CourseAuthPresenter(CourseAuthContract.Model model, CourseAuthContract.View view) {
        super(model, view);
    }

    @Override
    public void getDocClassroomDetail(String userId, String relatedId, String classroomId) {
        mModel.getDocClassroomDetail(userId, relatedId, classroomId)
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
                .subscribe(new ReqHandlerObserver<DocClassroomDetailBean>() {
                    @Override
                    public void onSuccess(DocClassroomDetailBean data) {
                        LogUtils.d("课程认证 - onSuccess");
                        if (mView != null) {
                            mView.getDocClassroomDetailSuc(data);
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
                        LogUtils.d("课程认证 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void auth(String userId, String relatedId) {
        mModel.auth(userId, relatedId)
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
                    public void onSuccess(String data) {
                        LogUtils.d("认证 - onSuccess");
                        if (mView != null) {
                            mView.authSuc(data);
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
                        LogUtils.d("认证 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
