/*
 * Holds one course entry of a search result: thirteen fields with getters and setters, where only
 * classroomType has a starting value and toString summarizes just the course name and Type.
 */
package com.jalrevo.txyuu.bean;

/**
 * 搜索结果课程Bean
 */
public class SearchClassroomListBean {

    private String MycourseId;
    private String UserId;
    private String CourseId;
    /**
     * PassTheTes and Collect are ints taken as given; no method restricts them to particular
     * values, and both read 0 until set.
     */
    private int PassTheTes;
    private String LastTime;
    private String LearningCurve;
    private String StartDateTime;
    private String CourseName;
    private int Collect;
    private String ImageUrl;
    /**
     * The only field with an initializer and the only lower-case name, so its setter needs this.
     * to reach it; each new instance reports "1" until setClassroomType replaces it, and passing
     * null stores null rather than restoring "1".
     */
    private String classroomType = "1";  // 课程类型字段
    /**
     * Type is an int kept separately from the String classroomType; nothing here keeps the two
     * consistent.
     */
    private int Type;
    private String SubjectsTypeId;

    public String getMycourseId() {
        return MycourseId;
    }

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

    public String getClassroomType() {
        return classroomType;
    }

    public void setClassroomType(String classroomType) {
        this.classroomType = classroomType;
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

    @Override
    public String toString() {
        // Starts with a comma and omits ids and dates; CourseName "A" with Type 2 gives
        // ",课程名称:A,类型:2".
        return ",课程名称:" + CourseName + ",类型:" + Type;
    }
}
