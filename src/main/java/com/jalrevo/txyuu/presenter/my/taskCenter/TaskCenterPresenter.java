/*
 * Forwards the task-center screen's five requests from the model to the view: overview info, the
 * sign-in day list, today's sign-in, a make-up sign-in for a given date, and daily task progress.
 * Each method takes the model's observable, runs its source on an io thread and delivers the
 * outcome on the Android main thread. Each routes ReqHandlerObserver's three outcomes to the view:
 * success goes to a method-specific callback, onInvalid to isLoginInvalid, and an error message to
 * showToast. getSignDayList, clickSign and retroactiveSign also wrap the request in the view's
 * loading dialog, while the info and task-progress loads run without one. The class keeps no
 * fields of its own, so calls are independent and may overlap.
 */
package com.jalrevo.txyuu.presenter.my.taskCenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.my.taskcenter.DailyTaskScheduleBean;
import com.jalrevo.txyuu.bean.my.taskcenter.RetroactiveSignBean;
import com.jalrevo.txyuu.bean.my.taskcenter.SignDayBean;
import com.jalrevo.txyuu.bean.my.taskcenter.TaskCenterInfoBean;
import com.jalrevo.txyuu.bean.my.taskcenter.TodaySignBean1;
import com.jalrevo.txyuu.contract.my.taskCenter.TaskCenterContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 描述：任务中心
 */
public class TaskCenterPresenter extends BasePresenter<TaskCenterContract.Model, TaskCenterContract.View> implements TaskCenterContract.Presenter {

    /**
     * Hands the model and view to BasePresenter; the callbacks below reach them as the inherited
     * mModel and mView, since the constructor parameters are not in scope there.
     */
    public TaskCenterPresenter(TaskCenterContract.Model mModel, TaskCenterContract.View mView) {
        super(mModel, mView);
    }

    /**
     * 获取任务中心信息
     */
    @Override
    public void getTaskCenterInfo(String userId) {
        // No loading dialog here: the request runs on an io thread and only its outcome is posted
        // to the main thread, so the screen stays usable while the info loads.
        mModel.getTaskCenterInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<TaskCenterInfoBean>() {
                    @Override
                    public void onSuccess(TaskCenterInfoBean data) {
                        // Every callback checks mView for null first, so an outcome that arrives
                        // while no view is set is dropped instead of throwing.
                        if (mView != null) {
                            mView.getTaskCenterInfoSuc(data);
                        }
                    }

                    // onInvalid is a separate outcome from onError, so it shows no toast and only
                    // asks the view to handle the invalid login.
                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    /**
     * 获取每日签到列表
     */
    @Override
    public void getSignDayList(String userId) {
        // The first subscribeOn picks the io thread for the network source; the later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, so the dialog is shown on
        // the main thread before the io work is scheduled.
        mModel.getSignDayList(userId)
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
                .subscribe(new ReqHandlerObserver<List<SignDayBean>>() {
                    @Override
                    public void onSuccess(List<SignDayBean> data) {
                        if (mView != null) {
                            mView.getSignDayListSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    /**
     * 点击签到
     */
    @Override
    public void clickSign(String userId) {
        // Same dialog-wrapped chain as getSignDayList; only the result type and the success
        // callback, clickSignSuc, differ.
        mModel.clickSign(userId)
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
                .subscribe(new ReqHandlerObserver<TodaySignBean1>() {
                    @Override
                    public void onSuccess(TodaySignBean1 data) {
                        if (mView != null) {
                            mView.clickSignSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    /**
     * 补签
     */
    @Override
    public void retroactiveSign(String userId, String date) {
        // The date string is passed to the model unchanged; this presenter neither parses nor
        // checks it.
        mModel.retroactiveSign(userId, date)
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
                .subscribe(new ReqHandlerObserver<RetroactiveSignBean>() {
                    @Override
                    public void onSuccess(RetroactiveSignBean data) {
                        if (mView != null) {
                            mView.retroactiveSignSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    /**
     * 获取每日任务进度
     */
    @Override
    public void getDailyTaskSchedule(String userId) {
        // Like getTaskCenterInfo, this load shows no dialog, so it does not block the screen while
        // progress is fetched.
        mModel.getDailyTaskSchedule(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<DailyTaskScheduleBean>() {
                    @Override
                    public void onSuccess(DailyTaskScheduleBean data) {
                        if (mView != null) {
                            mView.getDailyTaskScheduleSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }
}
