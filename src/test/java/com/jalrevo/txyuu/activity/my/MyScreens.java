package com.jalrevo.txyuu.activity.my;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.robolectric.shadows.ShadowDialog;

/** What the tests of the My tab's screens share: opening them from the tab, their lists, dialogs and rows of the server. */
public final class MyScreens {
    private MyScreens() {
    }

    /** A screen that a row of the My tab opens, shown. */
    public static <T extends Activity> T openFromMyTab(int rowId, Class<T> screen) {
        ARouterUtils.toMainActivity(14);
        MainActivity main = show(MainActivity.class, awaitStarted(MainActivity.class));
        idle();
        click(main.findViewById(rowId));
        return show(screen, awaitStarted(screen));
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of a list's row (the list laid out full length first, as inside a scroll view). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The dialog of that class showing now (loading dialogs come and go over it), or null. */
    public static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return d;
        }
        return null;
    }

    /** A user's row of a server table (AppuserId), or null. */
    public static JsonObject userRow(String table, String appuserId) {
        synchronized (server()) {
            for (JsonElement e : server().table(table)) {
                if (e.getAsJsonObject().get("AppuserId").getAsString().equals(appuserId)) return e.getAsJsonObject();
            }
            return null;
        }
    }
}
