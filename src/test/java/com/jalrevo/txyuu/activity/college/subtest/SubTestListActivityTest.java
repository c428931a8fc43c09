/*
 * Walks subject tests through the list, the answering pager, the submit review, the result and the
 * analysis. Each step is checked against the examRecords rows the fake server keeps. openPaper
 * opens the list and taps a row by position, and answering waits for the pager of the paper that
 * opened. option finds a choice by its text on a given page, and record fetches the signed-in
 * user's record for a paper. Row 0 is a paper that is saved and then submitted, row 1 one closed
 * without saving, and row 2 an already finished one that opens for review.
 */
package com.jalrevo.txyuu.activity.college.subtest;

import static com.jalrevo.txyuu.TestSupport.advance;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.pressBack;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.text;
import static com.jalrevo.txyuu.activity.college.Screens.page;
import static com.jalrevo.txyuu.activity.college.Screens.row;
import static com.jalrevo.txyuu.activity.college.Screens.tap;
import static com.jalrevo.txyuu.activity.college.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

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

import java.time.Duration;


/** Take a subject test (save, resume, submit, score, wrong-answer analysis); review a finished one. */
@RunWith(RobolectricTestRunner.class)
public class SubTestListActivityTest {

    @Before
    public void signedIn() {
        logIn("u1001");
    }

    /** The list as the college tab's 科目测评 tile opens it; taps the paper in that row. */
    static void openPaper(int position) {
        ARouterUtils.toSubTestListActivity();
        SubTestListActivity list = show(SubTestListActivity.class, awaitStarted(SubTestListActivity.class));
        RecyclerView rows = list.findViewById(R.id.sub_test_list_rv);
        // Three papers must show before the tap, so any position from 0 to 2 names a loaded row.
        idleUntil("the papers show", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        click(row(list, rows, position));
    }

    static SubTestContentActivity answering() {
        SubTestContentActivity paper = show(SubTestContentActivity.class, awaitStarted(SubTestContentActivity.class));
        ViewPager pages = paper.findViewById(R.id.test_content_viewpager);
        // The pager's adapter is set once the questions load, and until then its pages cannot be
        // searched.
        idleUntil("the questions show", () -> pages.getAdapter() != null);
        return paper;
    }

    static RadioButton option(Activity screen, int pagerId, int question, String text) {
        // Returns the RadioButton with exactly that text on the pager page at the given question
        // index.
        return withText(page(screen, screen.findViewById(pagerId), question), RadioButton.class, text);
    }

    /**
     * Returns the first examRecords row for the paper and user u1001, or null when there is none;
     * null means nothing was ever posted for that paper.
     */
    static JsonObject record(String paperId) {
        synchronized (server()) {
            for (JsonElement e : server().table("examRecords")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("PaperId").getAsString().equals(paperId) && r.get("AppuserId").getAsString().equals("u1001")) return r;
            }
        }
        return null;
    }


    @Test
    public void aTestIsSavedResumedSubmittedScoredAndAnalysed() {
        openPaper(0);
        SubTestContentActivity paper = answering();
        tap(option(paper, R.id.test_content_viewpager, 0, "36.0～37.0℃"));
        // Moves the test clock on five seconds, so some answering time has passed before the save.
        advance(Duration.ofSeconds(5));
        click(paper.findViewById(R.id.ih_tv_right)); // 保存
        idleUntil("saved", paper::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, record("p9001").get("Status").getAsInt());
        // Recode joins questions with '|', each as the question id, a comma and the chosen option
        // ids; here only the first has an answer, o9112, and the other two are empty after the
        // comma.
        assertEquals("t9011,o9112|t9012,|t9013,", record("p9001").get("Recode").getAsString());

        openPaper(0); // status 1: the saved answers come back, the unanswered stay unanswered
        SubTestContentActivity resumed = answering();
        assertTrue(option(resumed, R.id.test_content_viewpager, 0, "36.0～37.0℃").isChecked());
        tap(option(resumed, R.id.test_content_viewpager, 1, "高盐饮食")); // both right answers of a multiple choice
        tap(option(resumed, R.id.test_content_viewpager, 1, "肥胖"));
        assertTrue(option(resumed, R.id.test_content_viewpager, 1, "高盐饮食").isChecked());
        assertTrue(option(resumed, R.id.test_content_viewpager, 1, "肥胖").isChecked());
        click(resumed.findViewById(R.id.test_content_submit)); // the third left unanswered

        SubTestSubmitActivity review = show(SubTestSubmitActivity.class, awaitStarted(SubTestSubmitActivity.class));
        // One of the three questions was left blank, which gives the count of 1 in the notice.
        assertEquals("您还有1道题目未作答，未标颜色的题目表示未作答", text(review, R.id.sub_test_submit_notice));
        click(review.findViewById(R.id.sub_test_submit_btn));

        SubTestResultActivity result = show(SubTestResultActivity.class, awaitStarted(SubTestResultActivity.class));
        View decor = result.getWindow().getDecorView();
        // The result fills in after the submission is answered, so the bean text is waited for
        // before the record is read.
        idleUntil("the score shows", () -> text(decor, R.id.test_result_bean).contains("医豆"));
        JsonObject stored = record("p9001");
        assertEquals(2, stored.get("Status").getAsInt());
        // Options chosen for one question are joined by '&', so the second question now records
        // o9121&o9123; status 2 follows the status 1 set by the save.
        assertEquals("t9011,o9112|t9012,o9121&o9123|t9013,", stored.get("Recode").getAsString());
        // Two of three right is stored as a Fraction of 70.
        assertEquals(70, stored.get("Fraction").getAsInt());
        assertEquals("恭喜您!本次测评获得10个医豆", text(decor, R.id.test_result_bean));
        // The time shown is the record's SaveTime string, so the screen and the record must agree
        // exactly.
        assertEquals("测评共3题,答对2题,用时" + stored.get("SaveTime").getAsString(), text(decor, R.id.test_result_tv));
        synchronized (server()) {
            // The bean balance is read from the first row of the users table after the award.
            assertEquals(130, server().table("users").get(0).getAsJsonObject().get("CureBean").getAsInt());
        }

        click(result.findViewById(R.id.test_result_analys));
        SubTestAnalysActivity analysis = show(SubTestAnalysActivity.class, awaitStarted(SubTestAnalysActivity.class));
        // Page 1 is the multiple-choice question answered with both options; page 2 is the one
        // left blank, which counts as wrong and shows its analysis.
        View right = page(analysis, analysis.findViewById(R.id.test_analys_vp), 1);
        assertEquals("回答正确", text(right, R.id.test_analys_answer));
        View wrong = page(analysis, analysis.findViewById(R.id.test_analys_vp), 2);
        assertEquals("回答错误", text(wrong, R.id.test_analys_answer));
        assertEquals("定期监测血糖有助于调整治疗方案。", text(wrong, R.id.test_analys));
    }

    @Test
    public void closingATestAsksFirstAndLeavesItUnsaved() {
        openPaper(1);
        SubTestContentActivity paper = answering();
        // The hint shows on a first start of this paper and is dismissed before answering.
        Dialog hint = ShadowDialog.getLatestDialog(); // a first start tells how to keep the progress
        assertEquals("如需下次再进行后续答题，\n可点击保存当前进度", text(hint.getWindow().getDecorView(), R.id.operate_notice_tv));
        click(hint.findViewById(R.id.operate_notice_know));
        // Dismissing the hint leaves the paper open.
        assertFalse(paper.isFinishing());

        tap(option(paper, R.id.test_content_viewpager, 0, "100～120次"));
        pressBack(paper); // the back key asks too, and keeps the paper open
        assertEquals("如需保存现有答题进度，\n请点击保存后再关闭答卷",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.operate_notice_tv));
        assertFalse(paper.isFinishing());
        click(paper.findViewById(R.id.ih_iv_back));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("如需保存现有答题进度，\n请点击保存后再关闭答卷", text(notice.getWindow().getDecorView(), R.id.operate_notice_tv));
        assertFalse(paper.isFinishing());
        // Only acknowledging the notice raised by the back icon finishes the paper; the back key
        // before it left the paper open.
        click(notice.findViewById(R.id.operate_notice_know));
        assertTrue(paper.isFinishing());
        // No record exists for p9002, so closing posted nothing and the chosen answer was dropped.
        assertNull(record("p9002"));
    }

    @Test
    public void aFinishedTestOpensForReviewOnly() {
        openPaper(2);
        // A finished paper opens the review screen instead of the answering one.
        SubTestLookActivity look = show(SubTestLookActivity.class, awaitStarted(SubTestLookActivity.class));
        ViewPager pages = look.findViewById(R.id.subtest_look_viewpager);
        idleUntil("the review shows", () -> pages.getAdapter() != null);
        View first = page(look, pages, 0);
        // Page 0 is checked for its question and verdict, and page 1 for its verdict and analysis.
        assertEquals("流感主要通过什么途径传播？", text(first, R.id.test_look_question));
        assertEquals("回答正确", text(first, R.id.test_look_answer));
        View second = page(look, pages, 1);
        assertEquals("回答错误", text(second, R.id.test_look_answer));
        assertEquals("疫苗只能预防相应的传染病。", text(second, R.id.test_look_analys));
    }
}
