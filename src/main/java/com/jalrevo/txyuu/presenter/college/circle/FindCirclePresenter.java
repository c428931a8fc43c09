/*
 * Loads pages of the circle discovery list, either with a login token or without one, and joins or
 * leaves a circle, reporting each outcome to the view. Each method wraps a model request in the
 * same RxJava chain: the request runs on an IO thread, the dialog work and results run on the main
 * thread, and a ReqHandlerObserver gets the outcome. Both list methods end in the single view
 * callback getFindCircleSuc, so logged-in and anonymous pages reach the view the same way. A null
 * list from the model is delivered as an empty list.
 */
package com.jalrevo.txyuu.presenter.college.circle;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.circle.FindCircleBean;
import com.jalrevo.txyuu.contract.college.circle.FindCircleContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * @description 发现圈子
 */
public class FindCirclePresenter extends BasePresenter<FindCircleContract.Model, FindCircleContract.View>
        implements FindCircleContract.Presenter {

    /**
     * The model and view are handed to the base presenter and are read below as mModel and mView.
     */
    public FindCirclePresenter(FindCircleContract.Model model, FindCircleContract.View view) {
        super(model, view);
    }

    /**
     * 获取发现圈子列表数据（已登录）
     *
     * @param token
     * @param page
     * @param rows
     */
    @Override
    public void getFindCircleLogin(String token, int page, int rows, boolean isShowLoadingDialog) {
        // page and rows go to the model unchanged. This presenter keeps no paging state, so the
        // caller chooses each page number and page size.
        mModel.getFindCircleLogin(token, page, rows)
                .subscribeOn(Schedulers.io())                //在子线程中加载网络数据
                .doOnSubscribe(disposable -> {
                    // isShowLoadingDialog only gates showing the dialog. doFinally below calls
                    // cancelAppLoadingDialog on every path regardless, so the view's cancel runs
                    // even when nothing was shown.
                    if (isShowLoadingDialog && mView != null) {
                        mView.showAppLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs once after success, error or disposal, so any dialog shown
                    // above is always dismissed.
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<List<FindCircleBean>>() {
                    @Override
                    public void onSuccess(List<FindCircleBean> bean) {
                        // A null result is replaced with a new empty list, so getFindCircleSuc
                        // never receives null. For example, a page the model returns as null
                        // reaches the view as zero items.
                        if (bean == null) {
                            List<FindCircleBean> list = new ArrayList<>();
                            if (mView != null) {
                                mView.getFindCircleSuc(list);
                            }
                        } else {
                            // Logging stays in the non-null branch because calling toString on a
                            // null list would throw.
                            LogUtils.d("发现圈子列表数据 - onSuccess:" + bean.toString());
                            if (mView != null) {
                                mView.getFindCircleSuc(bean);
                            }
                        }
                    }

                    // Invalid-login results are routed to isLoginInvalid instead of the toast used
                    // for other errors.
                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        // The error text is logged and then shown to the user unchanged.
                        LogUtils.d("发现圈子列表数据 - onError：" + s);
                        if (mView != null) {
                            mView.showToast(s);
                        }
                    }
                });
    }

    /**
     * 获取发现圈子列表数据（未登录）
     *
     * @param page
     * @param rows
     */
    @Override
    public void getFindCircleNoLogin(int page, int rows, boolean isShowLoadingDialog) {
        // This is the same as getFindCircleLogin but sends no token. Results go to the same
        // getFindCircleSuc callback, so the view needs no separate path for anonymous browsing.
        mModel.getFindCircleNoLogin(page, rows)
                .subscribeOn(Schedulers.io())                //在子线程中加载网络数据
                .doOnSubscribe(disposable -> {
                    // As in the logged-in variant, the flag only controls showing the dialog;
                    // cancelling in doFinally is unconditional.
                    if (isShowLoadingDialog && mView != null) {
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
                .subscribe(new ReqHandlerObserver<List<FindCircleBean>>() {
                    @Override
                    public void onSuccess(List<FindCircleBean> bean) {
                        // This applies the same null-to-empty substitution as the logged-in
                        // variant, so the view always gets a non-null list.
                        if (bean == null) {
                            List<FindCircleBean> list = new ArrayList<>();
                            if (mView != null) {
                                mView.getFindCircleSuc(list);
                            }
                        } else {
                            LogUtils.d("发现圈子列表数据 - onSuccess:" + bean.toString());
                            if (mView != null) {
                                mView.getFindCircleSuc(bean);
                            }
                        }
                    }

                    @Override
                    public void onInvalid() {
                        // Even though no token is sent, an invalid-login result is still forwarded
                        // to isLoginInvalid, exactly as in the logged-in variant.
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        LogUtils.d("发现圈子列表数据 - onError：" + s);
                        if (mView != null) {
                            mView.showToast(s);
                        }
                    }
                });
    }

    /**
     * 加入圈子 / 退出圈子
     *
     * @param circleId
     * @param type
     */
    @Override
    public void joinExitCircle(String circleId, String type) {
        // circleId and type are passed through unchanged, and this presenter never reads type. The
        // view receives the raw result string in joinExitCircleSuc for either action.
        mModel.joinExitCircle(circleId, type)
                .subscribeOn(Schedulers.io())                //在子线程中加载网络数据
                .doOnSubscribe(disposable -> {
                    // Unlike the list methods, this method has no flag, so the dialog is always
                    // shown for a join or exit.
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
                        LogUtils.d("圈子关注与取消 - onSuccess:" + bean);
                        if (mView != null) {
                            mView.joinExitCircleSuc(bean);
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
                        // The error is logged and shown as a toast; no view state is rolled back
                        // here.
                        LogUtils.d("圈子关注与取消 - onError：" + s);
                        if (mView != null) {
                            mView.showToast(s);
                        }
                    }
                });
    }
}
