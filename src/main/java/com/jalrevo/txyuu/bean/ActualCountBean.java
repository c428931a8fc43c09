/*
 * Carries seven int counters, MyCourseNum, CreditHours, CureBean, PostCount, CircleCount,
 * MyAttention and MyFans, each with a plain getter and setter; no value is checked, limited or
 * derived from another.
 */
package com.jalrevo.txyuu.bean;

public class ActualCountBean {

    /**
     * All counters are primitive ints, so any counter that is never set stays 0 rather than null.
     */
    private int MyCourseNum;
    private int CreditHours;
    private int CureBean;
    private int PostCount;
    private int CircleCount;
    private int MyAttention;
    private int MyFans;

    public int getMyCourseNum() {
        return MyCourseNum;
    }

    public void setMyCourseNum(int myCourseNum) {
        MyCourseNum = myCourseNum;
    }

    public int getCreditHours() {
        return CreditHours;
    }

    public void setCreditHours(int creditHours) {
        CreditHours = creditHours;
    }

    public int getCureBean() {
        return CureBean;
    }

    public void setCureBean(int cureBean) {
        CureBean = cureBean;
    }

    public int getPostCount() {
        return PostCount;
    }

    public void setPostCount(int postCount) {
        PostCount = postCount;
    }

    public int getCircleCount() {
        return CircleCount;
    }

    public void setCircleCount(int circleCount) {
        CircleCount = circleCount;
    }

    public int getMyAttention() {
        return MyAttention;
    }

    public void setMyAttention(int myAttention) {
        MyAttention = myAttention;
    }

    public int getMyFans() {
        return MyFans;
    }

    public void setMyFans(int myFans) {
        MyFans = myFans;
    }

    @Override
    public String toString() {
        // The labelled text follows its own order, not field order: MyAttention comes before
        // PostCount, and CircleCount and MyFans come last, e.g. all zeros end with
        // ,我的圈子数：0,我的粉丝数：0.
        return "课程数:" + MyCourseNum + ",学时数:" + CreditHours + ",医豆数:" + CureBean +
                ",我的关注数：" + MyAttention + ",发布帖子数:" + PostCount + ",我的圈子数：" +
                CircleCount + ",我的粉丝数：" + MyFans;
    }
}
