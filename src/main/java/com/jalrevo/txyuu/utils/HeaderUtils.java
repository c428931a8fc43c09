/*
 * Builds an HTTP authorization header from the login held in ProObjectUtils. It makes a small JSON
 * object with the session id, token ticket, timestamp and an MD5 sign code, then Base64-encodes it
 * and prefixes it with "Bearer ".
 */
package com.jalrevo.txyuu.utils;

import android.util.Base64;

import com.jalrevo.txyuu.bean.LoginBean;

import java.io.UnsupportedEncodingException;

import wzp.libs.utils.EncryptionUtils;

public class HeaderUtils {
    private static String saltKey = "YOUR_SALT_KEY";//签名盐

    public static String getHeader(){
        long mTimestamp = System.currentTimeMillis();
        // The same timestamp feeds both the Timestamp field and getSignCode, so the sign code
        // matches the values sent; e.g. session s1, ticket t1 and time 1000 are hashed as
        // "s1&t1&1000&" followed by the salt.
        String jsonStr = String.format("{\"SessionId\":\"%s\", \"TokenTicket\":\"%s\",\"Timestamp\":\"%s\",\"SignCode\":\"%s\"}",
                getSessionId(), getTokenTicket(), mTimestamp, getSignCode(mTimestamp));
        String header = "";
        try {
            header = "Bearer " +Base64.encodeToString(jsonStr.getBytes("utf-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return header;
    }


    /**
     * 获取签名码
     * @param timestamp 时间戳
     * @return SignCode
     */
    private static String getSignCode(long timestamp){
        // Sign input is sessionId&tokenTicket&timestamp&salt, hashed with MD5.
        StringBuilder builder = new StringBuilder();
        builder.append(getSessionId()).append("&").append(getTokenTicket()).append("&")
                .append(timestamp).append("&").append(saltKey);
        return EncryptionUtils.stringToMD5(builder.toString());
    }


    private static String getSessionId(){
        LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
        // With no login both helpers return empty strings, so the header is still built, carrying
        // empty session and ticket fields.
        if(loginBean != null){
            return loginBean.getTokenObj().getSessionId();
        }
        return "";
    }

    private static String getTokenTicket(){
        LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
        if(loginBean != null){
            return loginBean.getTokenObj().getTokenTicket();
        }
        return "";
    }


}
