/*
 * Holds one row of lottery history. It stores a creation time and names as strings, plus an int
 * count that is read and written through accessors.
 */
package com.jalrevo.txyuu.bean.my.taskcenter.lottery;

public class LotteryRecordBean {

    /**
     * Kept as a String, so any date format is passed through unparsed.
     */
    private String CreateTime;
    private String AwardsName;
    private String PrizeName;
    /**
     * A primitive int, so it reads 0 when never set and can never be null, unlike the String
     * fields.
     */
    private int    number;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getAwardsName() {
        return AwardsName;
    }

    public void setAwardsName(String awardsName) {
        AwardsName = awardsName;
    }

    public String getPrizeName() {
        return PrizeName;
    }

    public void setPrizeName(String prizeName) {
        PrizeName = prizeName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
