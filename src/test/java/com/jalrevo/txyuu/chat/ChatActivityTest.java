/*
 * Tests one-to-one chat end to end through the IM SDK under Robolectric. The test plays both sides
 * on one SDK session: it logs in as the doctor to read and reply, then logs the user back in,
 * which is when delivery happens, before waiting on the screen. messages walks the chat's message
 * rows, and cards picks out quick-question cards by their description. custom wraps JSON as a
 * custom element, and type fills the input and presses send. The first test covers a typed
 * message, a text reply and a course card. The second covers a quick question sent once as a card
 * and opened from it.
 */
package com.jalrevo.txyuu.chat;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.my.MyScreens.row;
import static com.jalrevo.txyuu.activity.my.MyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.college.doctor.DocClassDetailActivity;
import com.jalrevo.txyuu.activity.college.quick.ShowIllnessActivity;
import com.jalrevo.txyuu.activity.my.MyFocusActivity;
import com.jalrevo.txyuu.activity.my.MyFocusActivityTest;
import com.jalrevo.txyuu.bean.college.quick.SubmitIllnessBean;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat on the IM stand-in. The test acts as the other side by signing the IM service in as the
 * doctor, sending, and signing the user back in (the stand-in delivers a message at its receiver's login).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** The rows of the chat as shown: each message's content view. */
    static List<View> messages(ChatActivity chat) {
        MessageLayout list = chat.chatLayout.getMessageLayout();
        List<View> shown = new ArrayList<>();
        // getItemCount includes the spacer, so items 1 to count minus 1 are the messages.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) { // row 0 is a spacer
            ViewGroup message = (ViewGroup) row(list, i); // avatar and content, in the order of the side
            for (int c = 0; c < message.getChildCount(); c++) {
                // Only the content child implements ICustomMessageViewGroup, so the avatar is
                // skipped on either side. The content's first child is the message's own view.
                if (message.getChildAt(c) instanceof ICustomMessageViewGroup) {
                    shown.add(((ViewGroup) message.getChildAt(c)).getChildAt(0));
                }
            }
        }
        return shown;
    }

    /** The quick-question cards shown with that description. */
    static List<View> cards(ChatActivity chat, String description) {
        List<View> cards = new ArrayList<>();
        for (View m : messages(chat)) {
            View d = m.findViewById(R.id.question_describe_tv);
            // Rows without a description view, such as plain text messages, have no such field and
            // are skipped.
            if (d != null && description.equals(text(d))) cards.add(m);
        }
        return cards;
    }

    /** What the other side holds of its conversation with the user, as the doctor signed in sees it. */
    static List<TIMMessage> asTheDoctor(String doctor, String user) {
        // This switches the single IM session to the doctor. Both tests log the user back in
        // afterwards, which also delivers anything the doctor sent.
        TIMManager.getInstance().login(doctor, "sig-" + doctor, null);
        List<TIMMessage> got = new ArrayList<>();
        // If the fetch fails, onError leaves the list empty, and callers that read the last
        // element would then throw.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, user).getMessage(50, null,
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> messages) {
                        got.addAll(messages);
                    }
                });
        // idle runs queued work, so the callback has filled the list before it is returned.
        idle();
        return got;
    }

    static TIMMessage custom(String json) {
        TIMCustomElem card = new TIMCustomElem();
        // The JSON is encoded as UTF-8 bytes, the same charset the second test decodes with, so
        // Chinese text survives the round trip.
        card.setData(json.getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(card);
        return message;
    }

    static void type(ChatActivity chat, String words) {
        ViewGroup input = chat.chatLayout.getInputLayout();
        ((EditText) input.getChildAt(0)).setText(words);
        Button send = (Button) input.getChildAt(1);
        click(send);
    }

    @Test
    public void messageAFollowedDoctorAndTheReplyAndACourseCardShow() {
        logIn("u1001");
        MyFocusActivity focus = MyFocusActivityTest.openFollowing();
        click(row(focus.findViewById(R.id.my_focus_rv), 0).findViewById(R.id.my_focus_message_tv));
        ChatActivity chat = show(ChatActivity.class, awaitStarted(ChatActivity.class));
        idle();
        assertEquals("孙浩医生", text(chat.chatLayout.getTitleBar().getMiddleTitle()));

        // The count taken before sending is the baseline, since earlier tests' messages may
        // already be shown.
        int before = messages(chat).size(); // the IM service keeps the users' conversations while the process lives
        type(chat, "医生您好，我想咨询高血压用药");
        idleUntil("my message shows", () -> messages(chat).size() == before + 1);
        assertEquals("医生您好，我想咨询高血压用药", text(messages(chat).get(before)));

        List<TIMMessage> received = asTheDoctor("u1312", "u1001");
        // The newest message is last in the fetched list, so it is the one just sent.
        TIMMessage last = received.get(received.size() - 1);
        assertEquals("u1001", last.getSender());
        assertEquals("医生您好，我想咨询高血压用药", ((TIMTextElem) last.getElement(0)).getText());
        TIMConversation toUser = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u1001");
        TIMMessage reply = new TIMMessage();
        TIMTextElem words = new TIMTextElem();
        words.setText("请问最近测的血压是多少？");
        reply.addElement(words);
        // No callbacks are passed, so send results go unchecked. The user's re-login below is what
        // brings both messages to the screen.
        toUser.sendMessage(reply, null);
        toUser.sendMessage(custom("{\"version\":\"4\",\"title\":\"医师讲堂又开课了：高血压的基层管理\",\"courseId\":\"c4001\",\"userId\":\"u1312\"}"), null);
        TIMManager.getInstance().login("u1001", "sig-u1001", null);

        // The count must grow by three: the user's message, the reply and the card.
        idleUntil("the reply and the card show", () -> messages(chat).size() == before + 3);
        assertEquals("请问最近测的血压是多少？", text(messages(chat).get(before + 1)));
        View card = messages(chat).get(before + 2);
        assertEquals("医师讲堂又开课了：高血压的基层管理", text(card.findViewById(R.id.custom_msg_course_title)));
        click(card);
        Intent course = awaitStarted(DocClassDetailActivity.class);
        // The card's courseId and userId reach the course screen as its two string extras.
        assertEquals("c4001", course.getStringExtra("ACTIVITY_STRING1"));
        assertEquals("u1312", course.getStringExtra("ACTIVITY_STRING2"));
    }

    @Test
    public void aQuickQuestionIsSentOnceAsACardThatOpensTheQuestion() {
        logIn("u1001");
        ChatInfo doctor = new ChatInfo();
        doctor.setType(TIMConversationType.C2C);
        doctor.setId("u1303");
        doctor.setChatName("张伟医生");
        SubmitIllnessBean question = new SubmitIllnessBean();
        question.setQuesrionDescribe("头痛三天，伴有发热");
        question.setTargetUrl("http://127.0.0.1/quick/q1");
        // Passing a question along with the chat info makes the chat send it as a card on its own,
        // without any typing.
        ARouterUtils.toChatActivity(doctor, question); // as the doctor chosen after a quick question opens it
        ChatActivity chat = show(ChatActivity.class, awaitStarted(ChatActivity.class));
        idleUntil("the question card shows", () -> cards(chat, "头痛三天，伴有发热").size() == 1);
        // After the first card appears, idling again gives a duplicate send time to show before
        // the count is checked.
        idle();
        assertEquals("sent once", 1, cards(chat, "头痛三天，伴有发热").size());

        click(cards(chat, "头痛三天，伴有发热").get(0));
        assertEquals("http://127.0.0.1/quick/q1", awaitStarted(ShowIllnessActivity.class).getStringExtra("ACTIVITY_STRING"));

        List<TIMMessage> received = asTheDoctor("u1303", "u1001");
        TIMMessage last = received.get(received.size() - 1);
        assertEquals("u1001", last.getSender());
        JsonObject sent = new JsonParser().parse(new String(((TIMCustomElem) last.getElement(0)).getData(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The card's JSON carries version "3", a fixed title, the description as content and the
        // question's URL as link.
        assertEquals("3", sent.get("version").getAsString());
        assertEquals("快速问答", sent.get("title").getAsString());
        assertEquals("头痛三天，伴有发热", sent.get("content").getAsString());
        assertEquals("http://127.0.0.1/quick/q1", sent.get("link").getAsString());
        // The user is logged back in before the chat screen is closed, ending the doctor session
        // the check above opened.
        TIMManager.getInstance().login("u1001", "sig-u1001", null);
        idle();
        click(chat.chatLayout.getTitleBar().getLeftIcon()); // back closes the chat (and the quick-question screens)
        assertTrue(chat.isFinishing());
    }
}
