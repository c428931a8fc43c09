/*
 * Tests reading a post in a circle. picturePost, which the comment-thread test also uses, logs in
 * u1001, opens circle c1002 and taps post p1013 in its list. menu and publishComment drive the
 * more-menu popup and the comment dialog. Each action is checked on screen and in the server
 * tables read through rows: postLikes, postComments, postReports and posts. Separate tests cover
 * the author's video post and its deletion, counting a QQ share as a forward, and refusing a
 * second report and a blank comment.
 */
package com.jalrevo.txyuu.activity.college.circle;

import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.text;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.circlePage;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.column;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.row;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.TestSupport;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

/** Read a post: like it, comment and reply, report it, view its pictures or video, delete one's own. */
@RunWith(RobolectricTestRunner.class)
public class InvitationDetailActivityTest {

    /** The post p1013 (pictures, by u1010), opened from its circle's list by u1001. */
    static InvitationDetailActivity picturePost() {
        // circlePage opens c1002 for whoever is logged in at that moment, so the login must come
        // first.
        logIn("u1001");
        CircleDetailActivity circle = circlePage("c1002");
        RecyclerView posts = circle.findViewById(R.id.circle_detail_rv);
        idleUntil("the circle's posts show", () -> posts.getAdapter().getItemCount() > 0);
        // row looks only at rows on screen, so p1013 must be among the first laid out. The post's
        // title is awaited next, because the screen fills it in only after it starts.
        click(row(posts, "手足口病的皮疹特点"));
        InvitationDetailActivity post = show(InvitationDetailActivity.class, awaitStarted(InvitationDetailActivity.class));
        idleUntil("the post shows", () -> text(post, R.id.invitation_detail_title).equals("手足口病的皮疹特点"));
        return post;
    }


    /** Taps an entry of the post's more-menu popup. */
    private static void menu(InvitationDetailActivity post, int entry) {
        click(post.findViewById(R.id.invitation_detail_more));
        // The popup is taken from the application's shadow as the latest one shown, so it must
        // have been opened by the click above.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(entry));
    }

    /** Writes in the comment dialog that is open and publishes. */
    private static void publishComment(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.publish_comment_et)).setText(text);
        // The latest dialog must be the comment dialog that the caller's tap opened; otherwise
        // these lookups find the wrong views.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.publish_comment_tv));
    }

    /**
     * Every filter applies to the postComments table. With no filters it returns all comments,
     * which is how the blank-comment test counts them.
     */
    private static List<JsonObject> comments(String... fieldsAndValues) {
        return rows("postComments", fieldsAndValues);
    }

    @Test
    public void aPostIsLikedCommentedRepliedToReportedAndItsPicturesViewed() throws Exception {
        InvitationDetailActivity post = picturePost();
        assertEquals("全科医生交流圈", text(post, R.id.invitation_detail_circle_title));
        assertEquals("王建国", text(post, R.id.invitation_detail_nickname));
        assertEquals("点赞 5", text(post, R.id.invitation_detail_like));
        assertEquals("转发 2", text(post, R.id.invitation_detail_forwarding));
        RecyclerView comments = post.findViewById(R.id.invitation_detail_rv);
        idleUntil("its comments show", () -> comments.getAdapter().getItemCount() > 0);
        // The count reads 11 while the list binds 10, so only the first ten comments are loaded.
        assertEquals("11", text(post, R.id.invitation_detail_comment_count));
        assertEquals(10, comments.getAdapter().getItemCount());
        View newest = row(comments, "第11条评论：很有帮助，谢谢分享。");
        // The newest comment's row previews its first reply and a link to all three replies, which
        // CommentDetailActivityTest then opens.
        assertTrue(CircleScreens.texts(newest).contains("回复@李村医：同意，补充一点：注意隔离。"));
        assertTrue(CircleScreens.texts(newest).contains("查看全部3条"));

        // Tapping twice likes and then unlikes. The label goes from 5 to 6 and back to 5, the
        // postLikes row appears and then disappears, and the stored SpotFabulousNumber ends at 5.
        click(post.findViewById(R.id.invitation_detail_like));
        idleUntil("liked", () -> text(post, R.id.invitation_detail_like).equals("点赞 6"));
        assertEquals(1, rows("postLikes", "PostGuid", "p1013", "AppuserId", "u1001").size());
        click(post.findViewById(R.id.invitation_detail_like));
        idleUntil("the like taken back", () -> text(post, R.id.invitation_detail_like).equals("点赞 5"));
        assertTrue(rows("postLikes", "PostGuid", "p1013", "AppuserId", "u1001").isEmpty());
        assertEquals(5, rows("posts", "Guid", "p1013").get(0).get("SpotFabulousNumber").getAsInt());

        click(post.findViewById(R.id.invitation_detail_comment_tv)); // 写评论
        publishComment("写得很清楚");
        idleUntil("the comment is listed", () -> text(post, R.id.invitation_detail_comment_count).equals("12"));
        // The new comment is listed first, and the count rises from 11 to 12.
        assertEquals("写得很清楚", column(comments, R.id.invitation_comment_content).get(0));
        String encoded = URLEncoder.encode("写得很清楚", "UTF-8");
        // Text is stored URL-encoded. The empty CommentGuid separates a comment on the post from a
        // reply, whose CommentGuid holds the Guid of the comment it answers.
        List<JsonObject> mine = comments("PostGuid", "p1013", "AppUserId", "u1001", "Context", encoded, "CommentGuid", "");
        assertEquals(1, mine.size());

        // Tapping a comment's body opens the same dialog, this time replying to that comment.
        click(row(comments, "写得很清楚").findViewById(R.id.invitation_comment_linear)); // reply to it
        publishComment("补充一下");
        idleUntil("the reply shows under it", () -> CircleScreens.texts(row(comments, "写得很清楚")).contains("回复@小林：补充一下"));
        // The comment's Guid is read from the row found above, which links the reply to that
        // comment on the server.
        assertEquals(1, comments("CommentGuid", mine.get(0).get("Guid").getAsString(), "AppUserId", "u1001").size());

        menu(post, R.id.invitation_detail_report);
        idleUntil("reported", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The report succeeds on the first try because no postReports row existed yet for u1001
        // and p1013.
        assertEquals(1, rows("postReports", "PostGuid", "p1013", "AppuserId", "u1001").size());

        RecyclerView pictures = post.findViewById(R.id.invitation_detail_pic_rv);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // The second picture is tapped, so the preview intent should carry position 1 and the
        // gallery title shows 2, counting from one.
        click(pictures.getChildAt(1));
        Intent preview = shadowOf(post).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName()); // explicit
        // The preview gets every picture URL of the post, ImgOrVideo split at commas, in stored
        // order.
        assertEquals(Arrays.asList(rows("posts", "Guid", "p1013").get(0).get("ImgOrVideo").getAsString().split(",")),
                preview.getStringArrayListExtra("imageLists"));
        assertEquals(1, preview.getIntExtra("position", -1));
        ImagePreviewActivity gallery = show(ImagePreviewActivity.class, preview);
        assertEquals("2", text(gallery, R.id.titleRight));
    }

    @Test
    public void itsAuthorSeesTheVideoWritesTheFirstCommentAndDeletesThePost() {
        logIn("u1011");
        CircleDetailActivity circle = circlePage("c1002");
        // The post is opened straight from the circle page with p1012's Guid instead of by finding
        // its row on screen.
        ARouterUtils.toInvitationDetailActivity(circle, "p1012"); // as its row in the list does
        InvitationDetailActivity post = show(InvitationDetailActivity.class, awaitStarted(InvitationDetailActivity.class));
        idleUntil("the post shows", () -> text(post, R.id.invitation_detail_title).equals("心肺复苏操作视频"));
        // A video post shows the player frame and hides the picture grid.
        assertTrue(post.findViewById(R.id.invitation_detail_video_player_frame).isShown());
        assertFalse(post.findViewById(R.id.invitation_detail_pic_rv).isShown());
        // With no comments yet, the empty view shows. The first comment hides it and sets the
        // count to 1.
        idleUntil("it shows no comments yet", () -> post.findViewById(R.id.invitation_detail_comment_empty).isShown());
        assertEquals("写评论", text(post, R.id.invitation_detail_comment_tv));
        click(post.findViewById(R.id.invitation_detail_comment_tv));
        publishComment("第一条评论");
        idleUntil("the first comment is listed", () -> text(post, R.id.invitation_detail_comment_count).equals("1"));
        assertFalse(post.findViewById(R.id.invitation_detail_comment_empty).isShown());
        assertEquals(1, comments("PostGuid", "p1012").size());

        menu(post, R.id.invitation_detail_delete);
        idleUntil("deleted", post::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting finishes the screen with RESULT_OK and removes the post's row from the server.
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        assertTrue(rows("posts", "Guid", "p1012").isEmpty());
    }

    @Test
    public void aShareThroughQqIsCountedAsAForward() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq"; // QQ is another app: here only its package
        // Installing the package makes an app with QQ's package present on the device, so the
        // share dialog's QQ entry has a target.
        shadowOf(app().getPackageManager()).installPackage(qq);
        InvitationDetailActivity post = picturePost();

        click(post.findViewById(R.id.invitation_detail_forwarding)); // 转发
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq));
        // The share is found as an intent started for result with QQ's package. Handing RESULT_OK
        // back is what makes the forward count.
        Intent toQq = TestSupport.startedForResult(post, i -> "com.tencent.mobileqq".equals(i.getPackage()));
        shadowOf(post).receiveResult(toQq, Activity.RESULT_OK, new Intent()); // QQ reports the share done

        // The forward count goes from 2 to 3, both on screen and in the post's stored ShareNumber.
        idleUntil("the forward is counted", () -> text(post, R.id.invitation_detail_forwarding).equals("转发 3"));
        assertEquals(3, rows("posts", "Guid", "p1013").get(0).get("ShareNumber").getAsInt());
    }

    @Test
    public void anEmptyCommentIsRefusedAndAPostIsReportedOnce() {
        // Seeding happens under the server object's lock, the same lock rows takes while reading.
        // The report exists before the post is opened.
        synchronized (server()) {
            JsonObject report = new JsonObject();
            report.addProperty("PostGuid", "p1013");
            report.addProperty("AppuserId", "u1001");
            server().table("postReports").add(report);
        }
        InvitationDetailActivity post = picturePost();
        click(post.findViewById(R.id.invitation_detail_more));
        View delete = shadowOf(app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.invitation_detail_delete_linear);
        // The delete entry is hidden because u1001 did not write p1013.
        assertEquals(View.GONE, delete.getVisibility()); // not the author's
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.invitation_detail_report));
        // A report row for u1001 and p1013 already exists, so reporting is refused with a toast.
        assertEquals("您已经举报过改帖子", ShadowToast.getTextOfLatestToast());

        // Counts every comment on the server, so storing a blank comment anywhere would change
        // this number.
        int comments = comments().size();
        click(post.findViewById(R.id.invitation_detail_comment_tv));
        // Text made only of spaces is refused like empty text.
        publishComment("   ");
        assertEquals("写点什么吧！", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, comments().size());
    }
}
