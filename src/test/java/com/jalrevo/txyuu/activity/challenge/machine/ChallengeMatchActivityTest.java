/*
 * Robolectric tests of the human-vs-machine battle. challengeTab signs a user in and opens the
 * challenge tab, the machine frame starts the match screen, and 6 s of test clock later the PK
 * screen has been started. playRound advances the clock second by second, answering from the
 * server's question bank, until the result screen is started. The tests then check the result
 * texts, the user's counters and CureBean on the server, and which screens each result button
 * finishes. Most helpers are public static and read server tables under the server's lock.
 */
package com.jalrevo.txyuu.activity.challenge.machine;

import static com.jalrevo.txyuu.TestSupport.advance;
import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The human-vs-machine battle, from the challenge tab to the result and back to matching. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeMatchActivityTest {

    /** The challenge tab of a signed-in user, with the PK record loaded. */
    public static MainActivity challengeTab(String appuserId) {
        // After signing in, route code 12 opens the challenge tab, as in MainActivityTest.
        logIn(appuserId);
        ARouterUtils.toMainActivity(12);
        MainActivity main = show(MainActivity.class, awaitStarted(MainActivity.class));
        TextView info = main.findViewById(R.id.master_info);
        JsonObject me = user(appuserId);
        // The expected record is built from the server's counts with two spaces between the parts,
        // and a missing count reads as 0. For example, 0 games and 0 wins gives 对局0  胜0.
        String record = "对局" + count(me, "MasterPKTatolCount") + "  胜" + count(me, "MasterVictoryCount");
        // The record arrives by request, so the test polls until the text matches.
        idleUntil("the PK record shows", () -> record.equals(info.getText().toString()));
        return main;
    }

    /** MachineChallengeBean or MasterChallengeBean, as the server has them. */
    public static int setting(String key) {
        synchronized (server()) {
            // Only the first row of "pkSettings" is read.
            return server().table("pkSettings").get(0).getAsJsonObject().get(key).getAsInt();
        }
    }

    public static JsonObject user(String appuserId) {
        synchronized (server()) {
            for (JsonElement e : server().table("users")) {
                // Returns a deep copy. Unlike RegisterActivityTest.user, it throws when the id is
                // missing instead of returning null.
                if (appuserId.equals(e.getAsJsonObject().get("AppuserId").getAsString())) return e.getAsJsonObject().deepCopy();
            }
        }
        throw new AssertionError("no user " + appuserId);
    }

    public static int count(JsonObject user, String field) {
        // An absent field counts as 0, so a user with no games yet compares as 0 before the server
        // writes the field.
        return user.has(field) ? user.get(field).getAsInt() : 0;
    }

    /** The right option's text of a question of the bank, by its title. */
    public static String rightAnswer(String title) {
        synchronized (server()) {
            for (JsonElement t : server().table("pkTopics")) {
                // Questions with other titles are skipped. The first option with IsAnswer 1 under
                // the first matching title is returned.
                if (!title.equals(t.getAsJsonObject().get("Stitle").getAsString())) continue;
                for (JsonElement a : t.getAsJsonObject().getAsJsonArray("TopList")) {
                    if (a.getAsJsonObject().get("IsAnswer").getAsInt() == 1) return a.getAsJsonObject().get("Content").getAsString();
                }
            }
        }
        throw new AssertionError("no question " + title);
    }

    /** The shown option with that text in a list of options (each row holds one option's TextView). */
    public static View option(ViewGroup options, int textId, String text) {
        for (int i = 0; i < options.getChildCount(); i++) {
            // Every row must contain a view with textId; otherwise findViewById gives null and
            // reading its text throws.
            TextView answer = options.getChildAt(i).findViewById(textId);
            if (text.equals(answer.getText().toString())) return answer;
        }
        throw new AssertionError("no option " + text);
    }

    /**
     * Waits for the drawn round and its first question, then lets the round's clock run second by second until the
     * result screen is started; the user picks the right answer of each new question when answering, else taps the
     * right answer that the reveal second shows, where it takes a tap.
     */
    static Intent playRound(ChallengePkActivity pk, boolean answering) {
        // questionCount reaching 5 means the drawn round's questions have arrived at the screen.
        idleUntil("the drawn round has reached the screen", () -> pk.questionCount == 5);
        advance(Duration.ofSeconds(1)); // the timer's first tick shows nothing, the next one the first question
        assertEquals("1/5", ((TextView) pk.findViewById(R.id.machine_pk_index)).getText().toString());
        String answered = null;
        // Bounds the round at 120 test seconds; if no result screen has started by then, the test
        // fails.
        for (int second = 0; second < 120; second++) {
            advance(Duration.ofSeconds(1));
            // peek leaves the intent queued, so awaitStarted can still take it when the result
            // screen is found.
            Intent started = shadowOf(app()).peekNextStartedActivity();
            if (started != null && ChallengeResultActivity.class.getName().equals(started.getComponent().getClassName())) {
                return awaitStarted(ChallengeResultActivity.class);
            }
            TextView question = pk.findViewById(R.id.item_machine_pk_question);
            // When answering, the right option is tapped once per new question text: answered
            // holds the last question tapped, so later seconds on the same question do not tap
            // again. Otherwise the test waits for the timer to read 0 and taps the right option
            // only if it is still enabled.
            if (answering && question != null && !question.getText().toString().equals(answered)) {
                answered = question.getText().toString();
                ViewGroup options = pk.findViewById(R.id.item_machine_pk_answer_linear);
                click(option(options, R.id.machine_pk_answer, rightAnswer(answered)));
            } else if (!answering && question != null
                    && "0".equals(((TextView) pk.findViewById(R.id.challenge_pk_time)).getText().toString())) {
                View revealed = option(pk.findViewById(R.id.item_machine_pk_answer_linear), R.id.machine_pk_answer,
                        rightAnswer(question.getText().toString()));
                if (revealed.isEnabled()) click(revealed);
            }
        }
        throw new AssertionError("the round did not end");
    }

    @Test
    public void aWonMachineBattleShowsTheResultRecordsTheBeansAndGoesBackToMatching() {
        MainActivity main = challengeTab("u1001");
        int reward = setting("MachineChallengeBean");
        click(main.findViewById(R.id.machine_challenge_frame));

        ChallengeMatchActivity match = show(ChallengeMatchActivity.class, awaitStarted(ChallengeMatchActivity.class));
        assertEquals("小林", ((TextView) match.findViewById(R.id.challenge_match_nickname)).getText().toString());
        // The user starts with 120 beans, the base that the bean check below adds the reward to.
        assertEquals("120", ((TextView) match.findViewById(R.id.challenge_match_curebean)).getText().toString());
        // The match screen's wait runs on the test clock; after 6 s the PK screen must have been
        // started.
        advance(Duration.ofSeconds(6));
        ChallengePkActivity pk = show(ChallengePkActivity.class, awaitStarted(ChallengePkActivity.class));

        ChallengeResultActivity result = show(ChallengeResultActivity.class, playRound(pk, true));
        // five right answers against the machine's three (MachineAccuracy 60 of 5 questions)
        assertEquals("小林", ((TextView) result.findViewById(R.id.result_nickname_suc)).getText().toString());
        // Each right answer is worth 10: five right gives 50, and the machine's three give 30.
        assertEquals("50", ((TextView) result.findViewById(R.id.result_score_suc)).getText().toString());
        assertEquals("+" + reward, ((TextView) result.findViewById(R.id.result_curebean_suc)).getText().toString());
        assertEquals("机器人", ((TextView) result.findViewById(R.id.result_nickname_failure)).getText().toString());
        assertEquals("30", ((TextView) result.findViewById(R.id.result_score_failure)).getText().toString());
        assertEquals("最高答对5题", ((TextView) result.findViewById(R.id.result_correct_count)).getText().toString());
        // The result is posted to the server asynchronously, so the test polls until the game
        // count reaches 1.
        idleUntil("the server has the result", () -> count(user("u1001"), "PKTatolCount") == 1);
        JsonObject me = user("u1001");
        assertEquals(1, count(me, "VictoryCount"));
        // The win adds the MachineChallengeBean setting to the starting 120 beans.
        assertEquals(120 + reward, count(me, "CureBean"));
        int machineTasks = 0; // the task centre's 人机挑战 done
        for (JsonElement r : server().table("taskRecords")) {
            // Task records with code "P" are counted; exactly one must exist after this one
            // battle.
            if (r.getAsJsonObject().get("Code").getAsString().equals("P")) machineTasks++;
        }
        assertEquals(1, machineTasks);

        click(result.findViewById(R.id.continue_challenge));
        // Continuing finishes the result and PK screens and returns to matching; the match screen
        // and the main screen stay.
        assertTrue(result.isFinishing());
        assertTrue(pk.isFinishing());
        assertFalse(match.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aLostRoundCountsAGameWithoutBeansAndReturnsToTheChallengeHome() {
        MainActivity main = challengeTab("u1001");
        click(main.findViewById(R.id.machine_challenge_frame));
        ChallengeMatchActivity match = show(ChallengeMatchActivity.class, awaitStarted(ChallengeMatchActivity.class));
        advance(Duration.ofSeconds(6));
        ChallengePkActivity pk = show(ChallengePkActivity.class, awaitStarted(ChallengePkActivity.class));

        ChallengeResultActivity result = show(ChallengeResultActivity.class, playRound(pk, false));
        assertEquals("小林", ((TextView) result.findViewById(R.id.result_nickname_failure)).getText().toString());
        // Without a right answer the user scores 0 and gets +0 beans.
        assertEquals("0", ((TextView) result.findViewById(R.id.result_score_failure)).getText().toString());
        assertEquals("+0", ((TextView) result.findViewById(R.id.result_curebean_failure)).getText().toString());
        assertEquals("机器人", ((TextView) result.findViewById(R.id.result_nickname_suc)).getText().toString());
        idleUntil("the server has the result", () -> count(user("u1001"), "PKTatolCount") == 1);
        assertEquals(0, count(user("u1001"), "VictoryCount"));
        // The game is counted, but there is no win and CureBean stays at 120.
        assertEquals(120, count(user("u1001"), "CureBean"));

        click(result.findViewById(R.id.to_challenge_index));
        // Going back to the challenge home also finishes the match screen, while the main screen
        // stays.
        assertTrue(match.isFinishing());
        assertFalse(main.isFinishing());
    }
}
