/*
 * Holds one challenge ranking row: rank, name, count, user URL, page count, PK record, win rate
 * and a user id. The getters and setters simply store and return these values.
 */
package com.jalrevo.txyuu.bean.rank;

public class RankChallengeBean {

    private int    Ranking;
    private String Name;
    private int    number;
    private String UserUrl;
    /**
     * Carried on each row rather than on a list wrapper, so every row of a page may repeat the
     * same value.
     */
    private int    PageCount;
    private int    PkRecord;
    /**
     * Kept as a String, so any percent sign or decimal format arrives unparsed and no arithmetic
     * is done on it here.
     */
    private String WinRate;
    /**
     * Setter and getter appear first in the class, but the order has no effect on behaviour.
     */
    private String UserOneId;

    public String getUserOneId() {
        return UserOneId;
    }

    public void setUserOneId(String userOneId) {
        UserOneId = userOneId;
    }

    public int getPkRecord() {
        return PkRecord;
    }

    public void setPkRecord(int pkRecord) {
        PkRecord = pkRecord;
    }

    public String getWinRate() {
        return WinRate;
    }

    public void setWinRate(String winRate) {
        WinRate = winRate;
    }

    public int getRanking() {
        return Ranking;
    }

    public void setRanking(int Ranking) {
        this.Ranking = Ranking;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getUserUrl() {
        return UserUrl;
    }

    public void setUserUrl(String userUrl) {
        UserUrl = userUrl;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }
}
