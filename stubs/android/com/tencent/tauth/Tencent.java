package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the QQ open SDK's entry point (com.tencent.tauth.Tencent), which no registry serves.
 * QQ is another app and a sign-in/share service, so this is a plain stand-in: "QQ installed" is
 * what the PackageManager says; a share hands the Bundle to the QQ app with startActivityForResult,
 * and its result, which the activity hands to onActivityResultData, goes to the listener given with
 * the share (the listener given there stands in when no share waits); a share without QQ reports
 * an error through the listener. Listeners are called on the main thread.
 */
public class Tencent {

    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    static final String ACTION_SHARE = "com.tencent.tauth.action.SHARE_TO_QQ";
    static final int REQUEST_SHARE = 10103;
    static final int ERROR_NOT_INSTALLED = -6;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The listener of the share that waits for QQ's result. */
    private static IUiListener waiting;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Activity activity) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(final Activity activity, final Bundle params, final IUiListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!isQQInstalled(activity)) {
                    if (listener != null) {
                        listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
                    }
                    return;
                }
                Intent intent = new Intent(ACTION_SHARE).setPackage(QQ_PACKAGE)
                        .putExtras(params).putExtra("appId", appId);
                try {
                    waiting = listener;
                    activity.startActivityForResult(intent, REQUEST_SHARE);
                } catch (ActivityNotFoundException e) {
                    waiting = null;
                    if (listener != null) {
                        listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ does not take shares", e.toString()));
                    }
                }
            }
        });
    }

    /** Hands a share's result to its listener (else to the one given); other request codes are not the SDK's and are ignored. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_SHARE) {
            return false;
        }
        if (waiting != null) {
            listener = waiting;
            waiting = null;
        }
        if (listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data == null ? null : data.getExtras());
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(resultCode, "share failed", null));
        }
        return true;
    }
}
