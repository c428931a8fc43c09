/*
 * Carries whether a retroactive sign succeeded and a RetroactiveCureBean int, which default to
 * false and 0 when unset.
 */
package com.jalrevo.txyuu.bean.my.taskcenter;

public class RetroactiveSignBean {

    //补签是否成功
    private boolean IsSuccessful;
    private int RetroactiveCureBean;

    /**
     * The getter is isIsSuccessful because the field keeps its capitalised name.
     */
    public boolean isIsSuccessful() {
        return IsSuccessful;
    }

    public void setIsSuccessful(boolean IsSuccessful) {
        this.IsSuccessful = IsSuccessful;
    }

    public int getRetroactiveCureBean() {
        return RetroactiveCureBean;
    }

    public void setRetroactiveCureBean(int RetroactiveCureBean) {
        this.RetroactiveCureBean = RetroactiveCureBean;
    }
}
