/*
 * Holds three values, Id, SystemValue and EveryDayMaxValue, with a getter and setter for each and
 * a one-line toString.
 */
package com.jalrevo.txyuu.bean;

public class AboutUsBean {

    private int Id;
    private String SystemValue;
    private int EveryDayMaxValue;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getSystemValue() {
        return SystemValue;
    }

    public void setSystemValue(String SystemValue) {
        this.SystemValue = SystemValue;
    }

    public int getEveryDayMaxValue() {
        return EveryDayMaxValue;
    }

    public void setEveryDayMaxValue(int EveryDayMaxValue) {
        this.EveryDayMaxValue = EveryDayMaxValue;
    }

    @Override
    public String toString() {
        // Example: Id 3, SystemValue null and EveryDayMaxValue 5 print as
        // Id:3,SystemValue:null,EveryDayMaxValue:5.
        return "Id:" + Id + ",SystemValue:" + SystemValue + ",EveryDayMaxValue:" + EveryDayMaxValue;
    }
}
