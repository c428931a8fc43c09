/*
 * Wraps a list of lottery entries. Each entry has the same three string fields as a single draw
 * result: a code, an award name and a prize name.
 */
package com.jalrevo.txyuu.bean.my.taskcenter.lottery;

import java.util.List;

public class LotteryBean {

    /**
     * Stays null until the setter is called, so callers that read it before then must expect null
     * rather than an empty list.
     */
    private List<LotteryListBean> LotteryList;

    public List<LotteryListBean> getLotteryList() {
        return LotteryList;
    }

    public void setLotteryList(List<LotteryListBean> lotteryList) {
        LotteryList = lotteryList;
    }

    /**
     * Static nested class, so instances need no enclosing LotteryBean and can be built or
     * deserialized on their own.
     */
    public static class LotteryListBean {

        private String LotteryGuCode;
        private String AwardName;
        private String PrizeName;

        public String getLotteryGuCode() {
            return LotteryGuCode;
        }

        public void setLotteryGuCode(String lotteryGuCode) {
            LotteryGuCode = lotteryGuCode;
        }

        public String getAwardName() {
            return AwardName;
        }

        public void setAwardName(String awardName) {
            AwardName = awardName;
        }

        public String getPrizeName() {
            return PrizeName;
        }

        public void setPrizeName(String prizeName) {
            PrizeName = prizeName;
        }
    }
}
