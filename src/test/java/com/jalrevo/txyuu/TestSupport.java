package com.jalrevo.txyuu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.server.BackendServer;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.utils.SPUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import wzp.libs.utils.SharePreferencesUtils;

/**
 * What the tests share: the backend, the main looper (Robolectric runs it only when asked: Rx results, ARouter
 * starts, Glide and ButterKnife's click re-enabling are all posted to it), clicks and started screens.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** The backend the app talks to; re-seeded before every test (TestBaseApplication). */
    public static BackendServer server() {
        return BackendServer.shared();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what is due on the main looper now (the clock stays). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on: delayed messages (postDelayed, timers) within that time run. */
    public static void advance(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Idles the main looper until the condition holds, while the server and other threads work (30 s at most). A
     * condition that throws (a list whose adapter the reply has not set yet) does not hold yet.
     */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            RuntimeException notYet = null;
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException e) {
                notYet = e;
            }
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting until " + what, notYet);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of a TextView below a view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of a TextView on a screen. */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A user's tap on a shown view; idles after it, as ButterKnife re-enables clicks in a posted runnable. */
    public static void click(View view) {
        assertNotNull("view to click", view);
        assertTrue("the view to click is shown", view.isShown());
        assertTrue("the view takes the click", view.performClick());
        idle();
    }

    /** A user's press of the device's back key on a shown screen (down, then up), then idles. */
    public static void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Waits for the app to start a screen of that class (ARouter starts them from a pool thread); its Intent. */
    public static Intent awaitStarted(Class<? extends Activity> screen) {
        Intent[] started = new Intent[1];
        idleUntil(screen.getSimpleName() + " is started", () -> {
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        return started[0];
    }

    /** Waits for this screen to start, for a result, a screen that matches (e.g. a picker, another app). */
    public static Intent startedForResult(Activity screen, Predicate<Intent> which) {
        Intent[] found = new Intent[1];
        idleUntil("the screen starts that for a result", () -> {
            for (ShadowActivity.IntentForResult started; found[0] == null
                    && (started = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
                if (which.test(started.intent)) found[0] = started.intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The picker that the screen started for a result answers with a picture: a PNG file of that name; the file. */
    public static File pickPicture(Activity screen, Intent picker, String fileName, Bitmap picture) throws IOException {
        File picked = new File(app().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return picked;
    }

    /** Creates, starts and resumes the screen for an Intent the app sent. */
    public static <T extends Activity> T show(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the app icon: starts the manifest's LAUNCHER activity, as a home screen does. */
    public static Activity launchApp() throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(launcher, 0);
        assertTrue("a LAUNCHER activity in the manifest", !found.isEmpty());
        String name = found.get(0).activityInfo.name;
        launcher.setClassName(app(), name);
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
    }

    /** The user answers the runtime permission request that the screen made: allow all. */
    public static void allowRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the screen asked for permissions", request);
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        shadowOf(app()).clearNextStartedActivities(); // the system's permission screen, answered here
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]); // all PERMISSION_GRANTED
        idle();
    }

    /**
     * A later start (privacy consent given before): the splash asks for permissions (allowed), waits its 3 s and
     * routes on; returns the Intent of the screen it opens.
     */
    public static Intent startPastSplash(Class<? extends Activity> next) throws ClassNotFoundException {
        SharePreferencesUtils.setBoolean(app(), "AGREE_PRIVACY_PROTOCOL", true);
        Activity splash = launchApp();
        allowRequestedPermissions(splash);
        advance(Duration.ofSeconds(3));
        return awaitStarted(next);
    }

    /**
     * Signs a seeded user in as a finished login leaves the app (for tests of jobs behind the login; the login
     * screen itself is the login test's): a live server session, the LoginBean kept and stored, IM signed in.
     */
    public static LoginBean logIn(String appuserId) {
        JsonObject user;
        synchronized (server()) {
            JsonObject row = null;
            for (int i = 0; i < server().table("users").size(); i++) {
                JsonObject u = server().table("users").get(i).getAsJsonObject();
                if (appuserId.equals(u.get("AppuserId").getAsString())) row = u;
            }
            assertNotNull("seeded user " + appuserId, row);
            user = row.deepCopy();
            user.remove("Password");
            user.add("TokenObj", server().sessions().open(appuserId));
        }
        LoginBean bean = new Gson().fromJson(user, LoginBean.class);
        TUIKit.login(bean.getAppuserId(), bean.getUserSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                fail("IM login: " + errMsg);
            }
        });
        ProObjectUtils.INSTANCE.setLoginBean(bean);
        SPUtils.loginMsgOperate(app(), SPUtils.SP_SAVE_OPERATE);
        idle();
        return bean;
    }
}
