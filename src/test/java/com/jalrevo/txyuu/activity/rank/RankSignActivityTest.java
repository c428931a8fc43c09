package com.jalrevo.txyuu.activity.rank;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.loadMore;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.rankTab;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.rows;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E3: the sign-in leaderboard by consecutive days, with paging. */
@RunWith(RobolectricTestRunner.class)
public class RankSignActivityTest {

    @Test
    public void longestSignInStreaksComeFirst() {
        MainActivity main = rankTab("u1001");
        click(main.findViewById(R.id.fra_rank_sign));
        RankSignActivity board = show(RankSignActivity.class, awaitStarted(RankSignActivity.class));

        RecyclerView list = board.findViewById(R.id.rank_sign_rv);
        idleUntil("the first page shows", () -> rows(list) == 20);
        assertEquals("医友19", text(board, R.id.sign_name_one));
        assertEquals("30", text(board, R.id.sign_day_one));
        assertEquals("医友08", text(board, R.id.sign_name_two));
        assertEquals("医友16", text(board, R.id.sign_name_three));
        assertEquals("马桂", text(list.getChildAt(0), R.id.rank_sign_name));
        loadMore(board.findViewById(R.id.rank_sign_refreshlayout));
        idleUntil("the second page shows", () -> rows(list) == 24);
    }
}
