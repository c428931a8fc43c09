/*
 * Opens the fans list from the My tab counter for a doctor with fans, loads the next page, then
 * reopens the list for a doctor nobody follows. It reads the activity's my_fans_rv,
 * my_fans_refreshLayout and my_fans_empty fields directly.
 */
package com.jalrevo.txyuu.activity.my;

import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.activity.my.MyScreens.openFromMyTab;
import static com.jalrevo.txyuu.activity.my.MyScreens.count;
import static com.jalrevo.txyuu.activity.my.MyScreens.row;
import static com.jalrevo.txyuu.activity.my.MyScreens.text;
import static org.junit.Assert.assertEquals;


import com.jalrevo.txyuu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A general practitioner's fans, from the My tab's fans counter, or the empty text when there are none. */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {
    @Test
    public void aDoctorSeesWhoFollowsThemLatestFirstAPageAtATime() {
        logIn("u1301");
        MyFansActivity fans = openFromMyTab(R.id.fm_study_hour_linear, MyFansActivity.class);
        // The first page holds ten fans, and row 0 is the latest.
        idleUntil("a page of fans shows", () -> count(fans.my_fans_rv) == 10);
        assertEquals("孙浩医生", text(row(fans.my_fans_rv, 0).findViewById(R.id.item_my_fans_name)));

        // Load-more on the refresh layout fetches the remaining fans: 10 plus 2 gives 12, with the
        // last at row 11.
        fans.my_fans_refreshLayout.autoLoadMore();
        idleUntil("the last fans show", () -> count(fans.my_fans_rv) == 12);
        assertEquals("小林", text(row(fans.my_fans_rv, 11).findViewById(R.id.item_my_fans_name)));

        logIn("u1202"); // a doctor nobody follows
        // After signing in as another user, the reopened screen must show the empty text rather
        // than rows.
        MyFansActivity none = openFromMyTab(R.id.fm_study_hour_linear, MyFansActivity.class);
        idleUntil("the empty text shows", () -> none.my_fans_empty.isShown());
    }
}
