/*
 * Checks the guide screen that the splash opens. A fourth guide row is added on the server; the
 * app's fallback has three images, so a four-page pager shows the pages came from the server. The
 * last page's button is then tapped. The main screen must open on the college tab, and the guide
 * must close after a delay.
 */
package com.jalrevo.txyuu.activity;

import static com.jalrevo.txyuu.TestSupport.advance;
import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.startPastSplash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.fragment.CollegeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import wzp.libs.utils.SharePreferencesUtils;

/** The first-run guide: its pages come from the server; the last page's button opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void pagesComeFromTheServerAndTheLastPageOpensTheMainScreenOnTheCollegeTab() throws Exception {
        synchronized (server()) {
            // Copies the row at index 2 under the server's lock and gives the copy Carouselorder
            // 4.
            JsonObject fourth = server().table("guides").get(2).getAsJsonObject().deepCopy();
            fourth.addProperty("Carouselorder", 4);
            server().table("guides").add(fourth); // four pages on the server; the app's own fallback has three
        }
        // startPastSplash sets the privacy consent, grants the permissions and runs the 3 s
        // splash. GO_MAIN is not yet set, and the splash routes to the guide.
        GuideActivity guide = show(GuideActivity.class, startPastSplash(GuideActivity.class));
        ViewPager pager = guide.findViewById(R.id.ag_viewpager);
        idleUntil("the guide pages arrive", () -> pager.getAdapter() != null);

        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, guide.findViewById(R.id.ag_iv_default).getVisibility());
        View experience = guide.findViewById(R.id.guide_experience);
        // Jumps to index 3, the fourth page, without animation; idling lets the page change show
        // the button.
        pager.setCurrentItem(3, false); // the user swipes to the last page
        idle();
        assertEquals(View.VISIBLE, experience.getVisibility());
        // Only attached children are checked, and the pager keeps only pages near the current one
        // attached.
        for (int i = 0; i < pager.getChildCount(); i++) { // pages loaded from a URL, not the fallback drawables
            assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) pager.getChildAt(i)).getScaleType());
        }

        click(experience);

        // The tap stores GO_MAIN, which the login test sets to send a later start straight to the
        // main screen.
        assertTrue(SharePreferencesUtils.getBoolean(app(), "GO_MAIN", false));
        Intent main = awaitStarted(MainActivity.class);
        assertEquals(10, main.getIntExtra("ACTIVITY_INT", -1));
        MainActivity shown = show(MainActivity.class, main);
        idle();
        assertTrue(MainActivityTest.shownTab(shown) instanceof CollegeFragment);
        // The guide finishes half a second after the tap, so the looper's clock is moved on for
        // that delayed work to run.
        advance(Duration.ofMillis(500));
        assertTrue("the guide closes half a second later", guide.isFinishing());
    }
}
