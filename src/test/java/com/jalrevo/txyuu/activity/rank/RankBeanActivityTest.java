package com.jalrevo.txyuu.activity.rank;

import static com.jalrevo.txyuu.TestSupport.advance;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** E1: the bean leaderboard, nationwide, in the user's province and in the user's city, with paging. */
@RunWith(RobolectricTestRunner.class)
public class RankBeanActivityTest {

    /** The rank tab of the main screen (signed in as that user when not null). */
    public static MainActivity rankTab(String appuserId) {
        if (appuserId != null) logIn(appuserId);
        ARouterUtils.toMainActivity(10);
        MainActivity main = show(MainActivity.class, awaitStarted(MainActivity.class));
        idle();
        click(main.findViewById(R.id.main_tab_rank));
        return main;
    }

    public static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The rows a list shows (its adapter's count). */
    public static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The user pulls the list's end up: the next page is asked for. */
    public static void loadMore(SmartRefreshLayout refresh) {
        refresh.autoLoadMore();
        advance(Duration.ofSeconds(1));
    }

    /** The user taps a tab. */
    public static void tap(TabLayout tabs, int position) {
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    /** The list of the pager's page shown now. */
    static RecyclerView shownList(ViewPager pager) {
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.fra_rank_list_rv);
    }

    @Test
    public void theCityTabTappedFirstShowsTheCitysBoard() {
        MainActivity main = rankTab("u1001");
        click(main.findViewById(R.id.fra_rank_beans));
        RankBeanActivity board = show(RankBeanActivity.class, awaitStarted(RankBeanActivity.class));
        RecyclerView nation = board.findViewById(R.id.fra_rank_list_rv);
        idleUntil("the nationwide board shows", () -> rows(nation) == 20);

        tap(board.findViewById(R.id.rank_bean_tablayout), 2); // its page is made by this tap
        idleUntil("the city's board shows", () -> "何平".equals(text(board, R.id.name_one)));
        advance(Duration.ofSeconds(1));
        assertEquals(9, rows(shownList(board.findViewById(R.id.rank_bean_vp))));
    }

    @Test
    public void theBoardPagesAndNarrowsToTheUsersProvinceAndCity() {
        MainActivity main = rankTab("u1001");
        click(main.findViewById(R.id.fra_rank_beans));
        RankBeanActivity board = show(RankBeanActivity.class, awaitStarted(RankBeanActivity.class));

        RecyclerView nation = board.findViewById(R.id.fra_rank_list_rv);
        idleUntil("the first page shows", () -> rows(nation) == 20);
        assertEquals("李芳", text(board, R.id.name_one));
        assertEquals("466", text(board, R.id.bean_one));
        assertEquals("张伟", text(board, R.id.name_two));
        assertEquals("刘娜", text(board, R.id.name_three));
        loadMore(board.findViewById(R.id.fra_rank_list_refreshlayout));
        idleUntil("the second page shows", () -> rows(nation) == 25);

        TabLayout tabs = board.findViewById(R.id.rank_bean_tablayout);
        tap(tabs, 1); // 全省: 浙江省
        idleUntil("the province's board shows", () -> "孙杰".equals(text(board, R.id.name_one)));
        assertEquals("296", text(board, R.id.bean_one));
        assertEquals(14, rows(shownList(board.findViewById(R.id.rank_bean_vp))));

        tap(tabs, 2); // 全市: 杭州市
        idleUntil("the city's board shows", () -> "何平".equals(text(board, R.id.name_one)));
        assertEquals(9, rows(shownList(board.findViewById(R.id.rank_bean_vp))));
        RecyclerView city = shownList(board.findViewById(R.id.rank_bean_vp));
        advance(Duration.ofSeconds(1)); // the pager scrolls to the page
        assertEquals("1", text(city.getChildAt(0), R.id.rank_bean_number));
        assertEquals("何平", text(city.getChildAt(0), R.id.rank_bean_name));
    }
}
