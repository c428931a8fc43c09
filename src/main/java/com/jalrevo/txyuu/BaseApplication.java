package com.jalrevo.txyuu;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$activity;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * The app's Application: keeps the application context, starts the router with the app's own
 * route group (committed without a root, so it is added here) and the chat kit.
 */
public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$activity());
        TUIKit.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
