/*
 * Holds one reply to a comment: its own Guid, the parent comment's Guid, the replying user and the
 * nickname being answered, plus the text and time. Its fields match
 * InvitationCommentInfoBean.RepliesBean one for one, but it is a separate type that is neither
 * Serializable nor given a toString. Moving data between the two means copying each field.
 */
package com.jalrevo.txyuu.bean.college.circle;

public class InvitationCommentDetailInfoBean {
    private String Guid;//回复Guid
    /**
     * CommentGuid ties this reply to a parent comment, and nothing here checks that the parent
     * exists.
     */
    private String CommentGuid;//父评论Guid
    private String AppUserId;//用户标识
    private String NikeName;//昵称
    private String UserHeadUrl;//用户头像
    /**
     * QuoteNikeName can differ from NikeName: one is who replied, the other is who was answered.
     */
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
}
