/*
 * Holds the full record of one entry: title, content, image address, start and end date strings,
 * Count, Curebean, GiftType and province, city and area, each with a plain getter and setter.
 */
package com.jalrevo.txyuu.bean;

import android.support.annotation.NonNull;

public class ApplyDetailBean {

    private String Title;
    private String Content;
    private String Imageurl;
    /**
     * Dates stay as raw strings; nothing here parses or compares them.
     */
    private String StartDate;
    private String EndDate;
    /**
     * Count, Curebean and GiftType are ints and read 0 when never set.
     */
    private int Count;
    private int Curebean;
    private int GiftType;
    private String Province;
    private String City;
    private String Area;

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

    public String getImageurl() {
        return Imageurl;
    }

    public void setImageurl(String imageurl) {
        Imageurl = imageurl;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getCurebean() {
        return Curebean;
    }

    public void setCurebean(int curebean) {
        Curebean = curebean;
    }

    public int getGiftType() {
        return GiftType;
    }

    public void setGiftType(int giftType) {
        GiftType = giftType;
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

    /**
     * NonNull holds because string concatenation always yields a string, even when every field is
     * null.
     */
    @NonNull
    @Override
    public String toString() {
        // Prints only Title, Content, Count and Curebean, leaving out Imageurl, the dates,
        // GiftType and the location fields; e.g. Title A, Count 5, Curebean 10 and null Content
        // give 标题:A,礼物内容:null,剩余数量:5,医豆价格：10.
        return "标题:" + Title + ",礼物内容:" + Content + ",剩余数量:" + Count + ",医豆价格：" + Curebean;
    }
}
