/*
 * Holds one video item's data in thirteen fields, each with a getter and setter that store and
 * return the value unchanged; there is no toString and no validation.
 */
package com.jalrevo.txyuu.bean;

/**
 * 视频 信息Bean
 */
public class VideoInfoBean {

    private String CourseId;
    private String Title;
    /**
     * Type is an int while the two type ids below are Strings; no code ties them together or
     * checks either.
     */
    private int Type;
    private String HeadlineVideoTypeId;
    private String InformationTypeId;
    private String ImageUrl;
    private String VideoUrl;
    /**
     * VideoLength is an int with no unit stated or enforced here, so callers must agree on what it
     * counts.
     */
    private int VideoLength;
    /**
     * The four counters default to 0 and the setters accept any int, including negatives; raising
     * a count is up to the caller, as in setViewCount(getViewCount() + 1), which turns 10 into 11.
     */
    private int ViewCount;
    private int CommentCount;
    private int CollectCount;
    private int ForwardedCount;
    /**
     * PublishTime, like ImageUrl and VideoUrl, is a plain String; no parsing or URL check happens
     * in this bean.
     */
    private String PublishTime;

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getHeadlineVideoTypeId() {
        return HeadlineVideoTypeId;
    }

    public void setHeadlineVideoTypeId(String headlineVideoTypeId) {
        HeadlineVideoTypeId = headlineVideoTypeId;
    }

    public String getInformationTypeId() {
        return InformationTypeId;
    }

    public void setInformationTypeId(String informationTypeId) {
        InformationTypeId = informationTypeId;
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

    public int getVideoLength() {
        return VideoLength;
    }

    public void setVideoLength(int videoLength) {
        VideoLength = videoLength;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(int collectCount) {
        CollectCount = collectCount;
    }

    public int getForwardedCount() {
        return ForwardedCount;
    }

    public void setForwardedCount(int forwardedCount) {
        ForwardedCount = forwardedCount;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }
}
