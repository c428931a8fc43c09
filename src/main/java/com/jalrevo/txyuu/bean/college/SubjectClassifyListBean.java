/*
 * Holds one course entry in a department classification list. It carries category ids, video
 * length and addresses, engagement counters, purchase, collection and demo flags, and the user's
 * study progress. Every accessor stores or returns its field unchanged, with no checking or
 * conversion, and only toString builds anything.
 */
package com.jalrevo.txyuu.bean.college;

public class SubjectClassifyListBean {
    private String CourseId;//课程ID
    private String Title;    //课程标题
    /**
     * The three category ids are independent Strings, and nothing here checks that any of them is
     * set or that they agree.
     */
    private String SubjectsTypeId;//科室分类Id
    private String InformationTypeId;//资讯分类ID
    private String HeadlineVideoTypeId;//上级视频分类Id
    private int Type;//类型
    /**
     * Kept as whole seconds; for example, 125 means 2 min 5 s, and this class never converts it.
     */
    private int VideoLength;//视频长度单位秒
    private String ImageUrl;    //课程封面
    private String VideoUrl;    //视频地址
    /**
     * CommentCount, CollectCount, ForwardedCount and ViewCount are plain int counters. Their
     * setters accept any int, including negatives, and none of them is incremented here.
     */
    private int CommentCount;//评论
    private int CollectCount;//收藏
    private int ForwardedCount;//转发
    private String PublishTime;//发布时间
    private int ViewCount;//观看

    /**
     * The Curebean accessors sit above the field's declaration further down; Java allows this
     * because a field is in scope across the whole class body.
     */
    public int getCurebean() {
        return Curebean;
    }

    public void setCurebean(int curebean) {
        Curebean = curebean;
    }

    private int Curebean;//治疗豆
    /**
     * IsTest and IsCollection are int flags, not booleans, and read 0 until set.
     */
    private int IsTest;//视频是否演示
    private int IsCollection;//是否收藏
    /**
     * StudyProgressRate and LastStudyTime are Strings, so any percentage or time format is kept as
     * text and no arithmetic or parsing is done on it here.
     */
    private String StudyProgressRate;//学习进度
    private String LastStudyTime;//上次学习时间

    /**
     * IsBuy follows the same int-flag pattern as IsBuy in SearchBean.
     */
    private int IsBuy;//是否已经购买

    public int getIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(int isBuy) {
        IsBuy = isBuy;
    }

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

    public String getSubjectsTypeId() {
        return SubjectsTypeId;
    }

    public void setSubjectsTypeId(String subjectsTypeId) {
        SubjectsTypeId = subjectsTypeId;
    }

    public String getInformationTypeId() {
        return InformationTypeId;
    }

    public void setInformationTypeId(String informationTypeId) {
        InformationTypeId = informationTypeId;
    }

    public String getHeadlineVideoTypeId() {
        return HeadlineVideoTypeId;
    }

    public void setHeadlineVideoTypeId(String headlineVideoTypeId) {
        HeadlineVideoTypeId = headlineVideoTypeId;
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

    public int getIsTest() {
        return IsTest;
    }

    public void setIsTest(int isTest) {
        IsTest = isTest;
    }

    public int getIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(int isCollection) {
        IsCollection = isCollection;
    }

    public String getStudyProgressRate() {
        return StudyProgressRate;
    }

    public void setStudyProgressRate(String studyProgressRate) {
        StudyProgressRate = studyProgressRate;
    }

    public String getLastStudyTime() {
        return LastStudyTime;
    }

    public void setLastStudyTime(String lastStudyTime) {
        LastStudyTime = lastStudyTime;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    /**
     * Prints only VideoLength, StudyProgressRate and LastStudyTime; ids, title and counts are left
     * out. For example, 90 seconds with progress 50% and no last time gives
     * 视频长度单位秒:90,学习进度:50%,上次学习时间:null.
     */
    @Override
    public String toString() {
        return "视频长度单位秒" + ":" + VideoLength + "," +
                "学习进度" + ":" + StudyProgressRate + "," +
                "上次学习时间" + ":" + LastStudyTime;
    }
}
