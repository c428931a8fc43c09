/*
 * Covers a circle's detail page, reached from the circles home as u1001. The first test opens a
 * circle u1001 has not joined, joins it and leaves it, checking the button label, the publish
 * entry and the circleMembers table; leaving also closes the page. The second opens the circle
 * u1001 created, checks its posts against the server and that its creator sees no join button, and
 * closes it from the more menu.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A circle's page: join and leave it, its creator closes it. */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailActivityTest {

    /** The square of the circles home, logged in as u1001. */
    private static CircleMainActivity square() {
        // The login comes first, so the screen is opened as u1001.
        logIn("u1001");
        ARouterUtils.toCircleMainActivity(0);
        return show(CircleMainActivity.class, awaitStarted(CircleMainActivity.class));
    }

    @Test
    public void joiningAndLeavingTogglesOnTheServer() {
        CircleMainActivity main = square();
        RecyclerView find = main.findViewById(R.id.main_find_circle_rv);
        // The find list's adapter may still be null, hence the check before counting.
        idleUntil("circles to find show", () -> find.getAdapter() != null && find.getAdapter().getItemCount() > 0);
        click(row(find, "老年医学"));
        CircleDetailActivity circle = show(CircleDetailActivity.class, awaitStarted(CircleDetailActivity.class));

        assertEquals("老年医学", ((TextView) circle.findViewById(R.id.circle_detail_title)).getText().toString());
        // The empty marker showing is how the test knows the posts request has come back.
        idleUntil("its posts are asked for", () -> circle.findViewById(R.id.circle_detail_empty).isShown()); // none yet
        TextView join = circle.findViewById(R.id.circle_detail_apply_join);
        assertEquals("申请加入", join.getText().toString());
        // The publish entry stays hidden while the user is not a member.
        assertFalse(circle.findViewById(R.id.circle_detail_publish_invitation).isShown());

        click(join);
        idleUntil("joined", () -> "退出加入".equals(join.getText().toString()));
        assertTrue(circle.findViewById(R.id.circle_detail_publish_invitation).isShown());
        // Joining writes exactly one membership row for u1001 in circle c1016, the circle opened
        // as 老年医学.
        assertEquals(1, rows("circleMembers", "CircleGuid", "c1016", "AppuserId", "u1001").size());

        click(join);
        // Leaving both updates the server and finishes the page, so the wait is on isFinishing.
        idleUntil("left, the page closes", circle::isFinishing);
        assertTrue(rows("circleMembers", "CircleGuid", "c1016", "AppuserId", "u1001").isEmpty());
    }

    @Test
    public void itsCreatorClosesTheCircle() {
        CircleMainActivity main = square();
        ((TabLayout) main.findViewById(R.id.circle_main_tablayout)).getTabAt(1).select();
        RecyclerView created = main.findViewById(R.id.my_create_circle_rv);
        idleUntil("my circles show", () -> created.getAdapter() != null && created.getAdapter().getItemCount() > 0);
        click(row(created, "小林的学习圈"));
        CircleDetailActivity circle = show(CircleDetailActivity.class, awaitStarted(CircleDetailActivity.class));
        RecyclerView posts = circle.findViewById(R.id.circle_detail_rv);
        idleUntil("its post shows", () -> posts.getAdapter().getItemCount() > 0);
        // The number of post titles on screen must equal the posts rows for circle c1001.
        assertEquals(column(posts, R.id.circle_below_invitation_title).size(), rows("posts", "CircleGuid", "c1001").size());
        assertEquals(View.GONE, circle.findViewById(R.id.circle_detail_apply_join).getVisibility()); // no join for its creator
        assertTrue(circle.findViewById(R.id.circle_detail_publish_invitation).isShown());

        click(circle.findViewById(R.id.ih_iv_right)); // more
        Dialog menu = ShadowDialog.getLatestDialog();
        // For its creator the menu's operate entry reads 关闭圈子.
        assertEquals("关闭圈子", ((TextView) menu.findViewById(R.id.dialog_circle_operate_tv)).getText().toString());
        click(menu.findViewById(R.id.circle_detail_share_wetchat)); // WeChat is another app, not here
        // WeChat is not installed in the test environment, so the share entry only shows a toast.
        assertEquals("您还未安装微信客户端,请先安装", ShadowToast.getTextOfLatestToast());

        click(circle.findViewById(R.id.ih_iv_right));
        // A fresh menu is opened before tapping its operate entry.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_circle_operate_linear));
        idleUntil("closed", () -> "圈子已关闭".equals(ShadowToast.getTextOfLatestToast()));
        // Once closed, the circle's server row has Status 2.
        assertEquals(2, rows("circles", "Guid", "c1001").get(0).get("Status").getAsInt());
    }
}
