/*
 * Carries four unread-message counters as int fields with matching getters and setters, and
 * toString joins all four into one labelled line; like the message bean it is Serializable with a
 * runtime-derived serialVersionUID.
 */
package com.jalrevo.txyuu.bean;

import java.io.Serializable;

/**
 * 未阅读消息个数Bean
 */
public class MessageUnreadBean implements Serializable {

    // 未读所有信息总数
    private int UnreadAllTotal;
    // 未读系统信息总数
    private int UnreadSystemMessageTotal;
    // 未读课程消息总数
    private int UnreadMyCourseTotal;
    // 未读通知消息总数
    private int UnreadNotificationMessagesTotal;


    /**
     * Nothing here keeps the total equal to the sum of the other three counters; each setter
     * stores its value as given, and a fresh instance reports 0 for all four.
     */
    public int getUnreadAllTotal() {
        return UnreadAllTotal;
    }

    public void setUnreadAllTotal(int unreadAllTotal) {
        UnreadAllTotal = unreadAllTotal;
    }

    public int getUnreadSystemMessageTotal() {
        return UnreadSystemMessageTotal;
    }

    public void setUnreadSystemMessageTotal(int unreadSystemMessageTotal) {
        UnreadSystemMessageTotal = unreadSystemMessageTotal;
    }

    public int getUnreadMyCourseTotal() {
        return UnreadMyCourseTotal;
    }

    public void setUnreadMyCourseTotal(int unreadMyCourseTotal) {
        UnreadMyCourseTotal = unreadMyCourseTotal;
    }

    public int getUnreadNotificationMessagesTotal() {
        return UnreadNotificationMessagesTotal;
    }

    public void setUnreadNotificationMessagesTotal(int unreadNotificationMessagesTotal) {
        UnreadNotificationMessagesTotal = unreadNotificationMessagesTotal;
    }

    @Override
    public String toString() {
        return "未读所有信息总数:" + UnreadAllTotal + ",未读系统信息总数：" + UnreadSystemMessageTotal +
                ",未读课程消息总数:" + UnreadMyCourseTotal + ",未读通知消息总数:" + UnreadNotificationMessagesTotal;
    }
}
