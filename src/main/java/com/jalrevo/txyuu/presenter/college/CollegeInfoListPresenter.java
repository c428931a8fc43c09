/*
 * Loads the paged lists for the college tabs, with or without an access token, and also fetches
 * the user's bean balance and buys a course, handing each outcome to the view. Each method gets an
 * observable from mModel, runs the request on the IO scheduler and delivers the result on the
 * Android main thread. Delivery goes through a ReqHandlerObserver, whose onSuccess, onInvalid and
 * onError callbacks map onto view calls. The balance and purchase calls also open a loading dialog
 * when subscription starts and close it when the stream ends. mView is null-checked before every
 * use, so a reply that arrives with no view is dropped.
 */
package com.jalrevo.txyuu.presenter.college;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.CollegeTabListBean;
import com.jalrevo.txyuu.contract.college.CollegeInfoListContract;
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
 * explain:"推荐、名医名方、临床病案..."等列表加载展示页的presenter
 */
public class CollegeInfoListPresenter extends BasePresenter<CollegeInfoListContract.Model, CollegeInfoListContract.View> implements CollegeInfoListContract.Presenter {

    /**
     * Passes the model and view to BasePresenter; every method below reads them back as mModel and
     * mView.
     */
    public CollegeInfoListPresenter(CollegeInfoListContract.Model model, CollegeInfoListContract.View view) {
        super(model, view);
    }


    /**
     * 获取"推荐、名医名方、临床病案..."对应的列表数据（未登录）
     *
     * @param type     列表类型
     * @param page     页码
     * @param pageSize 每页显示大小
     */
    @Override
    public void getCollegeTabListNotLogin(String type, int page, int pageSize) {
        // The request is subscribed on the IO scheduler and observed on the main thread, so the
        // network work stays off the UI thread while every callback below can touch the view
        // directly. No loading dialog is opened here, unlike getActualCount and buyCourse.
        mModel.getCollegeTabListNotLogin(type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<CollegeTabListBean>>() {
                    @Override
                    public void onSuccess(List<CollegeTabListBean> data) {
                        // A null body becomes a new empty ArrayList, so a successful call always
                        // hands the view a list; null arrives at the view as a list of size 0.
                        if (data == null) {
                            List<CollegeTabListBean> list = new ArrayList<>();
                            if (mView != null) {
                                mView.getCollegeTabListSuc(list);
                            }
                        } else {
                            // data.toString() walks every element, so the log line grows with the
                            // page size.
                            LogUtils.d("获取\"推荐、名医名方、临床病案...\"对应的列表数据 - onSuccess：列表长度：" + data.size() + ",列表数据:" + data.toString());
                            if (mView != null) {
                                mView.getCollegeTabListSuc(data);
                            }
                        }
                    }

                    // Forwards the login-invalid outcome to the view without logging it.
                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    // An error is logged and shown as a toast, and getCollegeTabListFail is also
                    // called, so the list view can react to the failed page separately from the
                    // message.
                    @Override
                    public void onError(String msg) {
                        LogUtils.d("获取\"推荐、名医名方、临床病案...\"对应的列表数据 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                            mView.getCollegeTabListFail();
                        }
                    }
                });
    }

    /**
     * 获取"推荐、名医名方、临床病案..."对应的列表数据(已登录)
     *
     * @param accessToken 用户token
     * @param type        列表类型
     * @param page        页码
     * @param pageSize    每页显示大小
     */
    @Override
    public void getCollegeTabListLogin(String accessToken, String type, int page, int pageSize) {
        // Same pipeline, null handling and callbacks as getCollegeTabListNotLogin; the only
        // difference is that accessToken is passed to the model.
        mModel.getCollegeTabListLogin(accessToken, type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<CollegeTabListBean>>() {
                    @Override
                    public void onSuccess(List<CollegeTabListBean> data) {
                        // As in the not-logged-in call, null is replaced by an empty list before
                        // it reaches the view.
                        if (data == null) {
                            List<CollegeTabListBean> list = new ArrayList<>();
                            if (mView != null) {
                                mView.getCollegeTabListSuc(list);
                            }
                        } else {
                            LogUtils.d("获取\"推荐、名医名方、临床病案...\"对应的列表数据 - onSuccess：列表长度：" + data.size() + ",列表数据:" + data.toString());
                            if (mView != null) {
                                mView.getCollegeTabListSuc(data);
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
                        LogUtils.d("获取\"推荐、名医名方、临床病案...\"对应的列表数据 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                            mView.getCollegeTabListFail();
                        }
                    }
                });
    }

    /**
     * 获取用户当前医豆总数
     */
    @Override
    public void getActualCount(int bean, String accessToken) {
        // Operator order matters here. The first subscribeOn(Schedulers.io()) decides where the
        // request itself runs. The later subscribeOn(AndroidSchedulers.mainThread()) sits below
        // doOnSubscribe, so the loading dialog opens on the main thread at subscription time.
        // doFinally comes after observeOn, so the dialog is cancelled after success, error or
        // disposal alike.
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
                    // bean is never sent to the model; it is handed back unchanged alongside the
                    // result, so the view receives the same int it passed in.
                    @Override
                    public void onSuccess(ActualCountBean data) {
                        LogUtils.d("获取用户当前医豆总数 - onSuccess:" + data.toString());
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

                    // Unlike the list calls, an error here only shows a toast; there is no failure
                    // callback, and the dialog is still closed by doFinally.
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
     *
     * @param accessToken 用户token
     * @param courseId    课程id
     */
    @Override
    public void buyCourse(String accessToken, String courseId) {
        // Built exactly like getActualCount: the dialog opens on the main thread at subscription,
        // the request runs on IO, and doFinally cancels the dialog whatever the outcome.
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
                    // The String reply from the model is passed to the view as it is, without
                    // parsing.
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

                    // An error shows only a toast; the dialog is still closed by doFinally.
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
