/*
 * Drives a course's quick test end to end against the server that TestSupport exposes. openTest
 * taps the course screen's test button and waits for the three questions. answer picks one radio
 * option per question, submits, and returns the result screen. Each test logs in as u1001, who
 * starts at 120 beans, so a pass is checked as 130 and a fail as 120. The pass and fail paths are
 * also checked in the server's quizPasses table.
 */
package com.jalrevo.txyuu.activity.college;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.text;
import static com.jalrevo.txyuu.activity.college.SearchActivityTest.beansOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.jalrevo.txyuu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A course's quick test, scored on the server: beans for a pass, and no second try once passed. */
@RunWith(RobolectricTestRunner.class)
public class QuickTestActivityTest {

    /** From the course's 测验 button to the test screen. */
    private static QuickTestActivity openTest(PlayDetailActivity course) {
        click(course.findViewById(R.id.play_detail_test));
        QuickTestActivity test = show(QuickTestActivity.class, awaitStarted(QuickTestActivity.class));
        // The screen is only ready once its adapter holds all three questions; answer later walks
        // positions 0 to 2 by index.
        idleUntil("the questions show", () -> ((RecyclerView) test.findViewById(R.id.quick_test_rv)).getAdapter().getItemCount() == 3);
        return test;
    }

    /** Picks one option of each question, then submits; the result screen the test opens. */
    private static QuickTestResultActivity answer(QuickTestActivity test, int... options) {
        RecyclerView questions = test.findViewById(R.id.quick_test_rv);
        for (int q = 0; q < options.length; q++) {
            // options[q] is the child index of the chosen option inside question q's RadioGroup,
            // so answer(test, 0, 1, 0) picks the first, second and first options of questions 0, 1
            // and 2; questions beyond options.length are left unanswered.
            RadioGroup group = CollegeTestSupport.row(questions, q).findViewById(R.id.irvq_radiogroup);
            click(group.getChildAt(options[q]).findViewById(R.id.quick_test_item_radiobutton));
        }
        click(test.findViewById(R.id.quick_test_commit));
        // Submitting starts the result screen, which is shown here so its views can be read.
        return show(QuickTestResultActivity.class, awaitStarted(QuickTestResultActivity.class));
    }

    @Test
    public void aPassEarnsTheQuizBeansAndASecondTryIsRefused() {
        logIn("u1001");
        // Two of three right is expected to score 66, that is 200 / 3 cut to a whole number.
        QuickTestResultActivity result = answer(openTest(PlayDetailActivityTest.open("c101", 1)), 0, 1, 0); // 2 of 3 right
        assertEquals("恭喜您，通过测试", text(result, R.id.test_result_title));
        assertEquals("66", text(result, R.id.test_result_score));
        assertEquals("10", text(result, R.id.test_result_bean));
        // A pass hides the retry button.
        assertEquals(View.GONE, result.findViewById(R.id.test_result_again).getVisibility());
        // 120 beans before the test plus the 10 shown as earned gives 130.
        assertEquals(130, beansOf("u1001"));
        synchronized (server()) {
            assertEquals(66, server().table("quizPasses").get(0).getAsJsonObject().get("Score").getAsInt());
        }

        // Opening the same course again and tapping its test button must now be refused with a
        // toast instead of starting the test.
        PlayDetailActivity again = PlayDetailActivityTest.open("c101", 1);
        click(again.findViewById(R.id.play_detail_test));
        assertEquals("您已通过测验,无需再次测验！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailEarnsNothingAndTheWrongAnswersCanBeReviewed() {
        logIn("u1001");
        QuickTestActivity test = openTest(PlayDetailActivityTest.open("c101", 1));
        QuickTestResultActivity result = answer(test, 1, 0, 1);
        assertEquals("很遗憾，测试未通过", text(result, R.id.test_result_title));
        assertEquals("本次考核答错 3 题", text(result, R.id.test_result_error_count));
        assertEquals("0", text(result, R.id.test_result_bean));
        // The balance stays at the starting 120, and no pass row is written.
        assertEquals(120, beansOf("u1001"));
        synchronized (server()) {
            assertEquals(0, server().table("quizPasses").size());
        }

        click(result.findViewById(R.id.test_result_look_error)); // 测验错题: back to the answered test
        assertTrue(result.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        // Robolectric does not deliver a finished activity's result by itself, so the result is
        // handed to the test screen with the intent it started for result; the test screen then
        // shows the answered questions with its submit button gone.
        shadowOf(test).receiveResult(shadowOf(test).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals(View.GONE, test.findViewById(R.id.quick_test_commit).getVisibility());
    }
}
