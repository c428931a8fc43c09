/*
 * Wraps a single int GiftCount, which is 0 until set.
 */
package com.jalrevo.txyuu.bean;

public class ApplyNewAddBean {

    private int GiftCount;

    public int getGiftCount() {
        return GiftCount;
    }

    public void setGiftCount(int giftCount) {
        GiftCount = giftCount;
    }
}
