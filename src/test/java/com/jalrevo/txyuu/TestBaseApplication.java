package com.jalrevo.txyuu;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrevo.txyuu.server.BackendServer;
import com.jalrevo.txyuu.utils.ProObjectUtils;

import java.lang.reflect.Method;

/**
 * The Application that Robolectric creates for every test and for the start (robolectric.properties:
 * application=...): the real BaseApplication plus what a device has and the JVM lacks.
 * <ul>
 * <li>The backend: stubs/server, one per class loader, re-seeded here before every test. The app reads its
 * address once, into the static HttpConstants and ShareHelper (system properties txyuu.host, txyuu.pkUrl and
 * txyuu.qrcodeUrl), so the properties are set before any app code runs.</li>
 * <li>ARouter's route tables: on a device ARouter.init finds them by scanning the APK's dex files; the JVM has
 * none, so arouter-api's own tables (its interceptor service) are registered here, as the arouter-register
 * plugin would, or every navigation() throws a NullPointerException. ARouter's statics outlive the
 * Application of an earlier test, so its "initialised" flag is reset first and init runs again with this
 * Application.</li>
 * <li>A new process: the app keeps the signed-in user in a static (ProObjectUtils), which would carry an earlier
 * test's login (whose session the re-seed closed) into the next test. Like a process start, each test begins
 * signed out; the splash restores a login stored in SharedPreferences, which are new per test.</li>
 * </ul>
 */
public class TestBaseApplication extends BaseApplication {
    private static final String[] AROUTER_API_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    @Override
    public void onCreate() {
        BackendServer server = BackendServer.shared();
        server.reset();
        System.setProperty("txyuu.host", server.baseUrl());
        System.setProperty("txyuu.pkUrl", server.pkUrl());
        System.setProperty("txyuu.qrcodeUrl", server.fileUrl("qrcode.png"));
        try {
            ARouter.getInstance().destroy(); // clears ARouter's static hasInit, so that init(this) runs again
        } catch (InitException firstTimeInThisSandbox) {
            // not initialised yet
        }
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : AROUTER_API_TABLES) register.invoke(null, table);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot register ARouter's route tables", e);
        }
        ProObjectUtils.INSTANCE.setLoginBean(null);
        super.onCreate(); // ARouter.init(this), its route group, TUIKit.init(this), ...
    }
}
