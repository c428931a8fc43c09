/*
 * Declares the MVP roles for a post's comment screen, which pages through its comments and adds
 * new ones. The list callback takes a separate total count next to the page of comments, and the
 * add call reports back as a String.
 */
package com.jalrevo.txyuu.contract.college.circle;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationCommentDetailInfoBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 创建描述：教育圈：评论
 */
public interface CommentDetailContract {
//    评论查看所有评论
//    新增评论

    interface View extends IBaseView {
        /**
         * total is an int of its own, beside the list, so it can differ from info.size() when only
         * one page is loaded.
         */
        void getInvitationCommentDetailInfoSuc(List<InvitationCommentDetailInfoBean> info, int total);

        void submitCircleCommentSuc(String data);

    }

    interface Model extends IBaseModel {
        Observable<BaseBean<List<InvitationCommentDetailInfoBean>>> getInvitationCommentDetailInfo(String invitationId, String userId, int pageNo, int pageSize);

        /**
         * Along with the post, user and content, takes replayUserId and replayCommentId, so a new
         * comment can point at another user and comment.
         */
        Observable<BaseBean<String>> submitCircleComment(String invitationId, String userId, String replayUserId, String content, String replayCommentId);

    }

    interface Presenter extends IBasePresenter {
        /**
         * isRefresh is the only argument that the Model call does not take.
         */
        void getInvitationCommentDetailInfo(String invitationId, String userId, int pageNo, int pageSize, boolean isRefresh);

        void submitCircleComment(String invitationId, String userId, String replayUserId, String content, String replayCommentId);

    }
}
