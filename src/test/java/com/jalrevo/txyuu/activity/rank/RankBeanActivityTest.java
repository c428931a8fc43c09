/*
 * Drives the bean leaderboard through the real screens under Robolectric and checks it against an
 * order computed from the server's users table. The helpers snapshot the users, filter them by
 * region and sort them by descending CureBean. The tests open the main screen's rank tab, open the
 * bean board, and wait until its podium and list match that order. Pages hold 20 rows, and one
 * load-more grows the list to at most 40. The other rank tests import rankTab, rows, loadMore,
 * tap, shownList, users and number from here, so a change to these helpers affects them too.
 */
package com.jalrevo.txyuu.activity.rank;

import static com.jalrevo.txyuu.TestSupport.advance;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The bean leaderboard, nationwide, in the user's province and in the user's city, with paging. */
@RunWith(RobolectricTestRunner.class)
public class RankBeanActivityTest {

    /** The server's users now (copies). */
    public static List<JsonObject> users() {
        List<JsonObject> users = new ArrayList<>();
        // The loop holds the server object's monitor while it reads the table, so it doesn't
        // interleave with other code that synchronizes on the same object. Each row is
        // deep-copied, so later server writes can't change the expected order mid-test.
        synchronized (server()) {
            for (JsonElement e : server().table("users")) users.add(e.getAsJsonObject().deepCopy());
        }
        return users;
    }

    public static int number(JsonObject row, String field) {
        // A missing field counts as 0. A user without CureBean therefore sorts last, and a player
        // with no games of a mode is dropped by the challenge board's filter.
        return row.has(field) ? row.get(field).getAsInt() : 0;
    }

    /** Users of a region ("" for all), richest first: the order of the bean and hero boards. */
    public static List<JsonObject> byBeans(String province, String city, String area) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : users()) {
            // An empty filter matches any value; a non-empty one must equal the row's field
            // exactly. Every row must carry Province, City and Area, because JsonObject.get
            // returns null for an absent field.
            if ((province.isEmpty() || province.equals(u.get("Province").getAsString()))
                    && (city.isEmpty() || city.equals(u.get("City").getAsString()))
                    && (area.isEmpty() || area.equals(u.get("Area").getAsString()))) users.add(u);
        }
        // Negating the count sorts from most to fewest beans. List.sort is stable, so rows with
        // 300, 120 and 300 beans come out as the two 300s in table order, then 120.
        users.sort(Comparator.comparingInt(u -> -number(u, "CureBean")));
        return users;
    }

    public static String name(List<JsonObject> users, int i) {
        return users.get(i).get("RealName").getAsString();
    }

    /** The rank tab of the main screen (signed in as that user when not null). */
    public static MainActivity rankTab(String appuserId) {
        // With null, no login is done, and the current session is left as it is.
        if (appuserId != null) logIn(appuserId);
        ARouterUtils.toMainActivity(10);
        // The router's intent is picked up by awaitStarted and turned into a running activity by
        // show. idle lets its startup work finish before the rank tab is clicked.
        MainActivity main = show(MainActivity.class, awaitStarted(MainActivity.class));
        idle();
        click(main.findViewById(R.id.main_tab_rank));
        return main;
    }



    /** The rows a list shows (its adapter's count). */
    public static int rows(RecyclerView list) {
        // This counts adapter items, not laid-out children, so rows scrolled off screen are
        // included.
        return list.getAdapter().getItemCount();
    }

    /** The user pulls the list's end up: the next page is asked for. */
    public static void loadMore(SmartRefreshLayout refresh) {
        refresh.autoLoadMore();
        // The one-second advance lets the layout's delayed load-more start before callers wait on
        // the row count.
        advance(Duration.ofSeconds(1));
    }

    /** The user taps a tab. */
    public static void tap(TabLayout tabs, int position) {
        // A TabLayout's first child is the strip that holds the tab views, so position counts tabs
        // from the left.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    /** The list of the pager's page shown now. */
    static RecyclerView shownList(ViewPager pager) {
        // getView is null until the page's fragment has built its view, so this is only called
        // after that tab has been tapped and waited on.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.fra_rank_list_rv);
    }

    @Test
    public void theCityTabTappedFirstShowsTheCitysBoard() {
        // The city tab is tapped before the province tab, so the city page is built by the tap
        // itself rather than beside its neighbour.
        MainActivity main = rankTab("u1001");
        click(main.findViewById(R.id.fra_rank_beans));
        RankBeanActivity board = show(RankBeanActivity.class, awaitStarted(RankBeanActivity.class));
        RecyclerView nation = board.findViewById(R.id.fra_rank_list_rv);
        idleUntil("the nationwide board shows", () -> rows(nation) == 20);

        List<JsonObject> city = byBeans("浙江省", "杭州市", "");
        tap(board.findViewById(R.id.rank_bean_tablayout), 2); // its page is made by this tap
        idleUntil("the city's board shows", () -> name(city, 0).equals(text(board, R.id.name_one)));
        advance(Duration.ofSeconds(1));
        // A city with fewer than 20 users fills less than a page, so with 7 users the list has 7
        // rows.
        assertEquals(Math.min(city.size(), 20), rows(shownList(board.findViewById(R.id.rank_bean_vp))));
    }

    @Test
    public void theBoardPagesAndNarrowsToTheUsersProvinceAndCity() {
        List<JsonObject> all = byBeans("", "", "");
        // Filtering only by province keeps every city of it, so the city's users are part of this
        // list as well.
        List<JsonObject> province = byBeans("浙江省", "", ""); // u1001's
        List<JsonObject> city = byBeans("浙江省", "杭州市", "");
        // With 20 users or fewer, the first wait could not reach 20 rows and the load-more step
        // would prove nothing.
        assertTrue("the seed fills more than a page", all.size() > 20);
        MainActivity main = rankTab("u1001");
        click(main.findViewById(R.id.fra_rank_beans));
        RankBeanActivity board = show(RankBeanActivity.class, awaitStarted(RankBeanActivity.class));

        RecyclerView nation = board.findViewById(R.id.fra_rank_list_rv);
        idleUntil("the first page shows", () -> rows(nation) == 20);
        assertEquals(name(all, 0), text(board, R.id.name_one));
        assertEquals(String.valueOf(number(all.get(0), "CureBean")), text(board, R.id.bean_one));
        assertEquals(name(all, 1), text(board, R.id.name_two));
        assertEquals(name(all, 2), text(board, R.id.name_three));
        loadMore(board.findViewById(R.id.fra_rank_list_refreshlayout));
        // The second page adds up to 20 more rows: with 33 users the list ends at 33, and with 50
        // it stops at 40.
        idleUntil("the second page shows", () -> rows(nation) == Math.min(all.size(), 40));

        TabLayout tabs = board.findViewById(R.id.rank_bean_tablayout);
        tap(tabs, 1);
        idleUntil("the province's board shows", () -> name(province, 0).equals(text(board, R.id.name_one)));
        assertEquals(String.valueOf(number(province.get(0), "CureBean")), text(board, R.id.bean_one));
        assertEquals(Math.min(province.size(), 20), rows(shownList(board.findViewById(R.id.rank_bean_vp))));

        tap(tabs, 2);
        // Its page, built beside the province's, holds the nationwide board and 王建国 tops the province too: wait
        // for the city's own podium
        idleUntil("the city's board shows", () -> name(city, 0).equals(text(board, R.id.name_one))
                && name(city, 2).equals(text(board, R.id.name_three)));
        assertEquals(Math.min(city.size(), 20), rows(shownList(board.findViewById(R.id.rank_bean_vp))));
        // The list is taken before the clock moves, and its first child is read after the scroll.
        RecyclerView shown = shownList(board.findViewById(R.id.rank_bean_vp));
        advance(Duration.ofSeconds(1)); // the pager scrolls to the page
        // The first list row must carry rank 1 and the city's top user, so the list, not only the
        // podium, starts at the top of the city's board.
        assertEquals("1", text(shown.getChildAt(0), R.id.rank_bean_number));
        assertEquals(name(city, 0), text(shown.getChildAt(0), R.id.rank_bean_name));
    }
}
