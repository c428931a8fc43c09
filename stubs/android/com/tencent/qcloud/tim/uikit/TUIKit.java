package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * Stand-in for TUIKit's entry point (the chat UI kit over the IM SDK): init with the application
 * context, login and unInit over the in-process IM service of the com.tencent.imsdk stand-in.
 */
public class TUIKit {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
        TIMManager.getInstance().init(context);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Logs the user in to the IM service (it acts for this user from now on); the callback gets
     * null on success.
     */
    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                ConversationManagerKit.getInstance().refresh();
                callback.onSuccess(null);
            }
        });
    }

    /** Logs the user out and empties the conversation list. */
    public static void unInit() {
        TIMManager.getInstance().logout(null);
        ConversationManagerKit.getInstance().refresh();
    }
}
