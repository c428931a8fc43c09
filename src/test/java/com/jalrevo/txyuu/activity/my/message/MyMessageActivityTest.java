/*
 * Drives the message inbox end to end in Robolectric against the in-process test server. One test
 * logs in and opens the inbox through the router. It reads the newest message through its detail
 * screen, switches to the second tab, deletes a row through its swipe menu, and then marks
 * everything read. Each step waits with idleUntil on visible text (the total unread label or the
 * list size), then checks the per-tab badges and the matching myMessages row on the server, so the
 * screen and the stored state are asserted together.
 */
package com.jalrevo.txyuu.activity.my.message;

import static com.jalrevo.txyuu.TestSupport.advance;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.text;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.returnResult;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.row;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.serverRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** My messages by tab; read, delete and read-all kept on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    /**
     * Returns the tab's unread count as shown, or "" when the badge view is not VISIBLE, so an
     * expected "" in the asserts means the badge is hidden rather than showing zero. It needs
     * every tab to carry a custom view holding tab_message_unread; without one, the lookup returns
     * null and this throws.
     */
    private static String badge(TabLayout tabs, int tab) {
        TextView unread = tabs.getTabAt(tab).getCustomView().findViewById(R.id.tab_message_unread);
        return unread.getVisibility() == View.VISIBLE ? unread.getText().toString() : "";
    }

    /**
     * Searches depth-first in pre-order: the view itself is tested before its children, and the
     * children in index order, so the first match in layout order wins. It returns null when no
     * TextView in the tree shows exactly this text. contentEquals compares against the
     * CharSequence, so styled text matches as well.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void readOneSwitchTabDeleteOneAndReadAll() {
        logIn("u1001");
        ARouterUtils.toMyMessageActivity(); // as the My tab's 我的消息 row does
        MyMessageActivity inbox = show(MyMessageActivity.class, awaitStarted(MyMessageActivity.class));
        SwipeMenuRecyclerView list = inbox.findViewById(R.id.amm_rv_message);
        TabLayout tabs = inbox.findViewById(R.id.amm_tablayout);
        TextView unread = inbox.findViewById(R.id.message_all_unread);

        // The first page holds 10 rows, and the 16 unread cover all three tabs (badges 10 + 3 + 3,
        // checked next). getChildCount() > 0 makes sure rows are laid out, so row(list, 0) has a
        // view to read.
        idleUntil("the system tab's first page shows", () -> list.getAdapter().getItemCount() == 10
                && list.getChildCount() > 0 && "16条未读".equals(unread.getText().toString()));
        assertEquals("10", badge(tabs, 0));
        assertEquals("3", badge(tabs, 1));
        assertEquals("3", badge(tabs, 2));
        View newest = row(list, 0);
        assertEquals("公共消息12", text(newest, R.id.item_message_title));
        // item_message_isread is visible while a message is unread; it goes GONE once the message
        // is read.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.item_message_isread).getVisibility());

        click(newest);
        // The started intent is kept so returnResult can deliver the detail screen's result back
        // to the inbox as if the user had come back.
        Intent started = awaitStarted(MessageDetailActivity.class);
        MessageDetailActivity detail = show(MessageDetailActivity.class, started);
        assertEquals("公共消息详情", text(detail.getWindow().getDecorView(), R.id.ih_tv_title));
        assertEquals("这是第12条消息的内容", text(detail.getWindow().getDecorView(), R.id.amd_tv_content));
        // The read is sent to the server while the detail screen is open, before the user goes
        // back, so the wait is on the server row rather than the screen.
        idleUntil("the message is read on the server", () -> serverRow("myMessages", "MyMessageId", "m12")
                .get("IsRead").getAsInt() == 1);
        click(detail.findViewById(R.id.ih_iv_back));
        // The inbox only refreshes after the result arrives: the total drops from 16 to 15, and
        // the first tab's badge from 10 to 9.
        returnResult(inbox, started, detail);
        idleUntil("the counts drop", () -> "15条未读".equals(unread.getText().toString()));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_message_isread).getVisibility());
        assertEquals("9", badge(tabs, 0));

        tabs.getTabAt(1).select();
        // Tab 1 holds 4 messages. Waiting on the first row's title as well as the count makes sure
        // the list shows this tab's data, not the previous tab's.
        idleUntil("the course tab shows", () -> list.getAdapter().getItemCount() == 4
                && text(row(list, 0), R.id.item_message_title).equals("科目测评开放16"));
        list.smoothOpenRightMenu(0); // the user swipes the row open
        // Advancing the clock lets the open animation's scroller run to its end; the draw below
        // then applies it.
        advance(Duration.ofMillis(500));
        // the menu slides open as the screen draws frames (the row scrolls in its computeScroll)
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue("the row's menu is open", ((SwipeMenuLayout) row(list, 0)).isMenuOpen());
        // The label's own TextView carries no click listener. The loop below climbs the parents to
        // the menu item that does, and it relies on some ancestor having one.
        View delete = withText(row(list, 0), "删除");
        while (!delete.hasOnClickListeners()) delete = (View) delete.getParent(); // the menu item holding the label
        click(delete);
        // Deleting an unread message drops the list from 4 to 3 rows and the total from 15 to 14.
        // The server row for m16 is removed, not just hidden.
        idleUntil("the row goes", () -> list.getAdapter().getItemCount() == 3 && "14条未读".equals(unread.getText().toString()));
        assertNull(serverRow("myMessages", "MyMessageId", "m16"));
        assertEquals("2", badge(tabs, 1));

        // Read-all covers every tab: the total reaches 0, tab 0's badge is hidden, and m19, never
        // opened here, is stored as read.
        click(inbox.findViewById(R.id.message_all_read));
        idleUntil("all read", () -> "0条未读".equals(unread.getText().toString()));
        assertEquals("", badge(tabs, 0));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_message_isread).getVisibility());
        assertEquals(1, serverRow("myMessages", "MyMessageId", "m19").get("IsRead").getAsInt());
    }
}
