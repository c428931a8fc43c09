/*
 * Declares the MVP roles for an invitation post's detail screen. The screen loads the post,
 * reports it, forwards it, deletes it, toggles a like on it, pages its comments and adds a
 * comment. Each action has a Model method returning a BaseBean-wrapped Observable and a Presenter
 * method with the same arguments. Apart from the post detail and the comment list, every result
 * reaches the View as a String.
 */
package com.jalrevo.txyuu.contract.college.circle;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationCommentInfoBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationDetailBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 创建描述：教育圈：首页-邀请帖详情
 */
public interface InvitationDetailContract {
//    邀请帖详情
//    举报
//    帖子转发
//    删除帖子
//    帖子点赞/取消点赞
//    邀请帖评论详情
//    评论-新增评论

    interface View extends IBaseView {
        void getInvitationDetailSuc(InvitationDetailBean data);

        void invitationReportSuc(String data);

        void forwardInvitationSuc(String data);

        void deleteInvitationSuc(String data);

        void invitationLikeOrCancelSuc(String data);

        /**
         * As in CommentDetailContract, a separate int total accompanies the list, but here the
         * list holds InvitationCommentInfoBean items.
         */
        void getInvitationCommentInfoSuc(List<InvitationCommentInfoBean> info, int total);

        void submitCircleCommentSuc(String data);
    }

    interface Model extends IBaseModel {

        Observable<BaseBean<InvitationDetailBean>> getInvitationDetail(String id, String uid);

        Observable<BaseBean<String>> invitationReport(String id, String uid);

        /**
         * Takes only the post id, unlike the other actions here, which also take a user id.
         */
        Observable<BaseBean<String>> forwardInvitation(String id);

        Observable<BaseBean<String>> deleteInvitation(String id, String uid);

        /**
         * One call both likes and cancels the like, so the request itself does not say which one
         * happens.
         */
        Observable<BaseBean<String>> invitationLikeOrCancel(String id, String uid);

        /**
         * Paged, and takes no user id, unlike getInvitationCommentDetailInfo in
         * CommentDetailContract.
         */
        Observable<BaseBean<List<InvitationCommentInfoBean>>> getInvitationCommentInfo(String id, int pageNo, int pageSize);

        /**
         * Has the same parameter list as submitCircleComment in CommentDetailContract.
         */
        Observable<BaseBean<String>> submitCircleComment(String invitationId, String userId, String replayUserId, String content, String replayCommentId);

    }

    interface Presenter extends IBasePresenter {

        void getInvitationDetail(String id, String uid);

        void invitationReport(String id, String uid);

        void forwardInvitation(String id);

        void deleteInvitation(String id, String uid);

        void invitationLikeOrCancel(String id, String uid);

        /**
         * isRefresh is the only argument that the Model call does not take.
         */
        void getInvitationCommentInfo(String id, int pageNo, int pageSize, boolean isRefresh);

        void submitCircleComment(String invitationId, String userId, String replayUserId, String content, String replayCommentId);

    }
}
