/*
 * Holds one video watch history record: string ids for the record, the user and the course, plus
 * four int progress figures. Its toString renders those four figures as a labelled line.
 */
package com.jalrevo.txyuu.bean.my.watchhistory;

import android.support.annotation.NonNull;

public class HistoryInfoBean {

    private String VideowatchhistoryId;
    private String UserId;
    private String Courseid;
    /**
     * Printed by toString with an "s" suffix, as are the last viewing time and the watch time.
     */
    private int Videolength;
    private int Lastviewingtime;
    private int Watchtime;
    /**
     * Printed by toString without a unit, unlike the other three ints.
     */
    private int Schedule;

    public String getVideowatchhistoryId() {
        return VideowatchhistoryId;
    }

    public void setVideowatchhistoryId(String VideowatchhistoryId) {
        this.VideowatchhistoryId = VideowatchhistoryId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getCourseid() {
        return Courseid;
    }

    public void setCourseid(String Courseid) {
        this.Courseid = Courseid;
    }

    public int getVideolength() {
        return Videolength;
    }

    public void setVideolength(int Videolength) {
        this.Videolength = Videolength;
    }

    public int getLastviewingtime() {
        return Lastviewingtime;
    }

    public void setLastviewingtime(int Lastviewingtime) {
        this.Lastviewingtime = Lastviewingtime;
    }

    public int getWatchtime() {
        return Watchtime;
    }

    public void setWatchtime(int Watchtime) {
        this.Watchtime = Watchtime;
    }

    public int getSchedule() {
        return Schedule;
    }

    public void setSchedule(int Schedule) {
        this.Schedule = Schedule;
    }

    /**
     * Builds the string by concatenation, so it is never null and the annotation holds. Example:
     * length 120, last viewing 30, watch time 60 and schedule 50 print as labelled "120s", "30s",
     * "60s" and a bare "50". Unset ints print as 0.
     */
    @NonNull
    @Override
    public String toString() {
        return "视频长度:" + Videolength + "s," + "上一次观看时间:"+Lastviewingtime+"s," + "观看时长:" + Watchtime + "s," + "进度:" + Schedule;
    }
}
