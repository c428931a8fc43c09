package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit's one-to-one chat, built in code: the title bar (the chat's name in the
 * middle), the message list and the input row, over the in-process IM service of the
 * com.tencent.imsdk stand-in. It shows the logged-in user's conversation with the peer of its
 * ChatInfo, sends what is typed, and shows the peer's messages as the IM service delivers them;
 * what it shows counts as read.
 */
public class ChatLayout extends LinearLayout implements TIMMessageListener {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        messageLayout.setBackgroundColor(Color.rgb(0xF6, 0xF6, 0xF6));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Default behaviour: back finishes the activity, the input row sends, new messages show. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        loadMessages();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** Sends the message to the peer (retry changes nothing: the in-process service has no transient failure). */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (chatInfo == null) {
            return;
        }
        conversation().sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败: " + code + " " + desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                loadMessages();
            }
        });
    }

    /** Stops listening for messages; the conversation counts as read. */
    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(this);
        if (chatInfo != null) {
            conversation().setReadMessage(null, null);
            ConversationManagerKit.getInstance().refresh();
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        if (chatInfo == null) {
            return false;
        }
        for (TIMMessage msg : msgs) {
            if (chatInfo.getId().equals(msg.getConversation().getPeer())) {
                loadMessages();
                break;
            }
        }
        return false;
    }

    private TIMConversation conversation() {
        return TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
    }

    /** Shows the conversation as the IM service holds it now, and marks it read. */
    private void loadMessages() {
        final TIMConversation conversation = conversation();
        conversation.getMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                List<MessageInfo> infos = new ArrayList<>();
                for (TIMMessage timMessage : timMessages) {
                    infos.add(new MessageInfo(timMessage));
                }
                messageLayout.setMessages(infos);
                conversation.setReadMessage(null, null);
                ConversationManagerKit.getInstance().refresh();
            }
        });
    }
}
