package com.jalrevo.txyuu.activity.my;

import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.server;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;

/** What the tests of the profile area share: list rows, results handed back, server rows. */
public final class ProfileTestSupport {
    private ProfileTestSupport() {
    }

    /** The shown row of a list at an adapter position. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    /** A screen started for a result has finished: the system hands its result to the screen that started it. */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        assertTrue("the screen closed", finished.isFinishing());
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** A copy of the first row of a server table whose field equals the value, or null. */
    public static JsonObject serverRow(String table, String field, String value) {
        synchronized (server()) {
            for (int i = 0; i < server().table(table).size(); i++) {
                JsonObject row = server().table(table).get(i).getAsJsonObject();
                if (row.has(field) && value.equals(row.get(field).getAsString())) return row.deepCopy();
            }
            return null;
        }
    }
}
