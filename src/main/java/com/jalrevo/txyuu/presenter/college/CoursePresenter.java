/*
 * Drives the course screen. It loads the paged subject classification list with or without a
 * token, fetches the user's bean balance and buys a course, reporting each result to the view.
 * Every call takes an observable from mModel, runs it on the IO scheduler, observes it on the
 * Android main thread and reacts through ReqHandlerObserver's onSuccess, onInvalid and onError
 * callbacks. The list calls show no dialog. The balance and purchase calls open a loading dialog
 * on subscription and close it in doFinally. Each view call is guarded by a null check on mView.
 */
package com.jalrevo.txyuu.presenter.college;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyListBean;
import com.jalrevo.txyuu.contract.college.CourseContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * explain:课程界面的presenter
 */
public class CoursePresenter extends BasePresenter<CourseContract.Model, CourseContract.View> implements CourseContract.Presenter {

    /**
     * The model and view given here become mModel and mView in BasePresenter, which every method
     * reads.
     */
    public CoursePresenter(CourseContract.Model model, CourseContract.View view) {
        super(model, view);
    }

    /**
     * 获取科目分类（未登录）
     * @param title 课程类型
     * @param page 页码
     * @param pageSize 每页显示大小
     * @param isRefresh 是否刷新（未使用）
     */
    @Override
    public void getSubjectClassifyListNotLogin(String title, int page, int pageSize, final boolean isRefresh) {
        // Only title, page and pageSize reach the model. The request runs on IO and every callback
        // runs on the main thread, so the view can be updated directly.
        mModel.getSubjectClassifyListNotLogin(title, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<SubjectClassifyListBean>>() {
                    @Override
                    public void onSuccess(List<SubjectClassifyListBean> data) {
                        // A null result is replaced with an empty ArrayList, so
                        // getSubjectClassifyListSuc gets a list of size 0 rather than null from
                        // this path.
                        if (data == null) {
                            List<SubjectClassifyListBean> list = new ArrayList<>();
                            if (mView != null) {
                                mView.getSubjectClassifyListSuc(list);
                            }
                        } else {
                            LogUtils.d("获取科目分类（未登录） - onSuccess:" + data.toString());
                            if (mView != null) {
                                mView.getSubjectClassifyListSuc(data);
                            }
                        }
                    }

                    // Forwards the login-invalid outcome to the view without logging.
                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    // Errors only show a toast; unlike getCollegeTabListFail in the college list
                    // presenter, there is no separate list failure callback here.
                    @Override
                    public void onError(String msg) {
                        LogUtils.d("获取科目分类（未登录） - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    /**
     * 获取科目分类（登录）
     * @param token token
     * @param title 课程类型
     * @param page 页码
     * @param pageSize 每页显示大小
     * @param isRefresh 是否刷新（未使用）
     */
    @Override
    public void getSubjectClassifyListLogin(String token, String title, int page, int pageSize, boolean isRefresh) {
        // Mirrors the not-logged-in version, with token forwarded to the model; the callbacks and
        // null handling match apart from the log text.
        mModel.getSubjectClassifyListLogin(token, title, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<SubjectClassifyListBean>>() {
                    @Override
                    public void onSuccess(List<SubjectClassifyListBean> data) {
                        // A null list again becomes an empty ArrayList before it reaches the view.
                        if (data == null) {
                            List<SubjectClassifyListBean> list = new ArrayList<>();
                            if (mView != null) {
                                mView.getSubjectClassifyListSuc(list);
                            }
                        } else {
                            LogUtils.d("获取科目分类（已登录） - onSuccess:" + data.toString());
                            if (mView != null) {
                                mView.getSubjectClassifyListSuc(data);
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
                        LogUtils.d("获取科目分类（已登录） - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    /**
     * 获取用户当前医豆总数
     */
    @Override
    public void getActualCount(int bean, String accessToken) {
        // The first subscribeOn(Schedulers.io()) places the request on IO. The second
        // subscribeOn(AndroidSchedulers.mainThread()) lies below doOnSubscribe, so
        // showAppLoadingDialog runs on the main thread. doFinally after observeOn closes the
        // dialog once the stream succeeds, fails or is disposed.
        mModel.getActualCount(accessToken)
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
                .subscribe(new ReqHandlerObserver<ActualCountBean>() {
                    // bean is not part of the request; it is returned unchanged with the result,
                    // so the view gets back the same int it supplied.
                    @Override
                    public void onSuccess(ActualCountBean data) {
                        LogUtils.d("获取用户当前医豆总数 - onSuccess:" + data);
                        if (mView != null) {
                            mView.getActualCountSuc(bean, data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    // An error shows only a toast, and the loading dialog is still cancelled by
                    // doFinally.
                    @Override
                    public void onError(String msg) {
                        LogUtils.d("获取用户当前医豆总数 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    /**
     * 购买课程
     * @param accessToken 用户token
     * @param courseId 课程id
     */
    @Override
    public void buyCourse(String accessToken, String courseId) {
        // Same dialog and threading arrangement as getActualCount: the dialog opens at
        // subscription on the main thread, the request runs on IO, and doFinally cancels the
        // dialog in every case.
        mModel.buyCourse(accessToken, courseId)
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
                    // The model's String reply goes to buyCourseSuc unparsed.
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("购买课程 - onSuccess:" + data);
                        if (mView != null) {
                            mView.buyCourseSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    // Errors produce only a toast; doFinally still closes the dialog.
                    @Override
                    public void onError(String msg) {
                        LogUtils.d("购买课程 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
