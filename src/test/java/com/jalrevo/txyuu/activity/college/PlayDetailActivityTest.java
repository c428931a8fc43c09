/*
 * open starts a course's detail screen through the router and waits for its title; PdfActivityTest
 * uses it too. course returns a copy of a course row from the server table. The first test takes
 * c101 through playing, collecting, commenting, sharing and switching to a related course, and
 * then checks the history saved on leaving for the course shown last. The second opens c201 as
 * type 2 and checks the hidden controls, the refused blank comment and a share that counts
 * nothing.
 */
package com.jalrevo.txyuu.activity.college;

import static com.jalrevo.txyuu.TestSupport.advance;
import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.startedForResult;
import static com.jalrevo.txyuu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;

/** Watch a course: detail, player, collect, comment, share, related courses, history saved on leaving. */
@RunWith(RobolectricTestRunner.class)
public class PlayDetailActivityTest {

    /**
     * The type is passed to the router as given: these tests use 1 for c101 and c102 and 2 for
     * c201.
     */
    static PlayDetailActivity open(String courseId, int type) {
        ARouterUtils.toPlayDetailActivity(courseId, type);
        PlayDetailActivity screen = show(PlayDetailActivity.class, awaitStarted(PlayDetailActivity.class));
        // A non-empty title means the detail reply has been applied.
        idleUntil("the course shows", () -> ((TextView) screen.findViewById(R.id.play_detail_title)).getText().length() > 0);
        return screen;
    }


    private static JsonObject course(String courseId) {
        // The row is copied while the lock is held, so the asserts read a snapshot rather than a
        // row the server may change later.
        synchronized (server()) {
            for (int i = 0; i < server().table("courses").size(); i++) {
                JsonObject c = server().table("courses").get(i).getAsJsonObject();
                if (courseId.equals(c.get("CourseId").getAsString())) return c.deepCopy();
            }
        }
        throw new AssertionError("no course " + courseId);
    }

    @Test
    public void aCourseIsWatchedCollectedCommentedSharedAndItsHistorySavedOnLeaving() throws Exception {
        // The new history row will sit at this index.
        int histories = server().table("watchHistories").size(); // rows seeded for other jobs
        logIn("u1001");
        PlayDetailActivity screen = open("c101", 1);
        assertEquals("高血压的诊断与用药", text(screen, R.id.play_detail_title));
        assertEquals("发布者：课程中心", text(screen, R.id.play_detail_publisher));
        assertEquals("101", text(screen, R.id.play_detail_watch_num1));
        assertEquals("12", text(screen, R.id.play_detail_comment_num1));
        // The video URL is the server's base URL plus the course's file.
        assertEquals(server().baseUrl() + "files/c101.mp4", screen.video_player.jzDataSource.getCurrentUrl().toString());
        click(screen.video_player.startButton); // playback itself is the device's: the player stays preparing
        // A confirmation dialog appears only the first time in a process, so it is accepted only
        // when it is showing.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) { // off Wi-Fi, once a process
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        assertEquals(Jzvd.STATE_PREPARING, screen.video_player.state);
        RecyclerView comments = screen.findViewById(R.id.play_detail_comment_rv);
        // The first page holds 10 comments.
        idleUntil("a page of comments shows", () -> comments.getAdapter().getItemCount() == 10);
        RecyclerView related = screen.findViewById(R.id.related_course_rv);
        idleUntil("the related courses show", () -> related.getAdapter() != null && related.getAdapter().getItemCount() == 10);

        click(screen.findViewById(R.id.play_detail_collect_num));
        // Collecting sets the count to 1 on screen and on the server row.
        idleUntil("the course is collected", () -> "1".equals(text(screen, R.id.play_detail_collect_num)));
        assertEquals(1, course("c101").get("CollectCount").getAsInt());

        ((EditText) screen.findViewById(R.id.play_et_publish_content)).setText(" 讲得很清楚 ");
        click(screen.findViewById(R.id.play_tv_publish));
        idleUntil("the comment is counted", () -> "13".equals(text(screen, R.id.play_detail_comment_num1)));
        // The list shows the comment without the surrounding spaces.
        idleUntil("the new comment leads the list", () -> "讲得很清楚".equals(((TextView) CollegeTestSupport
                .row(comments, 0).findViewById(R.id.comment_content)).getText().toString()));
        synchronized (server()) {
            // The seeded data holds 14 comments, as the second test confirms, so the new one sits
            // at index 14; the server stores it URL-encoded as UTF-8 and trimmed.
            JsonObject sent = server().table("courseComments").get(14).getAsJsonObject();
            assertEquals(URLEncoder.encode("讲得很清楚", "UTF-8"), sent.get("Content").getAsString());
        }

        PackageInfo qq = new PackageInfo(); // QQ is on the phone: the share goes to it and it answers
        qq.packageName = "com.tencent.mobileqq";
        // Installing a package with that name lets the share go to it instead of being refused.
        shadowOf(app().getPackageManager()).installPackage(qq);
        click(screen.findViewById(R.id.play_detail_share_num1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq));
        // Finds the intent the screen started for a result that is aimed at that package.
        Intent toQq = startedForResult(screen, i -> "com.tencent.mobileqq".equals(i.getPackage()));
        // An OK result is what makes the screen count the share on the server.
        shadowOf(screen).receiveResult(toQq, Activity.RESULT_OK, new Intent());
        idleUntil("the share is counted", () -> "1".equals(text(screen, R.id.play_detail_share_num1)));
        assertEquals(1, course("c101").get("ForwardedCount").getAsInt());

        click(CollegeTestSupport.row(related, 0)); // 糖尿病的基层管理, free: the screen turns to it
        // The same screen loads the related course rather than opening a new one.
        idleUntil("the related course shows", () -> "糖尿病的基层管理".equals(text(screen, R.id.play_detail_title)));

        click(screen.findViewById(R.id.play_detail_iv_back));
        assertTrue(screen.isFinishing());
        // Leaving saves one watch-history row and one respondents row.
        idleUntil("the watch history is saved", () -> {
            synchronized (server()) {
                return server().table("watchHistories").size() == histories + 1 && server().table("respondents").size() == 1;
            }
        });
        synchronized (server()) {
            JsonObject history = server().table("watchHistories").get(histories).getAsJsonObject();
            // The history is for c102, the course shown last, not for c101, where the visit
            // started.
            assertEquals("c102", history.get("Courseid").getAsString());
            assertEquals(630, history.get("Videolength").getAsInt());
            assertEquals(1, history.get("Type").getAsInt());
            assertEquals("c102", server().table("respondents").get(0).getAsJsonObject().get("CourseId").getAsString());
        }
    }

    @Test
    public void aHeadlineVideoHasNoCoursewareNorTestAndRefusesAnEmptyCommentAndWithoutWeChatSharesNothing() {
        logIn("u1001");
        PlayDetailActivity screen = open("c201", 2);
        // For a type 2 video the courseware, test and first share controls are hidden.
        assertFalse(screen.findViewById(R.id.play_detail_courseware).isShown());
        assertFalse(screen.findViewById(R.id.play_detail_test).isShown());
        assertFalse(screen.findViewById(R.id.play_detail_share_num1).isShown());
        // Its watch count is shown in the second count view.
        assertEquals("301", text(screen, R.id.play_detail_watch_num2));
        ((EditText) screen.findViewById(R.id.play_et_publish_content)).setText("   ");
        click(screen.findViewById(R.id.play_tv_publish));
        // A comment of only spaces is refused with a toast and never sent.
        assertEquals("写点什么吧!", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.play_detail_share_num2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat));
        assertEquals("您还未安装微信客户端,请先安装", ShadowToast.getTextOfLatestToast());
        advance(Duration.ofSeconds(3)); // a WeChat send would report success after 2 s
        // The share count stays 0.
        assertEquals("0", text(screen, R.id.play_detail_share_num2));
        synchronized (server()) {
            // Still the 14 seeded comments: the blank one was never stored.
            assertEquals(14, server().table("courseComments").size());
        }
        // The server's share count for c201 is still 0.
        assertEquals(0, course("c201").get("ForwardedCount").getAsInt());
    }
}
