/*
 * Carries one row of a user's course list. It holds the ids that link the user and the course, the
 * pass and purchase flags, progress and timing strings, and the fields used for display. Every
 * field is private, with a plain getter and setter that does no checking. toString summarizes only
 * the progress and display fields.
 */
package com.jalrevo.txyuu.bean.college;

/**
 * 功能：商学院课程（我的课程）
 */
public class ClassroomListBean {

    /**
     * MycourseId : 我的课程GUID(mycourse_information表主键)
     * UserId : 用户GUID(user_information表主键)
     * CourseId : 课程GUID(course_information表主键)
     * PassTheTes : 是否通过(1通过 0未通过)（必填）
     * LastTime : 最后观看时间
     * LearningCurve : 学习周期（进度）
     * StartDateTime : 开始日期（必填）
     * CourseName : 课程名称
     * Collect : 是否收藏(1记录 0未记录)
     * ImageUrl : 课程图片
     * Type : 课程类型(1学习 2非学习)
     * SubjectsTypeId : 科目类型id
     * Curebean : 开通课程所需珍珠
     * IsBuy : 是否已购买课程(0否 1是)
     */

    private String MycourseId;
    private String UserId;//用户GUID
    private String CourseId;//课程GUID
    /**
     * An int, so an unset value reads as 0, the same as not passed.
     */
    private int PassTheTes;//是否通过
    /**
     * Null or empty when the course was never watched, so check it before parsing or showing it.
     */
    private String LastTime;//最后观看时间(没学习为空)
    /**
     * Kept as a string, so any arithmetic on the percentage has to parse it first.
     */
    private String LearningCurve;//学习进度 百分比
    private String StartDateTime;//课程开始时间(2018-06-23 08:35:00)(已开始)
    private String CourseName;//课程名称
    private int Collect;//是否收藏课程(1记录 0未记录)
    private String ImageUrl;//课程图片
    private int Type;//课程类型(1学习 2非学习)
    private String SubjectsTypeId;//科目类型Id
    /**
     * An int count of the pearls needed; an unset value reads as 0.
     */
    private int Curebean;//开通课程所需珍珠
    /**
     * An unset value reads as 0, the same as not bought.
     */
    private int IsBuy;//是否已购买课程(0否 1是)

    @Override
    public String toString() {
        // Ids, flags other than PassTheTes, and the price are not printed; unset strings appear as
        // "null".
        return "是否通过:" + PassTheTes + ",最后观看时间:" + LastTime + ",学习周期(进度):" + LearningCurve + ",课程名称:" + CourseName + ",课程图片:" + ImageUrl;
    }

    public String getMycourseId() {
        return MycourseId;
    }

    /**
     * Setter parameters are lower-case and the fields are capitalized, so the bare assignment
     * reaches the field without needing this.
     */
    public void setMycourseId(String mycourseId) {
        MycourseId = mycourseId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public int getPassTheTes() {
        return PassTheTes;
    }

    public void setPassTheTes(int passTheTes) {
        PassTheTes = passTheTes;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String lastTime) {
        LastTime = lastTime;
    }

    public String getLearningCurve() {
        return LearningCurve;
    }

    public void setLearningCurve(String learningCurve) {
        LearningCurve = learningCurve;
    }

    public String getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        StartDateTime = startDateTime;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getCollect() {
        return Collect;
    }

    public void setCollect(int collect) {
        Collect = collect;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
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
}
