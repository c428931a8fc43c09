/*
 * Runs three circle searches against the model and hands each result list to the view: one over
 * the user's own circles by keyword, and two discovery queries for logged-in and logged-out users
 * that take a type, an order and a size. All three share one pipeline: the request runs on the IO
 * scheduler, a loading dialog may be shown at subscription and is cancelled when the stream ends,
 * and callbacks land on the main thread. A null result is replaced with a new empty ArrayList, so
 * the view's success method is always given a non-null list. Both discovery variants report
 * through the same searchGetFindCircleSuc callback.
 */
package com.jalrevo.txyuu.presenter.college.circle;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.circle.SearchGetFindCircleBean;
import com.jalrevo.txyuu.bean.college.circle.SearchGetMyCircleBean;
import com.jalrevo.txyuu.contract.college.circle.SearchCircleContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * 搜索圈子
 */
public class SearchCirclePresenter extends BasePresenter<SearchCircleContract.Model, SearchCircleContract.View>
        implements SearchCircleContract.Presenter {
    public SearchCirclePresenter(SearchCircleContract.Model model, SearchCircleContract.View view) {
        super(model, view);
    }

    /**
     * 搜索我的圈子
     */
    @Override
    public void searchGetMyCircle(String userId, String keywords) {
        // Unlike the discovery searches, this one always shows the dialog; there is no showDialog
        // flag. The first subscribeOn puts the request on IO, while the later
        // subscribeOn(mainThread) makes the doOnSubscribe step, and so the dialog, run on the main
        // thread.
        mModel.searchGetMyCircle(userId, keywords)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showAppLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on the main thread after the stream ends or is disposed, so the dialog
                    // closes after success, invalid login or error.
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<List<SearchGetMyCircleBean>>() {
                    @Override
                    public void onSuccess(List<SearchGetMyCircleBean> searchGetMyCircleBeans) {
                        // A null reply is turned into a fresh empty list before reaching the view,
                        // so the view treats it the same as a reply with zero entries.
                        if (searchGetMyCircleBeans == null) {
                            List<SearchGetMyCircleBean> searchGetMyCircleBeanList = new ArrayList<>();
                            if (mView != null) {
                                mView.searchGetMyCircleSuc(searchGetMyCircleBeanList);
                            }
                        } else {
                            // Logging calls toString on the list, which the null branch above
                            // keeps from being reached with null.
                            LogUtils.d("搜索我的圈子 - onSuccess:" + searchGetMyCircleBeans.toString());
                            if (mView != null) {
                                mView.searchGetMyCircleSuc(searchGetMyCircleBeans);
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
                        LogUtils.d("搜索我的圈子 - onError：" + msg);
                        // Errors are only logged and shown as a toast; the view's list is not
                        // cleared or updated.
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }


    /**
     * 发现圈子 - 已登录用户搜索
     */
    @Override
    public void searchGetFindCircleLogin(String userId, String type, int order, int size, boolean showDialog) {
        // showDialog only controls whether the dialog is shown at subscription; order and size go
        // to the model unchanged, and how they page or sort is up to the model.
        mModel.searchGetFindCircleLogin(userId, type, order, size)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showDialog) {
                        if (mView != null) {
                            mView.showAppLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Cancellation is requested whether or not showDialog opened the dialog, e.g.
                    // a silent refresh with showDialog false still calls cancelAppLoadingDialog
                    // when it ends.
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<List<SearchGetFindCircleBean>>() {
                    @Override
                    public void onSuccess(List<SearchGetFindCircleBean> searchGetFindCircleBeans) {
                        // Same null-to-empty-list substitution as the own-circle search.
                        if (searchGetFindCircleBeans == null) {
                            List<SearchGetFindCircleBean> searchGetFindCircleBeanList = new ArrayList<>();
                            if (mView != null) {
                                mView.searchGetFindCircleSuc(searchGetFindCircleBeanList);
                            }
                        } else {
                            LogUtils.d("搜索发现圈子 - onSuccess:" + searchGetFindCircleBeans.toString());
                            if (mView != null) {
                                mView.searchGetFindCircleSuc(searchGetFindCircleBeans);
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
                        LogUtils.d("搜索发现圈子 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });

    }


    /**
     * 发现圈子 - 未登录用户搜索
     */
    @Override
    public void searchGetFindCircleNoLogin(String searchType, int order, int size, boolean showDialog) {
        // Logged-out variant: no userId is sent; otherwise the pipeline, dialog flag and result
        // handling match the logged-in discovery search.
        mModel.searchGetFindCircleNoLogin(searchType, order, size)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showDialog) {
                        if (mView != null) {
                            mView.showAppLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<List<SearchGetFindCircleBean>>() {
                    @Override
                    public void onSuccess(List<SearchGetFindCircleBean> searchGetFindCircleBeans) {
                        // Only this variant logs the null-reply case before substituting the empty
                        // list.
                        if (searchGetFindCircleBeans == null) {
                            LogUtils.d("搜索发现圈子 - onSuccess -- 返回数据为空了");
                            List<SearchGetFindCircleBean> searchGetFindCircleBeanList = new ArrayList<>();
                            if (mView != null) {
                                mView.searchGetFindCircleSuc(searchGetFindCircleBeanList);
                            }
                        } else {
                            LogUtils.d("搜索发现圈子 - onSuccess:" + searchGetFindCircleBeans.toString());
                            if (mView != null) {
                                mView.searchGetFindCircleSuc(searchGetFindCircleBeans);
                            }
                        }

                    }

                    @Override
                    public void onInvalid() {
                        // onInvalid is still handled here even though no userId is sent; it
                        // forwards to isLoginInvalid like the other searches.
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("搜索发现圈子 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });

    }
}
