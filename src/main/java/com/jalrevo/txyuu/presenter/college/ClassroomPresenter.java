/*
 * Drives the network calls behind the classroom screen: each method asks the model for an RxJava
 * stream, runs the request on the io scheduler, receives the result on the Android main thread and
 * forwards it to the view through a ReqHandlerObserver. That observer splits each outcome three
 * ways: data goes to a success callback, an invalid login goes to isLoginInvalid, and an error
 * message is shown as a toast. The delete, balance and purchase calls also show a loading dialog
 * when the stream is subscribed and cancel it in doFinally. No state is kept beyond the mModel and
 * mView read from the base class.
 */
package com.jalrevo.txyuu.presenter.college;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.ClassroomListBean;
import com.jalrevo.txyuu.contract.college.ClassroomContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class ClassroomPresenter extends BasePresenter<ClassroomContract.Model, ClassroomContract.View> implements ClassroomContract.Presenter {
    /**
     * Passes model and view to BasePresenter, which supplies the mModel and mView used in every
     * request below.
     */
    public ClassroomPresenter(ClassroomContract.Model model, ClassroomContract.View view) {
        super(model, view);
    }

    /**
     * Fetches one page of classrooms filtered by searchContent, passing pageIndex and pageSize
     * straight to the model. Unlike the other calls in this class, it shows no loading dialog
     * around the request.
     */
    @Override
    public void getClassroomList(String token, int pageIndex, int pageSize, String searchContent, boolean isLoadMoreOperation) {
        mModel.getClassroomList(token, pageIndex, pageSize, searchContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<ClassroomListBean>>() {
                    @Override
                    public void onSuccess(List<ClassroomListBean> data) {
                        // A null payload is replaced with a new empty list, so getClassroomListSuc
                        // never receives null and an empty result looks the same as an empty page.
                        if (null == data) {
                            List<ClassroomListBean> list = new ArrayList<>();
                            // Every view call here is guarded, so when mView is null the result is
                            // dropped instead of throwing.
                            if(null != mView)
                                mView.getClassroomListSuc(list);
                        }else{
                            // Logs both the size and the whole list through toString, so a large
                            // page produces a long log line.
                            LogUtils.d("获取我的课堂列表 - onSuccess - 列表长度："+data.size()+"，列表数据："+data.toString());
                            if(null != mView)
                                mView.getClassroomListSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        // Login expiry is reported through its own view method rather than through
                        // the toast used for other errors.
                        if(null != mView)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("获取我的课堂列表 - onError："+msg);
                        if(null != mView)
                            mView.showToast(msg);
                    }
                });
    }

    /**
     * Deletes one classroom. The server's string reply is only logged, and the view learns only
     * that the delete succeeded.
     */
    @Override
    public void deleteMyClassroom(String token, String classroomId) {
        // The subscribeOn(io) closest to the source decides where the request runs. The later
        // subscribeOn(mainThread) sits below doOnSubscribe, so showAppLoadingDialog runs on the
        // main thread; without it, the dialog code would run on an io thread.
        mModel.deleteMyClassroom(token, classroomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //在io调度时，开始进行网络请求，这时执行Loading框开始显示
                    if(null != mView)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires after success, after error, or on disposal, so the dialog is
                    // cancelled on every path.
                    if(null != mView)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("删除我的课堂 - onSuccess："+data);
                        if(null != mView)
                            mView.deleteMyClassroomSuc();
                    }

                    @Override
                    public void onInvalid() {
                        if(null != mView)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("删除我的课堂 - onError："+msg);
                        if(null != mView)
                            mView.showToast(msg);
                    }
                });
    }

    /**
     * Fetches the user's current balance. position is never sent to the model; the callback
     * captures it and returns it with the result, so the view can match the answer to the position
     * that asked for it.
     */
    @Override
    public void getActualCount(int position, String token) {
        mModel.getActualCount(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //在io调度时，开始进行网络请求，这时执行Loading框开始显示
                    if(null != mView)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(null != mView)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<ActualCountBean>() {
                    @Override
                    public void onSuccess(ActualCountBean data) {
                        LogUtils.d("获取用户当前医豆总数 - onSuccess:"+data);
                        if(null != mView)
                            mView.getActualCountSuc(position,data);
                    }

                    @Override
                    public void onInvalid() {
                        if(null != mView)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("获取用户当前医豆总数 - onError："+msg);
                        if(null != mView)
                            mView.showToast(msg);
                    }
                });
    }

    /**
     * Buys the course with the given id, using the same dialog handling as delete. Unlike delete,
     * the server's reply string is passed on to buyCourseSuc.
     */
    @Override
    public void buyCourse(String token, String id) {
        mModel.buyCourse(token,id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //在io调度时，开始进行网络请求，这时执行Loading框开始显示
                    if(null != mView)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(null != mView)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("购买课程 - onSuccess:"+data);
                        if(null != mView)
                            mView.buyCourseSuc(data);
                    }

                    @Override
                    public void onInvalid() {
                        if(null != mView)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("购买课程 - onError："+msg);
                        if(null != mView)
                            mView.showToast(msg);
                    }
                });
    }
}
