/*
 * Fills the watch history by really visiting a lecture, then checks how the history screen shows
 * and reopens it. The lecture page is opened by its route and left with its back button, which
 * must save one visit row on the server. The history screen is then reached from its row on the My
 * tab: the fresh visit must head the video list above older seeded ones, and tapping it must start
 * the lecture page with the same two ids. The second tab shows the reading history, whose first
 * row reopens its article.
 */
package com.jalrevo.txyuu.activity.my;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.my.MyScreens.count;
import static com.jalrevo.txyuu.activity.my.MyScreens.openFromMyTab;
import static com.jalrevo.txyuu.activity.my.MyScreens.row;
import static com.jalrevo.txyuu.activity.my.MyScreens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.college.TextDetailActivity;
import com.jalrevo.txyuu.activity.college.doctor.DocClassDetailActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The watch and reading history, latest first, each item reopening its course or lecture. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryActivityTest {
    @Test
    public void videosAndReadingShowLatestFirstAndReopenTheirCourse() {
        logIn("u1003");
        ARouterUtils.toDocClassDetailActivity("gc9001", "u9001"); // a physicians' lecture, watched and left
        DocClassDetailActivity watched = show(DocClassDetailActivity.class, awaitStarted(DocClassDetailActivity.class));
        idleUntil("the lecture shows", () -> "高血压的社区管理".equals(text(watched.findViewById(R.id.gp_detail_title))));
        // Counted after the lecture has loaded and before leaving it, so the wait below can spot
        // exactly one new row.
        int histories = server().table("watchHistories").size(); // rows seeded: u1003's earlier visits
        click(watched.findViewById(R.id.gp_detail_back));
        // The server table is shared with the app's request threads, so it is read under the
        // server's lock.
        idleUntil("the visit is saved", () -> {
            synchronized (server()) {
                return server().table("watchHistories").size() == histories + 1;
            }
        });

        WatchHistoryActivity history = openFromMyTab(R.id.fm_history, WatchHistoryActivity.class);
        assertEquals("观看历史", text(history.findViewById(R.id.ih_tv_title)));
        RecyclerView videos = history.findViewById(R.id.fvc_rv_video_course);
        // Ten is the size of one loaded page, not the total of the user's rows.
        idleUntil("a page of videos shows", () -> count(videos) == 10);
        // Row 0 must be the lecture just left, ahead of the earlier seeded visit in row 1.
        assertEquals("高血压的社区管理", text(row(videos, 0).findViewById(R.id.irvvc_tv_title)));
        View earlier = row(videos, 1);
        assertEquals("痛风的诊治", text(earlier.findViewById(R.id.irvvc_tv_title)));
        assertEquals("上次学习：2026-04-12 20:00:00", text(earlier.findViewById(R.id.irvvc_tv_time)));

        click(row(videos, 0)); // the lecture opens on its own page, with its author
        Intent lecture = awaitStarted(DocClassDetailActivity.class);
        // The lecture is reopened with the same two extras the route used to open it above.
        assertEquals("gc9001", lecture.getStringExtra("ACTIVITY_STRING1"));
        assertEquals("u9001", lecture.getStringExtra("ACTIVITY_STRING2"));

        TabLayout tabs = history.findViewById(R.id.awh_tablayout);
        tabs.getTabAt(1).select(); // 医学资讯
        idle();
        // The reading list is looked up only after the tab switch has been run through by idle().
        RecyclerView reading = history.findViewById(R.id.fmi_rv_medical_info);
        idleUntil("the reading shows", () -> reading != null && count(reading) == 3);
        click(row(reading, 0));
        assertEquals("c303", awaitStarted(TextDetailActivity.class).getStringExtra("ACTIVITY_STRING"));
    }
}
