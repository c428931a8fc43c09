/*
 * Drives a comment thread from end to end. The picture post is opened through
 * InvitationDetailActivityTest.picturePost, and a comment row's view-all control starts
 * CommentDetailActivity. The thread's header, reply count and replies are checked before a reply
 * is sent. The reply is then confirmed three ways: by the on-screen count, in the bound list and
 * as a row in the server's postComments table.
 */
package com.jalrevo.txyuu.activity.college.circle;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.column;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.row;
import static com.jalrevo.txyuu.activity.college.circle.CircleScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrevo.txyuu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.Arrays;

/** A comment's thread of replies, and a reply to it. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    @Test
    public void theRepliesOfACommentShowAndAReplyIsAdded() throws Exception {
        InvitationDetailActivity post = InvitationDetailActivityTest.picturePost(); // u1001 reads p1013
        RecyclerView comments = post.findViewById(R.id.invitation_detail_rv);
        idleUntil("its comments show", () -> comments.getAdapter().getItemCount() > 0);
        // row searches only the rows laid out on screen, so this comment must be among the first
        // visible ones. Its second_reply_look view is the control that opens the thread.
        click(row(comments, "第11条评论：很有帮助，谢谢分享。").findViewById(R.id.second_reply_look)); // 查看全部3条
        CommentDetailActivity thread = show(CommentDetailActivity.class, awaitStarted(CommentDetailActivity.class));

        assertEquals("手足口病的皮疹特点", ((TextView) thread.findViewById(R.id.comment_detail_publisher_title)).getText().toString());
        RecyclerView replies = thread.findViewById(R.id.comment_detail_rv);
        TextView count = thread.findViewById(R.id.comment_detail_repay_count);
        idleUntil("the replies show", () -> replies.getAdapter().getItemCount() > 0);
        assertEquals("3", count.getText().toString());
        // column binds every reply through the adapter, so this checks the full order of all three
        // replies and not only those laid out.
        assertEquals(Arrays.asList("回复@李村医:同意，补充一点：注意隔离。", "回复@李村医:学习了。", "回复@王医生:对，托幼机构尤其要注意。"),
                column(replies, R.id.iitem_comment_detail_content));

        EditText input = thread.findViewById(R.id.comment_detail_comment_et);
        TextView publish = thread.findViewById(R.id.comment_detail_publish_tv);
        // Whitespace alone must leave publish disabled, so the button's state depends on the text
        // once blanks are ignored.
        input.setText("   ");
        assertFalse(publish.isEnabled()); // nothing to send yet
        input.setText("我也来学习");
        assertTrue(publish.isEnabled());
        click(publish);
        // The count going from 3 to 4 shows the reply was accepted. The list is read only after
        // that, so the new reply is already bound.
        idleUntil("the reply is listed", () -> "4".equals(count.getText().toString()));
        assertEquals("回复@李村医:我也来学习", column(replies, R.id.iitem_comment_detail_content).get(3));
        // The server stores the text URL-encoded, so the row is matched against the encoded form.
        // CommentGuid ties the row to the thread's comment m1011, and the reply is stored with an
        // empty QuoteContentGuid.
        assertEquals(1, rows("postComments", "CommentGuid", "m1011", "AppUserId", "u1001",
                "Context", URLEncoder.encode("我也来学习", "UTF-8"), "QuoteContentGuid", "").size());
        // The input is cleared once the reply has been sent.
        assertEquals("", input.getText().toString());
    }
}
