/*
 * Loads a paged list of CourseAuthListBean for a user, sends a not-interested request for one
 * entry, and sends a count reset. Each is one model call whose result comes back to the view on
 * the main thread. The first two calls wrap the request in a loading dialog, and the count reset
 * runs without one. Every callback checks mView for null first, because it is read when a response
 * arrives, which can be well after the call was made.
 */
package com.jalrevo.txyuu.presenter.my.auth;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.my.auth.CourseAuthListBean;
import com.jalrevo.txyuu.contract.my.auth.CourseAuthListContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class CourseAuthListPresenter extends BasePresenter<CourseAuthListContract.Model, CourseAuthListContract.View>
        implements CourseAuthListContract.Presenter {

    public CourseAuthListPresenter(CourseAuthListContract.Model model, CourseAuthListContract.View view) {
        super(model, view);
    }

    @Override
    public void getCourseAuthList(String userId, int page, int pageSize, boolean isShowLoading) {
        mModel.getCourseAuthList(userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isShowLoading && mView != null) {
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
                .subscribe(new ReqHandlerObserver<List<CourseAuthListBean>>() {
                    @Override
                    public void onSuccess(List<CourseAuthListBean> data) {
                        // A null payload is replaced by a new empty list, so getCourseAuthListSuc
                        // always receives a non-null list: a response with no data reaches the
                        // view with size 0.
                        if (data == null) {
                            List<CourseAuthListBean> list = new ArrayList<>();
                            if (mView != null) {
                                mView.getCourseAuthListSuc(list);
                            }
                        } else {
                            LogUtils.d("获取课程认证列表 - onSuccess");
                            if (mView != null) {
                                mView.getCourseAuthListSuc(data);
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
                    public void onError(String msg) {
                        LogUtils.d("获取课程认证列表 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void noInterested(String id, String userId, int position) {
        mModel.noInterested(id, userId)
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
                        LogUtils.d("不感兴趣 - onSuccess");
                        if (mView != null) {
                            mView.noInterestedSuc(data, position);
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
                        LogUtils.d("不感兴趣 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void clearAuthCount(String id) {
        mModel.clearAuthCount(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("认证数量清零 - onSuccess");
                        if (mView != null) {
                            mView.clearAuthCountSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    // Errors are only logged here, and the view gets no toast, unlike the other
                    // calls. An invalid login is still reported to the view.
                    @Override
                    public void onError(String msg) {
                        LogUtils.d("认证数量清零 - onError：" + msg);
                    }
                });
    }
}
