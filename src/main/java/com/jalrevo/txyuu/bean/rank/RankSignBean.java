/*
 * Holds one sign-in ranking row: user id, head image URL, nickname, real name, a consecutive
 * sign-in count and a number. Every field is reached only through its getter and setter.
 */
package com.jalrevo.txyuu.bean.rank;

public class RankSignBean {

    private String AppuserId;
    private String HeadUrl;
    private String NikeName;
    private String RealName;
    /**
     * The misspelled name must stay as is, because Gson matches JSON keys to field names by
     * default and the accessor names follow it.
     */
    private int ContinuousSiglnCount;
    /**
     * Primitive int that defaults to 0 when never set.
     */
    private int number;

    public String getAppuserId() {
        return AppuserId;
    }

    public void setAppuserId(String appuserId) {
        AppuserId = appuserId;
    }

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
    }

    public String getNikeName() {
        return NikeName;
    }

    public void setNikeName(String nikeName) {
        NikeName = nikeName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public int getContinuousSiglnCount() {
        return ContinuousSiglnCount;
    }

    public void setContinuousSiglnCount(int continuousSiglnCount) {
        ContinuousSiglnCount = continuousSiglnCount;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
