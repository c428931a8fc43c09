/*
 * Opens About us from the My tab without signing in. It checks that the server's text is passed to
 * the web view through loadDataWithBaseURL with about:blank as the base.
 */
package com.jalrevo.txyuu.activity.my;

import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.activity.my.MyScreens.openFromMyTab;
import static com.jalrevo.txyuu.activity.my.MyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.jalrevo.txyuu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** About us, the server's text in a web view, open to a signed-out user. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Test
    public void theServersTextShows() {
        AboutUsActivity about = openFromMyTab(R.id.fm_about_us, AboutUsActivity.class);
        assertEquals("关于我们", text(about.findViewById(R.id.ih_tv_title)));
        ShadowWebView web = shadowOf((WebView) about.findViewById(R.id.aau_webview));
        // The shadow records the last loadDataWithBaseURL call, which stays null until the text
        // arrives, hence the wait.
        idleUntil("the text loads", () -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals("about:blank", web.getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("本平台为基层医生提供课程学习"));
    }
}
