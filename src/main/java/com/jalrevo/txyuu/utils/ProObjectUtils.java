/*
 * Enum singleton holding the current login for the whole app; HeaderUtils reads loginBean directly
 * to build request headers, and null means not logged in.
 */
package com.jalrevo.txyuu.utils;

import com.jalrevo.txyuu.bean.LoginBean;

/**
 * 工程里面用到的一些对象缓存类
 */
public enum ProObjectUtils {
    INSTANCE;

    private final String TAG = "ProObjectUtils";

    public LoginBean loginBean;//登录信息Bean 没有登录则是null


    ProObjectUtils() {
        loginBean = null;
    }

    /**
     存入LoginBean
     @param loginBean 已经登录的LoginBean
     */
    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    /**
     * 判断当前是否登录(如果登录不为空)
     *
     * @return 是否已登录
     */
    public boolean isLoginBean() {
        return loginBean != null;
    }
}
