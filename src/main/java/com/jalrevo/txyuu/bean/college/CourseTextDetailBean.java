/*
 * Holds the full detail of one course item. It carries identity and category ids, a cover, HTML
 * text or a video address with its length, a notes link, engagement counters, the recommend, test
 * and collect flags, and the viewer's progress and last study time. Per the header, the Type code
 * tells which content field applies: text courses use Content and video courses use VideoUrl.
 * Every field is private, with a plain getter and setter and no checks, and int flags and counts
 * read as 0 when unset. toString reports only the comment count.
 */
package com.jalrevo.txyuu.bean.college;

/***
 *  功能：商学院课程内容
 */
public class CourseTextDetailBean {


    /**
     * CourseId : 课程GUID （course_information表主键）
     * Title : 课程标题
     * Type : 课程类型(1学习 2非学习(指的是头条视讯) 3文本)
     * SubjectsTypeId : 科目类型Id
     * InformationTypeId : 非学习课程分类Id
     * HeadlineVideoTypeId : 头条视讯类型Id
     * ImageUrl : 封面
     * Content : Type为3文本课程内容(HTML格式)
     * VideoUrl : 课程视频地址
     * VideoLength : 视频时长
     * CoursewareNotesUrl : 课件讲义
     * ViewCount : 浏览量
     * CommentCount : 评论数量(随后加载)
     * CollectCount : 收藏数量
     * ForwardedCount: 转发量
     * IsRecommend : 课程是否为精品课程(0否 1是)
     * IsTest : 课程课后是否可以参加测试(0否 1是)
     * IsCollection : 是否已加入收藏(0否 1是)
     * StudyProgressRate : 观看视频进度(如果没开始观看返回"-1")
     * LastStudyTime : 最后学习时间
     */

    private String CourseId;//课程GUID
    private String Title;//课程标题
    /**
     * An unset value reads as 0, which matches none of the three listed codes.
     */
    private int Type;//课程类型(1学习 2非学习(指的是头条视讯) 3文本)
    private String SubjectsTypeId;//所属科目Id(项目经理0，房地产经纪1，管家经理2)
    private String InformationTypeId;//分类Id
    private String HeadlineVideoTypeId;//头条视讯类型id
    private String ImageUrl;//封面
    /**
     * HTML markup for text courses, held as one raw string.
     */
    private String Content;//课程内容
    private String VideoUrl;//课程视频地址
    /**
     * An int whose unit is not fixed by this class; it reads as 0 when unset.
     */
    private int VideoLength;//视频时常
    private String CoursewareNotesUrl;//课件讲义
    private int ViewCount;//浏览量
    /**
     * Per the header this count is loaded afterwards, so it can stay at 0 until a later setter
     * call fills it in.
     */
    private int CommentCount;//评论数量
    private int CollectCount;//收藏数量
    private int ForwardedCount;//转发数量
    /**
     * 1 marks a premium course; an unset value reads as 0, meaning not premium.
     */
    private int IsRecommend;//课程是否为精品课程(0否 1是)
    /**
     * 1 allows a quiz after the course; an unset value reads as 0, the same as no test.
     */
    private int IsTest;//课程课后是否可以参加测试(0否 1是)
    private int IsCollection;//是否已加入收藏(0否 1是)
    /**
     * A string, so the not-started marker is the text "-1"; compare it with equals before any
     * numeric parse.
     */
    private String StudyProgressRate;//观看视频进度(如果没开始观看返回-1)
    private String LastStudyTime;//最后的学习时间
    /**
     * Not part of the field list in the class header; it is stored and returned as given.
     */
    private String UserId;//用户GUID
    private String PublishTime;//发布时间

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

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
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

    public String getCoursewareNotesUrl() {
        return CoursewareNotesUrl;
    }

    public void setCoursewareNotesUrl(String coursewareNotesUrl) {
        CoursewareNotesUrl = coursewareNotesUrl;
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

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        IsRecommend = isRecommend;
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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    @Override
    public String toString() {
        // Prints the comment count alone; every other field is left out.
        return "评论次数：" + CommentCount;
    }
}
