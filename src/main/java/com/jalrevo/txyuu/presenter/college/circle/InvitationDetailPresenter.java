/*
 * Drives a post's detail screen. It loads the post and its paged comments, likes or unlikes the
 * post, reports it, deletes it, submits a comment or reply, and records a forward. Every method
 * passes its arguments straight to the model and subscribes the returned stream in the same RxJava
 * chain: the request runs on an IO thread, while the dialog and callbacks run on the main thread.
 * Success goes to a method-specific view callback, an invalid login to isLoginInvalid, and an
 * error message to showToast. The presenter keeps no state between calls, so any refresh after an
 * action has to be started by the view.
 */
package com.jalrevo.txyuu.presenter.college.circle;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.circle.InvitationCommentInfoBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationDetailBean;
import com.jalrevo.txyuu.contract.college.circle.InvitationDetailContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * @description 帖子详情
 */
public class InvitationDetailPresenter extends BasePresenter<InvitationDetailContract.Model, InvitationDetailContract.View>
        implements InvitationDetailContract.Presenter {

    /**
     * The model and view are handed to the base presenter and are read below as mModel and mView.
     */
    public InvitationDetailPresenter(InvitationDetailContract.Model model, InvitationDetailContract.View view) {
        super(model, view);
    }

    /**
     * 获取帖子详情
     *
     * @param token
     * @param invitationId
     */
    @Override
    public void getInvitationDetail(String token, String invitationId) {
        // token and invitationId go to the model unchanged. The order of subscribeOn(io),
        // doOnSubscribe, subscribeOn(mainThread) and observeOn(mainThread) puts the request on an
        // IO thread and the dialog and callbacks on the main thread. Every method in this class
        // repeats that order.
        mModel.getInvitationDetail(token, invitationId)
                .subscribeOn(Schedulers.io())                //在子线程中加载网络数据
                .doOnSubscribe(disposable -> {
                    // The dialog is always shown here. Only getInvitationCommentInfo makes it
                    // optional.
                    if (mView != null) {
                        mView.showAppLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires once after success, error or disposal, so the dialog is
                    // dismissed whichever callback runs.
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<InvitationDetailBean>() {
                    @Override
                    public void onSuccess(InvitationDetailBean bean) {
                        LogUtils.d("获取帖子详情 - onSuccess:" + bean.toString());
                        if (mView != null) {
                            // The detail bean goes to the view as received; this presenter does
                            // not transform it.
                            mView.getInvitationDetailSuc(bean);
                        }
                    }

                    // An invalid login goes to isLoginInvalid instead of a toast; every method in
                    // this class uses the same routing.
                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        // The error string is logged and then shown to the user as-is.
                        LogUtils.d("获取帖子详情 - onError：" + s);
                        if (mView != null) {
                            mView.showToast(s);
                        }
                    }
                });
    }

    /**
     * 帖子点赞/取消点赞
     *
     * @param token
     * @param invitationId
     */
    @Override
    public void invitationLikeOrCancel(String token, String invitationId) {
        // One request covers both liking and unliking. No flag says which, so the choice is not
        // made in this presenter. The view gets the raw result string in
        // invitationLikeOrCancelSuc.
        mModel.invitationLikeOrCancel(token, invitationId)
                .subscribeOn(Schedulers.io())                //在子线程中加载网络数据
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
                    public void onSuccess(String bean) {
                        // The result string is logged and forwarded unparsed; the view has to read
                        // from it which state the post ended in.
                        LogUtils.d("帖子点赞|取消点赞 - onSuccess:" + bean);
                        if (mView != null) {
                            mView.invitationLikeOrCancelSuc(bean);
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
                        LogUtils.d("帖子点赞|取消点赞 - onError：" + s);
                        if (mView != null) {
                            mView.showToast(s);
                        }
                    }
                });
    }

    /**
     * 帖子举报
     *
     * @param token
     * @param invitationId
     */
    @Override
    public void invitationReport(String token, String invitationId) {
        // Only token and invitationId are sent, so a report carries no reason or category from
        // this presenter.
        mModel.invitationReport(token, invitationId)
                .subscribeOn(Schedulers.io())                //在子线程中加载网络数据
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
                    public void onSuccess(String bean) {
                        LogUtils.d("帖子举报 - onSuccess:" + bean);
                        if (mView != null) {
                            mView.invitationReportSuc(bean);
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
                        LogUtils.d("帖子举报 - onError：" + s);
                        if (mView != null) {
                            mView.showToast(s);
                        }
                    }
                });
    }

    /**
     * 删除帖子
     *
     * @param token
     * @param invitationId
     */
    @Override
    public void deleteInvitation(String token, String invitationId) {
        // Nothing is done here after a delete succeeds beyond calling deleteInvitationSuc. Any
        // change to the screen, such as closing it, is left to the view.
        mModel.deleteInvitation(token, invitationId)
                .subscribeOn(Schedulers.io())                //在子线程中加载网络数据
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
                    public void onSuccess(String bean) {
                        LogUtils.d("删除帖子 - onSuccess:" + bean);
                        if (mView != null) {
                            mView.deleteInvitationSuc(bean);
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
                        LogUtils.d("删除帖子 - onError：" + s);
                        if (mView != null) {
                            mView.showToast(s);
                        }
                    }
                });
    }

    /**
     * 发表评论（回复评论）
     *
     * @param token
     * @param invitationId
     * @param content
     * @param commentType
     * @param toUserId
     */
    @Override
    public void submitCircleComment(String token, String invitationId, String content, String commentType, String toUserId) {
        // All five arguments go to the model unchanged. content, commentType and toUserId are not
        // checked here, so an empty content or null toUserId reaches the model as given.
        mModel.submitCircleComment(token, invitationId, content, commentType, toUserId)
                .subscribeOn(Schedulers.io())                //在子线程中加载网络数据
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
                    public void onSuccess(String bean) {
                        LogUtils.d("发表评论 - onSuccess:" + bean);
                        if (mView != null) {
                            // The view gets only the result string; the comment list is not
                            // reloaded here, so the view must call getInvitationCommentInfo itself
                            // to show the new comment.
                            mView.submitCircleCommentSuc(bean);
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
                        LogUtils.d("发表评论 - onError：" + s);
                        if (mView != null) {
                            mView.showToast(s);
                        }
                    }
                });
    }

    /**
     * 获取帖子评论信息
     *
     * @param invitationId
     * @param page
     * @param rows
     */
    @Override
    public void getInvitationCommentInfo(String invitationId, int page, int rows, boolean isShowLoadingDialog) {
        // Unlike the other requests here, no token is sent, and isShowLoadingDialog decides
        // whether the dialog appears. doFinally still cancels it on every path.
        mModel.getInvitationCommentInfo(invitationId, page, rows)
                .subscribeOn(Schedulers.io())                //在子线程中加载网络数据
                .doOnSubscribe(disposable -> {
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
                .subscribe(new ReqHandlerObserver<List<InvitationCommentInfoBean>>() {
                    // This overrides the two-argument onSuccess of ReqHandlerObserver, which also
                    // carries totalRow. totalRow is forwarded unchanged beside the page of
                    // comments.
                    @Override
                    public void onSuccess(List<InvitationCommentInfoBean> bean, int totalRow) {
                        // A null list becomes a new empty list while totalRow is still forwarded.
                        // For example, a null page with totalRow 25 reaches the view as an empty
                        // list and 25.
                        if (bean == null) {
                            List<InvitationCommentInfoBean> list = new ArrayList<>();
                            if (mView != null) {
                                mView.getInvitationCommentInfoSuc(list, totalRow);
                            }
                        } else {
                            // Logging stays in the non-null branch because toString on a null list
                            // would throw.
                            LogUtils.d("获取帖子评论信息 - onSuccess:" + bean.toString());
                            if (mView != null) {
                                mView.getInvitationCommentInfoSuc(bean, totalRow);
                            }
                        }
                    }

                    // Even though no token is sent for comments, an invalid-login result is still
                    // routed to isLoginInvalid.
                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        LogUtils.d("获取帖子评论信息 - onError：" + s);
                        if (mView != null) {
                            mView.showToast(s);
                        }
                    }
                });
    }

    /**
     * 转发帖子成功后调用接口
     *
     * @param invitationId
     */
    @Override
    public void forwardInvitation(String invitationId) {
        // Only invitationId is sent, with no token. The dialog is shown for this request too, so
        // the user sees a loading state while the forward is recorded.
        mModel.forwardInvitation(invitationId)
                .subscribeOn(Schedulers.io())                //在子线程中加载网络数据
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
                    public void onSuccess(String bean) {
                        // The result string goes to forwardInvitationSuc unchanged. Any update to
                        // a forward count on screen is left to the view.
                        LogUtils.d("转发帖子成功后调用接口 - onSuccess:" + bean);
                        if (mView != null) {
                            mView.forwardInvitationSuc(bean);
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
                        // A failure is logged and shown as a toast only; the forward that already
                        // happened is not undone here.
                        LogUtils.d("转发帖子成功后调用接口 - onError：" + s);
                        if (mView != null) {
                            mView.showToast(s);
                        }
                    }
                });
    }
}
