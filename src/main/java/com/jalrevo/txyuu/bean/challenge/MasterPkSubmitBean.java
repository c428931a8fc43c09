/*
 * Gathers one Master PK from the player's side as a Serializable object: both sides' avatars,
 * names and correct counts, the room key, the user id, both answer strings, a MasterChallengeBean
 * int and an escape flag. It only stores what its setters receive and does no scoring.
 * correctCount and masterCorrectCount must be set by the caller, since nothing here derives them
 * from the answers.
 */
package com.jalrevo.txyuu.bean.challenge;

import java.io.Serializable;

/**
 * answer and masterAnswer are plain Strings, so whatever response data they hold travels as text
 * and is never parsed here. isEscape starts false.
 */
public class MasterPkSubmitBean implements Serializable {
    //用户头像
    private String headUrl;
    //自己的名字
    private String nickName;
    //正确题数
    private int correctCount;
    //对手头像
    private String masterHeadUrl;
    //PK对手名字
    private String masterNickName;
    //对手正确题数
    private int masterCorrectCount;

    //自己房间号
    private String roomKey;
    //自己的用户id
    private String userGuid;
    //自己的【PK响应类型】和【题目、答案】集合
    private String answer;

    //对手的【PK响应类型】和【题目、答案】集合
    private String masterAnswer;

    //用户医豆
    private int MasterChallengeBean;

    //是否逃跑
    private boolean isEscape=false;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public String getMasterHeadUrl() {
        return masterHeadUrl;
    }

    public void setMasterHeadUrl(String masterHeadUrl) {
        this.masterHeadUrl = masterHeadUrl;
    }

    public String getMasterNickName() {
        return masterNickName;
    }

    public void setMasterNickName(String masterNickName) {
        this.masterNickName = masterNickName;
    }

    public int getMasterCorrectCount() {
        return masterCorrectCount;
    }

    public void setMasterCorrectCount(int masterCorrectCount) {
        this.masterCorrectCount = masterCorrectCount;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public void setRoomKey(String roomKey) {
        this.roomKey = roomKey;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getMasterAnswer() {
        return masterAnswer;
    }

    public void setMasterAnswer(String masterAnswer) {
        this.masterAnswer = masterAnswer;
    }

    public int getMasterChallengeBean() {
        return MasterChallengeBean;
    }

    public void setMasterChallengeBean(int masterChallengeBean) {
        MasterChallengeBean = masterChallengeBean;
    }

    /**
     * This accessor pair exposes a bean property named escape, not isEscape, because a boolean
     * getter drops the is prefix.
     */
    public boolean isEscape() {
        return isEscape;
    }

    public void setEscape(boolean escape) {
        isEscape = escape;
    }

    /**
     * Leaves out MasterChallengeBean and isEscape. The \n separators split the text into five
     * lines: the player, the opponent, the room key and user id, the player's answer, and the
     * opponent's answer.
     */
    @Override
    public String toString() {
        return "用户头像:"+headUrl+",用户昵称:"+nickName+",用户答对题数："+correctCount+"\n"+
                "对手头像:"+masterHeadUrl+",对手昵称:"+masterNickName+",对手答对题数："+masterCorrectCount+"\n"+
                "房间号："+roomKey+",用户guid："+userGuid+"\n"+"用户答案："+answer+"\n"+"对手答案："+masterAnswer;
    }
}
