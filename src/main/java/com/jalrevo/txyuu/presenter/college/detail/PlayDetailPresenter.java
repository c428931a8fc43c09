/*
 * Connects the course playback and detail screen to its data model: each presenter method starts
 * one model request, runs it on the RxJava IO scheduler and delivers the result on the Android
 * main thread to a ReqHandlerObserver. That observer's success, invalid-login and error callbacks
 * forward to the view. The model and view are the inherited mModel and mView, and every callback
 * checks mView for null first, so a response that arrives after the view reference is cleared does
 * nothing. Most user-triggered requests show a loading dialog on subscribe and hide it in
 * doFinally, while detail loading, stay-time statistics and history sync run without one. The
 * methods share no state beyond mModel and mView, so they can be called in any order.
 */
package com.jalrevo.txyuu.presenter.college.detail;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.CourseTextDetailBean;
import com.jalrevo.txyuu.bean.college.QuickTestBean;
import com.jalrevo.txyuu.bean.college.RelatedCourseBean;
import com.jalrevo.txyuu.bean.my.watchhistory.HistoryInfoBean;
import com.jalrevo.txyuu.contract.college.detail.PlayDetailContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * Each method pairs one model call with one view callback, and the only per-request state is what
 * the anonymous observer and lambdas capture, such as postion or size.
 */
public class PlayDetailPresenter extends BasePresenter<PlayDetailContract.Model, PlayDetailContract.View> implements PlayDetailContract.Presenter {

    /**
     * The model and view are handed to BasePresenter, and every method here reads them back
     * through the inherited mModel and mView fields.
     */
    public PlayDetailPresenter(PlayDetailContract.Model model, PlayDetailContract.View view) {
        super(model, view);
    }

    @Override
    public void getCourseTextDetailInfoNotLogin(String courseId) {

        // This chain has no doOnSubscribe or doFinally, so the detail request shows no loading
        // dialog; subscribeOn puts the network work on the IO pool and observeOn moves the
        // callbacks to the main thread, where view methods may be called.
        mModel.getCourseTextDetailInfoNotLogin(courseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReqHandlerObserver<CourseTextDetailBean>() {
            @Override
            public void onSuccess(CourseTextDetailBean bean) {

                // A null body is dropped silently: the view gets neither a success nor an error
                // call, so the screen keeps whatever it showed before.
                if (bean != null) {

                    LogUtils.d("获取视频详情 - onSuccess:" + bean.toString());

                    // The same null guard is repeated in every callback because the response comes
                    // back asynchronously and the view may already be gone by then.
                    if (mView != null) {
                        mView.getCourseTextDetailInfoSuc(bean);
                    }

                }
            }

            // Reached when the request result is treated as an invalid login; the view decides how
            // to react, for example by sending the user back to log in.
            @Override
            public void onInvalid() {
                if (mView != null) {
                    mView.isLoginInvalid();
                }
            }

            // A failed request only logs and shows the message as a toast, so any screen state
            // from an earlier success is kept.
            @Override
            public void onError(String errorMsg) {
                LogUtils.d("获取视频详情 - onError：" + errorMsg);

                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }
        });

    }

    @Override
    public void getCourseTextDetailInfoLogin(String courseId, String userId) {

        // As in the logged-out variant, the detail load shows no loading dialog.
        mModel.getCourseTextDetailInfoLogin(courseId, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReqHandlerObserver<CourseTextDetailBean>() {
            @Override
            public void onSuccess(CourseTextDetailBean bean) {

                if (bean != null) {

                    LogUtils.d("获取视频详情 - onSuccess:" + bean.toString());

                    if (mView != null) {
                        mView.getCourseTextDetailInfoSuc(bean);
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
            public void onError(String errorMsg) {
                LogUtils.d("获取视频详情 - onError：" + errorMsg);

                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }
        });

    }

    @Override
    public void collectCourse(final int postion, String courseId, String userId) {
        // The first subscribeOn (IO) decides where the request itself runs, while the later
        // subscribeOn(mainThread) decides where this doOnSubscribe runs, so showing the dialog
        // happens on the UI thread.
        mModel.collectCourse(courseId, userId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the dialog is hidden on
                    // every way the request can end; without it, a failed request would leave the
                    // dialog on screen.
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    // The String result is passed to the view unchanged; any parsing of it is left
                    // to the view.
                    @Override
                    public void onSuccess(String result) {

                        LogUtils.d("收藏 - onSuccess:" + result);

                        if (mView != null) {
                            mView.collectCourseSuc(postion, result);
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
                        LogUtils.d("收藏 - onError：" + errorMsg);

                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getQuickTestList(String courseId, String userId) {
        mModel.getQuickTestList(courseId, userId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<QuickTestBean>() {
                    @Override
                    public void onSuccess(QuickTestBean bean) {

                        // Unlike the course detail callbacks, this one has no bean null check
                        // before logging and forwarding.
                        LogUtils.d("获取 立即测验 列表数据 - onSuccess:" + bean.toString());

                        if (mView != null) {
                            mView.getQuickTestListSuc(bean);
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
                        LogUtils.d("获取 立即测验 列表数据 - onError：" + errorMsg);

                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getRelatedCourseNotLogin(int categoryId, String keywords, String sort, int currentPage, int pageSize) {
        mModel.getRelatedCourseNotLogin(categoryId, keywords, sort, currentPage, pageSize).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<List<RelatedCourseBean>>() {
                    @Override
                    public void onSuccess(List<RelatedCourseBean> list) {

                        // A null list becomes a new empty ArrayList, so getRelatedCourseSuc never
                        // receives null and the view can iterate the result without its own check.
                        if (list == null) {

                            List<RelatedCourseBean> empty = new ArrayList<>();
                            if (mView != null) {
                                mView.getRelatedCourseSuc(empty);
                            }

                        } else {

                            // Logging happens only on the non-null branch because list.toString()
                            // would throw on null.
                            LogUtils.d("获取相关课程信息(未登录) - onSuccess:" + list.toString());

                            if (mView != null) {
                                mView.getRelatedCourseSuc(list);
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
                    public void onError(String errorMsg) {
                        LogUtils.d("获取相关课程信息(未登录) - onError：" + errorMsg);

                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getRelatedCourseLogin(String userId, int categoryId, String keywords, String sort, int currentPage, int pageSize) {
        mModel.getRelatedCourseLogin(userId, categoryId, keywords, sort, currentPage, pageSize).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<List<RelatedCourseBean>>() {
                    @Override
                    public void onSuccess(List<RelatedCourseBean> list) {

                        // As in the logged-out variant, a null response is turned into an empty
                        // list rather than ignored, which differs from how the detail methods
                        // handle a null bean.
                        if (list == null) {

                            List<RelatedCourseBean> empty = new ArrayList<>();
                            if (mView != null) {
                                mView.getRelatedCourseSuc(empty);
                            }

                        } else {

                            LogUtils.d("获取相关课程信息(登录) - onSuccess:" + list.toString());

                            if (mView != null) {
                                mView.getRelatedCourseSuc(list);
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
                    public void onError(String errorMsg) {
                        LogUtils.d("获取相关课程信息(登录) - onError：" + errorMsg);

                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getCommentInfo(String courseId, int currentPage, int pageSize, boolean showLoadingDialog) {
        mModel.getCommentInfo(courseId, currentPage, pageSize).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            // The flag only guards showing the dialog; the doFinally below still calls
            // cancelAppLoadingDialog either way.
            if (showLoadingDialog) {
                if (mView != null) {
                    mView.showAppLoadingDialog();
                }
            }

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<List<CommentBean>>() {
            @Override
            public void onSuccess(List<CommentBean> list) {
                // A null comment list is replaced by an empty list, so getCommentInfoSuc always
                // receives a list and an empty page looks the same as an empty response.
                if (list == null) {

                    List<CommentBean> empty = new ArrayList<>();
                    if (mView != null) {
                        mView.getCommentInfoSuc(empty);
                    }

                } else {

                    LogUtils.d("获取评论信息 - onSuccess:" + list.toString());
                    if (mView != null) {
                        mView.getCommentInfoSuc(list);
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
            public void onError(String errorMsg) {
                LogUtils.d("获取评论信息 - onError：" + errorMsg);

                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void submitComment(String content, String courseId, String userId) {
        mModel.submitComment(content, courseId, userId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                }).subscribe(new ReqHandlerObserver<CommentBean>() {
            @Override
            public void onSuccess(CommentBean bean) {
                // String concatenation is used instead of bean.toString(), so this log line also
                // works when bean is null.
                LogUtils.d("发表评论 - onSuccess:" + bean);
                if (mView != null) {
                    mView.submitCommentSuc(bean);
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
                LogUtils.d("发表评论 - onError：" + errorMsg);

                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void statisticsStayTime(String courseId, String userId, String courseToken, long staytime, String userToken, String userName, String virtualId) {
        // No loading dialog is attached, so this statistics call runs in the background without
        // blocking the screen, though a failure still shows a toast.
        mModel.statisticsStayTime(courseId, userId, courseToken, staytime, userToken, userName, virtualId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String result) {

                        LogUtils.d("统计页面停留时间 - onSuccess:" + result);

                        if (mView != null) {
                            mView.statisticsStayTimeSuc(result);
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
                        LogUtils.d("统计页面停留时间 - onError：" + errorMsg);

                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getHistoryInfo(String userId, String videoId) {
        mModel.getHistoryInfo(userId, videoId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<HistoryInfoBean>() {
                    @Override
                    public void onSuccess(HistoryInfoBean bean) {
                        // The bean is forwarded without a null check, so getHistoryInfoSuc may
                        // receive null and has to handle it.
                        if (mView != null) {
                            mView.getHistoryInfoSuc(bean);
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
                        LogUtils.d("获取课程历史信息 - onError：" + errorMsg);

                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void saveHistoryInfo(String userId, String videoId, int playTime, int sumTime, int sumScore, int sumCount, int sumTotal) {
        // Runs in the background with no loading dialog, so the user sees nothing unless the save
        // fails and onError shows a toast.
        mModel.saveHistoryInfo(userId, videoId, playTime, sumTime, sumScore, sumCount, sumTotal).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String result) {

                        LogUtils.d("保存课程历史信息 - onSuccess:" + result);

                        if (mView != null) {
                            mView.saveHistoryInfoSuc(result);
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
                        LogUtils.d("保存课程历史信息 - onError：" + errorMsg);

                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getActualCount(int size, String uid) {
        mModel.getActualCount(uid).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<ActualCountBean>() {
            @Override
            public void onSuccess(ActualCountBean bean) {
                // bean is concatenated rather than dereferenced here, so a null result is logged
                // and still forwarded to the view.
                LogUtils.d("获取用户当前医豆总数 - onSuccess:" + bean);
                if (mView != null) {
                    mView.getActualCountSuc(size, bean);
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
                LogUtils.d("获取用户当前医豆总数 - onError：" + errorMsg);

                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void buyCourse(String courseId, String userId) {
        mModel.buyCourse(courseId, userId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String result) {

                        LogUtils.d("购买课程 - onSuccess:" + result);

                        if (mView != null) {
                            // The raw result string is the only signal the view gets, and it is
                            // forwarded unchanged.
                            mView.buyCourseSuc(result);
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
                        LogUtils.d("购买课程 - onError：" + errorMsg);

                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void shareNotLogin(String courseId) {
        mModel.shareNotLogin(courseId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // As elsewhere, the dialog is hidden in doFinally so both success and failure remove
            // it.
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String result) {

                LogUtils.d("分享课程时调用-修改分享数 - onSuccess:" + result);

                if (mView != null) {
                    mView.shareSuc(result);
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
                LogUtils.d("分享课程时调用-修改分享数 - onError：" + errorMsg);

                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void shareLogin(String courseId, String userId) {
        mModel.shareLogin(courseId, userId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showAppLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) {
                mView.cancelAppLoadingDialog();
            }
        }).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("分享课程时调用-修改分享数并获取医豆 - onSuccess:" + result);

                if (mView != null) {
                    // Because both share paths use shareSuc, the view cannot tell from the
                    // callback which variant ran and has to remember that itself if it matters.
                    mView.shareSuc(result);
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
                LogUtils.d("分享课程时调用-修改分享数并获取医豆 - onError：" + errorMsg);

                // Errors from either share path appear only as a toast; the view receives no
                // share-specific failure callback.
                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }
        });
    }
}
