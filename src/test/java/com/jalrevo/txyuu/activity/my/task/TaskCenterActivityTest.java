/*
 * Tests the task centre and provides openTaskCenter, which the lottery tests also use. The first
 * test signs in today, makes up yesterday and follows the reading task's jump, checking the
 * header, the cycle rows and the signIns, users and taskCenterUsers rows as it goes. The second
 * test does several tasks elsewhere in the app, then checks each task row's progress and a make-up
 * refused when none are left. The third follows four kinds of task jump. signed and direct table
 * reads hold the server lock.
 */
package com.jalrevo.txyuu.activity.my.task;

import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.startedForResult;
import static com.jalrevo.txyuu.activity.my.MyScreens.count;
import static com.jalrevo.txyuu.activity.my.MyScreens.openFromMyTab;
import static com.jalrevo.txyuu.activity.my.MyScreens.row;
import static com.jalrevo.txyuu.activity.my.MyScreens.shown;
import static com.jalrevo.txyuu.activity.my.MyScreens.text;
import static com.jalrevo.txyuu.activity.my.MyScreens.userRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.activity.college.CourseActivity;
import com.jalrevo.txyuu.activity.college.TextDetailActivity;
import com.jalrevo.txyuu.activity.college.circle.CircleMainActivity;
import com.jalrevo.txyuu.activity.college.circle.FindCircleActivity;
import com.jalrevo.txyuu.activity.college.circle.PublishInvitationActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.widget.dialog.SignTaskDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import wzp.libs.widget.dialog.ShowSwitchOperateDialog;

/** The task centre: sign in today, make up a missed day, tasks done in the app counted, a daily task's jump. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {
    /**
     * Matches the SignInDate text the server stores, for example four-digit year, month and day
     * joined by slashes.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    /** The task centre as the My tab's 做任务领红包 opens it, with its header, 14 cycle days and 9 tasks shown. */
    static TaskCenterActivity openTaskCenter() {
        // openFromMyTab taps the quick_go entry on the My tab and returns the started screen.
        TaskCenterActivity center = openFromMyTab(R.id.quick_go, TaskCenterActivity.class);
        // The cycle rows, the task rows and the header load separately, so the wait covers all
        // three before any reads.
        idleUntil("the cycle, the tasks and the header show", () -> count(center.sign_day_rv) == 14
                && count(center.task_rv) == 9 && !center.retroactive_tv.getText().toString().isEmpty());
        return center;
    }

    /**
     * Returns true only when a signIns row matches both the user and the day formatted with DAY;
     * it reads under the server lock.
     */
    static boolean signed(String appuserId, LocalDate day) {
        synchronized (server()) {
            for (JsonElement e : server().table("signIns")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("AppuserId").getAsString().equals(appuserId) && r.get("SignInDate").getAsString().equals(day.format(DAY))) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void signInTodayMakeUpYesterdayAndGoToATask() {
        logIn("u1001");
        TaskCenterActivity center = openTaskCenter();
        // Seed state: 3 make-ups left, 120 beans, 0 consecutive days, and the choujiang_count
        // label at "2/3".
        assertEquals("2/3", text(center.choujiang_count));
        assertEquals("3", text(center.retroactive_tv));
        assertEquals("120", text(center.current_curebean_tv));
        assertEquals("0", text(center.succession_sign_day_tv));
        LocalDate today = LocalDate.now();
        // the cycle: the 7 days before today, today (position 7) and 6 days ahead, whose rows take no tap
        assertEquals("8天", text(row(center.sign_day_rv, 7).findViewById(R.id.sign_day_tv)));
        // Future days (position 8 on) take no tap, while past days such as position 6 can be
        // tapped to make them up.
        assertFalse(row(center.sign_day_rv, 8).isEnabled());
        assertTrue(row(center.sign_day_rv, 6).isEnabled());

        click(center.task_center_sign);
        idleUntil("the sign-in dialog shows", () -> shown(ShowSwitchOperateDialog.class) != null);
        Dialog done = shown(ShowSwitchOperateDialog.class);
        assertEquals("1", text(done.findViewById(R.id.wzp_operate_notice)));
        // Signing in today gives +5 beans, so the users row goes from 120 to 125, and one more
        // draw, so 2 becomes 3.
        assertEquals("+5", text(done.findViewById(R.id.wzp_operate_content)));
        assertFalse(center.task_center_sign.isEnabled());
        assertTrue(signed("u1001", today));
        assertEquals(125, userRow("users", "u1001").get("CureBean").getAsInt());
        assertEquals(3, userRow("taskCenterUsers", "u1001").get("SurplusLotteryNumber").getAsInt());
        // Closing the dialog refreshes the centre: the label becomes "3/4" and today's row is
        // disabled.
        click(done.findViewById(R.id.wzp_operate_two));
        idleUntil("today shows signed", () -> "3/4".equals(text(center.choujiang_count))
                && !row(center.sign_day_rv, 7).isEnabled());

        // The make-up adds 2 beans (125 + 2 = 127), spends one make-up (3 → 2) and brings the
        // consecutive days to 2, counting yesterday and today.
        click(row(center.sign_day_rv, 6)); // yesterday: a make-up sign-in
        idleUntil("the make-up is told", () -> "恭喜！补签成功。医豆 +2".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil("the header counts it", () -> "2".equals(text(center.retroactive_tv)) && "2".equals(text(center.succession_sign_day_tv))
                && "127".equals(text(center.current_curebean_tv)));
        assertTrue(signed("u1001", today.minusDays(1)));
        assertEquals(2, userRow("taskCenterUsers", "u1001").get("ResidueRetroactive").getAsInt());
        idleUntil("yesterday shows signed", () -> !row(center.sign_day_rv, 6).isEnabled());

        // 阅读文章: none read today out of 3, 2 beans each up to 6 → to the college tab with its bar collapsed
        View reading = row(center.task_rv, 0);
        assertEquals("阅读文章", text(reading.findViewById(R.id.task_name)));
        assertEquals("0/3", text(reading.findViewById(R.id.progress_tv)));
        click(reading.findViewById(R.id.task_action));
        Dialog task = shown(SignTaskDialog.class);
        assertEquals("0/3", text(task.findViewById(R.id.complete_tv)));
        assertEquals("2/6", text(task.findViewById(R.id.bean_tv)));
        // The reading task's action goes to the main screen rather than opening a screen on top,
        // so the centre finishes.
        click(task.findViewById(R.id.task_action));
        Intent main = awaitStarted(MainActivity.class);
        assertEquals(10, main.getIntExtra("ACTIVITY_INT", -1));
        assertEquals(11, main.getIntExtra("ACTIVITY_INT1", -1));
        assertTrue(center.isFinishing());
    }

    @Test
    public void tasksDoneInTheAppCountTodayAndTheServerRefusesAMakeUpWhenNoneAreLeft() {
        // The make-ups are set to zero before logging in, so the tap on a past day below reaches
        // the server and is refused there.
        synchronized (server()) {
            userRow("taskCenterUsers", "u1001").addProperty("ResidueRetroactive", 0);
        }
        logIn("u1001");
        ARouterUtils.toTextDetailActivity("c301"); // reads an article, comments on it and shares it to QQ
        TextDetailActivity article = show(TextDetailActivity.class, awaitStarted(TextDetailActivity.class));
        idleUntil("the article shows", () -> !text(article.findViewById(R.id.text_detail_title)).isEmpty());
        ((EditText) article.findViewById(R.id.et_publish_content)).setText("很实用");
        // This posts a comment on the article; together with the read and the share, it counts
        // towards today's tasks.
        click(article.findViewById(R.id.tv_publish));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app().getPackageManager()).installPackage(qq);
        click(article.findViewById(R.id.text_detail_share));
        click(shown(BottomSheetDialog.class).findViewById(R.id.tv_share_qq));
        Intent toQq = startedForResult(article, i -> "com.tencent.mobileqq".equals(i.getPackage()));
        // Handing back RESULT_OK completes the share, and the article's share count shows 1.
        shadowOf(article).receiveResult(toQq, Activity.RESULT_OK, new Intent());
        idleUntil("the share is counted", () -> "1".equals(text(article.findViewById(R.id.text_detail_share))));

        ARouterUtils.toFindCircleActivity(); // joins a circle and posts in it
        FindCircleActivity find = show(FindCircleActivity.class, awaitStarted(FindCircleActivity.class));
        RecyclerView circles = find.findViewById(R.id.find_circle_rv);
        idleUntil("the circles show", () -> count(circles) > 0);
        click(row(circles, 0).findViewById(R.id.item_find_circle_apply_join)); // 老年医学
        // Joining from the circle list closes that screen.
        idleUntil("joined", find::isFinishing);
        // Opens the post screen for the joined circle c1016, as the circle would.
        ARouterUtils.toPublishInvitationActivity(article, "c1016", "", "老年医学");
        PublishInvitationActivity post = show(PublishInvitationActivity.class, awaitStarted(PublishInvitationActivity.class));
        ((EditText) post.findViewById(R.id.publish_invitation_et_title)).setText("跌倒后的评估");
        ((EditText) post.findViewById(R.id.publish_invitation_et_content)).setText("先评估再搬动。");
        click(post.findViewById(R.id.publish_invitation_publish));
        idleUntil("published", post::isFinishing);

        TaskCenterActivity center = openTaskCenter();
        String[] done = {"1/3", "0/3", "0/2", "1/1", "0/3", "0/3", "1/5", "1/2", "1/3"}; // R W E J P M D T S
        // Rows are compared in order, so the task list's order is part of what is asserted; rows
        // not touched above stay at 0.
        for (int i = 0; i < done.length; i++) assertEquals(done[i], text(row(center.task_rv, i).findViewById(R.id.progress_tv)));

        // Position 5 is two days before today (today is position 7).
        click(row(center.sign_day_rv, 5));
        idleUntil("the refusal is told", () -> "补签次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signed("u1001", LocalDate.now().minusDays(2)));
        // The refusal leaves both the signIns table and the bean total at 120 unchanged.
        assertEquals("120", text(center.current_curebean_tv));
    }

    /** Opens a task's dialog from its row and takes its action. */
    static void doTask(TaskCenterActivity center, int position) {
        // The row's button opens a SignTaskDialog, and the dialog's own task_action performs the
        // jump.
        click(row(center.task_rv, position).findViewById(R.id.task_action));
        click(shown(SignTaskDialog.class).findViewById(R.id.task_action));
    }

    @Test
    public void eachKindOfTaskJumpsToWhereItIsDone() {
        logIn("u1001");
        TaskCenterActivity center = openTaskCenter();
        doTask(center, 1); // 观看视频: the video courses, the task centre stays below
        awaitStarted(CourseActivity.class);
        doTask(center, 3); // 加入圈子: the circles' square
        assertEquals(0, awaitStarted(CircleMainActivity.class).getIntExtra("ACTIVITY_INT", -1));
        // The circle jump leaves the centre open underneath, so the same centre can still run the
        // next task.
        assertFalse(center.isFinishing());
        doTask(center, 6); // 发表评论: back to the college tab, every screen closed
        assertEquals(10, awaitStarted(MainActivity.class).getIntExtra("ACTIVITY_INT", -1));
        assertTrue(center.isFinishing());

        // A fresh centre is opened because the comment task's jump finished the first one.
        TaskCenterActivity again = openTaskCenter();
        doTask(again, 5); // 大师挑战: the challenge tab
        assertEquals(12, awaitStarted(MainActivity.class).getIntExtra("ACTIVITY_INT", -1));
    }
}
