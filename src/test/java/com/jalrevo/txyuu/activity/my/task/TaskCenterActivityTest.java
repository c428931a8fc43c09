package com.jalrevo.txyuu.activity.my.task;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.widget.dialog.SignTaskDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import wzp.libs.widget.dialog.ShowSwitchOperateDialog;

/** F16: the task centre: sign in today, make up a missed day, a daily task's jump. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    /** The task centre as the My tab's 做任务领红包 opens it, with its header, 14 cycle days and 9 tasks shown. */
    static TaskCenterActivity openTaskCenter() {
        ARouterUtils.toMainActivity(14);
        MainActivity main = show(MainActivity.class, awaitStarted(MainActivity.class));
        idle();
        click(main.findViewById(R.id.quick_go));
        TaskCenterActivity center = show(TaskCenterActivity.class, awaitStarted(TaskCenterActivity.class));
        idleUntil("the cycle, the tasks and the header show", () -> count(center.sign_day_rv) == 14
                && count(center.task_rv) == 9 && !center.retroactive_tv.getText().toString().isEmpty());
        return center;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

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

    static JsonObject row(String table, String appuserId) {
        synchronized (server()) {
            for (JsonElement e : server().table(table)) {
                if (e.getAsJsonObject().get("AppuserId").getAsString().equals(appuserId)) return e.getAsJsonObject();
            }
            return null;
        }
    }

    /** The dialog of that class showing now (loading dialogs come and go over it), or null. */
    static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return d;
        }
        return null;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void signInTodayMakeUpYesterdayAndGoToATask() {
        logIn("u1001");
        TaskCenterActivity center = openTaskCenter();
        assertEquals("2/3", text(center.choujiang_count));
        assertEquals("3", text(center.retroactive_tv));
        assertEquals("120", text(center.current_curebean_tv));
        assertEquals("0", text(center.succession_sign_day_tv));
        LocalDate today = LocalDate.now();
        // the cycle: the 7 days before today, today (position 7) and 6 days ahead, which can't be tapped
        assertEquals("8天", text((TextView) row(center.sign_day_rv, 7).findViewById(R.id.sign_day_tv)));
        assertFalse(row(center.sign_day_rv, 8).findViewById(R.id.sign_day_linear).isEnabled());
        assertTrue(row(center.sign_day_rv, 6).findViewById(R.id.sign_day_linear).isEnabled());

        click(center.task_center_sign);
        idleUntil("the sign-in dialog shows", () -> shown(ShowSwitchOperateDialog.class) != null);
        Dialog done = shown(ShowSwitchOperateDialog.class);
        assertEquals("1", text((TextView) done.findViewById(R.id.wzp_operate_notice)));
        assertEquals("+5", text((TextView) done.findViewById(R.id.wzp_operate_content)));
        assertFalse(center.task_center_sign.isEnabled());
        assertTrue(signed("u1001", today));
        assertEquals(125, row("users", "u1001").get("CureBean").getAsInt());
        assertEquals(3, row("taskCenterUsers", "u1001").get("SurplusLotteryNumber").getAsInt());
        click(done.findViewById(R.id.wzp_operate_two));
        idleUntil("today shows signed", () -> "3/4".equals(text(center.choujiang_count))
                && !row(center.sign_day_rv, 7).findViewById(R.id.sign_day_linear).isEnabled());

        click(row(center.sign_day_rv, 6)); // yesterday: a make-up sign-in
        idleUntil("the make-up is told", () -> "恭喜！补签成功。医豆 +2".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil("the header counts it", () -> "2".equals(text(center.retroactive_tv)) && "2".equals(text(center.succession_sign_day_tv))
                && "127".equals(text(center.current_curebean_tv)));
        assertTrue(signed("u1001", today.minusDays(1)));
        assertEquals(2, row("taskCenterUsers", "u1001").get("ResidueRetroactive").getAsInt());
        idleUntil("yesterday shows signed", () -> !row(center.sign_day_rv, 6).findViewById(R.id.sign_day_linear).isEnabled());

        // 阅读文章: none read today out of 3, 2 beans each up to 6 → to the college tab with its bar collapsed
        View reading = row(center.task_rv, 0);
        assertEquals("阅读文章", text((TextView) reading.findViewById(R.id.task_name)));
        assertEquals("0/3", text((TextView) reading.findViewById(R.id.progress_tv)));
        click(reading.findViewById(R.id.task_action));
        Dialog task = shown(SignTaskDialog.class);
        assertEquals("0/3", text((TextView) task.findViewById(R.id.complete_tv)));
        assertEquals("2/6", text((TextView) task.findViewById(R.id.bean_tv)));
        click(task.findViewById(R.id.task_action));
        Intent main = awaitStarted(MainActivity.class);
        assertEquals(10, main.getIntExtra("ACTIVITY_INT", -1));
        assertEquals(11, main.getIntExtra("ACTIVITY_INT1", -1));
        assertTrue(center.isFinishing());
    }

    @Test
    public void todaysTasksCountAndTheServerRefusesAMakeUpWhenNoneAreLeft() {
        JsonObject watched = new JsonObject();
        watched.addProperty("AppuserId", "u1001");
        watched.addProperty("Code", "W");
        watched.addProperty("Time", LocalDate.now() + " 08:00:00");
        synchronized (server()) {
            server().table("taskRecords").add(watched);
            row("taskCenterUsers", "u1001").addProperty("ResidueRetroactive", 0);
        }
        logIn("u1001");
        TaskCenterActivity center = openTaskCenter();
        assertEquals("1/3", text((TextView) row(center.task_rv, 1).findViewById(R.id.progress_tv)));

        click(row(center.sign_day_rv, 5));
        idleUntil("the refusal is told", () -> "补签次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signed("u1001", LocalDate.now().minusDays(2)));
        assertEquals("120", text(center.current_curebean_tv));
    }
}
