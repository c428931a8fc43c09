/*
 * Tests both sides of the certification association: a GP who is not a member applies to join, and
 * a member reviews the list of new courses awaiting certification. The member's list is driven
 * through an ActivityController so the test can pause, stop and restart it like a real return from
 * the detail screen. Setting a course aside removes it from the list; certifying one in the detail
 * screen marks it on the server, and the reloaded list then shows it certified. Each step is
 * checked against the server's approvalMarks or certificationApplications rows.
 */
package com.jalrevo.txyuu.activity.my.auth;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.text;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.row;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.serverRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.my.auth.CourseAuthListBean;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A GP applies to join the certification association, and a member reviews new courses. */
@RunWith(RobolectricTestRunner.class)
public class CourseAuthListActivityTest {

    @Test
    public void aGpAppliesToJoin() {
        logIn("u1202");
        ARouterUtils.toApplyJoinAuthActivity(); // the My tab's 认证协会 row for a GP not yet a member
        ApplyJoinAuthActivity apply = show(ApplyJoinAuthActivity.class, awaitStarted(ApplyJoinAuthActivity.class));
        click(apply.findViewById(R.id.auth_apply_join_tv));
        idleUntil("the screen closes", apply::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // The application is saved with the state shown while it awaits review.
        assertEquals("审核中", serverRow("certificationApplications", "AppuserId", "u1202").get("State").getAsString());
    }

    @Test
    public void setOneAsideAndCertifyAnother() {
        logIn("u1201");
        ARouterUtils.toCourseAuthListActivity(); // the My tab's 认证协会 row for a member
        // Built with an ActivityController rather than the show helper, so the list's lifecycle
        // can be stepped by hand later.
        ActivityController<CourseAuthListActivity> screen =
                Robolectric.buildActivity(CourseAuthListActivity.class, awaitStarted(CourseAuthListActivity.class)).setup();
        RecyclerView list = screen.get().findViewById(R.id.course_auth_rv);
        idleUntil("the first page shows", () -> list.getAdapter().getItemCount() == 15 && list.getChildCount() > 0);
        assertEquals("王医生", text(row(list, 0), R.id.course_auth_list_nickname));
        assertEquals("新课程 【全科诊疗第17讲】", text(row(list, 0), R.id.course_auth_list_title));
        // Opening the list must itself mark ap1 as seen on the server.
        assertTrue("the badge is cleared", serverRow("approvalMarks", "ApproveGuid", "ap1").get("Seen").getAsBoolean());

        click(row(list, 0).findViewById(R.id.auth_no_interest));
        // Setting ap17 aside drops it from the list, so ap16 (第16讲) moves up to row 0.
        idleUntil("the row goes", () -> text(row(list, 0), R.id.course_auth_list_title).contains("第16讲"));
        assertTrue(serverRow("approvalMarks", "ApproveGuid", "ap17").get("Indifferent").getAsBoolean());

        click(row(list, 0).findViewById(R.id.course_list_go_auth));
        Intent started = awaitStarted(CourseAuthActivity.class);
        // The detail screen is given the whole row bean, and its id must be that of ap16.
        assertEquals("ap16", ((CourseAuthListBean) started.getSerializableExtra("ACTIVITY_DATA")).getApproveGuid());
        // The list is paused and stopped as it would be when the detail screen covers it.
        screen.pause().stop();
        CourseAuthActivity detail = show(CourseAuthActivity.class, started);
        TextView certify = detail.findViewById(R.id.course_auth_auth);
        idleUntil("the course shows", () -> "全科诊疗第16讲".equals(text(detail.getWindow().getDecorView(), R.id.course_auth_title)));
        click(certify);
        idleUntil("the course is certified", () -> "认证成功".equals(ShadowToast.getTextOfLatestToast()));
        // After certifying, the button is disabled so the course cannot be certified twice from
        // this screen.
        assertFalse(certify.isEnabled());
        JsonObject mark = serverRow("approvalMarks", "ApproveGuid", "ap16");
        assertEquals(1, mark.get("IsApprove").getAsInt());

        detail.finish();
        // Restarting and resuming the list makes it reload, which is what brings the new state
        // back into row 0.
        screen.restart().start().resume(); // back on the list, which reloads
        idleUntil("the list shows it certified", () -> "已认证".equals(text(row(list, 0), R.id.course_list_go_auth)));
        // A certified row hides its set-aside action.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.auth_no_interest).getVisibility());
    }
}
