/*
 * Holds the state restored when a match is rejoined: status, room key, a user's id, name and
 * avatar URL, a life value and both scores. It shares ResState, RoomKey, AppuserId, NikeName,
 * HeadUrl and CureBean with MatchSucBean, adds OwnScore and OpponentScore, and has no ItemQuantity
 * or ExamTime. It is Serializable but does not override toString, so logging it prints only the
 * class name and hash code.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade.bean;

import java.io.Serializable;

public class ReConnectSucBean implements Serializable {
    /**
     * CureBean : 生命值
     * OwnScore : 我自己的分数
     * OpponentScore : 对手的分数
     */

    private int ResState;
    private String RoomKey;
    private String AppuserId;
    private String NikeName;
    private String HeadUrl;
    private int CureBean;
    /**
     * Both scores are plain ints stored as given; nothing here recomputes them.
     */
    private int OwnScore;
    private int OpponentScore;

    public int getResState() {
        return ResState;
    }

    public void setResState(int resState) {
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

    public int getOwnScore() {
        return OwnScore;
    }

    public void setOwnScore(int ownScore) {
        OwnScore = ownScore;
    }

    public int getOpponentScore() {
        return OpponentScore;
    }

    public void setOpponentScore(int opponentScore) {
        OpponentScore = opponentScore;
    }
}
