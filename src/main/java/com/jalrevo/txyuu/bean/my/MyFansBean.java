/*
 * Carries one fan-list entry, the fan's avatar address and nickname as strings, with plain getters
 * and setters and no other logic.
 */
package com.jalrevo.txyuu.bean.my;

/**
 * 粉丝列表返回实体类
 */

public class MyFansBean {
    /*粉丝头像*/
    private String HeadUrl;
    /*粉丝昵称*/
    private String NikeName;

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
    }

    public String getNikeName() {
        return NikeName;
    }

    public void setNikeName(String nikeName) {
        NikeName = nikeName;
    }
}
