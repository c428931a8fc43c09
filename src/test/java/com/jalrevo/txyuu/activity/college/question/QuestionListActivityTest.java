/*
 * Runs the questionnaire flow as u1001: open the list, pick a row, answer by tapping radio buttons
 * page by page, then submit, save or close. open, answer and answersStored are shared helpers: the
 * first waits for the list and then the pager, and the last reads submitted answer ids from the
 * fake server under its monitor. The tests check that a submit is refused until every question has
 * an answer, that saved progress stays with its own questionnaire, and that closing after
 * answering warns once before it finishes.
 */
package com.jalrevo.txyuu.activity.college.question;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.pressBack;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.college.Screens.page;
import static com.jalrevo.txyuu.activity.college.Screens.row;
import static com.jalrevo.txyuu.activity.college.Screens.tap;
import static com.jalrevo.txyuu.activity.college.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Answer a questionnaire; every question needs an answer; saved answers come back to their questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class QuestionListActivityTest {

    /**
     * Every test runs signed in as u1001, which is also the user answersStored filters on.
     */
    @Before
    public void signedIn() {
        logIn("u1001");
    }

    /** Opens the list as the college tab's 调查问卷 tile does, then the questionnaire in that row. */
    static QuestionActivity open(int position) {
        // It waits for a full first page of 15 rows before the tap and for the pager's adapter
        // afterwards, because both arrive after the screens are shown.
        ARouterUtils.toQuestionListActivity();
        QuestionListActivity list = show(QuestionListActivity.class, awaitStarted(QuestionListActivity.class));
        RecyclerView rows = list.findViewById(R.id.question_list_rv);
        idleUntil("the first page shows", () -> rows.getAdapter().getItemCount() == 15);
        click(row(list, rows, position));
        QuestionActivity questionnaire = show(QuestionActivity.class, awaitStarted(QuestionActivity.class));
        ViewPager pages = questionnaire.findViewById(R.id.question_viewpager);
        idleUntil("the questions show", () -> pages.getAdapter() != null);
        return questionnaire;
    }

    /**
     * Each given text is tapped on the same question page, so a multiple-choice question can take
     * several answers in one call.
     */
    static void answer(QuestionActivity questionnaire, int question, String... answers) {
        ViewPager pages = questionnaire.findViewById(R.id.question_viewpager);
        for (String answer : answers) tap(withText(page(questionnaire, pages, question), RadioButton.class, answer));
    }

    /**
     * Collects every answer id stored for u1001 on this questionnaire across all matching rows.
     * The result is empty when nothing has been submitted.
     */
    static List<String> answersStored(String tGuid) {
        List<String> ids = new ArrayList<>();
        synchronized (server()) {
            for (JsonElement e : server().table("questionnaireAnswers")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("TGuid").getAsString().equals(tGuid) && row.get("AppuserId").getAsString().equals("u1001")) {
                    for (JsonElement id : row.getAsJsonArray("answerList")) ids.add(id.getAsString());
                }
            }
        }
        return ids;
    }

    @Test
    public void everyQuestionAnsweredIsSubmittedAndTheQuestionnaireIsDone() {
        QuestionActivity questionnaire = open(0);
        assertEquals("基层诊疗满意度调查", ((TextView) questionnaire.findViewById(R.id.ih_tv_title)).getText().toString());
        answer(questionnaire, 0, "100-300人");
        // The second question is multiple choice, so both options stay ticked after the taps.
        answer(questionnaire, 1, "慢病管理", "急救技能");
        ViewPager pages = questionnaire.findViewById(R.id.question_viewpager);
        assertTrue(withText(page(questionnaire, pages, 1), RadioButton.class, "慢病管理").isChecked()); // both show ticked
        assertTrue(withText(page(questionnaire, pages, 1), RadioButton.class, "急救技能").isChecked());

        // With the third question unanswered, the commit is refused with a toast and nothing
        // reaches the server.
        click(questionnaire.findViewById(R.id.btn_question_commit));
        assertEquals("您还有题目未完成，请返回作答", ShadowToast.getTextOfLatestToast());
        assertTrue(answersStored("q9001").isEmpty());

        answer(questionnaire, 2, "满意");
        click(questionnaire.findViewById(R.id.btn_question_commit));
        QuestionSucActivity done = show(QuestionSucActivity.class, awaitStarted(QuestionSucActivity.class));
        // The stored ids are one, two and one answers, four in all.
        assertEquals(4, answersStored("q9001").size());
        assertTrue(answersStored("q9001").containsAll(java.util.Arrays.asList("q9001_t1_a2", "q9001_t2_a1", "q9001_t2_a2", "q9001_t3_a1")));
        // The first question's second answer, the one chosen, now has a SupportCount of 1.
        synchronized (server()) {
            JsonArray first = server().table("questionnaires").get(0).getAsJsonObject().getAsJsonArray("topModel")
                    .get(0).getAsJsonObject().getAsJsonArray("answerLsit");
            assertEquals(1, first.get(1).getAsJsonObject().get("SupportCount").getAsInt());
        }

        // Confirming on the success screen finishes both it and the questionnaire.
        click(done.findViewById(R.id.question_suc_sure));
        assertTrue(done.isFinishing());
        assertTrue(questionnaire.isFinishing());

        // the list now marks it done, and it opens no more
        ARouterUtils.toQuestionListActivity();
        QuestionListActivity list = show(QuestionListActivity.class, awaitStarted(QuestionListActivity.class));
        RecyclerView rows = list.findViewById(R.id.question_list_rv);
        idleUntil("the list shows", () -> rows.getAdapter().getItemCount() == 15);
        // Once done, row 0 only gives the done toast and no longer opens.
        click(row(list, rows, 0));
        assertEquals("您已完成该问卷调查，感谢您的参与！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedAnswersComeBackOnTheNextOpen() {
        QuestionActivity questionnaire = open(1);
        answer(questionnaire, 0, "5年以下");
        // Saving shows a toast and closes the screen but submits nothing, so no answers are stored
        // yet.
        click(questionnaire.findViewById(R.id.ih_tv_right));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(questionnaire.isFinishing());
        assertTrue(answersStored("q9002").isEmpty());

        QuestionActivity other = open(2); // progress saved in another questionnaire keeps its own place
        answer(other, 0, "5年及以上");
        click(other.findViewById(R.id.ih_tv_right));
        assertTrue(other.isFinishing());

        QuestionActivity again = open(1);
        ViewPager pages = again.findViewById(R.id.question_viewpager);
        // Only the choice saved in this questionnaire comes back, not the one saved in the other.
        assertTrue(withText(page(again, pages, 0), RadioButton.class, "5年以下").isChecked());
        assertFalse(withText(page(again, pages, 0), RadioButton.class, "5年及以上").isChecked());
        click(again.findViewById(R.id.btn_question_commit));
        awaitStarted(QuestionSucActivity.class);
        // Submitting the restored choice stores exactly that one answer id.
        assertEquals(java.util.Collections.singletonList("q9002_t1_a1"), answersStored("q9002"));
    }

    @Test
    public void closingAfterAnsweringWarnsOnceThenCloses() {
        QuestionActivity questionnaire = open(2);
        answer(questionnaire, 0, "5年及以上");
        // The first close after answering keeps the screen open and shows the save notice.
        click(questionnaire.findViewById(R.id.ih_iv_back));
        assertFalse(questionnaire.isFinishing());
        assertEquals("如需保存现有答题进度，\n请点击保存后再关闭答卷",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.operate_notice_tv)).getText().toString());
        // The second tap closes the screen without storing any answers.
        click(questionnaire.findViewById(R.id.ih_iv_back));
        assertTrue(questionnaire.isFinishing());
        assertTrue(answersStored("q9003").isEmpty());
    }

    @Test
    public void theBackKeyAfterAnsweringWarnsOnceThenCloses() {
        QuestionActivity questionnaire = open(2);
        answer(questionnaire, 0, "5年及以上");
        // The system back key follows the same warn-once rule as the header's back icon.
        pressBack(questionnaire);
        assertFalse(questionnaire.isFinishing());
        assertEquals("如需保存现有答题进度，\n请点击保存后再关闭答卷",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.operate_notice_tv)).getText().toString());
        pressBack(questionnaire);
        assertTrue(questionnaire.isFinishing());
    }
}
