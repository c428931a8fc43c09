/*
 * Drives the circle-and-post search screen under Robolectric, first as a guest reached straight
 * through the router and then as user u1001 reaching it from the circle main screen. The private
 * search helper types a keyword into the screen's SearchView and fires the IME search action, so
 * each query takes the same path as the keyboard's search key. Results arrive after the action
 * returns, so each check first waits with idleUntil on adapter counts and only then reads the
 * titles.
 */
package com.jalrevo.txyuu.activity.college.circle;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.column;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.widget.SearchView;
import com.jalrevo.txyuu.widget.dialog.ShowOperateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Search circles and posts, as a user and as a guest. */
@RunWith(RobolectricTestRunner.class)
public class SearchCircleInvitationActivityTest {

    /**
     * The text is set before IME_ACTION_SEARCH fires so the action runs with this keyword and not
     * the previous one. The closing idle runs pending work before the caller inspects the lists.
     */
    private static void search(SearchCircleInvitationActivity screen, String key) {
        EditText field = ((SearchView) screen.findViewById(R.id.search_circle_invitation_searchview)).getEditText();
        field.setText(key);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void oneSearchFindsMyCirclesAllCirclesAndPostsAndAGuestFindsPostsToo() {
        ARouterUtils.toSearchCircleInvitationActivity(); // a guest: the posts show, no login-expired dialog
        // The activity is built from the Intent that awaitStarted hands back, so it gets the
        // extras the router put there.
        SearchCircleInvitationActivity guest = show(SearchCircleInvitationActivity.class,
                awaitStarted(SearchCircleInvitationActivity.class));
        search(guest, "儿");
        RecyclerView guestPosts = guest.findViewById(R.id.search_invitation_rv);
        idleUntil("the posts show", () -> guestPosts.getAdapter().getItemCount() == 2);
        // This passes when no dialog was shown at all, because null is never an instance of
        // ShowOperateDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShowOperateDialog);

        // The same screen is now reached as a logged-in user through the search view on the circle
        // main screen, which is opened with 0.
        logIn("u1001");
        ARouterUtils.toCircleMainActivity(0);
        CircleMainActivity main = show(CircleMainActivity.class, awaitStarted(CircleMainActivity.class));
        click(main.findViewById(R.id.view_search1));
        SearchCircleInvitationActivity screen = show(SearchCircleInvitationActivity.class,
                awaitStarted(SearchCircleInvitationActivity.class));

        // An empty keyword only produces the prompt toast, so no results wait follows it.
        search(screen, "");
        assertEquals("请输入关键词再进行搜索", ShadowToast.getTextOfLatestToast());

        search(screen, "病");
        ViewPager mine = screen.findViewById(R.id.search_circle_viewpager);
        RecyclerView found = screen.findViewById(R.id.search_circle_rv);
        RecyclerView posts = screen.findViewById(R.id.search_invitation_rv);
        // The pager's adapter is checked for null first because it is only set once results
        // arrive, and the && short-circuits before getCount could be reached on null.
        idleUntil("the results show", () -> mine.getAdapter() != null && found.getAdapter().getItemCount() > 0
                && posts.getAdapter().getItemCount() > 0);
        assertEquals(1, mine.getAdapter().getCount()); // one page of three circles at most
        // The titles come from the first child of the pager, which is its only page. Both circles
        // matching the keyword appear in the same order in my circles and in all circles.
        assertEquals(Arrays.asList("慢病管理", "儿科常见病"),
                column((RecyclerView) mine.getChildAt(0), R.id.item_search_my_circle_title));
        assertEquals(Arrays.asList("慢病管理", "儿科常见病"), column(found, R.id.item_search_find_circle_title));
        assertEquals(Arrays.asList("手足口病的皮疹特点", "门诊病历书写规范"), column(posts, R.id.search_invitation_title));

        // The wait needs a post title that belongs only to this keyword and the circle count
        // dropping to one, so stale results from the previous search cannot satisfy it.
        search(screen, "儿");
        idleUntil("the new results show", () -> column(posts, R.id.search_invitation_title).contains("小儿退热药怎么选")
                && found.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("小儿退热药怎么选", "发热患儿的分诊要点"), column(posts, R.id.search_invitation_title));
        assertEquals(Arrays.asList("儿科常见病"), column(found, R.id.item_search_find_circle_title));

        ((TabLayout) screen.findViewById(R.id.search_circle_invitation_tablayout)).getTabAt(1).select();
        // Tab 1 is selected and idled before the post row is tapped.
        idle();
        click(row(posts, "小儿退热药怎么选"));
        // Tapping the post row starts the detail screen with the post id in ACTIVITY_STRING.
        assertEquals("p1014", awaitStarted(InvitationDetailActivity.class).getStringExtra("ACTIVITY_STRING"));
    }
}
