/*
 * Carries one course's auth entry as plain mutable fields, each with a getter and setter that
 * store and return the value unchanged. It implements Serializable, and every field is a String,
 * boolean or int, so an instance can go through Java serialization as a whole.
 */
package com.jalrevo.txyuu.bean.my.auth;

import java.io.Serializable;

public class CourseAuthListBean implements Serializable {
    //课程id
    private String CourseId;
    //用户id
    private String UserId;
    //认证id
    private String ApproveGuid;
    //昵称
    private String NikeName;
    //头像
    private String HeadUrl;
    //个人介绍
    private String PersonalProfile;
    /**
     * Defaults to false when never set, and its getter is isIsGeneralPractitioner because the
     * field keeps its capitalised name, so callers must use that doubled prefix.
     */
    private boolean IsGeneralPractitioner;
    //称号
    private String Title;
    //认证内容
    private String Content;
    //发布时间
    private String PublishTime;
    //认证封面
    private String ImageUrl;
    //认证视频
    private String VideoUrl;
    /**
     * Type and IsApprove are bare ints with no range check, so any value passes through the
     * setters as given, including the default 0 of a field that was never set.
     */
    private int Type;
    private int IsApprove;

    /**
     * Each String getter returns null for a field that was never set, not an empty string, so
     * callers that display these values must handle null.
     */
    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getApproveGuid() {
        return ApproveGuid;
    }

    public void setApproveGuid(String approveGuid) {
        ApproveGuid = approveGuid;
    }

    public String getNikeName() {
        return NikeName;
    }

    public void setNikeName(String nikeName) {
        NikeName = nikeName;
    }

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
    }

    public String getPersonalProfile() {
        return PersonalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        PersonalProfile = personalProfile;
    }

    public boolean isIsGeneralPractitioner() {
        return IsGeneralPractitioner;
    }

    public void setIsGeneralPractitioner(boolean isGeneralPractitioner) {
        IsGeneralPractitioner = isGeneralPractitioner;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getIsApprove() {
        return IsApprove;
    }

    public void setIsApprove(int isApprove) {
        IsApprove = isApprove;
    }
}
