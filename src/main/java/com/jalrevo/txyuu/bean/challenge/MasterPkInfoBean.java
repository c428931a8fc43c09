/*
 * Tracks one Master PK room: the RoomKey and, for each of two users, an id, a running score and a
 * run flag. The fields come in matched One/Tow triples, so every setter for one side has a twin
 * for the other. Nothing links, validates or adds the scores; callers set each value directly.
 */
package com.jalrevo.txyuu.bean.challenge;

//匹配大师用户pk成功响应
public class MasterPkInfoBean {
    private String RoomKey;
    //PK用户id
    private String appUserOne;
    //PK用户当前得分
    private int appUserOneScore=0;
    //是否已经逃跑
    private boolean appUserOneIsRun=false;

    /**
     * The second user's triple starts like the first: score 0 and run flag false.
     */
    private String appUserTow;
    private int appUserTowScore=0;
    private boolean appUserTowIsRun=false;

    public String getRoomKey() {
        return RoomKey;
    }

    public void setRoomKey(String roomKey) {
        RoomKey = roomKey;
    }

    public String getAppUserOne() {
        return appUserOne;
    }

    public void setAppUserOne(String appUserOne) {
        this.appUserOne = appUserOne;
    }

    public int getAppUserOneScore() {
        return appUserOneScore;
    }

    public void setAppUserOneScore(int appUserOneScore) {
        this.appUserOneScore = appUserOneScore;
    }

    public boolean isAppUserOneIsRun() {
        return appUserOneIsRun;
    }

    public void setAppUserOneIsRun(boolean appUserOneIsRun) {
        this.appUserOneIsRun = appUserOneIsRun;
    }

    public String getAppUserTow() {
        return appUserTow;
    }

    public void setAppUserTow(String appUserTow) {
        this.appUserTow = appUserTow;
    }

    public int getAppUserTowScore() {
        return appUserTowScore;
    }

    public void setAppUserTowScore(int appUserTowScore) {
        this.appUserTowScore = appUserTowScore;
    }

    public boolean isAppUserTowIsRun() {
        return appUserTowIsRun;
    }

    public void setAppUserTowIsRun(boolean appUserTowIsRun) {
        this.appUserTowIsRun = appUserTowIsRun;
    }

    /**
     * Prints both users' triples but not RoomKey. A fresh object prints
     * 1的guid==null,1的累加得分==0,1是否已经逃跑==false and the same for 2.
     */
    @Override
    public String toString() {
        return "1的guid=="+appUserOne+",1的累加得分=="+appUserOneScore+",1是否已经逃跑=="+appUserOneIsRun
                +",2的guid=="+appUserTow+",2的累加得分=="+appUserTowScore+",2是否已经逃跑=="+appUserTowIsRun;
    }
}
