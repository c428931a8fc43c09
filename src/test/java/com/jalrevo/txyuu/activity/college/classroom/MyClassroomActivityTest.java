/*
 * Exercises the my-classroom list: courses are seeded straight into the fake server, the list is
 * read per tab, one course is resumed, and rows are removed by swiping until the video tab is
 * empty. joined, rowAt and title are package-level helpers that SearchClassroomActivityTest also
 * imports. Rows are only checked after the RecyclerView has been forced through measure and
 * layout. Each server read or write holds the server() monitor.
 */
package com.jalrevo.txyuu.activity.college.classroom;

import static com.jalrevo.txyuu.TestSupport.advance;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.college.PlayDetailActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** My classroom: the study list by tab, resuming a course, removing by swipe until nothing is left. */
@RunWith(RobolectricTestRunner.class)
public class MyClassroomActivityTest {

    /** Courses the user joined earlier (oldest first), as SubmitCollect leaves them on the server. */
    static void joined(String appuserId, String... courseIds) {
        // The whole seeding runs under the server() monitor so the tables are never seen
        // half-filled. Each course gets MycourseId m1, m2, … and a start time one day later than
        // the one before, so argument order means oldest first. The day is built as 0 followed by
        // i+1, so this format only fits up to nine courses.
        synchronized (server()) {
            for (int i = 0; i < courseIds.length; i++) {
                JsonObject mine = new JsonObject();
                mine.addProperty("AppuserId", appuserId);
                mine.addProperty("CourseId", courseIds[i]);
                mine.addProperty("MycourseId", "m" + (i + 1));
                mine.addProperty("StartDateTime", "2020-06-0" + (i + 1) + " 08:00:00");
                server().table("myCourses").add(mine);
                // deepCopy gives the collects table its own object, so a later change to a
                // myCourses row does not show up in courseCollects.
                server().table("courseCollects").add(mine.deepCopy());
            }
        }
    }

    /**
     * The list is measured and laid out at a fixed 480×4000 so the off-screen RecyclerView binds
     * its rows. Without a layout pass, findViewHolderForAdapterPosition returns null. A position
     * that does not fit in 4000 px also gives null.
     */
    static RecyclerView.ViewHolder rowAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String title(RecyclerView list, int position, int titleId) {
        // If the row at this position is not laid out, rowAt returns null and this call throws.
        return ((TextView) rowAt(list, position).itemView.findViewById(titleId)).getText().toString();
    }

    /** The view that takes the click for the visible text, inside a row. */
    private static View clickable(View root, String text) {
        // Depth-first search. For a TextView whose text matches exactly, it walks up from that
        // view to the nearest ancestor (or the view itself) that has a click listener. If there is
        // none, the search goes on in the following siblings.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            for (View v = root; v != null; v = (View) v.getParent()) if (v.hasOnClickListeners()) return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // null means no matching text with a clickable ancestor was found anywhere below root.
        return null;
    }

    /** The user's swipe on the first row, then its 删除: the menu scrolls open over the next frames. */
    private static void swipeDelete(SwipeMenuRecyclerView list) {
        // The menu on row 0 opens by animation, so the clock is advanced one second. computeScroll
        // then applies the scroller's final position to the row, which brings the menu's label
        // into the layout.
        list.smoothOpenRightMenu(0);
        advance(Duration.ofSeconds(1));
        rowAt(list, 0).itemView.computeScroll();
        View delete = clickable(rowAt(list, 0).itemView, "删除");
        assertNotNull("the swipe menu's 删除", delete);
        click(delete);
    }

    @Test
    public void myCoursesListByTabOneResumesAndASwipeRemovesOne() {
        // Three courses are seeded: the video tab later shows two and the article tab shows one.
        joined("u1001", "c101", "c102", "c301");
        logIn("u1001");
        ARouterUtils.toClassroomActivity(); // the College tab's 我的课堂 tile
        MyClassroomActivity screen = show(MyClassroomActivity.class, awaitStarted(MyClassroomActivity.class));
        SwipeMenuRecyclerView list = screen.findViewById(R.id.classroom_rv);
        idleUntil("the video courses show", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("糖尿病的基层管理", title(list, 0, R.id.classroom_item_title));

        TabLayout tabs = screen.findViewById(R.id.classroom_tablayout);
        tabs.getTabAt(1).select(); // 医学资讯
        idleUntil("the articles show", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("高血压患者的饮食建议", title(list, 0, R.id.classroom_item_title));
        tabs.getTabAt(0).select();
        idleUntil("the video courses show again", () -> list.getAdapter().getItemCount() == 2);

        // Row 1 opens c101, the course joined first, so the list runs newest first and row 0 is
        // c102.
        click(rowAt(list, 1).itemView);
        assertEquals("c101", awaitStarted(PlayDetailActivity.class).getStringExtra("PLAY_DETAIL_COURSEID"));

        // The first swipe removes c102. The server then keeps two of the three myCourses rows, and
        // neither of them is c102.
        swipeDelete(list);
        idleUntil("the course leaves the list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("高血压的诊断与用药", title(list, 0, R.id.classroom_item_title));
        synchronized (server()) {
            assertEquals(2, server().table("myCourses").size());
            for (int i = 0; i < 2; i++) {
                assertNotEquals("c102", server().table("myCourses").get(i).getAsJsonObject().get("CourseId").getAsString());
            }
        }

        // The second swipe removes c101, the last video course.
        swipeDelete(list);
        idleUntil("the last video course leaves the list", () -> list.getAdapter().getItemCount() == 0);
        // The article tab still shows its one course, so removing video courses left it alone.
        // Back on tab 0 with nothing left, the empty view appears.
        tabs.getTabAt(1).select();
        idleUntil("the articles show", () -> list.getAdapter().getItemCount() == 1);
        tabs.getTabAt(0).select();
        idleUntil("nothing left shows the empty picture", () -> screen.findViewById(R.id.my_classroom_empty).isShown());
    }
}
