/*
 * Holds the details reached by scanning a code, such as an activity to join. It keeps plain String
 * and int fields, each with a getter and setter that store and return the value unchanged, and a
 * toString that renders a readable summary. It implements Serializable but declares no
 * serialVersionUID, so the runtime derives one from the class shape. Adding, removing or retyping
 * a field therefore changes that id for any previously serialized copy.
 */
package com.jalrevo.txyuu.bean.college;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * 扫描跳转详情（比如扫描二维码参加活动 ...）
 */

public class ScanDetailBean implements Serializable {

    private String Activityid;//ID
    private String Title;//活动标题
    private String AImgeUrl;//活动图片
    private String Activestarttime;//活动开始时间
    private String Activeendtime;//活动结束时间
    private String Person;//演讲人员
    private String Address;//举办地址
    private String Attention;//注意事项
    /**
     * Province, City and Area are stored as given, with no format check, and none of them appears
     * in toString.
     */
    private String Province;
    private String City;
    private String Area;
    private String CodeUrl;//二维码地址

    /**
     * Type has no mapping of its values in this class, and it reads 0 until set.
     */
    private int Type;//类型
    /**
     * An int field defaults to 0, so a bean whose SingType was never set reads as not signed in by
     * the meaning in its own comment.
     */
    private int SingType;//是否已签到（0:未签到 1:已签到）

    public String getActivityid() {
        return Activityid;
    }

    public void setActivityid(String activityid) {
        Activityid = activityid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAImgeUrl() {
        return AImgeUrl;
    }

    public void setAImgeUrl(String AImgeUrl) {
        this.AImgeUrl = AImgeUrl;
    }

    public String getActivestarttime() {
        return Activestarttime;
    }

    public void setActivestarttime(String activestarttime) {
        Activestarttime = activestarttime;
    }

    public String getActiveendtime() {
        return Activeendtime;
    }

    public void setActiveendtime(String activeendtime) {
        Activeendtime = activeendtime;
    }

    public String getPerson() {
        return Person;
    }

    public void setPerson(String person) {
        Person = person;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getAttention() {
        return Attention;
    }

    public void setAttention(String attention) {
        Attention = attention;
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

    public String getCodeUrl() {
        return CodeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        CodeUrl = codeUrl;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getSingType() {
        return SingType;
    }

    public void setSingType(int singType) {
        SingType = singType;
    }

    /**
     * Joins Chinese label:value pairs with commas. Activityid, Province, City, Area, CodeUrl and
     * Type are left out, and any null String field prints as the text null. The end-time label
     * uses a full-width colon, unlike most of the others.
     */
    @NonNull
    @Override
    public String toString() {
        return "活动标题:" + Title + "," +
                "活动图片:" + AImgeUrl + "," +
                "活动开始时间:" + Activestarttime + "," +
                "活动结束时间：" + Activeendtime + "," +
                "演讲人员:" + Person + "," +
                "举办地址:" + Address + "," +
                "注意事项:" + Attention + "," +
                "是否已签到(0:未签到 1:已签到）:" + SingType;
    }
}
