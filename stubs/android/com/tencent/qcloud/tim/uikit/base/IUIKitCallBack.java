package com.tencent.qcloud.tim.uikit.base;

/**
 * Stand-in for TUIKit's callback of an asynchronous call (see TUIKit).
 */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
