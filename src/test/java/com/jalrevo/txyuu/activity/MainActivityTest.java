/*
 * Robolectric tests of the main screen, which is started either past the splash or through
 * ARouterUtils.toMainActivity with an ACTIVITY_INT code. After the looper runs, shownTab reads the
 * fragment manager to find which tab fragment is attached, and each tab click is checked the same
 * way. The upgrade tests first add a release row to the test server's "versions" table, under the
 * server's lock. Only then do they start the screen, so the row exists before the test waits for
 * the dialog.
 */
package com.jalrevo.txyuu.activity;

import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.startPastSplash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.fragment.ChallengeFragment;
import com.jalrevo.txyuu.fragment.CollegeFragment;
import com.jalrevo.txyuu.fragment.MessageFragment;
import com.jalrevo.txyuu.fragment.MyFragment;
import com.jalrevo.txyuu.fragment.RankFragment;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.widget.dialog.VersionUpgradeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import wzp.libs.utils.SharePreferencesUtils;

/** The main screen with its five bottom tabs; ACTIVITY_INT picks the first one. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order matters: the tab loop below clicks challenge, rank, message, my, college, and
     * after click i it expects entry (i + 1) % 5 of this list.
     */
    private static final List<Class<?>> TABS = Arrays.asList(CollegeFragment.class, ChallengeFragment.class,
            RankFragment.class, MessageFragment.class, MyFragment.class);

    /** The one tab screen attached now (the other tabs' fragments are detached or not made yet). */
    static Fragment shownTab(MainActivity main) {
        // Every fragment the support manager holds is checked, and only tab classes that are added
        // and not detached are kept. The assertNull fails the test if a second one is found, so a
        // null result means no tab is attached.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // contains compares the exact runtime class, so a subclass of a tab fragment would not
            // be counted.
            if (TABS.contains(f.getClass()) && f.isAdded() && !f.isDetached()) {
                assertNull("one tab at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void laterStartsOpenOnTheCollegeTabAndEveryTabShowsItsScreen() throws Exception {
        // With GO_MAIN stored as true this is a later start, and the splash forwards to the main
        // screen. On a first start, with GO_MAIN not stored, the welcome test expects the guide
        // instead.
        SharePreferencesUtils.setBoolean(app(), "GO_MAIN", true);
        Intent intent = startPastSplash(MainActivity.class);
        // Code 10 is the start value that the next assertions tie to the college tab.
        assertEquals(10, intent.getIntExtra("ACTIVITY_INT", -1));
        MainActivity main = show(MainActivity.class, intent);
        // Lets pending fragment transactions and posted work run before the fragment manager is
        // read.
        idle();
        assertTrue(shownTab(main) instanceof CollegeFragment);

        int[] tabs = {R.id.main_tab_challenge, R.id.main_tab_rank, R.id.main_tab_message, R.id.main_tab_my,
                R.id.main_tab_college};
        // Click i expects TABS entry i + 1, wrapping at the end. For example, i = 0 (challenge)
        // gives entry 1, ChallengeFragment, and i = 4 (college) gives (4 + 1) % 5 = 0,
        // CollegeFragment.
        for (int i = 0; i < tabs.length; i++) {
            View tab = main.findViewById(tabs[i]);
            click(tab);
            assertEquals(TABS.get((i + 1) % TABS.size()), shownTab(main).getClass());
            // Switching the fragment is not enough: the clicked tab view itself must also be
            // marked selected.
            assertTrue(tab.isSelected());
        }
    }

    @Test
    public void activityIntOpensTheChallengeOrTheMyTab() {
        // Code 12 opens the challenge tab and 14 opens the my tab. awaitStarted returns the Intent
        // that the router just started, and each one is shown as its own MainActivity.
        ARouterUtils.toMainActivity(12); // as the task centre's challenge tasks do
        MainActivity challenge = show(MainActivity.class, awaitStarted(MainActivity.class));
        idle();
        assertTrue(shownTab(challenge) instanceof ChallengeFragment);

        ARouterUtils.toMainActivity(14);
        MainActivity my = show(MainActivity.class, awaitStarted(MainActivity.class));
        idle();
        assertTrue(shownTab(my) instanceof MyFragment);
    }

    /** Puts release 1.1 on the server, then starts the main screen, which offers it. */
    private static Dialog offered(boolean coercive) {
        // Name "1.1" is what the info text is checked for, and UpdateSummary is what the content
        // text must equal. Coercive is the only field that differs between the two upgrade tests.
        JsonObject release = new JsonObject();
        release.addProperty("Name", "1.1");
        release.addProperty("Version", 2);
        release.addProperty("FilePath", server().fileUrl("txyuu-1.1.apk"));
        release.addProperty("FileSize", 20480);
        release.addProperty("Coercive", coercive);
        release.addProperty("UpdateSummary", "修复若干问题");
        release.addProperty("PublishTime", "2020-06-01 00:00:00");
        // Other threads serving requests also use the server, so the row is added while holding
        // the server's monitor, as every server access in these tests does.
        synchronized (server()) {
            server().table("versions").add(release);
        }

        // Started only after the release is stored; code 10 is the college start used in the first
        // test.
        ARouterUtils.toMainActivity(10);
        show(MainActivity.class, awaitStarted(MainActivity.class));

        // The dialog appears only after a request returns, so the test polls until the latest
        // dialog is a showing VersionUpgradeDialog instead of checking once.
        idleUntil("the upgrade is offered", () -> ShadowDialog.getLatestDialog() instanceof VersionUpgradeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerReleaseOnTheServerIsOffered() {
        Dialog offer = offered(false);
        // The info text only has to contain 1.1, since other text may surround it, while the
        // summary must match exactly.
        assertTrue(((TextView) offer.findViewById(R.id.version_info_tv)).getText().toString().contains("1.1"));
        assertEquals("修复若干问题", ((TextView) offer.findViewById(R.id.version_content_tv)).getText().toString());
    }

    @Test
    public void aForcedReleaseIsNotClosedByTheBackKey() {
        Dialog offer = offered(true);
        // For a coercive release the cancel button is gone, and a back press must leave the dialog
        // showing.
        assertEquals(View.GONE, offer.findViewById(R.id.upgrade_cancel).getVisibility());
        offer.onBackPressed();
        assertTrue(offer.isShowing());
    }
}
