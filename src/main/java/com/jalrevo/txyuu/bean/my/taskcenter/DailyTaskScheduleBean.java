/*
 * Stores progress counts for nine daily tasks, one per letter prefix R, W, E, J, P, M, D, T and S,
 * each as four ints: CompletedCount, CapsCount, Curbean and MaxAwardCount. Every one of the 36
 * fields has a plain getter and setter that store and return the value unchanged, and nothing
 * links the groups or computes one count from another. A caller fills or reads a group by choosing
 * the four accessors that share its prefix.
 */
package com.jalrevo.txyuu.bean.my.taskcenter;

/**
 * 每天任务进度的Bean
 * 记录着每个日常任务的已完成次数（RCompletedCount）、次数上限（RCapsCount）、每日上限获得的课程数（RMaxAwardCount）和已获得的课程数（RCurbean）
 */
public class DailyTaskScheduleBean {

    /**
     * The R group declares MaxAwardCount before Curbean, while every other group puts Curbean
     * first; access is by name, so this order has no effect on reading or writing.
     */
    private int RCompletedCount;
    /**
     * No setter checks that CompletedCount stays at or below CapsCount, or that Curbean stays at
     * or below MaxAwardCount, so a count of 5 with a cap of 3 is stored as is and any limit must
     * be applied by whoever fills the bean.
     */
    private int RCapsCount;
    private int RMaxAwardCount;
    /**
     * Every int here starts at 0, so a group that is never set reads as zero completed out of a
     * cap of zero rather than as missing.
     */
    private int RCurbean;

    /**
     * The W group and the seven after it repeat the same four-field pattern, so adding a task
     * means adding four fields and eight accessors under a new prefix.
     */
    private int WCompletedCount;
    private int WCapsCount;
    private int WCurbean;
    private int WMaxAwardCount;

    private int ECompletedCount;
    private int ECapsCount;
    private int ECurbean;
    private int EMaxAwardCount;

    private int JCompletedCount;
    private int JCapsCount;
    private int JCurbean;
    private int JMaxAwardCount;

    private int PCompletedCount;
    private int PCapsCount;
    private int PCurbean;
    private int PMaxAwardCount;

    private int MCompletedCount;
    private int MCapsCount;
    private int MCurbean;
    private int MMaxAwardCount;

    private int DCompletedCount;
    private int DCapsCount;
    private int DCurbean;
    private int DMaxAwardCount;

    private int TCompletedCount;
    private int TCapsCount;
    private int TCurbean;
    private int TMaxAwardCount;

    private int SCompletedCount;
    private int SCapsCount;
    private int SCurbean;
    private int SMaxAwardCount;


    /**
     * Accessors follow the field order within each group, so the R getters list MaxAwardCount
     * before Curbean and the other groups list Curbean before MaxAwardCount.
     */
    public int getRCompletedCount() {
        return RCompletedCount;
    }

    /**
     * Setters accept any int, negative values included, and overwrite the previous count rather
     * than add to it, so to record one more completion a caller reads the count, adds 1 and sets
     * the result, turning 2 into 3.
     */
    public void setRCompletedCount(int RCompletedCount) {
        this.RCompletedCount = RCompletedCount;
    }

    public int getRCapsCount() {
        return RCapsCount;
    }

    public void setRCapsCount(int RCapsCount) {
        this.RCapsCount = RCapsCount;
    }

    public int getRMaxAwardCount() {
        return RMaxAwardCount;
    }

    public void setRMaxAwardCount(int RMaxAwardCount) {
        this.RMaxAwardCount = RMaxAwardCount;
    }

    public int getRCurbean() {
        return RCurbean;
    }

    /**
     * Setting Curbean does not touch RCompletedCount, so the two counts can disagree unless both
     * are updated together.
     */
    public void setRCurbean(int RCurbean) {
        this.RCurbean = RCurbean;
    }

    /**
     * The W accessors begin here, and each group's eight accessors sit together in the same prefix
     * order as the fields: R, W, E, J, P, M, D, T, S.
     */
    public int getWCompletedCount() {
        return WCompletedCount;
    }

    public void setWCompletedCount(int WCompletedCount) {
        this.WCompletedCount = WCompletedCount;
    }

    public int getWCapsCount() {
        return WCapsCount;
    }

    public void setWCapsCount(int WCapsCount) {
        this.WCapsCount = WCapsCount;
    }

    public int getWCurbean() {
        return WCurbean;
    }

    public void setWCurbean(int WCurbean) {
        this.WCurbean = WCurbean;
    }

    public int getWMaxAwardCount() {
        return WMaxAwardCount;
    }

    public void setWMaxAwardCount(int WMaxAwardCount) {
        this.WMaxAwardCount = WMaxAwardCount;
    }

    public int getECompletedCount() {
        return ECompletedCount;
    }

    public void setECompletedCount(int ECompletedCount) {
        this.ECompletedCount = ECompletedCount;
    }

    public int getECapsCount() {
        return ECapsCount;
    }

    public void setECapsCount(int ECapsCount) {
        this.ECapsCount = ECapsCount;
    }

    public int getECurbean() {
        return ECurbean;
    }

    public void setECurbean(int ECurbean) {
        this.ECurbean = ECurbean;
    }

    public int getEMaxAwardCount() {
        return EMaxAwardCount;
    }

    public void setEMaxAwardCount(int EMaxAwardCount) {
        this.EMaxAwardCount = EMaxAwardCount;
    }

    public int getJCompletedCount() {
        return JCompletedCount;
    }

    public void setJCompletedCount(int JCompletedCount) {
        this.JCompletedCount = JCompletedCount;
    }

    public int getJCapsCount() {
        return JCapsCount;
    }

    public void setJCapsCount(int JCapsCount) {
        this.JCapsCount = JCapsCount;
    }

    public int getJCurbean() {
        return JCurbean;
    }

    public void setJCurbean(int JCurbean) {
        this.JCurbean = JCurbean;
    }

    public int getJMaxAwardCount() {
        return JMaxAwardCount;
    }

    public void setJMaxAwardCount(int JMaxAwardCount) {
        this.JMaxAwardCount = JMaxAwardCount;
    }

    public int getPCompletedCount() {
        return PCompletedCount;
    }

    public void setPCompletedCount(int PCompletedCount) {
        this.PCompletedCount = PCompletedCount;
    }

    public int getPCapsCount() {
        return PCapsCount;
    }

    public void setPCapsCount(int PCapsCount) {
        this.PCapsCount = PCapsCount;
    }

    public int getPCurbean() {
        return PCurbean;
    }

    public void setPCurbean(int PCurbean) {
        this.PCurbean = PCurbean;
    }

    public int getPMaxAwardCount() {
        return PMaxAwardCount;
    }

    public void setPMaxAwardCount(int PMaxAwardCount) {
        this.PMaxAwardCount = PMaxAwardCount;
    }

    public int getMCompletedCount() {
        return MCompletedCount;
    }

    public void setMCompletedCount(int MCompletedCount) {
        this.MCompletedCount = MCompletedCount;
    }

    public int getMCapsCount() {
        return MCapsCount;
    }

    public void setMCapsCount(int MCapsCount) {
        this.MCapsCount = MCapsCount;
    }

    public int getMCurbean() {
        return MCurbean;
    }

    public void setMCurbean(int MCurbean) {
        this.MCurbean = MCurbean;
    }

    public int getMMaxAwardCount() {
        return MMaxAwardCount;
    }

    public void setMMaxAwardCount(int MMaxAwardCount) {
        this.MMaxAwardCount = MMaxAwardCount;
    }

    public int getDCompletedCount() {
        return DCompletedCount;
    }

    public void setDCompletedCount(int DCompletedCount) {
        this.DCompletedCount = DCompletedCount;
    }

    public int getDCapsCount() {
        return DCapsCount;
    }

    public void setDCapsCount(int DCapsCount) {
        this.DCapsCount = DCapsCount;
    }

    public int getDCurbean() {
        return DCurbean;
    }

    public void setDCurbean(int DCurbean) {
        this.DCurbean = DCurbean;
    }

    public int getDMaxAwardCount() {
        return DMaxAwardCount;
    }

    public void setDMaxAwardCount(int DMaxAwardCount) {
        this.DMaxAwardCount = DMaxAwardCount;
    }

    public int getTCompletedCount() {
        return TCompletedCount;
    }

    public void setTCompletedCount(int TCompletedCount) {
        this.TCompletedCount = TCompletedCount;
    }

    public int getTCapsCount() {
        return TCapsCount;
    }

    public void setTCapsCount(int TCapsCount) {
        this.TCapsCount = TCapsCount;
    }

    public int getTCurbean() {
        return TCurbean;
    }

    public void setTCurbean(int TCurbean) {
        this.TCurbean = TCurbean;
    }

    public int getTMaxAwardCount() {
        return TMaxAwardCount;
    }

    public void setTMaxAwardCount(int TMaxAwardCount) {
        this.TMaxAwardCount = TMaxAwardCount;
    }

    public int getSCompletedCount() {
        return SCompletedCount;
    }

    public void setSCompletedCount(int SCompletedCount) {
        this.SCompletedCount = SCompletedCount;
    }

    public int getSCapsCount() {
        return SCapsCount;
    }

    public void setSCapsCount(int SCapsCount) {
        this.SCapsCount = SCapsCount;
    }

    public int getSCurbean() {
        return SCurbean;
    }

    public void setSCurbean(int SCurbean) {
        this.SCurbean = SCurbean;
    }

    /**
     * The class has no method that totals counts across the nine groups, so a caller must sum
     * them, for example 1 completed in R plus 2 in W gives 3.
     */
    public int getSMaxAwardCount() {
        return SMaxAwardCount;
    }

    public void setSMaxAwardCount(int SMaxAwardCount) {
        this.SMaxAwardCount = SMaxAwardCount;
    }
}
