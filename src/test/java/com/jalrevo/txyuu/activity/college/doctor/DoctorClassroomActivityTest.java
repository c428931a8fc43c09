/*
 * Tests the doctors' lecture hall: who may enter it from the main screen, buying a lecture with
 * beans, the per-tab lecture lists, a lecture's detail page (vote, comment, quiz, collect, follow,
 * chat, members), search, and a GP's own-lectures view. openHall and lectures wrap entering the
 * hall and waiting for a row count. votesOf reads the fake server's vote table under its monitor.
 * Each server-side effect is checked on the tables after the screen reflects it.
 */
package com.jalrevo.txyuu.activity.college.doctor;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.text;
import static com.jalrevo.txyuu.activity.college.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.activity.college.QuickTestActivity;
import com.jalrevo.txyuu.activity.college.QuickTestResultActivity;
import com.jalrevo.txyuu.chat.ChatActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.widget.SearchView;
import com.jalrevo.txyuu.widget.dialog.UseCurebeanDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The lecture hall and its entry rule, searching lectures, a lecture's detail, and its association members. */
@RunWith(RobolectricTestRunner.class)
public class DoctorClassroomActivityTest {


    /**
     * The extra is read with -1 as its default, so a missing ACTIVITY_INT fails the check instead
     * of matching. The hall is built from the same intent.
     */
    static DoctorClassroomActivity openHall(int enterType) {
        ARouterUtils.toDocClassroomActivity(enterType);
        Intent opened = awaitStarted(DoctorClassroomActivity.class);
        assertEquals(enterType, opened.getIntExtra("ACTIVITY_INT", -1));
        return show(DoctorClassroomActivity.class, opened);
    }

    /**
     * Waits until the list shows exactly count rows and then returns it, so callers can read rows
     * once they are loaded.
     */
    static RecyclerView lectures(DoctorClassroomActivity hall, int count) {
        RecyclerView list = hall.findViewById(R.id.doc_classroom_rv);
        idleUntil(count + " lectures show", () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Counts votes by this user on lecture gc9001 only, taken under the server lock. It is used to
     * show that a refused second vote leaves no row.
     */
    static int votesOf(String appuserId) {
        int n = 0;
        synchronized (server()) {
            for (JsonElement e : server().table("gpVotes")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("AppuserId").getAsString().equals(appuserId) && v.get("CourseId").getAsString().equals("gc9001")) n++;
            }
        }
        return n;
    }

    @Test
    public void onlyGpsAndUsersWithAGroupCodeEnterTheHallWhereABoughtLectureStaysBought() {
        // u1001 has neither a GP role nor a group code, so the hall tile only shows a toast.
        logIn("u1001");
        ARouterUtils.toMainActivity(10);
        MainActivity main = show(MainActivity.class, awaitStarted(MainActivity.class));
        idle();
        click(main.findViewById(R.id.fv_linear_doc_room));
        assertTrue(ShadowToast.showedToast("该功能仅针对合作点村医使用，请在个人信息添加您的合作点编号"));

        logIn("u9003"); // a village doctor with a group code
        click(main.findViewById(R.id.fv_linear_doc_room));
        Intent entered = awaitStarted(DoctorClassroomActivity.class);
        // A village doctor with a group code enters with type 13.
        assertEquals(13, entered.getIntExtra("ACTIVITY_INT", -1));
        DoctorClassroomActivity hall = show(DoctorClassroomActivity.class, entered);
        click(row(hall, lectures(hall, 15), 1)); // 糖尿病足的早期识别, 10 beans
        // Waits until the latest dialog is the bean-purchase dialog and is actually showing before
        // confirming.
        idleUntil("the buy dialog shows", () -> ShadowDialog.getLatestDialog() instanceof UseCurebeanDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the purchase opens the detail with the lecture id gc9002 in ACTIVITY_STRING1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buy_curebean_sure));
        assertEquals("gc9002", awaitStarted(DocClassDetailActivity.class).getStringExtra("ACTIVITY_STRING1"));
        DoctorClassroomActivity again = openHall(13); // the list read afresh: bought, the lecture opens at once
        click(row(again, lectures(again, 15), 1));
        assertEquals("gc9002", awaitStarted(DocClassDetailActivity.class).getStringExtra("ACTIVITY_STRING1"));

        // A GP with no group code is also let in with the same type 13.
        logIn("u9001"); // a GP
        click(main.findViewById(R.id.fv_linear_doc_room));
        assertEquals(13, awaitStarted(DoctorClassroomActivity.class).getIntExtra("ACTIVITY_INT", -1));
    }

    @Test
    public void aLectureIsReadVotedAndItsAuthorFollowedAndMessaged() {
        // The follow count is taken before anything runs as a baseline, since the table already
        // holds seeded rows. Later checks compare against this number.
        int follows = server().table("gpFollows").size(); // rows seeded for other jobs
        logIn("u9003");
        DoctorClassroomActivity hall = openHall(13);
        RecyclerView list = lectures(hall, 15); // video lectures, first page
        View first = row(hall, list, 0);
        assertEquals("高血压的社区管理", text(first, R.id.doc_classroom_title));
        assertEquals("上传讲师：王医生", text(first, R.id.doc_classroom_teacher));
        assertEquals("有帮助 2", text(first, R.id.doc_classroom_help));
        // The first video lecture shows its hot badge.
        assertEquals(View.VISIBLE, first.findViewById(R.id.doc_classroom_hot).getVisibility());

        TabLayout tabs = hall.findViewById(R.id.doc_classroom_tablayout);
        tabs.getTabAt(1).select();
        // Tab 1 holds three image-text lectures. Returning to tab 0 and waiting for 15 rows makes
        // sure the next tap lands on the video lecture.
        lectures(hall, 3); // image-text lectures
        assertEquals("家庭医生签约服务解读", text(row(hall, list, 0), R.id.doc_classroom_title));
        tabs.getTabAt(0).select();
        lectures(hall, 15);

        click(row(hall, list, 0));
        DocClassDetailActivity detail = show(DocClassDetailActivity.class, awaitStarted(DocClassDetailActivity.class));
        // The detail loads after the activity is shown, so the wait keys on the title text.
        idleUntil("the lecture shows", () -> "高血压的社区管理".equals(text(detail.getWindow().getDecorView(), R.id.gp_detail_title)));
        View page = detail.getWindow().getDecorView();
        assertEquals("王医生", text(page, R.id.gp_detail_nickname));
        assertEquals("取消关注", text(page, R.id.gp_detail_focus)); // u9003 follows the author already
        assertEquals("2", text(page, R.id.gp_detail_help_count));
        // A video lecture shows the player frame and hides the image-text include. The search test
        // checks the reverse.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.gp_detail_frame).getVisibility()); // a video lecture plays
        assertEquals(View.GONE, detail.findViewById(R.id.doc_class_detail_include).getVisibility());

        // A helpful vote raises the count from 2 to 3, turns the label to color_51BDA3, and stores
        // exactly one vote.
        click(detail.findViewById(R.id.gp_detail_help_linear));
        idleUntil("the vote counts", () -> "3".equals(text(page, R.id.gp_detail_help_count)));
        assertEquals(detail.getResources().getColor(R.color.color_51BDA3),
                ((TextView) detail.findViewById(R.id.gp_detail_help_tv)).getCurrentTextColor());
        assertEquals(1, votesOf("u9003"));
        click(detail.findViewById(R.id.gp_detail_no_help_linear)); // refused while "helpful" stands
        idle();
        // The not-helpful count stays at 0 and no second vote row appears.
        assertEquals("0", text(page, R.id.gp_detail_no_help_count));
        assertEquals(1, votesOf("u9003"));

        RecyclerView comments = detail.findViewById(R.id.gp_detail_comment_rv); // CourseApi serves lectures too
        // Two seeded comments are listed first.
        idleUntil("the comments show", () -> comments.getAdapter().getItemCount() == 2);
        assertEquals("随访表格很实用", text(row(detail, comments, 0), R.id.comment_content));
        // The comment is posted through the dialog. The count goes from 2 to 3, and the new
        // comment is shown at row 0, so the newest comes first.
        click(detail.findViewById(R.id.gp_detail_send_comment));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.publish_comment_et)).setText("受益匪浅");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.publish_comment_tv));
        idleUntil("the comment is counted", () -> "3".equals(text(page, R.id.gp_detail_comment_count)));
        assertEquals("受益匪浅", text(row(detail, comments, 0), R.id.comment_content));
        // The quiz has one question. Picking its first option and committing shows 5 on the result
        // screen.
        click(detail.findViewById(R.id.gp_detail_quick_test));
        QuickTestActivity test = show(QuickTestActivity.class, awaitStarted(QuickTestActivity.class));
        RecyclerView questions = test.findViewById(R.id.quick_test_rv);
        idleUntil("the question shows", () -> questions.getAdapter().getItemCount() == 1);
        RadioGroup options = row(test, questions, 0).findViewById(R.id.irvq_radiogroup);
        click(options.getChildAt(0).findViewById(R.id.quick_test_item_radiobutton));
        click(test.findViewById(R.id.quick_test_commit));
        QuickTestResultActivity result = show(QuickTestResultActivity.class, awaitStarted(QuickTestResultActivity.class));
        assertEquals("5", text(result.getWindow().getDecorView(), R.id.test_result_bean));
        click(detail.findViewById(R.id.gp_detail_collect_linear)); // reloads the detail, now passed (IsTest)
        idleUntil("the lecture is collected", () -> "2".equals(text(page, R.id.gp_detail_collect_count)));
        assertEquals(detail.getResources().getColor(R.color.color_51BDA3),
                ((TextView) detail.findViewById(R.id.gp_detail_collect_tv)).getCurrentTextColor());
        // The server tables bear out the effects: the last comment row carries gc9001 with u9003,
        // and the first collect row and first quiz-pass row are both gc9001.
        synchronized (server()) {
            JsonArray sent = server().table("courseComments");
            assertEquals("gc9001 u9003", sent.get(sent.size() - 1).getAsJsonObject().get("CourseId").getAsString()
                    + " " + sent.get(sent.size() - 1).getAsJsonObject().get("UserId").getAsString());
            assertEquals("gc9001", server().table("courseCollects").get(0).getAsJsonObject().get("CourseId").getAsString());
            assertEquals("gc9001", server().table("quizPasses").get(0).getAsJsonObject().get("CourseId").getAsString());
        }
        // A passed quiz is refused on a second try.
        click(detail.findViewById(R.id.gp_detail_quick_test));
        assertEquals("您已通过测验,无需再次测验！", ShadowToast.getTextOfLatestToast());

        // Unfollowing flips the button, hides private chat and removes one follow row. Following
        // again restores the baseline count, and chat can then be opened.
        click(detail.findViewById(R.id.gp_detail_focus));
        idleUntil("unfollowed", () -> "关注".equals(text(page, R.id.gp_detail_focus)));
        assertEquals(View.GONE, detail.findViewById(R.id.detail_private_chat).getVisibility());
        synchronized (server()) {
            assertEquals(follows - 1, server().table("gpFollows").size());
        }
        click(detail.findViewById(R.id.gp_detail_focus));
        idleUntil("followed", () -> "取消关注".equals(text(page, R.id.gp_detail_focus)));
        synchronized (server()) {
            assertEquals(follows, server().table("gpFollows").size());
        }
        click(detail.findViewById(R.id.detail_private_chat));
        awaitStarted(ChatActivity.class);

        // The association link lists the lecture's two members.
        click(detail.findViewById(R.id.gp_detail_association));
        GpAssociationActivity members = show(GpAssociationActivity.class, awaitStarted(GpAssociationActivity.class));
        RecyclerView rows = members.findViewById(R.id.association_list_rv);
        idleUntil("the members show", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("李医生", text(row(members, rows, 0), R.id.association_list_nickname));
    }

    @Test
    public void lecturesAreFoundByTitleOrKeyword() {
        logIn("u9003");
        DoctorClassroomActivity hall = openHall(13);
        click(hall.findViewById(R.id.ih_iv_right));
        SearchDocClassActivity search = show(SearchDocClassActivity.class, awaitStarted(SearchDocClassActivity.class));
        EditText words = ((SearchView) search.findViewById(R.id.search_doc_class_view)).getEditText();
        // Searching with no words gives the refusal toast.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词再进行搜索", ShadowToast.getTextOfLatestToast());

        words.setText("用药");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.search_doc_class_rv);
        // Three lectures match the word by title or keyword.
        idleUntil("the lectures found show", () -> found.getAdapter().getItemCount() == 3);
        assertEquals("哮喘的规范用药", text(row(search, found, 0), R.id.doc_classroom_title));

        click(row(search, found, 1)); // an image-text lecture is read
        DocClassDetailActivity detail = show(DocClassDetailActivity.class, awaitStarted(DocClassDetailActivity.class));
        idleUntil("the lecture shows", () -> "基层合理用药手册".equals(text(detail.getWindow().getDecorView(), R.id.gp_detail_title)));
        // An image-text lecture shows the include and hides the player frame.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.doc_class_detail_include).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.gp_detail_frame).getVisibility());
        synchronized (server()) {
            // The row at index 18 of gpCourses holds the view count that is checked after this one
            // open.
            assertEquals(51, server().table("gpCourses").get(18).getAsJsonObject().get("ViewCount").getAsInt());
        }
    }

    @Test
    public void aGpSeesOnlyHisOwnLecturesAndIsSentToThePortalToPublish() {
        logIn("u9001");
        // Entering with type 14 lists only the signed-in GP's own lectures.
        DoctorClassroomActivity mine = openHall(14);
        RecyclerView list = lectures(mine, 12); // his 12 video lectures of 17
        // The bean price is hidden on his own lectures.
        assertEquals(View.GONE, row(mine, list, 0).findViewById(R.id.doc_classroom_beans).getVisibility());
        // The right text button opens a notice whose content points him to the doctor portal's
        // login page for publishing.
        click(mine.findViewById(R.id.ih_tv_right));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(text(notice.getWindow().getDecorView(), R.id.wzp_operate_content).contains("http://doctor-portal.example/gplogin.html"));
    }
}
