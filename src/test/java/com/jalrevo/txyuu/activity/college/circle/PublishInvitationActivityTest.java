/*
 * Tests publishing a post from a joined circle's page. joinedCircle logs in u1001 and opens circle
 * c1002, whose publish action starts PublishInvitationActivity. type fills its fields, and pick
 * returns chosen files as ClipData from the grid's add cell. The first test checks that a
 * two-picture post is stored URL-encoded with picture URLs that can be opened and, once the result
 * reaches the circle page, is listed first. The second checks in turn the demands for a title, for
 * content, for a video under the size limit and for at most one video, and checks that nothing is
 * stored.
 */
package com.jalrevo.txyuu.activity.college.circle;

import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.circlePage;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.column;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;

/** Publish a post with text and pictures in a circle I joined. */
@RunWith(RobolectricTestRunner.class)
public class PublishInvitationActivityTest {

    /** u1001 on the page of the circle c1002 that they joined. */
    private static CircleDetailActivity joinedCircle() {
        // circlePage opens the page for whoever is logged in, so the login must come first.
        logIn("u1001");
        return circlePage("c1002");
    }

    /** The user picks these files in the picker the picture grid's add cell opens. */
    private static void pick(PublishInvitationActivity publish, File... files) {
        RecyclerView grid = publish.findViewById(R.id.publish_invitation_rv);
        // The add cell is taken to be the grid's last laid-out child, which comes after any
        // pictures already picked.
        click(grid.getChildAt(grid.getChildCount() - 1)); // the add cell
        Intent picker = TestSupport.startedForResult(publish, i -> Intent.ACTION_GET_CONTENT.equals(i.getAction()));
        // files must hold at least one entry. The first builds the ClipData and the rest are added
        // as further items, so several files return in one result.
        ClipData clip = ClipData.newRawUri("picked", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, result);
        idle();
    }

    /**
     * Creates a cache file that starts with its name's bytes and is at least the given size.
     * file("big.mp4", 11_000_000) has 11,000,000 bytes, while file("wound1.png", 64) has 64, more
     * than the name's 10 bytes.
     */
    private static File file(String name, long size) throws Exception {
        File f = new File(app().getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            out.write(name.getBytes());
            out.setLength(Math.max(size, name.length()));
        }
        return f;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aPostWithPicturesIsPublishedAndListedFirst() throws Exception {
        CircleDetailActivity circle = joinedCircle();
        RecyclerView posts = circle.findViewById(R.id.circle_detail_rv);
        idleUntil("its posts show", () -> posts.getAdapter().getItemCount() > 0);
        // The list binds 10 of c1002's 13 posts, with p1013's title first before anything is
        // published.
        assertEquals(10, posts.getAdapter().getItemCount()); // the first page of 13
        assertEquals("手足口病的皮疹特点", column(posts, R.id.circle_below_invitation_title).get(0));

        click(circle.findViewById(R.id.circle_detail_publish_invitation));
        // The start intent is kept so the publish screen's result can be handed back to the circle
        // page later.
        Intent publishing = awaitStarted(PublishInvitationActivity.class);
        PublishInvitationActivity publish = show(PublishInvitationActivity.class, publishing);
        type(publish, R.id.publish_invitation_et_title, "换药的小技巧");
        type(publish, R.id.publish_invitation_et_content, "先消毒，再换药。");
        pick(publish, file("wound1.png", 64), file("wound2.png", 64));
        // Two picked pictures plus the add cell make three grid items.
        assertEquals(3, ((RecyclerView) publish.findViewById(R.id.publish_invitation_rv)).getAdapter().getItemCount());

        click(publish.findViewById(R.id.publish_invitation_publish));
        idleUntil("published", publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        // Matched on creator, circle and URL-encoded title, because the server stores text
        // encoded.
        List<JsonObject> made = rows("posts", "CreateAppUersId", "u1001", "CircleGuid", "c1002", "Title",
                URLEncoder.encode("换药的小技巧", "UTF-8"));
        assertEquals(1, made.size());
        assertEquals(URLEncoder.encode("先消毒，再换药。", "UTF-8"), made.get(0).get("Context").getAsString());
        // IsImg is true for a picture post, and ImgOrVideo holds the two uploaded picture URLs
        // separated by a comma.
        assertTrue(made.get(0).get("IsImg").getAsBoolean());
        String[] pictures = made.get(0).get("ImgOrVideo").getAsString().split(",");
        assertEquals(2, pictures.length);
        for (String picture : pictures) {
            // Opening each URL shows that the picture was uploaded and can be fetched.
            new URL(picture).openStream().close(); // served
        }

        // The circle page gets the publish result only when it is handed over here. Its list then
        // reloads with the new post first.
        shadowOf(circle).receiveResult(publishing, Activity.RESULT_OK, null);
        idleUntil("the circle's posts reload", () -> "换药的小技巧".equals(column(posts, R.id.circle_below_invitation_title).get(0)));
    }

    @Test
    public void theTitleTheContentAndOneVideoOfTenMegabytesAtMostAreAskedFor() throws Exception {
        CircleDetailActivity circle = joinedCircle();
        click(circle.findViewById(R.id.circle_detail_publish_invitation));
        PublishInvitationActivity publish = show(PublishInvitationActivity.class, awaitStarted(PublishInvitationActivity.class));
        // Counted first, so the final check proves that no refused attempt stored a post.
        int posts = rows("posts").size();

        click(publish.findViewById(R.id.publish_invitation_publish));
        assertEquals("请输入帖子标题", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.publish_invitation_et_title, "急救视频");
        // Content made only of spaces is refused like empty content.
        type(publish, R.id.publish_invitation_et_content, "  ");
        click(publish.findViewById(R.id.publish_invitation_publish));
        assertEquals("请输入帖子内容", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.publish_invitation_et_content, "胸外按压演示");

        // 11,000,000 bytes is over ten megabytes whether a megabyte is taken as 1,000,000 or
        // 1,048,576 bytes.
        pick(publish, file("big.mp4", 11_000_000));
        click(publish.findViewById(R.id.publish_invitation_publish));
        assertEquals("亲，您只能上传10M以内的视频哦！", ShadowToast.getTextOfLatestToast());
        // With the oversized video still picked, adding this file makes publishing fail with the
        // one-video toast instead of the size toast.
        pick(publish, file("still.png", 64)); // added to the video chosen before
        click(publish.findViewById(R.id.publish_invitation_publish));
        assertEquals("亲，您最多只可以上传一个视频哦！", ShadowToast.getTextOfLatestToast());
        // idle lets any background request finish before the post count is compared.
        idle();
        assertEquals(posts, rows("posts").size());
    }
}
