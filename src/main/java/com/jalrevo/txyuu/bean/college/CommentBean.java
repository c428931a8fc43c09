/*
 * Carries one comment on a course together with an optional reply. The comment half holds the
 * commenter's id, name, avatar, text and time. The reply half holds the replied comment id, the
 * replier's name and avatar, the reply text and the reply time. IsReply is the flag that marks the
 * reply fields as meaningful, but nothing here keeps those fields empty when it is 0. All fields
 * have plain getters and setters, and toString prints both halves.
 */
package com.jalrevo.txyuu.bean.college;

/***
 *  功能：商学院评论数据类
 */
public class CommentBean {

    /**
     * CoursecritiqueId : 评论记录GUID
     * UserId : 评论用户GUID
     * UserName : 评论用户名字
     * UserHeadUrl : 评论用户头像
     * Content : 评论内容
     * CommentDateTime : 评论时间
     * IsReply : 是否答复(1已答复、0未答复)
     * ReplyCommentId : 答复的评论GUID
     * ReplyUserName : （答复用户）
     * ReplyUserHeadUrl : （答复用户）
     * ReplyContent : （答复内容）
     * ReplyCommentDateTime : （答复时间）
     */

    private String CourseId;//课程GUID
    private String CourseTitle;//课程标题
    private String CoursecritiqueId;//评论记录GUID
    private String UserId;//评论用户GUID
    private String UserName;//评论用户名字
    private String UserHeadUrl;//评论用户头像
    private String Content;//评论内容
    /**
     * Time text as it was given; there is no parsing or time-zone handling here.
     */
    private String CommentDateTime;//评论时间
    /**
     * An int, so an unset value reads as 0, the same as no reply; check this flag before showing
     * any Reply field.
     */
    private int IsReply;//是否答复(1已答复、0未答复)
    /**
     * Id of the comment this reply answers, which links the two halves of the record.
     */
    private String ReplyCommentId;//答复的评论GUID
    private String ReplyUserName;//（答复用户）
    private String ReplyUserHeadUrl;//(答复用户)
    private String ReplyContent;//答复内容
    /**
     * Kept as unparsed text, like CommentDateTime.
     */
    private String ReplyCommentDateTime;//答复时间

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseTitle() {
        return CourseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        CourseTitle = courseTitle;
    }

    public String getCoursecritiqueId() {
        return CoursecritiqueId;
    }

    public void setCoursecritiqueId(String coursecritiqueId) {
        CoursecritiqueId = coursecritiqueId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserHeadUrl() {
        return UserHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        UserHeadUrl = userHeadUrl;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCommentDateTime() {
        return CommentDateTime;
    }

    public void setCommentDateTime(String commentDateTime) {
        CommentDateTime = commentDateTime;
    }

    public int getIsReply() {
        return IsReply;
    }

    public void setIsReply(int isReply) {
        IsReply = isReply;
    }

    public String getReplyCommentId() {
        return ReplyCommentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        ReplyCommentId = replyCommentId;
    }

    public String getReplyUserName() {
        return ReplyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        ReplyUserName = replyUserName;
    }

    public String getReplyUserHeadUrl() {
        return ReplyUserHeadUrl;
    }

    public void setReplyUserHeadUrl(String replyUserHeadUrl) {
        ReplyUserHeadUrl = replyUserHeadUrl;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public String getReplyCommentDateTime() {
        return ReplyCommentDateTime;
    }

    public void setReplyCommentDateTime(String replyCommentDateTime) {
        ReplyCommentDateTime = replyCommentDateTime;
    }

    @Override
    public String toString() {
        // Reply fields are printed even when IsReply is 0, so they show as "null" if unset;
        // CourseId, CourseTitle and the ids are not printed.
        return "评论用户头像: " + UserHeadUrl + ",评论用户名字:" + UserName + ",评论日期:" + CommentDateTime + ",评论内容:" + Content + ",是否答复(1已答复、0未答复):" + IsReply + ",答复用户头像:"
                + ReplyUserHeadUrl + ",答复用户名称:" + ReplyUserName + ",答复时间:" + ReplyCommentDateTime + ",答复内容:" + ReplyContent;
    }
}
