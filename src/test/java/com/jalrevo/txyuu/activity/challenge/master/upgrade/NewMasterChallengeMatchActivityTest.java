/*
 * Runs the live master battle under Robolectric against the test server. The app's user u1102 asks
 * for a match from the challenge tab, and a Rival, an OkHttp WebSocket client signed in as u1101,
 * joins the same PK socket and reads the server's messages by their ResState. The before hook cuts
 * the battle to three questions and closes the static app socket so that each test opens a new
 * one; the after hook cancels the rival's socket. askForMatch must run before the rival connects,
 * so that the server can pair the two, and matched stores match and rival in fields that the tests
 * and the after hook read. The tests cover a won battle, leaving mid-battle, rejoining a running
 * battle on a new socket, and the offer of the machine battle when no opponent comes.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade;

import static com.jalrevo.txyuu.TestSupport.advance;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.text;
import static com.jalrevo.txyuu.activity.challenge.machine.ChallengeMatchActivityTest.challengeTab;
import static com.jalrevo.txyuu.activity.challenge.machine.ChallengeMatchActivityTest.count;
import static com.jalrevo.txyuu.activity.challenge.machine.ChallengeMatchActivityTest.option;
import static com.jalrevo.txyuu.activity.challenge.machine.ChallengeMatchActivityTest.rightAnswer;
import static com.jalrevo.txyuu.activity.challenge.machine.ChallengeMatchActivityTest.setting;
import static com.jalrevo.txyuu.activity.challenge.machine.ChallengeMatchActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.activity.challenge.machine.ChallengeMatchActivity;
import com.jalrevo.txyuu.server.PkRooms;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The live master battle over the PK WebSocket. The opponent is a second player on another phone: here a
 * plain WebSocket client speaking the same protocol.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMasterChallengeMatchActivityTest {
    /** The other player's socket and what the server sent it. */
    static final class Rival extends WebSocketListener {
        /**
         * Sent as the userId of every message this player writes, and used in failure messages.
         */
        final String userId;
        /**
         * onMessage fills this on OkHttp's listener thread and next drains it on the test thread,
         * so it has to be a thread-safe blocking queue.
         */
        final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
        final WebSocket socket;

        Rival(String userId) {
            this.userId = userId;
            // The client is built without timeouts set here; OkHttp queues sends until the
            // connection opens, so the first send below can run at once.
            socket = new OkHttpClient().newWebSocket(new Request.Builder().url(server().pkUrl()).build(), this);
            // The first message carries only the userId; once u1102 is waiting, this leads the
            // server to pair them, which next(1) then reads.
            send("{\"userId\":\"" + userId + "\"}");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Each text frame is parsed as one JSON object and queued in arrival order.
            received.add(new JsonParser().parse(text).getAsJsonObject());
        }

        void send(String message) {
            // WebSocket.send returns false once the socket is closing or its outgoing buffer is
            // full; the assert makes that a test failure instead of a lost message.
            assertTrue(socket.send(message));
        }

        /** The next message of that ResState (skipping others, e.g. countdown ticks). */
        JsonObject next(int resState) throws InterruptedException {
            // Ten seconds of wall-clock time, polled in 100 ms slices. A message with another
            // ResState is taken off the queue and dropped, so a later call cannot see it: if 1 and
            // then 5 are queued, next(5) drops the 1 and returns the 5.
            long deadline = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < deadline) {
                JsonObject m = received.poll(100, TimeUnit.MILLISECONDS);
                // Assumes that every message carries a numeric ResState.
                if (m != null && m.get("ResState").getAsInt() == resState) return m;
            }
            throw new AssertionError(userId + " got no ResState " + resState);
        }

        /** Picks a wrong option of a question (ResState 5); returns its text. */
        String answerWrong(JsonObject question) {
            // The first option in TopList with IsAnswer 0 is the one chosen.
            for (JsonElement e : question.getAsJsonArray("TopList")) {
                JsonObject option = e.getAsJsonObject();
                if (option.get("IsAnswer").getAsInt() == 0) {
                    // The answer echoes the question's RoomKey, sends the option's AnswerId as
                    // Choose along with its TopicId, and uses a fixed ElapsedTime of 8 and resType
                    // 2.
                    send(String.format("{\"userId\":\"%s\",\"RoomKey\":\"%s\",\"Choose\":\"%s\",\"ElapsedTime\":\"8\","
                                    + "\"TopicId\":\"%s\",\"resType\":\"2\"}", userId, question.get("RoomKey").getAsString(),
                            option.get("AnswerId").getAsString(), option.get("TopicId").getAsString()));
                    // The option text lets the test find the row where the app marks the rival's
                    // pick.
                    return option.get("Content").getAsString();
                }
            }
            // Reached only when every option of the question is marked as an answer.
            throw new AssertionError("no wrong option");
        }
    }

    /**
     * Set by matched and read by leave; it stays null in tests that never reach a match, which is
     * why leave checks for null.
     */
    private Rival rival;
    /**
     * Kept so that the first test can check that the match screen survives the continue button.
     */
    private NewMasterChallengeMatchActivity match;

    @Before
    public void shortRounds() {
        // Every change to server state in these tests is made while holding the server object's
        // lock.
        synchronized (server()) {
            JsonObject config = server().state().getAsJsonObject("pkConfig");
            // With three questions, each battle ends at 3/3, and at 10 points a right answer the
            // top score is 30.
            config.addProperty("MasterQuestionCount", 3);
            // time for a busy test machine to open the battle screen before the first question comes
            config.addProperty("GapMillis", 3000);
        }
        // a new app process has no socket yet (the instance is static and the server closed the last one)
        WebSocketInstance.getInstance().closeWebSocket();
    }

    @After
    public void leave() {
        // cancel drops the connection at once without a close handshake, so anything still queued
        // is discarded.
        if (rival != null) rival.socket.cancel();
    }

    /** u1102 (beans enough for the stake) opens the master match from the challenge tab and asks for an opponent. */
    private NewMasterChallengeMatchActivity askForMatch(MainActivity main) {
        click(main.findViewById(R.id.master_challenge_frame));
        NewMasterChallengeMatchActivity match = show(NewMasterChallengeMatchActivity.class,
                awaitStarted(NewMasterChallengeMatchActivity.class));
        // Runs 800 ms of scheduled main-looper work so that the screen's delayed steps run;
        // idleUntil then polls the server's rooms until u1102 is listed as waiting.
        advance(Duration.ofMillis(800));
        idleUntil("u1102 waits for an opponent", () -> PkRooms.of(server()).waitingUsers().contains("u1102"));
        return match;
    }

    /** Both players matched; the battle screen shows. */
    private NewMasterChallengePkActivity matched(MainActivity main) throws InterruptedException {
        match = askForMatch(main);
        // The rival connects only after u1102 waits, so the server pairs the two of them.
        rival = new Rival("u1101");
        // ResState 1 tells the rival who its opponent is, by id and nickname.
        JsonObject opponent = rival.next(1);
        assertEquals("u1102", opponent.get("AppuserId").getAsString());
        assertEquals("医友02", opponent.get("NikeName").getAsString());
        NewMasterChallengePkActivity pk = show(NewMasterChallengePkActivity.class, awaitStarted(NewMasterChallengePkActivity.class));
        // The app's battle screen shows the rival's nickname as its opponent.
        assertEquals("医友01", ((TextView) pk.findViewById(R.id.master_pk_nickname)).getText().toString());
        return pk;
    }


    /** The app's user picks the right option of the question shown. */
    private static void answerRight(NewMasterChallengePkActivity pk, int number) {
        // Waiting for the index text "n/3" makes sure the click lands on question n and not on the
        // one before it.
        idleUntil("question " + number + " shows", () -> (number + "/3").equals(text(pk, R.id.master_pk_index)));
        // rightAnswer picks the correct option for the question text shown, and option finds the
        // row that displays it.
        click(option(pk.findViewById(R.id.master_pk_answer_linear), R.id.master_pk_answer,
                rightAnswer(text(pk, R.id.master_pk_question))));
    }

    /** The row of the option with that text. */
    private static View row(NewMasterChallengePkActivity pk, String option) {
        // A linear search by the option text shown in each row; the first match is returned.
        ViewGroup options = pk.findViewById(R.id.master_pk_answer_linear);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (option.equals(((TextView) options.getChildAt(i).findViewById(R.id.master_pk_answer)).getText().toString())) {
                return options.getChildAt(i);
            }
        }
        // Reached when no row shows that text, for example before the options have been drawn.
        throw new AssertionError("no option " + option);
    }

    @Test
    public void twoPlayersAreMatchedPlayEveryQuestionAndTheWinnerTakesTheStake() throws Exception {
        // challengeTab signs u1102 in and opens the challenge tab.
        MainActivity main = challengeTab("u1102");
        // A snapshot taken before the battle, so the later asserts compare differences rather than
        // absolute counts.
        JsonObject me = user("u1102");
        int stake = setting("MasterChallengeBean");
        NewMasterChallengePkActivity pk = matched(main);
        for (int q = 1; q <= 3; q++) {
            // The rival waits for each question (ResState 5) before either player answers.
            JsonObject question = rival.next(5);
            answerRight(pk, q);
            String rivalPick = rival.answerWrong(question);
            // 10 points for each right answer, so after question 2 the app's own score reads 20.
            int score = q * 10;
            // master_pk_time at 0 together with the new score means the question has closed and
            // its answers are shown.
            idleUntil("the answers of question " + q + " are shown", () -> "0".equals(text(pk, R.id.master_pk_time))
                    && String.valueOf(score).equals(text(pk, R.id.person_pk_score)));
            // The opponent's score stays 0 because the rival always answers wrong.
            assertEquals("0", text(pk, R.id.master_pk_score));
            // The rival's wrong pick is marked in the app on the row that has its text.
            assertEquals(View.VISIBLE, row(pk, rivalPick).findViewById(R.id.master_pk_choice).getVisibility());
        }
        // ResState 7 ends the battle; from the rival's side State is 3 and its opponent u1102
        // scored 30.
        JsonObject end = rival.next(7);
        assertEquals(3, end.get("State").getAsInt());
        assertEquals(30, end.get("OpponentsScore").getAsInt());

        NewMasterChallengeResultActivity result = show(NewMasterChallengeResultActivity.class,
                awaitStarted(NewMasterChallengeResultActivity.class));
        // The winner's side shows u1102 with 30 points and the stake gained; the loser's side
        // shows u1101 with the stake lost.
        assertEquals("胜利方", text(result, R.id.tv_suc));
        assertEquals("医友02", text(result, R.id.nickname_suc));
        assertEquals("30", text(result, R.id.score_suc));
        assertEquals("+" + stake, text(result, R.id.curebean_suc));
        assertEquals("医友01", text(result, R.id.nickname_failure));
        assertEquals("-" + stake, text(result, R.id.curebean_failure));
        assertEquals("最高答对3题", text(result, R.id.correct_count));
        JsonObject now = user("u1102");
        // The winner gains exactly the stake, and its victory count and total count each rise by
        // one.
        assertEquals(count(me, "CureBean") + stake, count(now, "CureBean"));
        assertEquals(count(me, "MasterVictoryCount") + 1, count(now, "MasterVictoryCount"));
        assertEquals(count(me, "MasterPKTatolCount") + 1, count(now, "MasterPKTatolCount"));
        // The rival starts with 200 beans in the seeded data and loses the stake.
        assertEquals(200 - stake, count(user("u1101"), "CureBean"));

        // Continuing finishes the result and battle screens but leaves the match screen and the
        // main screen open.
        click(result.findViewById(R.id.master_continue_challenge)); // back to matching
        assertTrue(result.isFinishing());
        assertTrue(pk.isFinishing());
        assertFalse(match.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void whoLeavesTheBattleLosesTheStakeAndTheOtherWins() throws Exception {
        MainActivity main = challengeTab("u1102");
        JsonObject me = user("u1102");
        int stake = setting("MasterChallengeBean");
        NewMasterChallengePkActivity pk = matched(main);
        // Waiting for the first question makes sure the battle is running before the user leaves.
        rival.next(5);
        idleUntil("question 1 shows", () -> "1/3".equals(text(pk, R.id.master_pk_index)));

        // The back key during a question counts as leaving the battle and finishes the screen.
        pk.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(pk.isFinishing());
        // The rival receives ResState 3 with State 1, and Cuean equal to the stake it won.
        JsonObject won = rival.next(3);
        assertEquals(1, won.get("State").getAsInt());
        assertEquals(stake, won.get("Cuean").getAsInt());
        JsonObject now = user("u1102");
        // The leaver loses the stake and its total count rises by one, while its victories stay
        // the same; the rival ends at 200 plus the stake.
        assertEquals(count(me, "CureBean") - stake, count(now, "CureBean"));
        assertEquals(count(me, "MasterPKTatolCount") + 1, count(now, "MasterPKTatolCount"));
        assertEquals(count(me, "MasterVictoryCount"), count(now, "MasterVictoryCount"));
        assertEquals(200 + stake, count(user("u1101"), "CureBean"));
    }

    @Test
    public void aPlayerWhoComesBackIsPutBackIntoTheRunningBattle() throws Exception {
        MainActivity main = challengeTab("u1102");
        NewMasterChallengePkActivity pk = matched(main);
        // The rival answers question 1 wrong and u1102 answers it right, so the scores stand at 10
        // to 0.
        rival.answerWrong(rival.next(5));
        answerRight(pk, 1);
        idleUntil("question 1 is scored", () -> "10".equals(text(pk, R.id.person_pk_score)));
        synchronized (server()) {
            server().state().getAsJsonObject("pkConfig").addProperty("TickMillis", 300); // question 2 runs out within 3 s
        }
        // Question 2 has started when the app goes away.
        rival.next(5);

        // during question 2 the app is gone (its screens and its socket); the user opens the master battle again
        pk.finish();
        WebSocketInstance.getInstance().closeWebSocket();
        click(main.findViewById(R.id.master_challenge_frame));
        NewMasterChallengeMatchActivity again = show(NewMasterChallengeMatchActivity.class,
                awaitStarted(NewMasterChallengeMatchActivity.class));
        // After the delayed steps, the server finds u1102 in a running room and the app opens the
        // battle screen again without a new match.
        advance(Duration.ofMillis(800));
        NewMasterChallengePkActivity back = show(NewMasterChallengePkActivity.class, awaitStarted(NewMasterChallengePkActivity.class));
        // The scores and the opponent from question 1 are restored on the new screen.
        assertEquals("10", text(back, R.id.person_pk_score));
        assertEquals("0", text(back, R.id.master_pk_score));
        assertEquals("医友01", text(back, R.id.master_pk_nickname));
        // Question 2 times out unanswered, and the server sends question 3 to both players.
        rival.next(5);
        idleUntil("question 3 shows on the new socket", () -> "3/3".equals(text(back, R.id.master_pk_index)));
        // The new match screen stays open under the battle screen.
        assertFalse(again.isFinishing());
    }

    @Test
    public void withNoOpponentIn15SecondsTheMachineBattleIsOffered() {
        MainActivity main = challengeTab("u1102");
        askForMatch(main);
        // Fifteen seconds of looper time pass with no rival connected, so the match fails and a
        // dialog shows.
        advance(Duration.ofSeconds(15));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertNotNull(failed);
        assertTrue(failed.isShowing());
        // The dialog's second button accepts the machine battle.
        click(failed.findViewById(R.id.wzp_operate_two));

        assertNotNull(awaitStarted(ChallengeMatchActivity.class));
        // Taking the machine battle also takes u1102 off the server's waiting list.
        idleUntil("u1102 no longer waits", () -> PkRooms.of(server()).waitingUsers().isEmpty());
    }
}
