/*
 * Holds one lottery draw result as three strings: a code, an award name and a prize name. Each is
 * filled through its setter and read back through its getter, and no checks are applied.
 */
package com.jalrevo.txyuu.bean.my.taskcenter.lottery;

public class GetLotteryBean {

    /**
     * Gson, which this program uses, matches JSON keys to field names by default. Renaming any of
     * these capitalized fields would therefore change which key fills it.
     */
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
