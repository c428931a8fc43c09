/*
 * One test walks the feedback screen. Whitespace-only text is refused locally. A picture is added
 * through the album's result. Submitting real text closes the screen once the server has stored
 * the feedback, and the stored feedbacks row is then checked for its decoded content and for a
 * single uploaded image URL.
 */
package com.jalrevo.txyuu.activity.my.systemset;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.pickPicture;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.row;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.serverRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Feedback with pictures (the empty-text check; the pictures uploaded, then the feedback stored). */
@RunWith(RobolectricTestRunner.class)
public class IdeaFeedbackActivityTest {
    @Test
    public void sendFeedbackWithAPicture() throws IOException {
        logIn("u1001");
        ARouterUtils.toIdeaFeedbackActivity(); // 系统设置 → 意见反馈
        IdeaFeedbackActivity feedback = show(IdeaFeedbackActivity.class, awaitStarted(IdeaFeedbackActivity.class));

        ((EditText) feedback.findViewById(R.id.feedback_et_content)).setText("   ");
        // Three spaces count as empty, so the text is trimmed before the check; the toast is read
        // at once because no request is made.
        click(feedback.findViewById(R.id.feedback_btn_submit));
        assertEquals("写点什么吧...", ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = feedback.findViewById(R.id.feedback_recyclerview);
        // With no pictures yet, position 0 is the add cell, and tapping it starts an
        // ACTION_GET_CONTENT picker for a result.
        click(row(pictures, 0)); // the add cell opens the album
        Intent album = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // pickPicture hands the picker's result back to the screen as a 40×30 PNG named
        // screenshot.png.
        pickPicture(feedback, album, "screenshot.png", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        idle();
        // The counter shows the pictures chosen out of a limit of 5; one pick gives "1/5".
        assertEquals("1/5", ((TextView) feedback.findViewById(R.id.feedback_tv_pic_count)).getText().toString());

        ((EditText) feedback.findViewById(R.id.feedback_et_content)).setText("视频偶尔卡顿");
        click(feedback.findViewById(R.id.feedback_btn_submit));
        // The screen finishes only after the upload and the feedback request have both completed.
        idleUntil("the feedback is sent", feedback::isFinishing);
        assertEquals("反馈成功，感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());
        JsonObject stored = serverRow("feedbacks", "AppuserId", "u1001");
        // The Content field is stored URL-encoded, so it is decoded as UTF-8 before the
        // comparison.
        assertEquals("视频偶尔卡顿", java.net.URLDecoder.decode(stored.get("Content").getAsString(), "UTF-8"));
        String image = stored.get("ProofImg").getAsString();
        // The stored proof must be one test-server file URL ending in .png with no comma, so only
        // one URL is stored for the one picture.
        assertTrue(image, image.startsWith(server().fileUrl("")) && image.endsWith(".png") && !image.contains(","));
    }
}
