/*
 * Holds one ranking row: a real name, a head image URL and two int scores, all exposed through
 * getters and setters.
 */
package com.jalrevo.txyuu.bean.rank;

public class RankBeansBean {

    private String RealName;
    private String HeadUrl;
    private int    CureBean;
    /**
     * Primitive int, so an unset value reads as 0.
     */
    private int    number;

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String HeadUrl) {
        this.HeadUrl = HeadUrl;
    }

    public int getCureBean() {
        return CureBean;
    }

    public void setCureBean(int CureBean) {
        this.CureBean = CureBean;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
