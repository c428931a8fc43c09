/*
 * A Robolectric test of the message tab. The peer u1003 logs in to the Tencent IM SDK and sends
 * two texts to u1004 before u1004 logs in, so the badge and the conversation list have something
 * to show. MainActivity is built through an ActivityController, not TestSupport.show, so the test
 * can pause it while the chat opens and resume it afterwards, which is when the badge is expected
 * to clear. The conversation is then deleted through the long-press pop-up menu, and the test
 * checks the list, the SDK's own conversation list and the empty view.
 */
package com.jalrevo.txyuu.fragment;

import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.text;
import static com.jalrevo.txyuu.fragment.CollegeFragmentTest.row;
import static com.jalrevo.txyuu.fragment.CollegeFragmentTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.chat.ChatActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The message tab lists the IM conversations, titled from the server's profiles; one is deleted. The tab's
 * badge counts the unread messages until the chat is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /** The other side: u1003 signs in to the IM service and writes to u1004. */
    private static void u1003Writes(String text) {
        // Logs in to the IM SDK as the peer; an error callback throws AssertionError with the
        // SDK's description.
        TIMManager.getInstance().login("u1003", "sig-u1003", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
            }
        });
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        // Sent with a null callback, so the test does not watch for a send failure here; the
        // idle() below lets the delivery run before the caller goes on.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u1004").sendMessage(message, null);
        idle();
    }

    @Test
    public void aConversationShowsThePeersNameOpensTheChatAndIsDeleted() {
        u1003Writes("你好");
        u1003Writes("明天的培训几点开始？");
        logIn("u1004");
        ARouterUtils.toMainActivity(10);
        // Kept as a controller so the activity's pause and resume can be driven by hand further
        // down.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class, awaitStarted(MainActivity.class)).setup();
        MainActivity main = shown.get();
        assertEquals(View.VISIBLE, view(main, R.id.main_tv_msg_count).getVisibility());
        // Two unread texts from u1003 give the badge the count 2.
        assertEquals("2", text(main, R.id.main_tv_msg_count));
        click(view(main, R.id.main_tab_message));

        ConversationLayout layout = view(main, R.id.conversation_layout);
        RecyclerView list = layout.getConversationList();
        // Each row is a LinearLayout whose second child holds the texts: the title first (the
        // peer's name from the server's profiles) and the last message second; the wait covers the
        // profile lookup that renames the row.
        idleUntil("the conversation is titled with the peer's name", () -> list.getAdapter().getItemCount() == 1
                && ((TextView) ((LinearLayout) ((LinearLayout) row(list, 0)).getChildAt(1)).getChildAt(0)).getText().toString().equals("小陈"));
        LinearLayout texts = (LinearLayout) ((LinearLayout) row(list, 0)).getChildAt(1);
        assertEquals("明天的培训几点开始？", ((TextView) texts.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, view(main, R.id.fragment_msg_empty).getVisibility());

        click(row(list, 0));
        // Pausing the main screen before the chat shows lets the resume below play the return from
        // the chat.
        shown.pause();
        ChatActivity chat = show(ChatActivity.class, awaitStarted(ChatActivity.class));
        // The chat is opened with the peer's ChatInfo, whose id must be u1003.
        assertEquals("u1003", ((com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo)
                chat.getIntent().getSerializableExtra("ACTIVITY_DATA")).getId());
        idle();
        shown.resume(); // back from the chat: its messages are read
        // The badge is GONE once the opened chat has marked the messages read.
        assertEquals(View.GONE, view(main, R.id.main_tv_msg_count).getVisibility());

        assertTrue(row(list, 0).performLongClick());
        idle();
        // The long press shows a PopupWindow, which is found through the application's shadow
        // instead of the view tree.
        ListView menu = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_menu_list);
        assertEquals("删除聊天", ((com.tencent.qcloud.tim.uikit.component.action.PopMenuAction) menu.getAdapter().getItem(0)).getActionName());
        // performItemClick needs a row view, so one is built from the menu adapter for position 0,
        // the delete action.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        idle();

        // Deleting removes the conversation from the adapter and from the SDK, and shows the empty
        // view again.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, TIMManager.getInstance().getConversationList().size());
        assertEquals(View.VISIBLE, view(main, R.id.fragment_msg_empty).getVisibility());
    }
}
