package com.jalrevo.txyuu.bean.my.watchhistory;

/**
 * 观看记录列表的一项：课程id、课程类型、封面、标题、上次学习时间、进度和作者id
 */
public class HistoryListBean {

    private String Courseid;
    private int Coursetype;
    private String ImageUrl;
    private String Title;
    private String LastTime;
    private String Schedule;
    private String UserId;

    public String getCourseid() {
        return Courseid;
    }

    public int getCoursetype() {
        return Coursetype;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getTitle() {
        return Title;
    }

    public String getLastTime() {
        return LastTime;
    }

    public String getSchedule() {
        return Schedule;
    }

    public String getUserId() {
        return UserId;
    }

    @Override
    public String toString() {
        return "Courseid:" + Courseid + ",Coursetype:" + Coursetype + ",Title:" + Title
                + ",LastTime:" + LastTime + ",Schedule:" + Schedule;
    }
}
