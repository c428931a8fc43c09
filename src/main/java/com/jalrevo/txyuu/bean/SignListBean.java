/*
 * Describes sign-in days for one year as nested lists: the outer bean holds Year and a list of
 * month entries, and each month entry holds its Month and a list of day numbers.
 */
package com.jalrevo.txyuu.bean;

import java.util.List;

public class SignListBean {

    // 年
    private int Year;
    // 月份
    private List<SignInMonthListBean> SignInMonthList;

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    /**
     * Returns the stored list itself, and the setter keeps the caller's list, so changes through
     * either reference show up in the bean.
     */
    public List<SignInMonthListBean> getSignInMonthList() {
        return SignInMonthList;
    }

    public void setSignInMonthList(List<SignInMonthListBean> signInMonthList) {
        SignInMonthList = signInMonthList;
    }

    @Override
    public String toString() {
        // Relies on List.toString calling each month's toString; Month 3 with dates [1, 2] renders
        // as "月份：3,当月签到日期集合:[1, 2]".
        return "年份：" + Year + ",月份集合:" + SignInMonthList;
    }

    public static class SignInMonthListBean {
        // 月份
        private int Month;
        // 日期集合
        private List<Integer> SignInDates;

        public int getMonth() {
            return Month;
        }

        public void setMonth(int month) {
            Month = month;
        }

        public List<Integer> getSignInDates() {
            return SignInDates;
        }

        public void setSignInDates(List<Integer> signInDates) {
            SignInDates = signInDates;
        }

        @Override
        public String toString() {
            return "月份：" + Month + ",当月签到日期集合:" + SignInDates;
        }
    }
}
