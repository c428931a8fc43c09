/*
 * Holds one related-course item. It carries ids and type, the cover and video address with the
 * video length, engagement counters, the test, collect and purchase flags, the price, viewing
 * progress, and times. Fields are private, with getters and setters that do no checking. Int
 * fields read as 0 when unset and strings read as null. toString prints the title, view count and
 * collection flag.
 */
package com.jalrevo.txyuu.bean.college;

public class RelatedCourseBean {
    /**
     * CourseId : 课程GUID（course_information表主键）
     * Title : 头条视讯标题（course_information表主键）
     * Type : 课程类型(1学习(视频)、2非学习(头条视讯，视频)、3文本)
     * SubjectsTypeId : 科目类型Id（course_information表主键）
     * InformationTypeId : 非学习课程分类Id(course_information表主键)
     * HeadlineVideoTypeId : 头条视讯类型ID（course_information表主键）
     * ImageUrl : 课程封面图片
     * VideoUrl : 课程视频地址
     * ViewCount : 浏览量
     * CommentCount : 评论数量
     * CollectCount : 收藏数量
     * ForwardedCount : 转发量
     * IsCollection : 是否已加入收藏(0否 1是)
     * IsBuy : 是否已购买课程(0否 1是)
     * StudyProgressRate : 观看视频进度(如果没开始观看返回"-1")
     * LastStudyTime : 最后学习时间
     * PublishTime : 课程发布时间(2018-06-22 12:12)
     */

    private String CourseId;
    private String Title;
    /**
     * An unset value reads as 0, which matches none of the listed type codes.
     */
    private int Type;
    private String SubjectsTypeId;
    private String InformationTypeId;
    private String HeadlineVideoTypeId;
    private String ImageUrl;
    private String VideoUrl;
    /**
     * An int whose unit is not fixed by this class.
     */
    private int VideoLength;//视频时长
    private int ViewCount;
    private int CommentCount;
    private int CollectCount;
    private int ForwardedCount;
    private int IsTest;
    private int IsCollection;
    private int Curebean;//开通课程所需珍珠
    /**
     * An unset value reads as 0, the same as not bought.
     */
    private int IsBuy;//是否购买
    /**
     * A string, so the not-started marker is the text "-1"; compare it with equals before parsing
     * it as a number.
     */
    private String StudyProgressRate;
    private String LastStudyTime;
    /**
     * Date-time text as it was given; nothing here parses it.
     */
    private String PublishTime;

    public String getCourseId() {
        return CourseId;
    }

    /**
     * The parameter has the same name as the field and hides it, so this. is required; without it
     * the value would be assigned to itself and the field would stay unset.
     */
    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getSubjectsTypeId() {
        return SubjectsTypeId;
    }

    public void setSubjectsTypeId(String SubjectsTypeId) {
        this.SubjectsTypeId = SubjectsTypeId;
    }

    public String getInformationTypeId() {
        return InformationTypeId;
    }

    public void setInformationTypeId(String InformationTypeId) {
        this.InformationTypeId = InformationTypeId;
    }

    public String getHeadlineVideoTypeId() {
        return HeadlineVideoTypeId;
    }

    public void setHeadlineVideoTypeId(String HeadlineVideoTypeId) {
        this.HeadlineVideoTypeId = HeadlineVideoTypeId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    public int getVideoLength() {
        return VideoLength;
    }

    public void setVideoLength(int VideoLength) {
        this.VideoLength = VideoLength;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int ViewCount) {
        this.ViewCount = ViewCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(int CollectCount) {
        this.CollectCount = CollectCount;
    }

    public int getForwardedCount() {
        return ForwardedCount;
    }

    public void setForwardedCount(int ForwardedCount) {
        this.ForwardedCount = ForwardedCount;
    }

    public int getIsTest() {
        return IsTest;
    }

    public void setIsTest(int IsTest) {
        this.IsTest = IsTest;
    }

    public int getIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(int IsCollection) {
        this.IsCollection = IsCollection;
    }

    public String getStudyProgressRate() {
        return StudyProgressRate;
    }

    public void setStudyProgressRate(String StudyProgressRate) {
        this.StudyProgressRate = StudyProgressRate;
    }

    public String getLastStudyTime() {
        return LastStudyTime;
    }

    public void setLastStudyTime(String LastStudyTime) {
        this.LastStudyTime = LastStudyTime;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public int getCurebean() {
        return Curebean;
    }

    /**
     * These last two setters use lower-case parameters and assign without this, which works
     * because the names differ by case.
     */
    public void setCurebean(int curebean) {
        Curebean = curebean;
    }

    public int getIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(int isBuy) {
        IsBuy = isBuy;
    }

    @Override
    public String toString() {
        // Only the title, view count and collection state are printed; purchase state, price and
        // progress are left out.
        return "课程标题：" + Title + "播放次数：" + ViewCount + ",收藏状态: " + IsCollection;
    }


}
