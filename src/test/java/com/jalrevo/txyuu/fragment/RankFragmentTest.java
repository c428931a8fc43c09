/*
 * Robolectric tests of the rank tab's three tiles, reached by opening the main screen and tapping
 * the rank tab. Logged in, each tile opens its leaderboard; logged out, the beans and sign tiles
 * open LoginActivity, while the challenge tile still opens its board.
 */
package com.jalrevo.txyuu.fragment;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.fragment.CollegeFragmentTest.openTab;
import static com.jalrevo.txyuu.fragment.CollegeFragmentTest.view;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.LoginActivity;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.activity.rank.RankBeanActivity;
import com.jalrevo.txyuu.activity.rank.RankChallengeActivity;
import com.jalrevo.txyuu.activity.rank.RankSignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rank tab's three leaderboards; the login gate of the app (a gated action while logged out). */
@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {

    /**
     * Opens the main screen with 10, as the college tests do, then switches tabs by clicking, so
     * the rank fragment is shown through a tab change.
     */
    static MainActivity rankTab() {
        MainActivity main = openTab(10);
        click(view(main, R.id.main_tab_rank));
        return main;
    }

    @Test
    public void eachTileOpensItsLeaderboard() {
        logIn("u1004");
        MainActivity main = rankTab();
        click(view(main, R.id.fra_rank_beans));
        awaitStarted(RankBeanActivity.class);
        click(view(main, R.id.fra_rank_challenge));
        awaitStarted(RankChallengeActivity.class);
        click(view(main, R.id.fra_rank_sign));
        awaitStarted(RankSignActivity.class);
    }

    @Test
    public void loggedOutAGatedActionOpensTheLoginScreen() {
        MainActivity main = rankTab();
        click(view(main, R.id.fra_rank_challenge)); // not gated
        awaitStarted(RankChallengeActivity.class);
        // Logged out, this tap starts LoginActivity instead of RankBeanActivity.
        click(view(main, R.id.fra_rank_beans));
        awaitStarted(LoginActivity.class);
        click(view(main, R.id.fra_rank_sign));
        awaitStarted(LoginActivity.class);
    }
}
