package com.jalrevo.txyuu.bean.challenge;

/**
 * 大师挑战：对方逃跑时服务器推送的消息（resType为3）
 */
public class MasterEscapeBean {
    private int resType;
    private String userId;
    private String RoomKey;

    @Override
    public String toString() {
        return "resType:" + resType + ",userId:" + userId + ",RoomKey:" + RoomKey;
    }
}
