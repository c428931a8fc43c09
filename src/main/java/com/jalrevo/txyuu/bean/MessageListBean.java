/*
 * Holds one message record as plain mutable state: twelve private fields, each read and written
 * only through its own getter and setter, and toString builds a labelled summary of six of them.
 * Implementing Serializable lets the whole object go through Java serialization; no
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing a field changes it.
 */
package com.jalrevo.txyuu.bean;

import java.io.Serializable;

/**
 * 消息Bean
 */
public class MessageListBean implements Serializable {

    /**
     * Fields start with a capital letter while setter parameters start lower case, so plain
     * assignments like Id = id reach the field; giving a parameter the field's exact name would
     * make the assignment write the parameter to itself.
     */
    private int Id;
    private String MessageId;
    private int MessageType;
    private String Title;
    private String Content;
    private String MsgDateTime;
    private String MonthDay;
    /**
     * Kept as an int; toString labels it with 0 and 1, but the setter stores any value it is
     * given.
     */
    private int IsRead;
    private String Province;
    private String City;
    private String Area;
    private String MyMessageId;


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getMsgDateTime() {
        return MsgDateTime;
    }

    public void setMsgDateTime(String msgDateTime) {
        MsgDateTime = msgDateTime;
    }

    public String getMonthDay() {
        return MonthDay;
    }

    public void setMonthDay(String monthDay) {
        MonthDay = monthDay;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public String getMyMessageId() {
        return MyMessageId;
    }

    public void setMyMessageId(String myMessageId) {
        MyMessageId = myMessageId;
    }

    @Override
    public String toString() {
        // Leaves out Id, MessageId, MyMessageId and the three location fields; unset strings print
        // as "null", so a null Title yields "消息主题:null," at the start.
        return "消息主题:" + Title + ",消息内容:" + Content + ",月日:" + MonthDay +
                ",是否已读(0=未读，1=已读):" + IsRead + ",消息类型:" + MessageType + ",消息发送时间:" + MsgDateTime;
    }
}
