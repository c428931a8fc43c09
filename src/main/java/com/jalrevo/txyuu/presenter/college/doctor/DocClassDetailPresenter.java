/*
 * Connects a course detail screen to its model. Each public method asks mModel for an RxJava
 * Observable of a BaseBean-wrapped result and subscribes to it, so the request runs on an io
 * thread and the result reaches the view on the Android main thread. Results come back through
 * ReqHandlerObserver callbacks: onSuccess hands the payload to the matching Suc method on mView,
 * onInvalid calls isLoginInvalid, and onError logs the message and shows it as a toast. Every
 * method except saveHistoryInfo wraps its request in showAppLoadingDialog and
 * cancelAppLoadingDialog. The class keeps no fields of its own, and no method depends on another
 * having run first.
 */
package com.jalrevo.txyuu.presenter.college.doctor;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.QuickTestBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomDetailBean;
import com.jalrevo.txyuu.contract.college.doctor.DocClassDetailContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * The generic arguments bind mModel and mView to the contract's Model and View, so the request
 * methods and view callbacks used below are checked at compile time.
 */
public class DocClassDetailPresenter extends BasePresenter<DocClassDetailContract.Model, DocClassDetailContract.View> implements DocClassDetailContract.Presenter {
    /**
     * Passes both collaborators straight to BasePresenter. Every method dereferences mModel
     * without a null check, so the model passed here must not be null.
     */
    public DocClassDetailPresenter(DocClassDetailContract.Model model, DocClassDetailContract.View view) {
        super(model, view);
    }

    @Override
    public void getDocClassroomDetail(String courseId, String docId, String token) {
        // This is the only request that also forwards a token to the model. The other requests
        // pass only ids or paging values.
        Observable<BaseBean<DocClassroomDetailBean>> observable = mModel.getDocClassroomDetail(courseId, docId, token);
        // The subscribeOn nearest the subscriber wins for doOnSubscribe. The later
        // subscribeOn(mainThread) makes the dialog show on the main thread, while the earlier
        // subscribeOn(io) still moves the network source onto an io thread.
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<DocClassroomDetailBean>() {
            @Override
            public void onSuccess(DocClassroomDetailBean o) {
                LogUtils.d("医师讲堂- 详情 - onSuccess:" + o.toString());
                if (mView != null) {
                    mView.getDocClassroomDetailSuc(o);
                }
            }

            // An invalid login is routed to isLoginInvalid instead of a toast, so the view can
            // react to the session itself rather than just show text.
            @Override
            public void onInvalid() {
                if (mView != null) {
                    mView.isLoginInvalid();
                }
            }

            // The error text is logged and shown as-is, so whatever message the observer produces
            // is what the user sees.
            @Override
            public void onError(String msg) {
                LogUtils.d("医师讲堂- 详情 - onError：" + msg);
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void focusGP(String courseId, String docId) {
        // The server's String reply is passed unchanged to focusGPSuc. Any meaning it carries,
        // such as the resulting follow state, is interpreted by the view.
        Observable<BaseBean<String>> observable = mModel.focusGP(courseId, docId);
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String o) {
                LogUtils.d("医师讲堂- 详情(关注|取消关注) - onSuccess:" + o);
                if (mView != null) {
                    mView.focusGPSuc(o);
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
                LogUtils.d("医师讲堂- 详情(关注|取消关注) - onError：" + msg);
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void getCommentInfo(String courseId, int page, int pageSize, boolean isLoading) {
        // page and pageSize are forwarded without checks, so paging rules such as whether the
        // first page is 0 or 1 come from the model and server.
        Observable<BaseBean<List<CommentBean>>> observable = mModel.getCommentInfo(courseId, page, pageSize);
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            // isLoading only decides whether the dialog appears, so background refreshes or
            // load-more calls can pass false and fetch quietly.
            if (isLoading) {
                if (mView != null) {
                    mView.showAppLoadingDialog();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // Dismissal runs even when isLoading was false and no dialog was shown, so
            // cancelAppLoadingDialog is called without a matching show in that case.
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<List<CommentBean>>() {
            @Override
            public void onSuccess(List<CommentBean> o, int total) {
                LogUtils.d("医师讲堂- 详情(获取评论列表) - onSuccess");
                if (mView != null) {
                    mView.getCommentInfoSuc(o, total);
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
                LogUtils.d("医师讲堂- 详情(获取评论列表) - onError：" + msg);
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void submitComment(String courseId, String docId, String content) {
        // The comment text is forwarded without trimming or an empty check. On success the
        // CommentBean returned by the server is handed to the view, which can insert it without
        // reloading the list.
        Observable<BaseBean<CommentBean>> observable = mModel.submitComment(courseId, docId, content);
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<CommentBean>() {
            @Override
            public void onSuccess(CommentBean o) {
                LogUtils.d("医师讲堂- 详情(发表评论) - onSuccess:" + o);
                if (mView != null) {
                    mView.submitCommentSuc(o);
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
                LogUtils.d("医师讲堂- 详情(发表评论) - onError：" + msg);
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void gpHelp(String courseId, String docId) {
        // Mirrors gpNoHelp except for the model call and the view callback. The two requests share
        // no state here, so calling both only sends two independent requests.
        Observable<BaseBean<String>> observable = mModel.gpHelp(courseId, docId);
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String o) {
                LogUtils.d("医师讲堂- 详情(有帮助) - onSuccess:" + o);
                if (mView != null) {
                    mView.gpHelpSuc(o);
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
                LogUtils.d("医师讲堂- 详情(有帮助) - onError：" + msg);
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void gpNoHelp(String courseId, String docId) {
        // The counterpart of gpHelp, built on the same dialog and thread handling. The String
        // reply goes unchanged to gpNoHelpSuc.
        Observable<BaseBean<String>> observable = mModel.gpNoHelp(courseId, docId);
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String o) {
                LogUtils.d("医师讲堂- 详情(没帮助) - onSuccess:" + o);
                if (mView != null) {
                    mView.gpNoHelpSuc(o);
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
                LogUtils.d("医师讲堂- 详情(没帮助) - onError：" + msg);
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void collectCourse(String courseId, String docId) {
        // Forwards the course and doc ids to the model and passes the server's String reply to
        // collectCourseSuc without interpreting it.
        Observable<BaseBean<String>> observable = mModel.collectCourse(courseId, docId);
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String o) {
                LogUtils.d("医师讲堂- 详情(收藏课程) - onSuccess:" + o);
                if (mView != null) {
                    mView.collectCourseSuc(o);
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
                LogUtils.d("医师讲堂- 详情(收藏课程) - onError：" + msg);
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void shareLogin(String courseId, String docId) {
        // Runs after the user shares, with the same dialog, thread and error handling as the other
        // requests. The reply is passed unchanged to shareLoginSuc.
        Observable<BaseBean<String>> observable = mModel.shareLogin(courseId, docId);
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String o) {
                LogUtils.d("医师讲堂- 详情(转发) - onSuccess:" + o);
                if (mView != null) {
                    mView.shareLoginSuc(o);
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
                LogUtils.d("医师讲堂- 详情(转发) - onError：" + msg);
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void getQuickTestList(String courseId, String docId) {
        // Fetches the quick test data for this course and doctor as one QuickTestBean. The view
        // receives the whole bean through getQuickTestListSuc.
        Observable<BaseBean<QuickTestBean>> observable = mModel.getQuickTestList(courseId, docId);
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<QuickTestBean>() {
            @Override
            public void onSuccess(QuickTestBean o) {
                LogUtils.d("获取 立即测验 列表数据 - onSuccess:" + o.toString());
                if (mView != null) {
                    mView.getQuickTestListSuc(o);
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
                LogUtils.d("获取 立即测验 列表数据 - onError：" + msg);
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void saveHistoryInfo(String userId, String moduleId, int itemId, int count, int isFinish, int isDelete, int sortOrder) {
        Observable<BaseBean<String>> observable = mModel.saveHistoryInfo(userId, moduleId, itemId, count, isFinish, isDelete, sortOrder);
        // No doOnSubscribe or doFinally appears here, so saving history shows no loading dialog
        // and cannot interrupt the screen. It also needs no main-thread subscribeOn, because the
        // request runs on io and only the callbacks switch to the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String o) {
                LogUtils.d("保存课程历史信息 - onSuccess:" + o);
                if (mView != null) {
                    mView.saveHistoryInfoSuc(o);
                }
            }

            // Although the request runs silently, an expired login is still reported through
            // isLoginInvalid, just as in the other requests.
            @Override
            public void onInvalid() {
                if (mView != null) {
                    mView.isLoginInvalid();
                }
            }

            // Errors still reach the user as a toast, so a failed history save is not entirely
            // invisible.
            @Override
            public void onError(String msg) {
                LogUtils.d("保存课程历史信息 - onError：" + msg);
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }
}
