/*
 * Describes one day's sign-in as a date string kept unparsed, a sign-in flag and a day number.
 */
package com.jalrevo.txyuu.bean.my.taskcenter;

public class SignDayBean {

    private String SignInDate;
    private boolean IsSignIn;
    //哪一天的标识， 比如一号，2号等
    private int signDay;

    public String getSignInDate() {
        return SignInDate;
    }

    public void setSignInDate(String signInDate) {
        SignInDate = signInDate;
    }

    public boolean isIsSignIn() {
        return IsSignIn;
    }

    public void setIsSignIn(boolean isSignIn) {
        IsSignIn = isSignIn;
    }

    public int getSignDay() {
        return signDay;
    }

    /**
     * signDay is stored apart from SignInDate, and nothing here derives one from the other, so
     * both must be set together.
     */
    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }
}
