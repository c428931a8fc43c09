/*
 * Checks finding and joining a circle. From the circles home, the find entry opens
 * FindCircleActivity, whose list shows the first ten joinable circles. Applying to join the top
 * one adds a circleMembers row on the server and closes the screen with a success toast.
 */
package com.jalrevo.txyuu.activity.college.circle;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.column;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.row;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Find circles and join one. */
@RunWith(RobolectricTestRunner.class)
public class FindCircleActivityTest {

    @Test
    public void aCircleFoundIsJoinedOnTheServer() {
        logIn("u1001");
        ARouterUtils.toCircleMainActivity(0);
        CircleMainActivity main = show(CircleMainActivity.class, awaitStarted(CircleMainActivity.class));
        click(main.findViewById(R.id.main_find_circle)); // 发现圈子
        FindCircleActivity find = show(FindCircleActivity.class, awaitStarted(FindCircleActivity.class));

        RecyclerView list = find.findViewById(R.id.find_circle_rv);
        idleUntil("the circles to find show", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount()); // the first page of the 12 I may join
        // column binds items in adapter order, so index 0 is the top of the list whether or not it
        // is laid out.
        assertEquals("老年医学", column(list, R.id.item_find_circle_title).get(0));
        // No membership row exists beforehand, so the single row counted at the end is the one the
        // join created.
        assertTrue(rows("circleMembers", "CircleGuid", "c1016", "AppuserId", "u1001").isEmpty());

        // The row showing 老年医学 is the circle c1016, the one whose membership is checked before and
        // after.
        click(row(list, "老年医学").findViewById(R.id.item_find_circle_apply_join)); // 申请加入
        // The screen finishing is the sign that the join request came back, so the toast and the
        // table are read only after it.
        idleUntil("joined", find::isFinishing);
        assertEquals("加入成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("circleMembers", "CircleGuid", "c1016", "AppuserId", "u1001").size());
    }
}
