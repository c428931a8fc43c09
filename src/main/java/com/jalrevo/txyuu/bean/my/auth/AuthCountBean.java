/*
 * Holds a single approve count as a mutable int, which reads 0 until it is set.
 */
package com.jalrevo.txyuu.bean.my.auth;

public class AuthCountBean {

    private int ApproveCount;

    public int getApproveCount() {
        return ApproveCount;
    }

    public void setApproveCount(int approveCount) {
        ApproveCount = approveCount;
    }


    @Override
    public String toString() {
        // Renders only ApproveCount, so a count of 3 gives AuthCountBean{ApproveCount=3}.
        return "AuthCountBean{" +
                "ApproveCount=" + ApproveCount +
                '}';
    }
}
