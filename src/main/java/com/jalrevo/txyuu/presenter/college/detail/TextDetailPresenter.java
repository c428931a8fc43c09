/*
 * Presents a course text-detail screen by turning each view request into one RxJava call on the
 * model and routing the outcome back to the view. Every method subscribes on the io scheduler,
 * observes on the Android main thread and hands the observer's outcomes to the view: onSuccess to
 * a method-specific callback, onInvalid to isLoginInvalid and onError to showToast with the
 * message. The model and view are inherited as mModel and mView, and each callback checks mView
 * for null before touching it. Comment, collect and share requests wrap the call in
 * showAppLoadingDialog and cancelAppLoadingDialog, while the detail, stay-time and history calls
 * run without a dialog.
 */
package com.jalrevo.txyuu.presenter.college.detail;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.CourseTextDetailBean;
import com.jalrevo.txyuu.contract.college.detail.TextDetailContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * Declares no fields of its own; each call builds an independent stream, so two overlapping
 * requests, for example two quick comment-page loads, can deliver their results to the view in
 * either order.
 */
public class TextDetailPresenter extends BasePresenter<TextDetailContract.Model, TextDetailContract.View> implements TextDetailContract.Presenter {

    /**
     * Hands both collaborators to BasePresenter; every method below reaches them only through the
     * inherited mModel and mView.
     */
    public TextDetailPresenter(TextDetailContract.Model model, TextDetailContract.View view) {
        super(model, view);
    }

    @Override
    public void getCourseTextDetailInfoNotLogin(String courseId) {
        // Anonymous detail fetch; getCourseTextDetailInfoLogin differs only by passing a token to
        // the model, and both end in the same getCourseTextDetailInfoSuc callback.
        mModel.getCourseTextDetailInfoNotLogin(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<CourseTextDetailBean>() {
                    @Override
                    public void onSuccess(CourseTextDetailBean courseTextDetailBean) {
                        // A null body is dropped without any view call, so in that case the screen
                        // gets neither a success callback nor an error toast.
                        if (courseTextDetailBean != null) {
                            LogUtils.d("获取文本详情 - onSuccess:" + courseTextDetailBean.toString());
                            if (mView != null) {
                                mView.getCourseTextDetailInfoSuc(courseTextDetailBean);
                            }
                        }
                    }

                    @Override
                    public void onInvalid() {
                        // Forwarded to isLoginInvalid even on this anonymous path; when onInvalid
                        // fires is decided inside ReqHandlerObserver, not here.
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // The message is logged and shown as a toast; nothing is retried.
                        LogUtils.d("获取文本详情 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void getCourseTextDetailInfoLogin(String courseId, String token) {
        // The token is passed through untouched; an empty or expired token is left for the model
        // and the observer's onInvalid path to deal with.
        mModel.getCourseTextDetailInfoLogin(courseId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<CourseTextDetailBean>() {
                    @Override
                    public void onSuccess(CourseTextDetailBean courseTextDetailBean) {
                        if (courseTextDetailBean != null) {
                            LogUtils.d("获取文本详情 - onSuccess:" + courseTextDetailBean.toString());
                            if (mView != null) {
                                mView.getCourseTextDetailInfoSuc(courseTextDetailBean);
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
                        LogUtils.d("获取文本详情 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void getCommentInfo(String courseId, int page, int pageSize, boolean showLoading) {
        // The first subscribeOn(io) sits nearest the source, so the request itself runs on io; the
        // second subscribeOn(mainThread) only sets where doOnSubscribe runs, which keeps the
        // dialog call on the UI thread. Without the second one, the dialog would be shown on
        // whichever thread called getCommentInfo.
        mModel.getCommentInfo(courseId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // showLoading gates only the showing of the dialog; doFinally below has no
                    // such check, so with showLoading false cancelAppLoadingDialog is still called
                    // when the stream ends.
                    if (showLoading) {
                        if (mView != null) {
                            mView.showAppLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs once the stream ends in success or error, or is disposed, so
                    // the dialog is closed on every outcome; being below observeOn, the terminal
                    // case reaches it on the main thread.
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<List<CommentBean>>() {
                    @Override
                    public void onSuccess(List<CommentBean> commentBeans) {
                        // A null list is replaced by a fresh empty list, so getCommentInfoSuc
                        // never receives null; a page that comes back null reaches the view as
                        // zero comments.
                        if (commentBeans == null) {
                            List<CommentBean> beans = new ArrayList<>();
                            if (mView != null) {
                                mView.getCommentInfoSuc(beans);
                            }
                        } else {
                            // Logs the whole list through its toString, so the log line grows with
                            // pageSize.
                            LogUtils.d("获取评论信息 - onSuccess:" + commentBeans.toString());
                            if (mView != null) {
                                mView.getCommentInfoSuc(commentBeans);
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
                        LogUtils.d("获取评论信息 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void submitComment(String courseId, String content, String token) {
        // Same scheduling and dialog wiring as getCommentInfo, except the dialog is shown on every
        // call, with no flag to suppress it.
        mModel.submitComment(courseId, content, token)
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
                .subscribe(new ReqHandlerObserver<CommentBean>() {
                    @Override
                    public void onSuccess(CommentBean commentBean) {
                        // Unlike the detail fetch, a null commentBean is still passed on: the
                        // concatenation logs the text null and submitCommentSuc receives the null
                        // itself.
                        LogUtils.d("发表评论 - onSuccess:" + commentBean);
                        if (mView != null) {
                            mView.submitCommentSuc(commentBean);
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
                        LogUtils.d("发表评论 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void collectCourse(String courseId, String token) {
        // The model's String result goes to collectCourseSuc unchanged; this presenter gives it no
        // meaning of its own.
        mModel.collectCourse(courseId, token)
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
                    public void onSuccess(String s) {
                        LogUtils.d("收藏 - onSuccess:" + s);
                        if (mView != null) {
                            mView.collectCourseSuc(s);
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
                        LogUtils.d("收藏 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void statisticsStayTime(String userId, String courseId, String random, long enteringTime, String enterTime, String outTime, String stayTimeLong) {
        // Runs without a dialog, and all seven arguments go to the model unchanged and in the same
        // order, so any consistency between enteringTime, enterTime, outTime and stayTimeLong
        // rests on the caller.
        mModel.statisticsStayTime(userId, courseId, random, enteringTime, enterTime, outTime, stayTimeLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The result string is only logged and relayed to statisticsStayTimeSuc.
                        LogUtils.d("统计页面停留时间 - onSuccess:" + s);
                        if (mView != null) {
                            mView.statisticsStayTimeSuc(s);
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
                        // A failure in this background report still surfaces as a toast through
                        // showToast.
                        LogUtils.d("统计页面停留时间 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void saveHistoryInfo(String userId, String courseId, int courseSize, int completedQuantity, int mark, int totalDuration, int courseType) {
        // The progress values, such as courseSize and completedQuantity, are forwarded as given
        // with no check here, and no dialog is shown.
        mModel.saveHistoryInfo(userId, courseId, courseSize, completedQuantity, mark, totalDuration, courseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("保存课程历史信息 - onSuccess:" + s);
                        if (mView != null) {
                            // saveHistoryInfoSuc receives the raw result string exactly as the
                            // model delivered it.
                            mView.saveHistoryInfoSuc(s);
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
                        LogUtils.d("保存课程历史信息 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void shareNotLogin(String courseId) {
        // Both share variants end in shareSuc, so the view cannot tell from the callback alone
        // which variant produced the result.
        mModel.shareNotLogin(courseId)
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
                    public void onSuccess(String s) {
                        // Logged and relayed unchanged, like the other String results in this
                        // presenter.
                        LogUtils.d("分享课程时调用-修改分享数 - onSuccess:" + s);
                        if (mView != null) {
                            mView.shareSuc(s);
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
                        LogUtils.d("分享课程时调用-修改分享数 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void shareLogin(String courseId, String token) {
        // Token-bearing share call; dialog wiring and callback routing match shareNotLogin, only
        // the model method and its extra token argument differ.
        mModel.shareLogin(courseId, token)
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
                    public void onSuccess(String s) {
                        LogUtils.d("分享课程时调用-修改分享数并获取医豆 - onSuccess:" + s);
                        if (mView != null) {
                            mView.shareSuc(s);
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
                        // Errors from the logged-in share path are shown through the same
                        // showToast as every other request here.
                        LogUtils.d("分享课程时调用-修改分享数并获取医豆 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
