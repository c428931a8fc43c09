/*
 * Holds one list entry: title, image address, date strings, Count, GiftID, Curebean and GiftType;
 * it shares most fields with ApplyDetailBean but adds GiftID and has no content or location
 * fields.
 */
package com.jalrevo.txyuu.bean;

public class ApplyListBean {

    private String Title;
    private String Imageurl;
    private String StartDate;
    private String EndDate;
    private int Count;
    /**
     * The only identifier field here, and a String, unlike the int counters.
     */
    private String GiftID;
    private int Curebean;
    private int GiftType;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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

    public String getGiftID() {
        return GiftID;
    }

    public void setGiftID(String giftID) {
        GiftID = giftID;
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

    @Override
    public String toString() {
        // Shows only Title, e.g. Title A gives ApplyListBean{Title='A'}, and a null Title gives
        // ApplyListBean{Title='null'}.
        return "ApplyListBean{" +
                "Title='" + Title + '\'' +
                '}';
    }
}
