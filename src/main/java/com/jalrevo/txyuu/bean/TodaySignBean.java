/*
 * Carries a sign-in status as two booleans and four int counters with getters and setters; no
 * method derives one value from another, and without a toString, printing it shows only the class
 * name and hash.
 */
package com.jalrevo.txyuu.bean;

public class TodaySignBean {

    // 是否签到
    private boolean WhetherSignIn;
    // 是否连续签到七天
    private boolean IsSuccessionSevenDays;
    // 连续签到天数
    private int SuccessionDays;
    // 累计签到天数
    private int SigInCount;
    private int CureBean ;
    private int ContinuousSignInCureBean;




    public boolean isWhetherSignIn() {
        return WhetherSignIn;
    }

    public void setWhetherSignIn(boolean whetherSignIn) {
        WhetherSignIn = whetherSignIn;
    }

    /**
     * The field already begins with Is, so JavaBean naming reads this getter as the property
     * isSuccessionSevenDays.
     */
    public boolean isIsSuccessionSevenDays() {
        return IsSuccessionSevenDays;
    }

    public void setIsSuccessionSevenDays(boolean isSuccessionSevenDays) {
        IsSuccessionSevenDays = isSuccessionSevenDays;
    }

    /**
     * Nothing links SuccessionDays to IsSuccessionSevenDays; a count of 7 leaves the flag false
     * unless it is set too.
     */
    public int getSuccessionDays() {
        return SuccessionDays;
    }

    public void setSuccessionDays(int successionDays) {
        SuccessionDays = successionDays;
    }

    public int getSigInCount() {
        return SigInCount;
    }

    public void setSigInCount(int sigInCount) {
        SigInCount = sigInCount;
    }

    public int getCureBean() {
        return CureBean;
    }

    public void setCureBean(int cureBean) {
        CureBean = cureBean;
    }

    public int getContinuousSignInCureBean() {
        return ContinuousSignInCureBean;
    }

    public void setContinuousSignInCureBean(int continuousSignInCureBean) {
        ContinuousSignInCureBean = continuousSignInCureBean;
    }
}
