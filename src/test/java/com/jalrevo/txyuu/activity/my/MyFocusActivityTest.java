/*
 * Checks the followed-doctors list of the My tab: toggling the follow on the newest row, messaging
 * that doctor, and the empty state. openFollowing opens the list and waits for its first page of
 * ten. follows scans the gpFollows table to tell whether a fan follows a doctor, so each toggle is
 * checked both on screen and on the server. The message button starts the chat with a ChatInfo
 * extra naming the doctor.
 */
package com.jalrevo.txyuu.activity.my;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.activity.my.MyScreens.count;
import static com.jalrevo.txyuu.activity.my.MyScreens.openFromMyTab;
import static com.jalrevo.txyuu.activity.my.MyScreens.row;
import static com.jalrevo.txyuu.activity.my.MyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The doctors I follow: unfollow, follow again, message one; the empty text for a user who follows nobody. */
@RunWith(RobolectricTestRunner.class)
public class MyFocusActivityTest {

    /** The doctors I follow as shown, a page of 10 at first. */
    public static MyFocusActivity openFollowing() {
        MyFocusActivity focus = openFromMyTab(R.id.fm_linear_focus, MyFocusActivity.class);
        idleUntil("a page of followed doctors shows", () -> count(focus.my_focus_rv) == 10);
        return focus;
    }

    /**
     * Scans gpFollows while holding the server's monitor, returning true on the first row that
     * matches both ids and false when none does.
     */
    static boolean follows(String fan, String doctor) {
        synchronized (server()) {
            for (JsonElement e : server().table("gpFollows")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("AppuserId").getAsString().equals(fan) && r.get("TargetId").getAsString().equals(doctor)) return true;
            }
            return false;
        }
    }

    @Test
    public void unfollowAndFollowAgainThenMessageADoctor() {
        logIn("u1001");
        MyFocusActivity focus = openFollowing();
        View latest = row(focus.my_focus_rv, 0); // the latest followed first
        assertEquals("孙浩医生", text(latest.findViewById(R.id.item_my_focus_name)));
        assertEquals("急诊与全科双背景。", text(latest.findViewById(R.id.item_my_focus_introcude)));
        assertEquals("暂无个人简介", text(row(focus.my_focus_rv, 1).findViewById(R.id.item_my_focus_introcude)));

        TextView follow = latest.findViewById(R.id.my_focus_tv);
        click(follow);
        // Unfollowing relabels the button and hides the message button on that row.
        idleUntil("the row offers to follow again", () -> "关注".equals(text(follow)));
        assertEquals(View.GONE, latest.findViewById(R.id.my_focus_message_tv).getVisibility());
        // The server row for u1001 following u1312 is gone, so the unfollow was posted and not
        // only shown.
        assertFalse(follows("u1001", "u1312"));

        click(follow);
        idleUntil("the row offers to unfollow", () -> "取消关注".equals(text(follow)));
        // Following again restores both the label and the server row.
        assertTrue(follows("u1001", "u1312"));

        click(latest.findViewById(R.id.my_focus_message_tv));
        Intent chat = awaitStarted(ChatActivity.class);
        // The chat gets the doctor as a serializable ChatInfo in the ACTIVITY_DATA extra, and its
        // id and name must match the row.
        ChatInfo peer = (ChatInfo) chat.getSerializableExtra("ACTIVITY_DATA");
        assertEquals("u1312", peer.getId());
        assertEquals("孙浩医生", peer.getChatName());

        logIn("u1202"); // follows nobody
        MyFocusActivity none = openFromMyTab(R.id.fm_linear_focus, MyFocusActivity.class);
        // A user with no follows gets the empty view instead of rows.
        idleUntil("the empty text shows", () -> none.findViewById(R.id.my_focus_empty).isShown());
    }
}
