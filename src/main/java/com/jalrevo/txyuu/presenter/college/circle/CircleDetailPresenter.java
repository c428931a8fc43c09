/*
 * Drives a circle's detail screen: each public method asks the model for an RxJava stream, runs
 * the request on the IO scheduler and hands the result to the view on the Android main thread. All
 * three requests share one shape. A loading dialog is shown on subscribe and cancelled in
 * doFinally, and a ReqHandlerObserver maps success, an invalid login and an error onto view
 * callbacks. The presenter keeps no state of its own beyond the inherited mModel and mView, and
 * every view call is guarded so that a null view is simply skipped.
 */
package com.jalrevo.txyuu.presenter.college.circle;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.circle.CircleBelowInvitationBean;
import com.jalrevo.txyuu.contract.college.circle.CircleDetailContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class CircleDetailPresenter extends BasePresenter<CircleDetailContract.Model, CircleDetailContract.View> implements CircleDetailContract.Presenter{
    public CircleDetailPresenter(CircleDetailContract.Model model, CircleDetailContract.View view) {
        super(model, view);
    }

    @Override
    public void getCircleBelowInvitation(String uid, String circleId, int page, int size, boolean isLoad) {
        // Loads one page of a circle's posts. Here uid comes before circleId, while joinExitCircle
        // and closeCircle take circleId first, so callers must mind the order. isLoad only decides
        // whether the dialog opens; doFinally cancels it either way.
        mModel.getCircleBelowInvitation(uid, circleId, page, size)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This callback runs on the main thread because the later
                    // subscribeOn(AndroidSchedulers.mainThread()) governs code upstream of it,
                    // while the earlier subscribeOn(Schedulers.io()), nearest the source, keeps
                    // the request itself on IO; swapping or dropping either call puts the dialog
                    // or the request on the wrong thread.
                    if (isLoad && mView != null) {
                        mView.showAppLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Sitting after observeOn, this runs once the observer's callbacks have
                    // finished, so the dialog closes on success, error or disposal alike.
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<List<CircleBelowInvitationBean>>() {
                    @Override
                    public void onSuccess(List<CircleBelowInvitationBean> circleBelowInvitationBeans) {
                        // A null body becomes an empty list so the view never receives null. The
                        // log line is kept to the non-null branch because calling toString() on
                        // null would throw.
                        if (circleBelowInvitationBeans == null) {
                            circleBelowInvitationBeans = new ArrayList<>();
                            if (mView != null) {
                                mView.getCircleBelowInvitationSuc(circleBelowInvitationBeans);
                            }
                        } else {
                            LogUtils.d("获取圈子下面的帖子 - onSuccess:" + circleBelowInvitationBeans.toString());
                            if (mView != null)
                                mView.getCircleBelowInvitationSuc(circleBelowInvitationBeans);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            // An expired login gets its own view callback rather than a toast.
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // The error text is logged and then shown to the user unchanged.
                        LogUtils.d("获取圈子下面的帖子 - onError：" + error);
                        if (mView != null)
                            mView.showToast(error);
                    }
                });
    }

    @Override
    public void joinExitCircle(String circleId, String uid) {
        // Unlike the paged load, the dialog always opens here. The reply string is handed to
        // joinExitCircleSuc without parsing.
        mModel.joinExitCircle(circleId, uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null)
                        mView.cancelAppLoadingDialog();

                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("圈子关注与取消 - onSuccess:" + s);
                        if (mView != null)
                            mView.joinExitCircleSuc(s);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String error) {
                        LogUtils.d("圈子关注与取消 - onError：" + error);
                        if (mView != null)
                            mView.showToast(error);
                    }
                });
    }

    @Override
    public void closeCircle(String circleId, String uid) {
        // Same flow and argument order as joinExitCircle. A failure only logs and toasts, so any
        // change on screen depends on closeCircleSuc being called.
        mModel.closeCircle(circleId, uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("关闭圈子 - onSuccess:" + s);
                        if (mView != null)
                            mView.closeCircleSuc(s);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String error) {
                        LogUtils.d("关闭圈子 - onError：" + error);
                        if (mView != null)
                            mView.showToast(error);
                    }
                });
    }
}
