/*
 * Covers searching within my classroom: it reuses the course seeding and row helpers from
 * MyClassroomActivityTest and reaches the search screen through the right header icon. Three
 * searches run in turn: no keyword, a title that is not among my courses, and a title that matches
 * two of my courses. The first match is then opened.
 */
package com.jalrevo.txyuu.activity.college.classroom;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.college.classroom.MyClassroomActivityTest.joined;
import static com.jalrevo.txyuu.activity.college.classroom.MyClassroomActivityTest.rowAt;
import static com.jalrevo.txyuu.activity.college.classroom.MyClassroomActivityTest.title;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.college.TextDetailActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search my classroom by title. */
@RunWith(RobolectricTestRunner.class)
public class SearchClassroomActivityTest {

    @Test
    public void myCoursesAreSearchedByTitleAndAnEmptyKeywordIsRefused() {
        // The same three courses as in MyClassroomActivityTest are joined, so only titles among
        // them should match.
        joined("u1001", "c101", "c102", "c301");
        logIn("u1001");
        ARouterUtils.toClassroomActivity();
        MyClassroomActivity classroom = show(MyClassroomActivity.class, awaitStarted(MyClassroomActivity.class));
        click(classroom.findViewById(R.id.ih_iv_right)); // the search icon
        SearchClassroomActivity screen = show(SearchClassroomActivity.class, awaitStarted(SearchClassroomActivity.class));
        EditText box = screen.findViewById(R.id.view_search_et);

        // Searching while the box is still empty gives the refusal toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词再进行搜索", ShadowToast.getTextOfLatestToast());

        box.setText("骨折"); // a course title, but not one of mine
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no hit is confirmed by waiting for the empty view to be shown.
        idleUntil("no hit says so", () -> screen.findViewById(R.id.search_classroom_empty).isShown());

        box.setText("高血压");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.classroom_search_rv);
        idleUntil("my two matching courses show", () -> list.getAdapter().getItemCount() == 2);
        // The article c301 comes first among the hits, ahead of the video course.
        assertEquals("高血压患者的饮食建议", title(list, 0, R.id.irvsh_tv_history));
        assertEquals("高血压的诊断与用药", title(list, 1, R.id.irvsh_tv_history));

        // Because row 0 is the article, tapping it opens TextDetailActivity and not the play
        // screen.
        click(rowAt(list, 0).itemView);
        assertEquals("c301", awaitStarted(TextDetailActivity.class).getStringExtra("ACTIVITY_STRING"));
    }
}
