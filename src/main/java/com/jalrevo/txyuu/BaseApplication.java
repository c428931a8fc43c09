package com.jalrevo.txyuu;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's Application: keeps the application context and starts the router.
 */
public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ARouter.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
