/*
 * Carries one PK response: a resType code, a user id, a room key, the Choose string and an
 * ElapsedTime int, plus TopicId and TandA held as plain Object.
 */
package com.jalrevo.txyuu.bean.challenge;

public class MasterPkAnswerBean {
    private int resType;
    private String userId;
    private String RoomKey;
    private String Choose;
    private int ElapsedTime;
    /**
     * Typed as Object, so any value can be stored here. A reader must check the runtime type
     * before casting, or the cast throws ClassCastException.
     */
    private Object TopicId;
    private Object TandA;

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomKey() {
        return RoomKey;
    }

    public void setRoomKey(String roomKey) {
        RoomKey = roomKey;
    }

    public String getChoose() {
        return Choose;
    }

    public void setChoose(String choose) {
        Choose = choose;
    }

    public int getElapsedTime() {
        return ElapsedTime;
    }

    public void setElapsedTime(int elapsedTime) {
        ElapsedTime = elapsedTime;
    }

    public Object getTopicId() {
        return TopicId;
    }

    public void setTopicId(Object topicId) {
        TopicId = topicId;
    }

    public Object getTandA() {
        return TandA;
    }

    public void setTandA(Object TandA) {
        this.TandA = TandA;
    }

    /**
     * Leaves out TopicId and TandA, so log lines built from it never show those two values.
     */
    @Override
    public String toString() {
        return "响应类型  1-匹配成功响应  2-答题响应  3-逃跑响应:"+resType+",对手的用户guid:"+userId+",对手选择的答案:"+
                Choose+",房间号:"+RoomKey+",耗时:"+ElapsedTime;
    }
}
