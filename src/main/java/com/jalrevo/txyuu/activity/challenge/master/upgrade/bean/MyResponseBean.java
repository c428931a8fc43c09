/*
 * Holds a status, a room key, a score and a right/wrong flag as plain get/set pairs with no logic.
 * Unlike the int status in PKQABean or PKResultBean, the status and score here are strings, so
 * callers compare text rather than numbers.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade.bean;

public class MyResponseBean {

    /**
     * ResState : 处理状态,200 成功
     * Score : 答对则返回当前分数
     * IsRight : 是否回答正确
     */

    private String ResState;
    private String RoomKey;
    private String Score;
    private boolean IsRight;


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

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    /**
     * The boolean field IsRight is exposed as the property "right" through isRight/setRight, not
     * as "isRight".
     */
    public boolean isRight() {
        return IsRight;
    }

    public void setRight(boolean right) {
        IsRight = right;
    }

    @Override
    public String toString() {
        // IsRight is printed inside quotes even though it is a boolean, for example
        // IsRight='true'.
        return "MyResponseBean{" +
                "ResState='" + ResState + '\'' +
                ", RoomKey='" + RoomKey + '\'' +
                ", Score='" + Score + '\'' +
                ", IsRight='" + IsRight + '\'' +
                '}';
    }
}
