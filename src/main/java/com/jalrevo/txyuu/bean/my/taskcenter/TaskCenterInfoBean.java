/*
 * Holds the task-center summary: remaining retroactive signs, the CureBean balance,
 * ContinuousSiglnCount, today's signed-in flag and two lottery counts, each behind a plain getter
 * and setter.
 */
package com.jalrevo.txyuu.bean.my.taskcenter;

/**
 * 任务中心Bean
 */
public class TaskCenterInfoBean {

    //剩余补签的次数
    private int ResidueRetroactive;

    //余额
    private int CureBean;
    //连续签到次数
    private int ContinuousSiglnCount;
    //是否已签到
    private boolean IsSignedIn;
    /**
     * LotteryNumberSum and SurplusLotteryNumber are set independently, and the class neither
     * derives one from the other nor keeps the surplus at or below the sum.
     */
    private int LotteryNumberSum;
    private int SurplusLotteryNumber;

    /**
     * Setters take any int, so a negative ResidueRetroactive or CureBean is stored as given; ints
     * default to 0 and IsSignedIn to false when unset.
     */
    public int getResidueRetroactive() {
        return ResidueRetroactive;
    }

    public void setResidueRetroactive(int residueRetroactive) {
        ResidueRetroactive = residueRetroactive;
    }

    public int getCureBean() {
        return CureBean;
    }

    public void setCureBean(int cureBean) {
        CureBean = cureBean;
    }

    public int getContinuousSiglnCount() {
        return ContinuousSiglnCount;
    }

    public void setContinuousSiglnCount(int continuousSiglnCount) {
        ContinuousSiglnCount = continuousSiglnCount;
    }

    public boolean isIsSignedIn() {
        return IsSignedIn;
    }

    public void setIsSignedIn(boolean isSignedIn) {
        IsSignedIn = isSignedIn;
    }

    public int getLotteryNumberSum() {
        return LotteryNumberSum;
    }

    public void setLotteryNumberSum(int lotteryNumberSum) {
        LotteryNumberSum = lotteryNumberSum;
    }

    public int getSurplusLotteryNumber() {
        return SurplusLotteryNumber;
    }

    public void setSurplusLotteryNumber(int surplusLotteryNumber) {
        SurplusLotteryNumber = surplusLotteryNumber;
    }
}
