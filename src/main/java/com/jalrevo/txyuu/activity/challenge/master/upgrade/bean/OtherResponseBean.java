/*
 * Holds the status, room key, user id, chosen options, a right/wrong flag and a gross score sent
 * about another user's answer, as plain get/set pairs with no logic. Status and GrossScore are
 * strings. There is no toString override, so printing it shows only the class name and hash code
 * from Object.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade.bean;

public class OtherResponseBean {
    /**
     * ResState : 处理状态,200 成功
     * AppuserId : 发送答题信息的用户ID
     * Options : 发送答题信息的用户的选项
     * IsRight : 是否回答正确
     */

    private String ResState;
    private String RoomKey;
    private String AppuserId;
    private String Options;
    private boolean IsRight;
    /**
     * GrossScore is missing from the field notes above and is kept as a string, not a number.
     */
    private String GrossScore;


    public String getResState() {
        return ResState;
    }

    public void setResState(String resState) {
        ResState = resState;
    }

    public String getRoomKey() {
        return RoomKey;
    }

    public void setRoomKey(String roomKey) {
        RoomKey = roomKey;
    }

    public String getAppuserId() {
        return AppuserId;
    }

    public void setAppuserId(String appuserId) {
        AppuserId = appuserId;
    }

    public String getOptions() {
        return Options;
    }

    public void setOptions(String options) {
        Options = options;
    }

    /**
     * This accessor pair maps IsRight to the property name "right".
     */
    public boolean isRight() {
        return IsRight;
    }

    public void setRight(boolean right) {
        IsRight = right;
    }

    public String getGrossScore() {
        return GrossScore;
    }

    public void setGrossScore(String grossScore) {
        GrossScore = grossScore;
    }
}
