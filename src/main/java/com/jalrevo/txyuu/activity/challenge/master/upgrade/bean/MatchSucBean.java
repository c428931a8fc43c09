/*
 * Holds the result of a successful match as plain get/set pairs: a room key, a state code, a
 * user's id, name and avatar URL, and three integer counts. Nothing is checked or derived. Each
 * getter returns what its setter last stored, or null or 0 before that. It implements
 * Serializable, and toString prints every field in declaration order, which makes it useful for
 * logging.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade.bean;

import java.io.Serializable;

public class MatchSucBean implements Serializable {

    /**
     * Fields keep capitalised names, unlike the camel-case setter parameters, so anything that
     * maps by field name sees RoomKey, not roomKey.
     */
    private String RoomKey;
    private int ResState;
    private String AppuserId;
    private String NikeName;
    private String HeadUrl;
    private int CureBean;
    private int ItemQuantity;
    private int ExamTime;

    public String getRoomKey() {
        return RoomKey;
    }

    public void setRoomKey(String roomKey) {
        RoomKey = roomKey;
    }

    public int getResState() {
        return ResState;
    }

    public void setResState(int resState) {
        ResState = resState;
    }

    public String getAppuserId() {
        return AppuserId;
    }

    public void setAppuserId(String appuserId) {
        AppuserId = appuserId;
    }

    public String getNikeName() {
        return NikeName;
    }

    public void setNikeName(String nikeName) {
        NikeName = nikeName;
    }

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
    }

    public int getCureBean() {
        return CureBean;
    }

    public void setCureBean(int cureBean) {
        CureBean = cureBean;
    }

    public int getItemQuantity() {
        return ItemQuantity;
    }

    public void setItemQuantity(int itemQuantity) {
        ItemQuantity = itemQuantity;
    }

    public int getExamTime() {
        return ExamTime;
    }

    public void setExamTime(int examTime) {
        ExamTime = examTime;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, so a null string prints as 'null'
        // inside quotes.
        return "MatchSucBean{" +
                "RoomKey='" + RoomKey + '\'' +
                ", ResState=" + ResState +
                ", AppuserId='" + AppuserId + '\'' +
                ", NikeName='" + NikeName + '\'' +
                ", HeadUrl='" + HeadUrl + '\'' +
                ", CureBean=" + CureBean +
                ", ItemQuantity=" + ItemQuantity +
                ", ExamTime=" + ExamTime +
                '}';
    }
}
