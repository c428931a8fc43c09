/*
 * Runs a post's comment screen: it loads a page of comments and submits a new comment. Both
 * requests run on IO and show a loading dialog on the main thread, which the second subscribeOn
 * makes possible. doFinally then closes the dialog on every outcome. Results, invalid-login
 * signals and error messages go to the view through ReqHandlerObserver, and each view call is
 * skipped when the view is null.
 */
package com.jalrevo.txyuu.presenter.college.circle;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.circle.InvitationCommentDetailInfoBean;
import com.jalrevo.txyuu.contract.college.circle.CommentDetailContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class CommentDetailPresenter extends BasePresenter<CommentDetailContract.Model, CommentDetailContract.View> implements CommentDetailContract.Presenter {
    public CommentDetailPresenter(CommentDetailContract.Model model, CommentDetailContract.View view) {
        super(model, view);
    }

    @Override
    public void getInvitationCommentDetailInfo(String invitationId, String uid, int page, int size, boolean isLoad) {
        // isLoad only controls whether the dialog opens; doFinally cancels it regardless. The
        // doOnSubscribe callback runs on the main thread because of the subscribeOn that follows
        // it, while the request stays on IO.
        mModel.getInvitationCommentDetailInfo(invitationId, uid, page, size)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isLoad && mView != null) {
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
                .subscribe(new ReqHandlerObserver<List<InvitationCommentDetailInfoBean>>() {
                    // This two-argument onSuccess receives its own page value, which hides the
                    // method's page parameter. The view therefore gets the page reported with the
                    // response, not the one that was requested.
                    @Override
                    public void onSuccess(List<InvitationCommentDetailInfoBean> invitationCommentDetailInfoBeans, int page) {
                        // A null list becomes empty so getInvitationCommentDetailInfoSuc never
                        // sees null. Logging is limited to a real list because toString() on null
                        // would throw.
                        if (invitationCommentDetailInfoBeans == null) {
                            invitationCommentDetailInfoBeans = new ArrayList<>();
                            if (mView != null) {
                                mView.getInvitationCommentDetailInfoSuc(invitationCommentDetailInfoBeans, page);
                            }
                        } else {
                            LogUtils.d("获取帖子评论详情信息 - onSuccess:" + invitationCommentDetailInfoBeans.toString());
                            if (mView != null) {
                                mView.getInvitationCommentDetailInfoSuc(invitationCommentDetailInfoBeans, page);
                            }
                        }
                    }

                    @Override
                    public void onInvalid() {
                        // An expired login is passed to the view through its own callback rather
                        // than a toast.
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        LogUtils.d("获取帖子评论详情信息 - onError：" + error);
                        if (mView != null)
                            mView.showToast(error);
                    }
                });
    }

    @Override
    public void submitCircleComment(String circleId, String invitationId, String commentContent,String parentId, String uid) {
        // The five arguments are passed to the model in the same order. The dialog opens on every
        // submit, unlike the paged load. The reply string reaches submitCircleCommentSuc unparsed.
        mModel.submitCircleComment(circleId, invitationId, commentContent,parentId, uid)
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
                        LogUtils.d("发表评论 - onSuccess:" + s);
                        if (mView != null)
                            mView.submitCircleCommentSuc(s);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String error) {
                        LogUtils.d("发表评论 - onError：" + error);
                        // On failure the message is only logged and toasted, so nothing else on
                        // the screen changes.
                        if (mView != null)
                            mView.showToast(error);
                    }
                });
    }
}
