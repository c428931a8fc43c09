/*
 * Exercises circle creation from the circles home. openCreate taps the home's header action to
 * start CreateCircleActivity, pickCover feeds an album pick back as an activity result, and create
 * taps the header's create action. One test checks that a complete submission reaches the server's
 * circles table with Status 0, URL-encoded text and a cover that can be fetched back, and then
 * appears on the home's own-circles list. The other checks that cover, title and content are each
 * demanded in that order and that no circle is stored.
 */
package com.jalrevo.txyuu.activity.college.circle;

import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.column;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.TestSupport;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Create a circle. */
@RunWith(RobolectricTestRunner.class)
public class CreateCircleActivityTest {
    /**
     * Bytes of the picked cover file. The image later fetched back from the server must equal them
     * exactly.
     */
    private static final byte[] COVER = "a picture of the cover".getBytes();

    /** The circles home, logged in, and the create screen its header opens. */
    private static CreateCircleActivity openCreate(CircleMainActivity main) {
        click(main.findViewById(R.id.ih_tv_iv_right)); // 创建圈子
        return show(CreateCircleActivity.class, awaitStarted(CreateCircleActivity.class));
    }

    /** The user picks a cover from the album. */
    private static void pickCover(CreateCircleActivity create) throws Exception {
        click(create.findViewById(R.id.create_circle_upload_cover));
        // The chooser is the latest dialog. Its wzp_choose_two entry starts a picker, which
        // startedForResult then finds by its ACTION_PICK action.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wzp_choose_two)); // album
        Intent album = TestSupport.startedForResult(create, i -> Intent.ACTION_PICK.equals(i.getAction()));
        File picked = new File(app().getCacheDir(), "picked.png");
        // The file must exist with known bytes, because the upload is later compared with COVER
        // after the screen receives only this file Uri.
        Files.write(picked.toPath(), COVER);
        shadowOf(create).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // idle lets the result handling run before the caller types or submits.
        idle();
    }

    private static void create(CreateCircleActivity create) {
        click(create.findViewById(R.id.ih_tv_right)); // 创建
    }

    @Test
    public void aNewCircleWaitsForApprovalAndIsListedAsMine() throws Exception {
        logIn("u1001");
        ARouterUtils.toCircleMainActivity(1);
        // Built with an ActivityController rather than show, so the test can later pause and
        // resume this same home.
        ActivityController<CircleMainActivity> home = Robolectric.buildActivity(CircleMainActivity.class,
                awaitStarted(CircleMainActivity.class)).setup();
        CreateCircleActivity create = openCreate(home.get());
        pickCover(create);
        ((EditText) create.findViewById(R.id.create_circle_et_title)).setText("护理交流");
        ((EditText) create.findViewById(R.id.create_circle_et_content)).setText("护士们交流经验的地方");
        create(create);

        // Waiting for the dialog that has a wzp_operate_two button also waits for the create
        // request to complete.
        idleUntil("the wait-for-approval dialog shows", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.wzp_operate_two) != null
                && ShadowDialog.getLatestDialog().isShowing());
        // Exactly one row with Status 0 for u1001 means a single create was sent and it is still
        // waiting for approval.
        List<JsonObject> made = rows("circles", "CreateAppUersId", "u1001", "Status", "0");
        assertEquals(1, made.size());
        assertEquals(URLEncoder.encode("护理交流", "UTF-8"), made.get(0).get("Name").getAsString());
        assertEquals(URLEncoder.encode("护士们交流经验的地方", "UTF-8"), made.get(0).get("Context").getAsString());
        // ImgUrl is opened as a URL, so the cover must have been uploaded and must be served back
        // byte for byte.
        try (InputStream cover = new URL(made.get(0).get("ImgUrl").getAsString()).openStream()) {
            assertArrayEquals(COVER, readAll(cover));
        }

        Dialog wait = ShadowDialog.getLatestDialog();
        click(wait.findViewById(R.id.wzp_operate_two)); // 我知道了
        assertTrue(create.isFinishing());

        // Pausing and resuming the home makes its own-circles list load again. Two items are
        // expected: the new circle first, ahead of the one u1001 already had.
        home.pause().resume(); // back on my publications
        RecyclerView created = home.get().findViewById(R.id.my_create_circle_rv);
        idleUntil("the new circle is listed", () -> created.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("护理交流", "小林的学习圈"), column(created, R.id.item_my_create_circle_title));
    }

    @Test
    public void theCoverTheTitleAndTheContentAreAskedForInTurn() throws Exception {
        logIn("u1001");
        ARouterUtils.toCircleMainActivity(0);
        CreateCircleActivity create = openCreate(show(CircleMainActivity.class, awaitStarted(CircleMainActivity.class)));
        // Counted before any attempt, so the final check proves that none of the refused attempts
        // added a circle.
        int circles = rows("circles").size();

        create(create);
        assertEquals("请先上传封面", ShadowToast.getTextOfLatestToast());
        pickCover(create);
        // With a cover but empty fields, the title is the next thing asked for.
        create(create);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.create_circle_et_title)).setText("  护理交流 ");
        ((EditText) create.findViewById(R.id.create_circle_et_content)).setText("   ");
        // The padded title is accepted, while content made only of spaces is refused, so content
        // is checked with blanks ignored.
        create(create);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // idle runs any pending work, so a request sent in the background would show up in the
        // count.
        idle();
        assertEquals(circles, rows("circles").size());
    }

    /**
     * Copies the stream to its end in 4096-byte chunks. read returns -1 at the end, which stops
     * the loop.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
