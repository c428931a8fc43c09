/*
 * Robolectric tests of the my tab for a regular user, a certified doctor (u1002) and a guest, each
 * opening MainActivity with openTab(14) and reading the tab's counters and badges. Those values
 * load after the tab starts, so the first check waits with idleUntil. The regular-user test also
 * taps each row and expects its screen. It then changes the follow count, the post count and the
 * bean balance through other screens and a direct edit of the server's users table, and expects
 * leaving the tab and coming back to show the new values. The local text helper reads a TextView
 * of MainActivity and fails through view() when the id is absent.
 */
package com.jalrevo.txyuu.fragment;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.fragment.CollegeFragmentTest.openTab;
import static com.jalrevo.txyuu.fragment.CollegeFragmentTest.view;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.activity.college.circle.CircleMainActivity;
import com.jalrevo.txyuu.activity.college.circle.PublishInvitationActivity;
import com.jalrevo.txyuu.activity.college.doctor.DocClassDetailActivity;
import com.jalrevo.txyuu.activity.college.doctor.DoctorClassroomActivity;
import com.jalrevo.txyuu.activity.my.AboutUsActivity;
import com.jalrevo.txyuu.activity.my.MedicalBeanRuleActivity;
import com.jalrevo.txyuu.activity.my.MyFansActivity;
import com.jalrevo.txyuu.activity.my.MyFocusActivity;
import com.jalrevo.txyuu.activity.my.WatchHistoryActivity;
import com.jalrevo.txyuu.activity.my.address.AddressActivity;
import com.jalrevo.txyuu.activity.my.apply.ApplyGetActivity;
import com.jalrevo.txyuu.activity.my.auth.CourseAuthListActivity;
import com.jalrevo.txyuu.activity.my.message.MyMessageActivity;
import com.jalrevo.txyuu.activity.my.privateinfo.PrivateInfoActivity;
import com.jalrevo.txyuu.activity.my.systemset.SystemSettingActivity;
import com.jalrevo.txyuu.activity.my.task.TaskCenterActivity;
import com.jalrevo.txyuu.activity.rank.RankBeanActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The my tab's profile summary, counters and badges, and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * A view that is not a TextView fails here with a ClassCastException.
     */
    static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    @Test
    public void aLoggedInUserSeesProfileCountersAndBadgesAndEachRowOpensItsScreen() {
        logIn("u1004");
        MainActivity main = openTab(14);
        // The bean count is the last value to wait for; once it reads 120, the other counters are
        // expected to be filled as well.
        idleUntil("the counters show", () -> "120".equals(text(main, R.id.fm_tv_medical_bean)));
        assertEquals("周明", text(main, R.id.fm_tv_realname));
        assertEquals("16", text(main, R.id.fm_tv_study_hour)); // credit hours
        assertEquals("3", text(main, R.id.fm_tv_focus)); // the doctors followed
        assertEquals("2", text(main, R.id.fm_tv_my_publish)); // the posts published
        idleUntil("the badges show", () -> view(main, R.id.fm_tv_message_unread).getVisibility() == View.VISIBLE
                && view(main, R.id.fm_tv_apply_unread).getVisibility() == View.VISIBLE);
        assertEquals("2", text(main, R.id.fm_tv_message_unread));
        assertEquals("19", text(main, R.id.fm_tv_apply_unread)); // every gift is new to this user

        // rows and screens are paired by index and must keep the same length and order.
        int[] rows = {R.id.fm_relative1, R.id.fm_linear_beans, R.id.fm_linear_focus, R.id.fm_linear_my_publish,
                R.id.quick_go, R.id.fm_apply_get, R.id.fm_message, R.id.fm_address, R.id.fm_system_setting,
                R.id.fm_bean_rules, R.id.fm_history, R.id.fm_about_us};
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[]{PrivateInfoActivity.class, RankBeanActivity.class,
                MyFocusActivity.class, CircleMainActivity.class, TaskCenterActivity.class, ApplyGetActivity.class,
                MyMessageActivity.class, AddressActivity.class, SystemSettingActivity.class,
                MedicalBeanRuleActivity.class, WatchHistoryActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(view(main, rows[i]));
            awaitStarted(screens[i]);
        }

        // the tab reads the server again when it shows again: after a follow, a post and a balance changed elsewhere
        ARouterUtils.toDocClassDetailActivity("gc9001", "u9001");
        DocClassDetailActivity lecture = show(DocClassDetailActivity.class, awaitStarted(DocClassDetailActivity.class));
        TextView follow = lecture.findViewById(R.id.gp_detail_focus);
        // Waits until the button reads 关注 (not yet followed) so the click below follows instead of
        // unfollowing.
        idleUntil("the author can be followed", () -> "关注".equals(follow.getText().toString()));
        click(follow);
        idleUntil("followed", () -> "取消关注".equals(follow.getText().toString()));
        ARouterUtils.toPublishInvitationActivity(main, "c1006", "", "急救技能"); // a circle u1004 joined
        PublishInvitationActivity post = show(PublishInvitationActivity.class, awaitStarted(PublishInvitationActivity.class));
        ((EditText) post.findViewById(R.id.publish_invitation_et_title)).setText("烫伤的冷水冲洗");
        ((EditText) post.findViewById(R.id.publish_invitation_et_content)).setText("冲洗十五分钟以上。");
        click(post.findViewById(R.id.publish_invitation_publish));
        // The publish screen finishing is taken as the sign that the post was accepted.
        idleUntil("published", post::isFinishing);
        // Unlike user(), this changes the live server row under the lock, setting u1004's balance
        // to 95 as if it had been spent elsewhere.
        synchronized (server()) {
            for (int i = 0; i < server().table("users").size(); i++) {
                JsonObject u = server().table("users").get(i).getAsJsonObject();
                if ("u1004".equals(u.get("AppuserId").getAsString())) u.addProperty("CureBean", 95);
            }
        }
        // Switching to the rank tab and back makes the my tab show again, which must trigger a new
        // server read.
        click(view(main, R.id.main_tab_rank));
        click(view(main, R.id.main_tab_my));
        idleUntil("the new counters show", () -> "95".equals(text(main, R.id.fm_tv_medical_bean)));
        // Each counter went up by one: follows from 3 to 4 after the follow above, posts from 2 to
        // 3 after the post.
        assertEquals("4", text(main, R.id.fm_tv_focus));
        assertEquals("3", text(main, R.id.fm_tv_my_publish));
    }

    @Test
    public void aCertifiedDoctorSeesFansCirclesContributionAndTheCertificationRows() {
        logIn("u1002");
        MainActivity main = openTab(14);
        // The doctor's profile loads after the start; the contribution text is the value waited
        // for.
        idleUntil("the profile shows", () -> text(main, R.id.contribute_tv).equals("贡献值：7200"));
        // The bar's progress is 5000 while the contribution text reads 7200.
        assertEquals(5000, ((ProgressBar) view(main, R.id.contribute_pb)).getProgress());
        assertEquals("简介：全科诊疗十年", text(main, R.id.wdoc_introduce_tv));
        // For a doctor the study-hour slot is relabelled and shows the fan count instead.
        assertEquals("我的粉丝", text(main, R.id.fm_tv_study_h));
        idleUntil("the fans count shows", () -> "3".equals(text(main, R.id.fm_tv_study_hour)));
        assertEquals("认证协会", text(main, R.id.fm_address_tv));
        idleUntil("the approval badge shows", () -> "17".equals(text(main, R.id.fm_tv_auth_unread))); // all unseen

        click(view(main, R.id.fm_study_hour_linear));
        awaitStarted(MyFansActivity.class);
        click(view(main, R.id.fm_apply_get)); // relabelled 医师讲堂
        // The tab passes on the same 14 it was opened with.
        assertEquals(14, awaitStarted(DoctorClassroomActivity.class).getIntExtra("ACTIVITY_INT", -1));
        click(view(main, R.id.fm_address)); // a member of the association reviews courses
        awaitStarted(CourseAuthListActivity.class);
    }

    @Test
    public void aGuestSeesZerosAndNoBadges() {
        MainActivity main = openTab(14);
        // Nothing loads for a guest, so a single idle() is enough before reading.
        idle();
        assertEquals("未登录", text(main, R.id.fm_tv_realname));
        for (int id : new int[]{R.id.fm_tv_study_hour, R.id.fm_tv_medical_bean, R.id.fm_tv_focus, R.id.fm_tv_my_publish}) {
            assertEquals("0", text(main, id));
        }
        // Every badge is GONE for a guest, including the main screen's message badge.
        for (int id : new int[]{R.id.fm_tv_apply_unread, R.id.fm_tv_message_unread, R.id.fm_tv_auth_unread,
                R.id.main_tv_msg_count}) {
            assertEquals(View.GONE, view(main, id).getVisibility());
        }
    }
}
