/*
 * Checks the headline-video list's paging without logging in. A full first page of 10 keeps
 * load-more on, and a second page of 3 brings the list to 13 and turns it off. The last row then
 * opens its video with the course id and type in the intent.
 */
package com.jalrevo.txyuu.activity.college;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The headline-video list pages, and a page shorter than the page size ends load-more. */
@RunWith(RobolectricTestRunner.class)
public class VideoInfoActivityTest {

    @Test
    public void headlineVideosPageUntilAShortPageEndsLoadMoreAndATapOpensTheVideo() {
        ARouterUtils.toVideoInfoActivity(); // the College tab's 头条视讯 tile
        VideoInfoActivity screen = show(VideoInfoActivity.class, awaitStarted(VideoInfoActivity.class));
        RecyclerView list = screen.findViewById(R.id.avi_rv_video_info);
        idleUntil("the first page shows", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("基层义诊纪实", ((TextView) CollegeTestSupport.row(list, 0)
                .findViewById(R.id.irvvi_tv_title)).getText().toString());

        SmartRefreshLayout refresh = screen.findViewById(R.id.videoinfo_refreshLayout);
        // The first page holds 10 rows, a full page, so another page may be asked for.
        assertTrue("a full page leaves load-more on", CollegeTestSupport.loadMore(refresh));
        idleUntil("the short second page is added", () -> list.getAdapter().getItemCount() == 13);

        CollegeTestSupport.settle();
        // Asking for another load-more must now fail, since 3 rows is less than a page of 10.
        assertFalse("the short page ended load-more", refresh.autoLoadMore());

        // Row 12 is the last of the 13 rows, the third of the second page; it opens course c213 as
        // type 2.
        click(CollegeTestSupport.row(list, 12));
        Intent play = awaitStarted(PlayDetailActivity.class);
        assertEquals("c213", play.getStringExtra("PLAY_DETAIL_COURSEID"));
        assertEquals(2, play.getIntExtra("PLAY_DETAIL_TYPE", -1));
    }
}
