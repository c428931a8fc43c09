/*
 * Holds one item of a course feed list: its id, title and type code, category ids, cover image,
 * engagement counters, and the collection and purchase flags. All fields are private, with getters
 * and setters that do no checking. Counters and flags are ints, so any value that was never set
 * reads as 0. toString prints the title, cover, time, comment and view counts, and type.
 */
package com.jalrevo.txyuu.bean.college;

/***
 *  功能：学习(头条)页面数据Bean
 */
public class CollegeTabListBean {

    /**
     * CourseId : 课程ID（course_information表主键）
     * Title : 头条视讯标题（course_information表主键）
     * Type : 课程类型(1学习(视频)、2非学习(头条视讯，视频)、3文本非视频)
     * SubjectsTypeId : 科目类型Id（course_information表主键）
     * InformationTypeId : 非学习课程分类Id(course_information表主键)
     * ImageUrl : 课程封面图片
     * ViewCount : 浏览量
     * CommentCount : 评论数量
     * CollectCount : 收藏数量
     * ForwardedCount : 转发量
     * IsCollection : 是否已加入收藏(0否 1是)
     * Curebean	: 开通课程所需珍珠
     * IsBuy : 是否已购买课程(0否 1是)
     * PublishTime : 课程发布时间(2018和6月22日 12:12)
     */

    private String CourseId;//课程id
    private String Title;//视屏标题
    /**
     * An unset value reads as 0, which matches none of the listed type codes.
     */
    private int Type;    //类型（1学习:2非学习：3文本非视频）
    private String SubjectsTypeId;//科目类型Id(第0个:项目经理，第一个:房产经营，第二个:管理经理)
    private String InformationTypeId;//非学习课程分类Id
    private String ImageUrl;//封面
    private int ViewCount;//浏览量
    private int CommentCount;//评论量
    private int CollectCount;//收藏量
    private int ForwardedCount;//转发量
    /**
     * An unset value reads as 0, the same as not collected.
     */
    private int IsCollection;//是否已经加入收藏（1 加入，0 未加入）
    /**
     * Kept as the time text it was given; nothing here parses it.
     */
    private String PublishTime;//视频发布时间;
    /**
     * Pearls needed to open the course, per the class header; reads as 0 when unset.
     */
    private int Curebean;
    /**
     * Purchase flag, 0 for no and 1 for yes per the header; an unset value reads as not bought.
     */
    private int IsBuy;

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

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public int getViewCount() {
        return ViewCount;
    }

    /**
     * There is no validation, so a negative count is stored as given; the other counter setters
     * behave the same way.
     */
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

    public int getIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(int isCollection) {
        IsCollection = isCollection;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public int getCurebean() {
        return Curebean;
    }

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
        // Ids, the collection state, the collect and forward counts, and the price fields are not
        // part of this summary.
        return "标题:" + Title + ",展示图片:" + ImageUrl + ",时间:" + PublishTime + ",评论次数:" + CommentCount + ",观看次数:" + ViewCount + ",类型:" + Type;
    }
}
