package com.tencent.imsdk;

/**
 * Stand-in for the IM SDK's callback of a call without a result (the IM service is a server that
 * can't be had; see TIMManager).
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
