/*
 * Drives the related-course screen by starting one Model request per public method, showing a
 * loading dialog while it runs and handing the outcome to the View. All five methods build the
 * same RxJava chain: the Model call runs on an I/O thread, the dialog is shown when subscription
 * starts, results arrive on the main thread, and doFinally cancels the dialog. Only the Model call
 * and the View callback differ between them. Each callback checks mView for null before using it,
 * so a reply that arrives after the view reference is cleared is only logged or dropped. The class
 * keeps no state of its own, so the methods can be called in any order.
 */
package com.jalrevo.txyuu.presenter.college;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.RelatedCourseBean;
import com.jalrevo.txyuu.contract.college.RelatedCourseContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wzp.libs.utils.LogUtils;

/** <br> Description: 相关课程的p层
 */
public class RelatedCoursePresenter extends BasePresenter
<RelatedCourseContract.Model, RelatedCourseContract.View>
        implements RelatedCourseContract.Presenter {

    /**
     * Both arguments go straight to BasePresenter, which is where the mModel and mView fields used
     * by every request below come from.
     */
    public RelatedCoursePresenter(RelatedCourseContract.Model mModel,
                                  RelatedCourseContract.View mView) {
        super(mModel, mView);
    }

    /**
     * 获取相关课程信息 未登录
     * @param sourceColumnId
     * @param isBuy
     * @param count
     * @param pageNum
     * @param pageSize
     * @param bol 是否显示加载框
     */
    @Override
    public void getRelatedCourseNotLogin(int sourceColumnId, String isBuy, String count,
                                         int pageNum, int pageSize, boolean bol) {
        // The first subscribeOn sits nearest the source, so the Model request runs on an I/O
        // thread. The later subscribeOn(mainThread) decides where subscription starts, so
        // doOnSubscribe, and with it the dialog, runs on the main thread. Without observeOn, the
        // View callbacks would run on the I/O thread.
        mModel.getRelatedCourseNotLogin(sourceColumnId, isBuy, count, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // When bol is false no dialog is shown, for example on a quiet refresh, but
                    // doFinally still calls cancelAppLoadingDialog, so cancel can run without a
                    // matching show.
                    if (bol && mView != null) {
                        mView.showAppLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, invalid-login, error or disposal, so the
                    // dialog is cleared on each of those paths.
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<List<RelatedCourseBean>>() {

                    @Override
                    public void onSuccess(List<RelatedCourseBean> data) {
                        // A null payload becomes a new empty ArrayList, so getRelatedCourseSuc
                        // always receives a non-null list. An empty page then reaches the view as
                        // zero items instead of as null.
                        if (data == null) {
                            List<RelatedCourseBean> courseBeans = new java.util.ArrayList<>();
                            if (mView != null)
                                mView.getRelatedCourseSuc(courseBeans);
                        } else {
                            LogUtils.d("获取相关课程信息(未登录) - onSuccess:" + data.toString());
                            if (mView != null)
                                mView.getRelatedCourseSuc(data);
                        }
                    }
                    // This invalid-login path is separate from onError: it calls isLoginInvalid
                    // and shows no toast.
                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String err) {
                        // The error text is logged and also shown to the user through showToast;
                        // no list callback is made.
                        LogUtils.d("获取相关课程信息(未登录) - onError：" + err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }

    /**
     * 获取相关课程信息 登录
     * @param uid
     * @param sourceColumnId
     * @param isBuy
     * @param count
     * @param pageNum
     * @param pageSize
     * @param bol 是否显示加载框
     */
    @Override
    public void getRelatedCourseLogin(String uid, int sourceColumnId, String isBuy,
                                      String count, int pageNum, int pageSize, boolean bol) {
        // This is the same chain as the not-logged-in request, with uid passed to the Model as the
        // only extra input.
        mModel.getRelatedCourseLogin(uid, sourceColumnId, isBuy, count, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (bol && mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<List<RelatedCourseBean>>() {

                    @Override
                    public void onSuccess(List<RelatedCourseBean> data) {
                        // The null-to-empty-list rule matches the not-logged-in request, so the
                        // view handles both results the same way.
                        if (data == null) {
                            List<RelatedCourseBean> courseBeans = new java.util.ArrayList<>();
                            if (mView != null)
                                mView.getRelatedCourseSuc(courseBeans);
                        } else {
                            LogUtils.d("获取相关课程信息(登录) - onSuccess:" + data.toString());
                            if (mView != null)
                                mView.getRelatedCourseSuc(data);
                        }
                    }
                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String err) {
                        LogUtils.d("获取相关课程信息(登录) - onError：" + err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }

    /**
     * 收藏
     */
    @Override
    public void collectCourse(int position,String sourceColumnId, String uid) {
        // There is no bol flag here, so the dialog is shown on every call. position never reaches
        // the Model; the observer captures it and hands it back with collectCourseSuc, so the view
        // knows which item the reply is for.
        mModel.collectCourse(sourceColumnId, uid)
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
                    public void onSuccess(String data) {
                        LogUtils.d("收藏 - onSuccess:" + data);
                        if (mView != null)
                            mView.collectCourseSuc(position,data);
                    }
                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String err) {
                        LogUtils.d("收藏 - onError：" + err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }

    /**
     * 获取用户当前拥有医豆和总数
     * @param token
     */
    @Override
    public void getActualCount(int operation, String token) {
        // operation plays no part in the request. It is returned unchanged through
        // getActualCountSuc, so one view callback can serve several triggering actions.
        mModel.getActualCount(token)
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
                .subscribe(new ReqHandlerObserver<ActualCountBean>() {

                    @Override
                    public void onSuccess(ActualCountBean data) {
                        LogUtils.d("获取用户当前医豆总数 - onSuccess:" + data.toString());
                        if (mView != null) {
                            mView.getActualCountSuc(operation,data);
                        }
                    }
                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String err) {
                        LogUtils.d("获取用户当前医豆总数 - onError：" + err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }


    /**
     * 购买课程
     * @param token
     * @param id
     */
    @Override
    public void buyCourse(String token, String id) {
        // The String reply is logged and passed to buyCourseSuc unchanged; nothing is parsed here.
        mModel.buyCourse(token, id)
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
                    public void onSuccess(String data) {
                        LogUtils.d("购买课程 - onSuccess:" + data);
                        if (mView != null) {
                            mView.buyCourseSuc(data);
                        }
                    }
                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String err) {
                        LogUtils.d("购买课程 - onError：" + err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }
}
