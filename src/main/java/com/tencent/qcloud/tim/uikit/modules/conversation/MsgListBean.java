/*
 * Holds three strings for one entry, a user id, a nickname and an avatar URL, exposed through
 * plain getters and setters with no checks, so any field may stay null until set.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

public class MsgListBean {
    private String AppuserId;
    private String NikeName;
    private String HeadUrl;

    public String getAppuserId() {
        return AppuserId;
    }

    public void setAppuserId(String appuserId) {
        AppuserId = appuserId;
    }

    public String getNikeName() {
        return NikeName;
    }

    public void setNikeName(String nikeName) {
        NikeName = nikeName;
    }

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, for example HeadUrl='null'.
        return "MsgListBean{" +
                "AppuserId='" + AppuserId + '\'' +
                ", NikeName='" + NikeName + '\'' +
                ", HeadUrl='" + HeadUrl + '\'' +
                '}';
    }
}
