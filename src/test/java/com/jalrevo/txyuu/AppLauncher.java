package com.jalrevo.txyuu;

import static com.jalrevo.txyuu.TestSupport.idle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The start: runs the app outside `mvn test` and writes a picture of what shows.
 * <pre>
 *   mvn -q test-compile exec:java                                  (writes target/launch.png)
 *   mvn -q test-compile exec:java -Dtxyuu.screenshot=&lt;file&gt;.png
 * </pre>
 * It starts stubs/server on 127.0.0.1 and points the app at it (both done by TestBaseApplication, the real
 * BaseApplication plus the host's part), taps the app icon (the manifest's LAUNCHER activity) under Robolectric,
 * lets the app run for a moment and draws its windows (the screen and any dialog over it) into a PNG.
 * Not a test: surefire's default includes don't match its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        File png = new File(System.getProperty("txyuu.screenshot", "target/launch.png"));
        Activity shown = TestSupport.launchApp();
        long until = System.currentTimeMillis() + 1500; // server answers and images arrive on other threads
        while (System.currentTimeMillis() < until) {
            Thread.sleep(20);
            idle();
        }
        writeScreen(shown, png);
        System.out.println("started " + shown.getClass().getName() + " against " + TestSupport.server().baseUrl()
                + " -> " + png.getAbsolutePath());
    }

    /** Draws every window of the app (WindowManagerGlobal's root views, by window type: the screen, then dialogs) where the screen shows it. */
    @SuppressWarnings("unchecked")
    private static void writeScreen(Activity activity, File png) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Rect frame = new Rect(0, 0, screen.getWidth(), screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> views = new ArrayList<>((List<View>) field(global, "mViews"));
        List<WindowManager.LayoutParams> params = new ArrayList<>((List<WindowManager.LayoutParams>) field(global, "mParams"));
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) order.add(i);
        order.sort(Comparator.comparingInt(i -> params.get(i).type)); // the activity's window below its dialogs
        for (int i : order) {
            View window = views.get(i);
            WindowManager.LayoutParams lp = params.get(i);
            if (window.getWidth() == 0 || window.getVisibility() != View.VISIBLE) continue;
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), frame, lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File dir = png.getAbsoluteFile().getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("cannot create " + dir);
        try (OutputStream out = new FileOutputStream(png)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IllegalStateException("PNG not written");
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTestHeader() + ": " + failure.getTrace());
        }
        // Robolectric's main thread, ARouter's pool, Glide's executors and the server are non-daemon
        // threads: without an explicit exit, exec:java would wait for them forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
