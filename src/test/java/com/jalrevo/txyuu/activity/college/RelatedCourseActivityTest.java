/*
 * Follows a course's link to all its related courses, then joins one to my classroom and opens it.
 * The list is started with the type id s1 in its intent, shows a first page of 10 and grows to 11
 * on load-more. Joining is checked both by the row's icon and by the server's myCourses table.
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
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.txyuu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** All related courses of a course, paged, joined to my classroom from the list. */
@RunWith(RobolectricTestRunner.class)
public class RelatedCourseActivityTest {

    @Test
    public void allRelatedCoursesPageAndOneIsJoinedAndOpened() {
        logIn("u1001");
        PlayDetailActivity course = PlayDetailActivityTest.open("c101", 1);
        // The link to the full list only becomes visible once the related strip has loaded, so the
        // test waits for it before tapping.
        idleUntil("the related strip shows", () -> course.findViewById(R.id.related_course_all).getVisibility() == View.VISIBLE);
        click(course.findViewById(R.id.related_course_all));
        Intent intent = awaitStarted(RelatedCourseActivity.class);
        assertEquals("s1", intent.getStringExtra("RELATED_COURSE_TYPEID"));
        RelatedCourseActivity screen = show(RelatedCourseActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.all_related_course_rv);
        idleUntil("the first page shows", () -> list.getAdapter().getItemCount() == 10);
        View first = CollegeTestSupport.row(list, 0);
        assertEquals("糖尿病的基层管理", ((TextView) first.findViewById(R.id.all_related_course_title)).getText().toString());
        assertEquals("时长：10分钟", ((TextView) first.findViewById(R.id.all_related_course_time)).getText().toString());
        // The first page is full at 10, so load-more must still be on; the one remaining course
        // brings the count to 11.
        assertTrue(CollegeTestSupport.loadMore(screen.findViewById(R.id.related_course_refreshlayout)));
        idleUntil("the last related course is added", () -> list.getAdapter().getItemCount() == 11);

        ImageView join = CollegeTestSupport.row(list, 0).findViewById(R.id.all_related_course_join);
        click(join);
        // The icon switches to ic_joined only after the server answers, so the test polls the
        // drawable's resource instead of checking at once.
        idleUntil("the course is joined", () -> shadowOf(join.getDrawable()).getCreatedFromResId() == R.drawable.ic_joined);
        synchronized (server()) {
            // The first related row is course c102, not the opened c101, and it is the one written
            // to myCourses.
            assertEquals("c102", server().table("myCourses").get(0).getAsJsonObject().get("CourseId").getAsString());
        }

        // Tapping the row body, rather than its join icon, opens that course's play screen.
        click(CollegeTestSupport.row(list, 0));
        assertEquals("c102", awaitStarted(PlayDetailActivity.class).getStringExtra("PLAY_DETAIL_COURSEID"));
    }
}
