/*
 * Reports today's sign-in result as a signed-in flag, SuccessionDays, a fourteen-day flag and the
 * CureBean balance.
 */
package com.jalrevo.txyuu.bean.my.taskcenter;

/**
 * 签到Bean
 */
public class TodaySignBean1 {

    //今天是否签到
    private boolean WhetherSignIn;
    //连续签到天数
    private int SuccessionDays;
    //是否连续签到十四天
    private boolean IsSuccessionFourteenDays;
    //课程余额
    private int CureBean;

    public boolean isWhetherSignIn() {
        return WhetherSignIn;
    }

    public void setWhetherSignIn(boolean WhetherSignIn) {
        this.WhetherSignIn = WhetherSignIn;
    }

    public int getSuccessionDays() {
        return SuccessionDays;
    }

    public void setSuccessionDays(int SuccessionDays) {
        this.SuccessionDays = SuccessionDays;
    }

    /**
     * IsSuccessionFourteenDays is stored apart from SuccessionDays, so setting SuccessionDays to
     * 14 leaves the flag false until setIsSuccessionFourteenDays(true) is called, and callers must
     * set both.
     */
    public boolean isIsSuccessionFourteenDays() {
        return IsSuccessionFourteenDays;
    }

    public void setIsSuccessionFourteenDays(boolean IsSuccessionFourteenDays) {
        this.IsSuccessionFourteenDays = IsSuccessionFourteenDays;
    }

    public int getCureBean() {
        return CureBean;
    }

    /**
     * CureBean reads 0 when it was never set.
     */
    public void setCureBean(int CureBean) {
        this.CureBean = CureBean;
    }
}
