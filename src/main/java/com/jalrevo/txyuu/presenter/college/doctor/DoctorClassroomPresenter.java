/*
 * Loads the doctor lecture list in three ways (logged in, logged out, and the user's own), fetches
 * the user's current count and buys a course, each by calling one model method and passing the
 * outcome to the view. Every method builds the same RxJava chain: the request runs on the io
 * scheduler, a loading dialog is shown on the main thread at subscription, results arrive on the
 * main thread, and the dialog is closed once the chain ends. Success goes to a view callback, an
 * invalid login to isLoginInvalid, and an error message to a toast. No state is kept between
 * calls, so the methods may be called in any order.
 */
package com.jalrevo.txyuu.presenter.college.doctor;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomBean;
import com.jalrevo.txyuu.contract.college.doctor.DoctorClassroomContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * Declares no fields of its own; mModel and mView are inherited from BasePresenter and set through
 * the constructor.
 */
public class DoctorClassroomPresenter extends BasePresenter<DoctorClassroomContract.Model,DoctorClassroomContract.View>
    implements DoctorClassroomContract.Presenter{

    public DoctorClassroomPresenter(DoctorClassroomContract.Model mModel, DoctorClassroomContract.View mView) {
        super(mModel, mView);
    }

    /**
     * 获取医师讲堂列表
     * @param page 页数
     * @param pageSize 每页大小
     * @param type 类型
     */
    @Override
    public void getDocClassroomListLogin(String accessToken,int page, int pageSize, int type, boolean isShowLoading) {
        // The first subscribeOn decides where the model's request runs, which is io. The second
        // comes after doOnSubscribe, so it moves only that callback to the main thread, and the
        // dialog is shown on the UI thread. observeOn then delivers every result callback on the
        // main thread.
        mModel.getDocClassroomListLogin(accessToken,page,pageSize,type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // When isShowLoading is false no dialog is shown, yet doFinally still calls
                    // cancelAppLoadingDialog, so that call must cope with no dialog being open.
                    if (isShowLoading && mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    // doFinally runs once the chain terminates or is disposed, so the dialog is
                    // closed whichever callback ran, and also when the subscription is cancelled.
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<List<DocClassroomBean>>() {
                    @Override
                    public void onSuccess(List<DocClassroomBean> bean) {
                        // A null list is replaced by a new empty ArrayList, so
                        // getDocClassroomListSuc never receives null; for example a null body
                        // reaches the view as a list of size 0, and the success log is skipped.
                        if (bean == null) {
                            List<DocClassroomBean> strings = new ArrayList<DocClassroomBean>();
                            if (mView != null) mView.getDocClassroomListSuc(strings);
                        } else {
                            LogUtils.d("获取医师讲堂列表（登录） - onSuccess:");
                            if (mView != null) mView.getDocClassroomListSuc(bean);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        // An invalid login is reported only through isLoginInvalid, with no toast;
                        // doFinally still closes the dialog.
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String e) {
                        // The message is logged first and then shown as a toast as it is; a null
                        // mView skips the toast but not the log.
                        LogUtils.d("获取医师讲堂列表（登录） - onError："+e);
                        if (mView != null) mView.showToast(e);
                    }
                });
    }

    /**
     * 获取医师讲堂列表
     * @param page 页数
     * @param pageSize 每页大小
     * @param type 类型
     */
    @Override
    public void getDocClassroomListNotLogin(int page,int pageSize,int type,boolean isShowLoading) {
        // Same chain as the logged-in variant but with no access token. It reports through the
        // same getDocClassroomListSuc callback, so the result alone does not show which variant
        // produced it.
        mModel.getDocClassroomListNotLogin(page,pageSize,type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isShowLoading && mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<List<DocClassroomBean>>() {
                    @Override
                    public void onSuccess(List<DocClassroomBean> bean) {
                        if (bean == null) {
                            List<DocClassroomBean> strings = new ArrayList<DocClassroomBean>();
                            if (mView != null) mView.getDocClassroomListSuc(strings);
                        } else {
                            LogUtils.d("获取医师讲堂列表（未登录） - onSuccess:");
                            if (mView != null) mView.getDocClassroomListSuc(bean);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String e) {
                        LogUtils.d("获取医师讲堂列表（未登录） - onError："+e);
                        if (mView != null) mView.showToast(e);
                    }
                });
    }

    /**
     * 获取我的医师讲堂列表
     * @param page 页数
     * @param pageSize 每页大小
     * @param type 类型
     */
    @Override
    public void getMyDocClassroomList(String accessToken, int page,int pageSize,int type,boolean isShowLoading) {
        // Lists the current user's own lectures, and again reports through getDocClassroomListSuc.
        // The view has to know which of the three list requests it made.
        mModel.getMyDocClassroomList(accessToken,page,pageSize,type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isShowLoading && mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<List<DocClassroomBean>>() {
                    @Override
                    public void onSuccess(List<DocClassroomBean> bean) {
                        if (bean == null) {
                            List<DocClassroomBean> strings = new ArrayList<DocClassroomBean>();
                            if (mView != null) mView.getDocClassroomListSuc(strings);
                        } else {
                            LogUtils.d("获取我的医师讲堂列表 - onSuccess:");
                            if (mView != null) mView.getDocClassroomListSuc(bean);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String e) {
                        LogUtils.d("获取我的医师讲堂列表 - onError："+e);
                        if (mView != null) mView.showToast(e);
                    }
                });
    }

    /**
     * 获取用户当前医豆数量
     */
    @Override
    public void getActualCount(int buyType,String token) {
        // buyType is not sent to the model. The observer captures it and hands it back unchanged
        // with the result in getActualCountSuc. There is no isShowLoading flag here, so the dialog
        // is always shown.
        mModel.getActualCount(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<ActualCountBean>() {
                    @Override
                    public void onSuccess(ActualCountBean bean) {
                        LogUtils.d("获取用户当前医豆总数 - onSuccess:" + bean);
                        // bean is passed on without a null check, unlike the list results.
                        if (mView != null) mView.getActualCountSuc(buyType, bean);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String e) {
                        LogUtils.d("获取用户当前医豆总数 - onError："+e);
                        if (mView != null) mView.showToast(e);
                    }
                });
    }

    /**
     * 购买课程
     * @param courseId 课程id
     * @param payWay 支付方式
     */
    @Override
    public void buyCourse(String courseId, String payWay) {
        // No token is passed. courseId and payWay go to the model as given, and the returned
        // string reaches buyCourseSuc unchanged.
        mModel.buyCourse(courseId,payWay)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        LogUtils.d("购买课程 - onSuccess:" + bean);
                        if (mView != null) mView.buyCourseSuc(bean);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String e) {
                        LogUtils.d("购买课程 - onError："+e);
                        if (mView != null) mView.showToast(e);
                    }
                });
    }
}
