/*
 * Checks both tabs of the circles home against the server's seed data. For u1001 the square lists
 * three joined circles and six circles to find, and the second tab lists one created circle and
 * four posts. Tapping a post opens it by its Guid. For u1003, who follows nothing and has posted
 * nothing, both tabs show their empty views, and the empty square links to finding circles.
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

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The circles home, its square and my publications. */
@RunWith(RobolectricTestRunner.class)
public class CircleMainActivityTest {

    @Test
    public void theSquareShowsCirclesToFindAndMyCirclesAndTheOtherTabMyPublications() {
        logIn("u1001");
        ARouterUtils.toCircleMainActivity(0); // as the college tab's 圈子 tile does
        CircleMainActivity main = show(CircleMainActivity.class, awaitStarted(CircleMainActivity.class));

        RecyclerView mine = main.findViewById(R.id.main_focus_circle_rv);
        RecyclerView find = main.findViewById(R.id.main_find_circle_rv);
        // The find list's adapter may not be set yet, so it is null-checked before counting.
        idleUntil("the square's lists show", () -> mine.getAdapter().getItemCount() > 0 && find.getAdapter() != null
                && find.getAdapter().getItemCount() > 0);
        // Three membership rows on the server match the three joined circles listed next, in this
        // order.
        assertEquals(3, rows("circleMembers", "AppuserId", "u1001").size());
        assertEquals(Arrays.asList("慢病管理", "儿科常见病", "全科医生交流圈"), column(mine, R.id.item_myfocus_circle_title));
        // circles to find: the newest open ones that I neither joined nor created
        assertEquals(Arrays.asList("老年医学", "公共卫生", "检验医学", "影像阅片", "心理健康", "康复训练"),
                column(find, R.id.item_find_circle_title));

        ((TabLayout) main.findViewById(R.id.circle_main_tablayout)).getTabAt(1).select();
        RecyclerView created = main.findViewById(R.id.my_create_circle_rv);
        RecyclerView posts = main.findViewById(R.id.main_my_invitation_rv);
        idleUntil("my publications show", () -> created.getAdapter() != null && created.getAdapter().getItemCount() > 0
                && posts.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("小林的学习圈"), column(created, R.id.item_my_create_circle_title));
        assertEquals(Arrays.asList("学习打卡第一天", "体检报告解读技巧", "老年患者跌倒的预防", "如何向家属解释检查结果"),
                column(posts, R.id.item_my_invitation_title));
        // Every post in my publications carries the poster's nickname, here 小林 for all four.
        assertEquals(Arrays.asList("小林", "小林", "小林", "小林"), column(posts, R.id.item_my_invitation_nickname));

        click(row(posts, "学习打卡第一天"));
        Intent detail = awaitStarted(InvitationDetailActivity.class);
        // The detail screen gets the post's server Guid as ACTIVITY_STRING, looked up here by the
        // post's title.
        assertEquals(rows("posts", "Title", "学习打卡第一天").get(0).get("Guid").getAsString(),
                detail.getStringExtra("ACTIVITY_STRING"));
    }

    @Test
    public void aUserWithoutCirclesIsShownTheWayToFindThem() {
        logIn("u1003");
        ARouterUtils.toCircleMainActivity(0);
        CircleMainActivity main = show(CircleMainActivity.class, awaitStarted(CircleMainActivity.class));
        View empty = main.findViewById(R.id.circle_square_empty);
        idleUntil("the square says no circle is followed", empty::isShown);
        // The empty square's texts are its prompt and its link, in that order.
        assertEquals(Arrays.asList("暂未关注任何圈子", "去发现圈子"), CircleScreens.texts(empty));
        click(main.findViewById(R.id.empty_to_find_circle));
        // The empty square's link starts the find-circles screen.
        awaitStarted(FindCircleActivity.class);

        ((TabLayout) main.findViewById(R.id.circle_main_tablayout)).getTabAt(1).select();
        View none = main.findViewById(R.id.my_publish_empty);
        idleUntil("my publications say there are none", none::isShown);
        // The second tab's empty view holds a single text.
        assertEquals(Arrays.asList("暂无发帖"), CircleScreens.texts(none));
    }
}
