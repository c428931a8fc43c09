/*
 * Exercises the search screen: a hot keyword or typed text is searched, results are opened, and a
 * paid result goes through a bean purchase dialog. Both tests log in as u1001 with 120 beans; the
 * 20-bean course is bought and leaves 100, while the 200-bean one is refused and leaves the
 * balance and coursePurchases unchanged. beansOf and confirmPurchase are package-private so the
 * other college tests can read balances and confirm the same dialog.
 */
package com.jalrevo.txyuu.activity.college;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.college.doctor.DocClassDetailActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.widget.dialog.UseCurebeanDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search courses, information and lectures, with the bean purchase of a paid result (P-BUY). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static SearchActivity open() {
        // Starts the screen through the router and shows the activity that start queued, so the
        // screen is built from the same intent the app would send.
        ARouterUtils.toSearchActivity(); // the College tab's search bar
        return show(SearchActivity.class, awaitStarted(SearchActivity.class));
    }

    private static void search(SearchActivity screen, String keyword) {
        EditText box = screen.findViewById(R.id.view_search_et);
        box.setText(keyword);
        // Fires the keyboard's search action on the box, the way a user pressing search would; an
        // empty keyword is passed through so the screen's own refusal can be tested.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Scans the users table for the matching AppuserId and returns its CureBean; an unknown id
     * fails the test instead of returning 0.
     */
    static int beansOf(String appuserId) {
        synchronized (server()) {
            for (int i = 0; i < server().table("users").size(); i++) {
                JsonObject u = server().table("users").get(i).getAsJsonObject();
                if (appuserId.equals(u.get("AppuserId").getAsString())) return u.get("CureBean").getAsInt();
            }
        }
        throw new AssertionError("no user " + appuserId);
    }

    /** The buy dialog the screen shows once the balance came back; the user confirms it. */
    static void confirmPurchase(String balance) {
        // The dialog shows only after the balance request returns, so the test polls for a showing
        // UseCurebeanDialog; a latest dialog of another type does not satisfy the wait.
        idleUntil("the buy dialog shows", () -> ShadowDialog.getLatestDialog() instanceof UseCurebeanDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks the dialog shows the server's balance before confirming, e.g. 当前医豆：120 for u1001.
        assertEquals("当前医豆：" + balance, ((TextView) dialog.findViewById(R.id.current_curebean_count)).getText().toString());
        click(dialog.findViewById(R.id.buy_curebean_sure));
    }

    @Test
    public void aHotKeywordFindsCoursesAndAPaidResultIsBoughtWithBeansThenOpens() {
        logIn("u1001");
        SearchActivity screen = open();
        RecyclerView keywords = screen.findViewById(R.id.search_keyword_rv);
        // The adapter may not be set yet, hence the null check before counting the five keywords.
        idleUntil("the hot keywords show", () -> keywords.getAdapter() != null && keywords.getAdapter().getItemCount() == 5);

        click(CollegeTestSupport.row(keywords, 0).findViewById(R.id.keyword_content)); // 高血压
        assertEquals("高血压", ((EditText) screen.findViewById(R.id.view_search_et)).getText().toString());
        RecyclerView results = screen.findViewById(R.id.search_recyclerView);
        idleUntil("the results show", () -> results.getAdapter().getItemCount() == 4); // three courses, a lecture
        // Once results arrive the hot keyword panel is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.search_keyword_whole_linear).getVisibility());
        assertEquals("高血压的诊断与用药", ((TextView) CollegeTestSupport.row(results, 0)
                .findViewById(R.id.search_list_title)).getText().toString());
        click(CollegeTestSupport.row(results, 3)); // the physicians' lecture opens on its own page
        Intent lecture = awaitStarted(DocClassDetailActivity.class);
        // The lecture page gets its two ids as ACTIVITY_STRING1 and ACTIVITY_STRING2; joining them
        // checks both in one assertion.
        assertEquals("gc9001 u9001", lecture.getStringExtra("ACTIVITY_STRING1") + " " + lecture.getStringExtra("ACTIVITY_STRING2"));

        search(screen, "冠心病"); // one paid course, 20 beans; the user holds 120
        idleUntil("the new results show", () -> results.getAdapter().getItemCount() == 1);
        click(CollegeTestSupport.row(results, 0));
        // Confirming spends 20 of the 120 beans, and 120 − 20 = 100 is checked below once the play
        // screen has started.
        confirmPurchase("120");

        Intent play = awaitStarted(PlayDetailActivity.class);
        assertEquals("c103", play.getStringExtra("PLAY_DETAIL_COURSEID"));
        assertEquals("购买成功，消耗20医豆", ShadowToast.getTextOfLatestToast());
        assertEquals(100, beansOf("u1001"));
        // awaitStarted must see a second start of the play screen for c103.
        click(CollegeTestSupport.row(results, 0)); // bought: opens at once
        assertEquals("c103", awaitStarted(PlayDetailActivity.class).getStringExtra("PLAY_DETAIL_COURSEID"));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndAShortBalanceBuysNothing() {
        logIn("u1001");
        SearchActivity screen = open();
        idleUntil("the hot keywords show", () -> ((RecyclerView) screen.findViewById(R.id.search_keyword_rv)).getAdapter() != null);

        search(screen, "");
        // An empty keyword is refused with a toast and leaves the hot keyword panel on screen.
        assertEquals("请输入关键词再进行搜索", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_keyword_whole_linear).getVisibility());

        search(screen, "高血压急症"); // 200 beans
        RecyclerView results = screen.findViewById(R.id.search_recyclerView);
        idleUntil("the result shows", () -> results.getAdapter().getItemCount() == 1);
        click(CollegeTestSupport.row(results, 0));
        // 200 beans against a balance of 120 is short by 80, so the purchase is refused after the
        // confirm.
        confirmPurchase("120");
        idleUntil("the refusal is told", () -> "医豆不足，无法购买该课程".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(120, beansOf("u1001"));
        synchronized (server()) {
            assertEquals(0, server().table("coursePurchases").size());
        }
        // The refusal leaves the results list showing rather than moving to another screen.
        assertTrue(screen.findViewById(R.id.search_recyclerView).isShown());
    }
}
