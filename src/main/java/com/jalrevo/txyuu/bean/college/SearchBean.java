/*
 * Holds one search result row for a course video as plain fields with pass-through getters and
 * setters. No value is checked or converted, so strings such as UploadDateTime keep whatever form
 * they were set in.
 */
package com.jalrevo.txyuu.bean.college;

public class SearchBean {
    private String CourseId;//课程ID
    private String Title;    //视频标题
    private String VideoUrl;    //视频地址
    private String ImageUrl;    //视频图片地址
    private String UploadDateTime;    //视频时间
    private String UserId;    //主讲用户标识
    /**
     * Type and Curebean are ints that read 0 until set, and the setters accept any int, negatives
     * included.
     */
    private int Type;    //视频类型
    private int Curebean;//课程防治豆
    /**
     * IsBuy is an int rather than a boolean, so the bought state is a number and reads 0 when
     * unset.
     */
    private int IsBuy;//是否已经购买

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

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getUploadDateTime() {
        return UploadDateTime;
    }

    public void setUploadDateTime(String uploadDateTime) {
        UploadDateTime = uploadDateTime;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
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

    /**
     * Shows only CourseId, UserId and Type. The title, addresses, time, Curebean and IsBuy do not
     * appear, so two results for the same course, user and type print identically.
     */
    @Override
    public String toString() {
        return "SearchBean{" +
                "CourseId='" + CourseId + '\'' +
                ", UserId='" + UserId + '\'' +
                ", Type=" + Type +
                '}';
    }
}
