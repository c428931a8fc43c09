package com.jalrevo.txyuu.activity.my;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F21: the watch and reading history, latest first, each item reopening its course. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryActivityTest {
    @Test
    public void videosAndReadingShowLatestFirstAndReopenTheirCourse() {
        logIn("u1001");
        WatchHistoryActivity history = openFromMyTab(R.id.fm_history, WatchHistoryActivity.class);
        assertEquals("观看历史", text(history.findViewById(R.id.ih_tv_title)));
        RecyclerView videos = history.findViewById(R.id.fvc_rv_video_course);
        idleUntil("a page of videos shows", () -> count(videos) == 10);
        View latest = row(videos, 0);
        assertEquals("常见皮肤病诊治", text(latest.findViewById(R.id.irvvc_tv_title)));
        assertEquals("上次学习：2026-04-12 20:00:00", text(latest.findViewById(R.id.irvvc_tv_time)));

        click(row(videos, 2)); // a doctor's video lecture
        Intent lecture = awaitStarted(DocClassDetailActivity.class);
        assertEquals("c110", lecture.getStringExtra("ACTIVITY_STRING1"));
        assertEquals("u1312", lecture.getStringExtra("ACTIVITY_STRING2"));

        TabLayout tabs = history.findViewById(R.id.awh_tablayout);
        tabs.getTabAt(1).select(); // 医学资讯
        idle();
        RecyclerView reading = history.findViewById(R.id.fmi_rv_medical_info);
        idleUntil("the reading shows", () -> reading != null && count(reading) == 3);
        click(row(reading, 0));
        assertEquals("c303", awaitStarted(TextDetailActivity.class).getStringExtra("ACTIVITY_STRING"));
    }
}
