/*
 * Checks the challenge board's two tabs, machine and master battles, against a ranking rebuilt
 * from the server's users. byWinRate keeps the users with at least one game in a mode and orders
 * them by wins over games, then by games, highest first. nick and rate read the same rows the
 * board should show. The test opens the rank tab without logging in, then checks paging on the
 * machine list and the podium and list size on the master tab.
 */
package com.jalrevo.txyuu.activity.rank;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.loadMore;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.number;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.rankTab;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.rows;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.shownList;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.tap;
import static com.jalrevo.txyuu.TestSupport.text;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.users;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** The challenge leaderboard by win rate, machine and master battles, with paging; no login needed. */
@RunWith(RobolectricTestRunner.class)
public class RankChallengeActivityTest {

    /** Players of a mode by win rate, then by games: the board's order. */
    private static List<JsonObject> byWinRate(String games, String wins) {
        List<JsonObject> players = new ArrayList<>();
        for (JsonObject u : users()) {
            // Leaving out users with no games also keeps the rate's divisor from being zero.
            if (number(u, games) > 0) players.add(u);
        }
        // The cast to double avoids integer division: 7 wins in 12 games gives 0.583, not 0.
        Comparator<JsonObject> rate = Comparator.comparingDouble(u -> number(u, wins) / (double) number(u, games));
        // reversed applies to the whole chain, so both the rate and the tie-break run highest
        // first. At an equal rate of 0.5, a player with 10 games ranks above one with 4.
        players.sort(rate.thenComparingInt(u -> number(u, games)).reversed());
        return players;
    }

    private static String nick(List<JsonObject> players, int i) {
        return players.get(i).get("NikeName").getAsString();
    }

    private static String rate(List<JsonObject> players, int i, String games, String wins) {
        // Locale.ROOT keeps the decimal point a dot on any device locale: 7 wins of 12 games give
        // "58.3%".
        return String.format(Locale.ROOT, "%.1f%%", 100.0 * number(players.get(i), wins) / number(players.get(i), games));
    }

    @Test
    public void machineAndMasterPlayersAreRankedByWinRate() {
        List<JsonObject> machinePlayers = byWinRate("PKTatolCount", "VictoryCount");
        List<JsonObject> masters = byWinRate("MasterPKTatolCount", "MasterVictoryCount");
        // null skips logging in, since this board needs no login.
        MainActivity main = rankTab(null);
        click(main.findViewById(R.id.fra_rank_challenge));
        RankChallengeActivity board = show(RankChallengeActivity.class, awaitStarted(RankChallengeActivity.class));

        RecyclerView machine = board.findViewById(R.id.fra_rank_list_rv);
        idleUntil("the first page shows", () -> rows(machine) == 20);
        assertEquals(nick(machinePlayers, 0), text(board, R.id.challenge_name_one));
        assertEquals(rate(machinePlayers, 0, "PKTatolCount", "VictoryCount"), text(board, R.id.challenge_winrate_one));
        assertEquals(nick(machinePlayers, 1), text(board, R.id.challenge_name_two));
        assertEquals(nick(machinePlayers, 2), text(board, R.id.challenge_name_three));
        loadMore(board.findViewById(R.id.fra_rank_list_refreshlayout));
        // As on the bean board, the second page stops at 40 rows or at the number of players,
        // whichever is smaller.
        idleUntil("the second page shows", () -> rows(machine) == Math.min(machinePlayers.size(), 40));

        tap(board.findViewById(R.id.rank_challenge_tablayout), 1); // 大师挑战
        idleUntil("the master board shows", () -> nick(masters, 0).equals(text(board, R.id.challenge_name_one)));
        assertEquals(nick(masters, 2), text(board, R.id.challenge_name_three));
        assertEquals(rate(masters, 2, "MasterPKTatolCount", "MasterVictoryCount"), text(board, R.id.challenge_winrate_three));
        // The master list is counted on the pager's current page, which is a different list from
        // the machine one found by id above.
        assertEquals(Math.min(masters.size(), 20), rows(shownList(board.findViewById(R.id.rank_challenge_vp))));
    }
}
