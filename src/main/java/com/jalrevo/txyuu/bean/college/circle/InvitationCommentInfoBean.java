/*
 * Holds one top-level comment on a post, with the post it belongs to, the commenting user, text,
 * time, a reply count and a list of nested RepliesBean entries. Both the outer class and
 * RepliesBean implement Serializable, because Java serialization also writes each element of the
 * Replies list. The list implementation set here must be serializable as well for the whole
 * comment to be written.
 */
package com.jalrevo.txyuu.bean.college.circle;

import java.io.Serializable;
import java.util.List;

/**
 描述：评论信息
 */
public class InvitationCommentInfoBean implements Serializable{
    private String Guid;//评论GUID
    private String PostGuid;//帖子Guid
    private String PostTitle;//帖子标题
    private String AppUserId;//用户标识
    private String NikeName;//昵称
    private String UserHeadUrl;//用户头像
    private String Context;//评论内容
    private String CommentTime;//时间
    /**
     * ReplyCount is stored on its own and is not derived from Replies, so it can differ from
     * Replies.size(); for example, a count of 5 with only 2 replies loaded.
     */
    private int ReplyCount;//回复数量
    private List<RepliesBean> Replies;//评论.回复内容信息

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getPostGuid() {
        return PostGuid;
    }

    public void setPostGuid(String postGuid) {
        PostGuid = postGuid;
    }

    public String getPostTitle() {
        return PostTitle;
    }

    public void setPostTitle(String postTitle) {
        PostTitle = postTitle;
    }

    public String getAppUserId() {
        return AppUserId;
    }

    public void setAppUserId(String appUserId) {
        AppUserId = appUserId;
    }

    public String getNikeName() {
        return NikeName;
    }

    public void setNikeName(String nikeName) {
        NikeName = nikeName;
    }

    public String getUserHeadUrl() {
        return UserHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        UserHeadUrl = userHeadUrl;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String context) {
        Context = context;
    }

    public String getCommentTime() {
        return CommentTime;
    }

    public void setCommentTime(String commentTime) {
        CommentTime = commentTime;
    }

    public int getReplyCount() {
        return ReplyCount;
    }

    public void setReplyCount(int replyCount) {
        ReplyCount = replyCount;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this bean; it is null
     * if never set.
     */
    public List<RepliesBean> getReplies() {
        return Replies;
    }

    /**
     * Keeps the caller's list by reference instead of copying it.
     */
    public void setReplies(List<RepliesBean> replies) {
        Replies = replies;
    }

    /**
     * Prints the comment text and the replies list. A standard list's toString calls each
     * RepliesBean.toString, giving for example 评论内容:hi,评论.回复内容信息:[评论内容:ok], or null when Replies
     * is unset.
     */
    @Override
    public String toString() {
        return "评论内容" + ":" + Context + "," +
                "评论.回复内容信息" + ":" + Replies;
    }

    /**
     * As a static nested class, a reply can be created without an outer comment instance. Its
     * fields mirror InvitationCommentDetailInfoBean, with CommentGuid naming the parent comment.
     */
    public static class RepliesBean implements Serializable{
        private String Guid;//回复Guid
        private String CommentGuid;//父评论Guid
        private String AppUserId;//用户标识
        private String NikeName;//昵称
        private String UserHeadUrl;//用户头像
        private String QuoteNikeName;//父用户评论（回复昵称）
        private String Context;//评论内容
        private String CommentTime;//时间

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String guid) {
            Guid = guid;
        }

        public String getCommentGuid() {
            return CommentGuid;
        }

        public void setCommentGuid(String commentGuid) {
            CommentGuid = commentGuid;
        }

        public String getAppUserId() {
            return AppUserId;
        }

        public void setAppUserId(String appUserId) {
            AppUserId = appUserId;
        }

        public String getNikeName() {
            return NikeName;
        }

        public void setNikeName(String nikeName) {
            NikeName = nikeName;
        }

        public String getUserHeadUrl() {
            return UserHeadUrl;
        }

        public void setUserHeadUrl(String userHeadUrl) {
            UserHeadUrl = userHeadUrl;
        }

        public String getQuoteNikeName() {
            return QuoteNikeName;
        }

        public void setQuoteNikeName(String quoteNikeName) {
            QuoteNikeName = quoteNikeName;
        }

        public String getContext() {
            return Context;
        }

        public void setContext(String context) {
            Context = context;
        }

        public String getCommentTime() {
            return CommentTime;
        }

        public void setCommentTime(String commentTime) {
            CommentTime = commentTime;
        }

        /**
         * Prints only the reply text, which keeps the outer comment's toString short when it lists
         * many replies.
         */
        @Override
        public String toString() {
            return "评论内容" + ":" + Context;
        }
    }
}
