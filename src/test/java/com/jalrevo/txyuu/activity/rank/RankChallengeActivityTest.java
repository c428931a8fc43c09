package com.jalrevo.txyuu.activity.rank;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.loadMore;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.rankTab;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.rows;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.shownList;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.tap;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E2: the challenge leaderboard by win rate, machine and master battles, with paging; no login needed. */
@RunWith(RobolectricTestRunner.class)
public class RankChallengeActivityTest {

    @Test
    public void machineAndMasterPlayersAreRankedByWinRate() {
        MainActivity main = rankTab(null);
        click(main.findViewById(R.id.fra_rank_challenge));
        RankChallengeActivity board = show(RankChallengeActivity.class, awaitStarted(RankChallengeActivity.class));

        RecyclerView machine = board.findViewById(R.id.fra_rank_list_rv);
        idleUntil("the first page shows", () -> rows(machine) == 20);
        assertEquals("医友14", text(board, R.id.challenge_name_one));
        assertEquals("100.0%", text(board, R.id.challenge_winrate_one));
        assertEquals("医友11", text(board, R.id.challenge_name_two));
        assertEquals("医友19", text(board, R.id.challenge_name_three));
        assertEquals("87.5%", text(board, R.id.challenge_winrate_three));
        loadMore(board.findViewById(R.id.fra_rank_list_refreshlayout));
        idleUntil("the second page shows", () -> rows(machine) == 24);

        tap(board.findViewById(R.id.rank_challenge_tablayout), 1); // 大师挑战
        idleUntil("the master board shows", () -> "医友03".equals(text(board, R.id.challenge_name_one)));
        assertEquals("医友01", text(board, R.id.challenge_name_three));
        assertEquals("66.7%", text(board, R.id.challenge_winrate_three));
        assertEquals(12, rows(shownList(board.findViewById(R.id.rank_challenge_vp))));
    }
}
