/*
 * Opens the subject screen with index 1 and checks the selected tab, its course list, the join
 * button's toggling and paging in another subject. Joining writes a row to both myCourses and
 * courseCollects; tapping again removes the myCourses row. rows reads a table's size while holding
 * the server object's lock.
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

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Courses by subject; "加入我的课堂" toggles the course in my classroom on the server. */
@RunWith(RobolectricTestRunner.class)
public class SubjectClassifyActivityTest {

    private static int rows(String table) {
        synchronized (server()) {
            return server().table(table).size();
        }
    }

    @Test
    public void theChosenSubjectListsItsCoursesAndJoiningTogglesMyClassroom() {
        logIn("u1001");
        ARouterUtils.toSubjectClassifyActivity(1); // the second icon of the College tab's subject grid: 外科
        SubjectClassifyActivity screen = show(SubjectClassifyActivity.class, awaitStarted(SubjectClassifyActivity.class));
        TabLayout tabs = screen.findViewById(R.id.sub_classify_tablayout);
        RecyclerView list = screen.findViewById(R.id.sub_classify_rv);
        // Seven subject tabs and four courses for 外科 must both be in before the checks, since
        // either can still be loading.
        idleUntil("the subject's courses show", () -> tabs.getTabCount() == 7 && list.getAdapter().getItemCount() == 4);
        // The index passed to the router selects tab 1.
        assertEquals(1, tabs.getSelectedTabPosition());
        TextView join = CollegeTestSupport.row(list, 0).findViewById(R.id.sub_classify_collect);
        assertEquals("清创缝合技术", ((TextView) CollegeTestSupport.row(list, 0).findViewById(R.id.irvsct_tv_title)).getText().toString());
        assertEquals("加入我的课堂", join.getText().toString());

        click(join);
        // The label changes only after the server replies, so the test waits for 已加入 before
        // counting rows.
        idleUntil("the course is joined", () -> "已加入".equals(join.getText().toString()));
        assertEquals(1, rows("myCourses"));
        assertEquals(1, rows("courseCollects"));
        click(join);
        idleUntil("the course is left", () -> "加入我的课堂".equals(join.getText().toString()));
        assertEquals(0, rows("myCourses"));

        tabs.getTabAt(0).select(); // 内科: 12 courses, pages of 10
        // 12 courses at 10 a page: the first page holds 10, and load-more adds the remaining 2.
        idleUntil("the other subject's first page shows", () -> list.getAdapter().getItemCount() == 10);
        assertTrue(CollegeTestSupport.loadMore(screen.findViewById(R.id.sub_classify_refreshlayout)));
        idleUntil("its last two courses are added", () -> list.getAdapter().getItemCount() == 12);
    }
}
