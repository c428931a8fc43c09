/*
 * Puts a watch history for u1001 on course c101 into the server, signs in, and opens the
 * video-course list through the router. The test then checks a row with a last-study time, a row
 * without one, a price, a second page, and that tapping a row starts the player with that course.
 */
package com.jalrevo.txyuu.activity.college;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The video-course list, with the signed-in user's last study time from the server. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    @Test
    public void videoCoursesShowPriceAndMyProgressPageOnAndOpenTheCourse() {
        // Only c101 gets a history row, so the other rows show no last-study time.
        JsonObject watched = new JsonObject(); // what an earlier visit of the course left on the server
        watched.addProperty("AppuserId", "u1001");
        watched.addProperty("Courseid", "c101");
        watched.addProperty("Videolength", 600);
        watched.addProperty("Lastviewingtime", 300);
        watched.addProperty("Watchtime", 320);
        // The app prints this value after the last-study label unchanged.
        watched.addProperty("LastTime", "2020-06-02 10:00:00");
        synchronized (server()) {
            server().table("watchHistories").add(watched);
        }
        logIn("u1001");

        ARouterUtils.toCourseActivity(); // the College tab's 视频课程 tile
        CourseActivity screen = show(CourseActivity.class, awaitStarted(CourseActivity.class));
        RecyclerView list = screen.findViewById(R.id.ac_rv_course);
        // The first page holds 15 courses.
        idleUntil("the first page shows", () -> list.getAdapter().getItemCount() == 15);
        View first = CollegeTestSupport.row(list, 0);
        assertEquals("高血压的诊断与用药", ((TextView) first.findViewById(R.id.irvc_tv_title)).getText().toString());
        assertEquals("上次学习：2020-06-02 10:00:00", ((TextView) first.findViewById(R.id.irvc_tv_time)).getText().toString());
        // A course with no history row for the user shows "-".
        assertEquals("上次学习：-", ((TextView) CollegeTestSupport.row(list, 1).findViewById(R.id.irvc_tv_time)).getText().toString());
        assertEquals("医豆：20", ((TextView) CollegeTestSupport.row(list, 2).findViewById(R.id.irvc_tv_bean)).getText().toString());

        // The layout accepts the pull, so more data is expected.
        assertTrue(CollegeTestSupport.loadMore(screen.findViewById(R.id.course_refreshLayout)));
        // 15 plus 3 rows: the second page holds only the last three courses.
        idleUntil("the last three courses are added", () -> list.getAdapter().getItemCount() == 18);

        click(CollegeTestSupport.row(list, 0));
        Intent play = awaitStarted(PlayDetailActivity.class);
        // Tapping a row hands its course id and type 1 to the player screen.
        assertEquals("c101", play.getStringExtra("PLAY_DETAIL_COURSEID"));
        assertEquals(1, play.getIntExtra("PLAY_DETAIL_TYPE", -1));
    }
}
