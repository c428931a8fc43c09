/*
 * Holds an integer status, a countdown value and a topic code as plain get/set pairs. Its toString
 * lists all three and quotes only the topic code.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade.bean;

public class PKCountdownBean {
    /**ResState : 处理状态,200 成功
     * CountdownClock : 生命指数减少时间（单位/s）
     */

    private int ResState;
    private int CountdownClock;
    /**
     * TopicCode is a string and has no entry in the field notes. Nothing here ties it to
     * PKQABean's TopicId.
     */
    private String TopicCode;


    public int getResState() {
        return ResState;
    }

    public void setResState(int resState) {
        ResState = resState;
    }

    public int getCountdownClock() {
        return CountdownClock;
    }

    public void setCountdownClock(int countdownClock) {
        CountdownClock = countdownClock;
    }

    public String getTopicCode() {
        return TopicCode;
    }

    public void setTopicCode(String topicCode) {
        TopicCode = topicCode;
    }

    @Override
    public String toString() {
        return "PKCountdownBean{" +
                "ResState=" + ResState +
                ", CountdownClock=" + CountdownClock +
                ", TopicCode='" + TopicCode + '\'' +
                '}';
    }
}
