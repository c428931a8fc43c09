/*
 * Holds one public message: a type code, an id string, a title, content, date text, a province,
 * city and area location, and a separate int Id. Fields are private with plain getters and
 * setters, and toString prints every field by name.
 */
package com.jalrevo.txyuu.bean.college;

/***
 * 消息
 */
public class PublicMessageBean {

    /**
     * MessageType : 消息类型(1系统消息)
     * MessageId : 消息唯一标识(1,2...)
     * Title : 标题(实操日，融e赚)
     * Content : 内容
     * MsgDateTime : 发布时间(2018-07-13)
     * Province : 省
     * City : 市
     * Area : 区
     * Id : 存储消息的Id
     */

    private int MessageType;//消息类型(1系统消息)
    /**
     * A string id, kept apart from the int Id below; nothing here ties the two together.
     */
    private String MessageId;//消息唯一标识(1,2...)
    private String Title;//标题
    private String Content;//内容
    private String MsgDateTime;//发布时间(2018-07-13)
    private String Province;//省
    private String City;//市
    private String Area;//区
    /**
     * An int, unlike MessageId; an unset value reads as 0.
     */
    private int Id;//存储消息的Id

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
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

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    @Override
    public String toString() {
        // Every field appears here, labelled by its field name; unset strings print as "null".
        return "MessageType:" + MessageType + ",MessageId:" + MessageId + ",Title:" + Title + ",Content:"
                + Content + ",MsgDateTime:" + MsgDateTime + ",Province:" + Province + "," +
                "City:" + City + ",Area:" + Area + ",Id:" + Id;
    }
}
