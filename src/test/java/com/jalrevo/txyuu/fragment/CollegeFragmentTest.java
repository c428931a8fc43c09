/*
 * Robolectric tests that log a test user in (or stay a guest), open MainActivity through the app's
 * router and check the college tab against the data of the test server that TestSupport reaches.
 * The tab loads its notice, banners, subjects and lists after it starts, so each test calls logIn
 * before openTab and then waits for each load with idleUntil instead of asserting at once. The
 * helpers here are also imported by the other tab tests: opening the tab, finding a required view,
 * scrolling a row into existence and reading the current category list. Server tables are read
 * inside a block synchronized on the server object, which lets the purchase tests check the
 * balance and purchase records after the app's requests.
 */
package com.jalrevo.txyuu.fragment;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.activity.college.classroom.MyClassroomActivity;
import com.jalrevo.txyuu.activity.college.CourseActivity;
import com.jalrevo.txyuu.activity.college.PlayDetailActivity;
import com.jalrevo.txyuu.activity.college.SearchActivity;
import com.jalrevo.txyuu.activity.college.VideoInfoActivity;
import com.jalrevo.txyuu.activity.college.circle.CircleMainActivity;
import com.jalrevo.txyuu.activity.college.question.QuestionListActivity;
import com.jalrevo.txyuu.activity.college.scan.ScanActivity;
import com.jalrevo.txyuu.activity.college.subtest.SubTestListActivity;
import com.jalrevo.txyuu.activity.college.SubjectClassifyActivity;
import com.jalrevo.txyuu.activity.college.TextDetailActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.widget.dialog.UseCurebeanDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The college tab's home, a category tab's list, and unlocking a paid item with beans. */
@RunWith(RobolectricTestRunner.class)
public class CollegeFragmentTest {

    /** The main screen on the college tab, as a start or a login opens it. */
    static MainActivity openTab(int activityInt) {
        // activityInt goes to the router unchanged, and the tab shown depends on it; awaitStarted
        // hands back the Intent the router started, and show builds and shows MainActivity from
        // it.
        ARouterUtils.toMainActivity(activityInt);
        return show(MainActivity.class, awaitStarted(MainActivity.class));
    }

    /**
     * Generic, so callers get the view type from the assignment without a cast; the assertion
     * makes a wrong or absent id fail here with a clear message instead of a NullPointerException
     * later.
     */
    static <T extends View> T view(MainActivity main, int id) {
        T view = main.findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** The row of a RecyclerView at that adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only asks for a layout, and a view holder exists only after that layout
        // pass has run, so the lookup has to wait.
        list.scrollToPosition(position);
        idleUntil("row " + position + " is laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        // Looked up again because the lambda's result is not kept; the wait above guarantees it is
        // non-null here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    /** The category list shown now (the pager's current page). */
    static RecyclerView shownList(MainActivity main) {
        // The cast below holds only if every page of this pager is a CollegeInfoListFragment;
        // fra_rank_list_rv is read straight from the fragment and is null until its view exists.
        ViewPager pager = view(main, R.id.rank_challenge_vp);
        CollegeInfoListFragment page = (CollegeInfoListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem());
        return page.fra_rank_list_rv;
    }

    /** Rows of the category list shown now; -1 while it isn't made yet. */
    static int shownRows(MainActivity main) {
        ViewPager pager = view(main, R.id.rank_challenge_vp);
        // -1 never equals a real row count, so an idleUntil that compares with 10, 12 or 3 keeps
        // waiting while the pager, the list or its adapter is missing.
        if (pager.getAdapter() == null) return -1;
        RecyclerView list = shownList(main);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Looks a user up by AppuserId under the server lock; deepCopy gives a snapshot, so later
     * server changes cannot alter what an assertion reads. A missing id throws AssertionError
     * instead of returning null.
     */
    static JsonObject user(String appuserId) {
        synchronized (server()) {
            for (int i = 0; i < server().table("users").size(); i++) {
                JsonObject u = server().table("users").get(i).getAsJsonObject();
                if (appuserId.equals(u.get("AppuserId").getAsString())) return u.deepCopy();
            }
        }
        throw new AssertionError("no user " + appuserId);
    }

    @Test
    public void aLoggedInUserSeesTheBannerModulesNoticeSubjectsAndCategoryTabs() {
        logIn("u1004");
        MainActivity main = openTab(10);

        // The notice view is fetched once and polled until the asynchronous load fills in its
        // text.
        TextView notice = view(main, R.id.fc_tv_public_message);
        idleUntil("the public notice shows", () -> notice.getText().length() > 0);
        // The expected text shows the two notices joined, each with two leading spaces and its
        // index, so any change to that format breaks this exact match.
        assertEquals("  0:本周六平台维护两小时  1:浙江省基层培训报名开始", notice.getText().toString()); // not Jiangsu's
        assertEquals("浙江省", ((TextView) view(main, R.id.fc_tv_address)).getText().toString());
        // Polling waits until the module names arrive, since they are set after the tab starts.
        idleUntil("the eight modules are named", () -> "快速问答".equals(((TextView) view(main, R.id.fc_tv_quick_qa)).getText().toString()));

        // seven subjects: two pages of the grid, with the page dots; the second item opens its classification
        ViewPager grid = view(main, R.id.fc_subject_classify_viewpager);
        idleUntil("the subject grid fills", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, view(main, R.id.fc_classify_point_whole).getVisibility());
        // Child 0 is taken as the first page of the grid; its row at position 1 is the second
        // subject.
        RecyclerView firstPage = (RecyclerView) grid.getChildAt(0);
        assertEquals("外科", text(row(firstPage, 1), R.id.rv_sc_tv));
        click(row(firstPage, 1));
        // The -1 default separates a missing extra from the value 1 that the second subject
        // passes.
        assertEquals(1, awaitStarted(SubjectClassifyActivity.class).getIntExtra("ACTIVITY_INT", -1));

        // three category tabs; the first one's list loads by itself
        RecyclerView tabs = view(main, R.id.fc_tablayout);
        // The category tabs are a RecyclerView, so their count comes from the adapter, and row()
        // is needed to read a tab's label.
        idleUntil("the category tabs show", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 3);
        assertEquals("名医名方", text(row(tabs, 1), R.id.college_tab_tv));
        idleUntil("the first tab's list loads", () -> shownRows(main) == 10);
        assertEquals("高血压的诊断与用药", text(row(shownList(main), 0), R.id.irvm_tv_title));

        // the Zhejiang user gets the three banners; the first is a video course
        CollegeFragment college = (CollegeFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        View banners = college.getChildFragmentManager().findFragmentById(R.id.fc_cycleviewpager).getView();
        ViewPager carousel = banners.findViewById(R.id.wzp_cycle_viewpager);
        // The carousel's adapter count here is 1000 per banner: three banners give 3000, while the
        // guest test's two give 2000.
        idleUntil("the banners show", () -> carousel.getAdapter() != null && carousel.getAdapter().getCount() == 3000);
        // The page on screen is the child whose left edge equals the pager's scroll offset;
        // current stays null if no child lines up.
        View current = null;
        for (int i = 0; i < carousel.getChildCount(); i++) {
            if (carousel.getChildAt(i).getLeft() == carousel.getScrollX()) current = carousel.getChildAt(i);
        }
        click(current);
        Intent play = awaitStarted(PlayDetailActivity.class);
        assertEquals("c101", play.getExtras().getString("PLAY_DETAIL_COURSEID"));

        // the search bar, the scan icon and the module tiles open their screens (the gated ones with the login);
        // the lecture hall is only for doctors and partner villages
        int[] entries = {R.id.fc_linear_search, R.id.fc_iv_scan, R.id.fc_linear_course, R.id.fc_linear_my_classroom,
                R.id.fv_linear_video_info, R.id.fv_linear_question, R.id.fc_linear_circle, R.id.fc_linear_subject_test};
        // Java cannot create a generic array directly, so the raw array is cast, hence the
        // suppression.
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[]{SearchActivity.class, ScanActivity.class, CourseActivity.class,
                MyClassroomActivity.class, VideoInfoActivity.class, QuestionListActivity.class, CircleMainActivity.class,
                SubTestListActivity.class};
        // entries and screens are paired by index and must keep the same length and order; each
        // tap must start exactly the paired screen.
        for (int i = 0; i < entries.length; i++) {
            click(view(main, entries[i]));
            awaitStarted(screens[i]);
        }
        // For this user the lecture hall opens nothing and only shows a toast, whose text is
        // compared exactly.
        click(view(main, R.id.fv_linear_doc_room));
        assertEquals("该功能仅针对合作点村医使用，请在个人信息添加您的合作点编号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestGetsNoNoticeAndOnlyTheBannersForAll() {
        // No logIn here, so the tab loads as a guest.
        MainActivity main = openTab(10);
        CollegeFragment college = (CollegeFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        ViewPager carousel = college.getChildFragmentManager().findFragmentById(R.id.fc_cycleviewpager).getView()
                .findViewById(R.id.wzp_cycle_viewpager);
        // Two banners instead of three: 2000 at 1000 per banner.
        idleUntil("the banners show", () -> carousel.getAdapter() != null && carousel.getAdapter().getCount() == 2000);
        // The whole notice container is GONE for a guest, not just left empty.
        assertEquals(View.GONE, view(main, R.id.relative_public_message).getVisibility());
        idleUntil("the first tab's list loads", () -> shownRows(main) == 10);
    }

    @Test
    public void aCategoryListPagesAndAPaidItemIsUnlockedWithBeansSpentOnTheServer() {
        logIn("u1004"); // 120 beans
        MainActivity main = openTab(10);
        idleUntil("the first tab's list loads", () -> shownRows(main) == 10);

        // Takes the first CollegeInfoListFragment among the college fragment's child fragments,
        // which must be the first tab's list for the paging below to hit the shown list.
        CollegeInfoListFragment recommended = (CollegeInfoListFragment) main.getSupportFragmentManager()
                .findFragmentByTag("main_tab_0").getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof CollegeInfoListFragment).findFirst().get();
        // autoLoadMore starts the same load as pulling up; the list grows from 10 to 12, so the
        // second page holds two items.
        recommended.fra_rank_list_refreshlayout.autoLoadMore();
        idleUntil("the second page is added", () -> shownRows(main) == 12);

        // Row 2 is a paid video course priced at 20 beans.
        View paid = row(shownList(main), 2);
        assertEquals("医豆：20", text(paid, R.id.irvm_tv_curebean));
        assertEquals("类型：视频课程", text(paid, R.id.irvm_tv_type));
        click(paid);
        // The dialog opens after a request, so the test waits until the latest dialog is a
        // UseCurebeanDialog.
        idleUntil("the price and the balance are shown", () -> ShadowDialog.getLatestDialog() instanceof UseCurebeanDialog);
        UseCurebeanDialog dialog = (UseCurebeanDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前医豆：120", ((TextView) dialog.findViewById(R.id.current_curebean_count)).getText().toString());
        click(dialog.findViewById(R.id.buy_curebean_sure));

        Intent play = awaitStarted(PlayDetailActivity.class);
        assertEquals("c103", play.getExtras().getString("PLAY_DETAIL_COURSEID"));
        assertEquals("购买成功，消耗20医豆", ShadowToast.getTextOfLatestToast());
        // The balance is read from the server table, not the screen: 120 minus 20 gives 100.
        assertEquals(100, user("u1004").get("CureBean").getAsInt());
        // bought: the next tap opens it without asking
        click(row(shownList(main), 2));
        awaitStarted(PlayDetailActivity.class);

        // another tab: three text items; a free one opens directly
        RecyclerView tabs = view(main, R.id.fc_tablayout);
        // Tapping tab 1 changes the pager's page, so shownList and shownRows now read that tab's
        // list of three.
        click(row(tabs, 1));
        idleUntil("the second tab's list loads", () -> shownRows(main) == 3);
        click(row(shownList(main), 0));
        awaitStarted(TextDetailActivity.class);
    }

    @Test
    public void theServerRefusesAnItemDearerThanTheBalance() {
        logIn("u1004");
        MainActivity main = openTab(10);
        idleUntil("the first tab's list loads", () -> shownRows(main) == 10);
        // 200 beans is more than the 120 this user holds.
        click(row(shownList(main), 5)); // 200 beans
        idleUntil("the price and the balance are shown", () -> ShadowDialog.getLatestDialog() instanceof UseCurebeanDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buy_curebean_sure));

        idleUntil("the refusal is shown", () -> "医豆不足，无法购买该课程".equals(ShadowToast.getTextOfLatestToast()));
        // A refused purchase leaves the server untouched: the balance stays 120 and no purchase
        // record is written.
        assertEquals(120, user("u1004").get("CureBean").getAsInt());
        synchronized (server()) {
            assertEquals(0, server().table("coursePurchases").size());
        }
        // After the refusal the main screen stays open with its ten rows.
        assertFalse(main.isFinishing());
        assertTrue(shownList(main).getAdapter().getItemCount() == 10);
    }
}
