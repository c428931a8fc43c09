/*
 * Seeds consecutive-day sign-in rows into the server's signIns table, then opens the sign-in board
 * from the rank tab and checks its podium, its first list row and its paging. signed adds one
 * non-retroactive row for a user and day, with the date written as year/month/day.
 */
package com.jalrevo.txyuu.activity.rank;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.loadMore;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.rankTab;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.rows;
import static com.jalrevo.txyuu.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The sign-in leaderboard by days signed in a row, with paging. */
@RunWith(RobolectricTestRunner.class)
public class RankSignActivityTest {

    private static void signed(String appuserId, LocalDate day) {
        JsonObject row = new JsonObject();
        row.addProperty("AppuserId", appuserId);
        row.addProperty("SignInDate", day.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
        row.addProperty("Retroactive", false);
        server().table("signIns").add(row);
    }

    @Test
    public void longestSignInStreaksComeFirst() {
        // streaks are counted back from today, as the task centre counts them: users u1101..u1124 signed the
        // last (n * 11) % 30 + 1 days, up to today (even n) or up to yesterday (odd n, not signed yet today)
        LocalDate today = LocalDate.now();
        // The seed is written while holding the server object's monitor, so code synchronized on
        // that object sees all of it or none.
        synchronized (server()) {
            for (int n = 1; n <= 24; n++) {
                LocalDate last = n % 2 == 0 ? today : today.minusDays(1);
                // Streak lengths are (n * 11) % 30 + 1. For n = 19 that is 209 % 30 + 1 = 30 days
                // ending yesterday, for n = 8 it is 88 % 30 + 1 = 29 ending today, and for n = 16
                // it is 27. No other n up to 24 reaches 27, which gives the podium u1119, u1108,
                // u1116.
                for (int d = 0; d < (n * 11) % 30 + 1; d++) signed("u" + (1100 + n), last.minusDays(d));
            }
            signed("u1001", today.minusDays(2)); // a broken streak: not on the board
        }
        MainActivity main = rankTab("u1001");
        click(main.findViewById(R.id.fra_rank_sign));
        RankSignActivity board = show(RankSignActivity.class, awaitStarted(RankSignActivity.class));

        RecyclerView list = board.findViewById(R.id.rank_sign_rv);
        idleUntil("the first page shows", () -> rows(list) == 20);
        assertEquals("医友19", text(board, R.id.sign_name_one));
        assertEquals("30", text(board, R.id.sign_day_one));
        assertEquals("医友08", text(board, R.id.sign_name_two));
        assertEquals("29", text(board, R.id.sign_day_two));
        assertEquals("医友16", text(board, R.id.sign_name_three));
        // The list's first row is checked apart from the podium, against a name that comes from
        // the seeded user data.
        assertEquals("马桂", text(list.getChildAt(0), R.id.rank_sign_name));
        loadMore(board.findViewById(R.id.rank_sign_refreshlayout));
        // Only the 24 seeded streaks count, and u1001's single older day is excluded, so the
        // second page adds 4 rows to the first 20.
        idleUntil("the second page shows", () -> rows(list) == 24);
    }
}
