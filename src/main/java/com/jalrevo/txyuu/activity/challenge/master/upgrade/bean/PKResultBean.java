/*
 * Holds the outcome of a match as ints plus a message string: the status, a result state, both
 * final scores, both counts of right answers and a life value. It is Serializable and has only
 * plain accessors. Nothing checks that State is one of the values in the field notes or that it
 * agrees with the scores.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade.bean;

import java.io.Serializable;

public class PKResultBean implements Serializable {
    /**
     * Msg:文字提示——输/赢/平局
     * Cuean : 生命值
     * State :1胜利状态，-1失败状态，2平局状态
     * HisTotalScore :我的最终分数
     * OpponentsScore :对手的最终分数
     * HisRightAmount :我的对的题数
     * OpponentRightAmount :对手的对的题数
     */

    private int ResState;
    private String Msg;
    private int Cuean;
    /**
     * Stored as given and not derived from HisTotalScore and OpponentsScore, so the two can
     * disagree if inconsistent values are set.
     */
    private int State;
    private int HisTotalScore;
    private int OpponentsScore;
    private int HisRightAmount;
    private int OpponentRightAmount;


    public int getResState() {
        return ResState;
    }

    public void setResState(int resState) {
        ResState = resState;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getCuean() {
        return Cuean;
    }

    public void setCuean(int cuean) {
        Cuean = cuean;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getHisTotalScore() {
        return HisTotalScore;
    }

    public void setHisTotalScore(int hisTotalScore) {
        HisTotalScore = hisTotalScore;
    }

    public int getOpponentsScore() {
        return OpponentsScore;
    }

    public void setOpponentsScore(int opponentsScore) {
        OpponentsScore = opponentsScore;
    }

    public int getHisRightAmount() {
        return HisRightAmount;
    }

    public void setHisRightAmount(int hisRightAmount) {
        HisRightAmount = hisRightAmount;
    }

    public int getOpponentRightAmount() {
        return OpponentRightAmount;
    }

    public void setOpponentRightAmount(int opponentRightAmount) {
        OpponentRightAmount = opponentRightAmount;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order and quotes only Msg.
        return "PKResultBean{" +
                "ResState=" + ResState +
                ", Msg='" + Msg + '\'' +
                ", Cuean=" + Cuean +
                ", State=" + State +
                ", HisTotalScore=" + HisTotalScore +
                ", OpponentsScore=" + OpponentsScore +
                ", HisRightAmount=" + HisRightAmount +
                ", OpponentRightAmount=" + OpponentRightAmount +
                '}';
    }
}
