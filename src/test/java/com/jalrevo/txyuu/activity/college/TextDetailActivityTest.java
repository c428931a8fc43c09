/*
 * Opens article c301 and checks its title, HTML body, publisher, view count and empty comment
 * list, then the font button, collecting and leaving the page. After the back button finishes the
 * screen, the test waits for one respondents row, then checks the reading history and collect rows
 * on the server.
 */
package com.jalrevo.txyuu.activity.college;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read an article: its text, font size, collect, and the reading kept on the server. */
@RunWith(RobolectricTestRunner.class)
public class TextDetailActivityTest {

    @Test
    public void anArticleIsReadResizedAndCollectedAndTheVisitIsKept() {
        // The table already holds seeded rows, so its size now is the index the new visit row will
        // take: with n seeded rows, the visit is row n.
        int histories = server().table("watchHistories").size(); // rows seeded for other jobs
        logIn("u1001");
        ARouterUtils.toTextDetailActivity("c301");
        TextDetailActivity screen = show(TextDetailActivity.class, awaitStarted(TextDetailActivity.class));
        idleUntil("the article shows", () -> "高血压患者的饮食建议".equals(text(screen, R.id.text_detail_title)));
        WebView content = screen.findViewById(R.id.text_detail_webview);
        // The body is loaded with loadDataWithBaseURL, so the shadow's last call holds the HTML
        // text.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("少盐少油"));
        assertEquals("发布者：医学资讯", text(screen, R.id.text_detail_publish));
        assertEquals("51", text(screen, R.id.text_detail_watch_num));
        idleUntil("the article without comments says so", () -> screen.findViewById(R.id.comment_empty).isShown());

        click(screen.findViewById(R.id.ih_tv_right_large));
        // The right header button is the font control; after one tap the WebView's text size is
        // expected to be NORMAL.
        assertEquals(WebSettings.TextSize.NORMAL, content.getSettings().getTextSize());

        click(screen.findViewById(R.id.text_detail_collect));
        // The collect view shows 1 once the server confirms the collect.
        idleUntil("the article is collected", () -> "1".equals(text(screen, R.id.text_detail_collect)));
        click(screen.findViewById(R.id.ih_iv_back));
        assertTrue(screen.isFinishing());
        // The stay is recorded after the page finishes, so the test polls until the respondents
        // table has its single row.
        idleUntil("the stay is counted", () -> {
            synchronized (server()) {
                return server().table("respondents").size() == 1;
            }
        });
        synchronized (server()) {
            JsonObject read = server().table("watchHistories").get(histories).getAsJsonObject();
            assertEquals("c301", read.get("Courseid").getAsString());
            // The history row records the article id and type 3.
            assertEquals(3, read.get("Type").getAsInt());
            assertEquals("c301", server().table("courseCollects").get(0).getAsJsonObject().get("CourseId").getAsString());
        }
    }
}
