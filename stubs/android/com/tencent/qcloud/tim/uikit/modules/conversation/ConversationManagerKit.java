package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for TUIKit's conversation manager: keeps one ConversationProvider with the logged-in
 * user's conversations of the in-process IM service (com.tencent.imsdk stand-in), the latest first,
 * and updates it when messages arrive and at login. Each user's rows are kept, with the title and
 * icons that the app sets on them; a new row is titled with the peer's IM nickname, else the peer id.
 */
public class ConversationManagerKit implements TIMMessageListener {
    /** The IM SDK's "not logged in" error code. */
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    private final ConversationProvider provider = new ConversationProvider();
    /** user id -> peer id -> that user's row of the conversation with the peer. */
    private final Map<String, Map<String, ConversationInfo>> rowsByUser = new HashMap<>();

    private ConversationManagerKit() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /** Hands the callback the provider, filled with the logged-in user's conversations. */
    public void loadConversation(final IUIKitCallBack callBack) {
        final boolean loggedIn = TIMManager.getInstance().getLoginUser() != null;
        refresh();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loggedIn) {
                callBack.onSuccess(provider);
            } else {
                callBack.onError("ConversationManagerKit", ERR_NOT_LOGGED_IN, "not logged in");
            }
        });
    }

    /** Reads the logged-in user's conversations into the provider again. */
    public void refresh() {
        String user = TIMManager.getInstance().getLoginUser();
        Map<String, ConversationInfo> rows = rowsByUser.get(user);
        if (rows == null) {
            rows = new HashMap<>();
            rowsByUser.put(user, rows);
        }
        List<ConversationInfo> fresh = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            ConversationInfo info = rows.get(conversation.getPeer());
            if (info == null) {
                info = new ConversationInfo();
                info.setId(conversation.getPeer());
                rows.put(info.getId(), info);
                TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
                info.setTitle(profile.getNickName().isEmpty() ? conversation.getPeer() : profile.getNickName());
                if (!profile.getFaceUrl().isEmpty()) {
                    info.getIconUrlList().add(profile.getFaceUrl());
                }
            }
            TIMMessage last = conversation.getLastMsg();
            info.setLastMessage(last == null ? null : new MessageInfo(last));
            info.setUnRead((int) conversation.getUnreadMessageNum());
            fresh.add(info);
        }
        List<ConversationInfo> data = provider.getDataSource();
        data.clear();
        data.addAll(fresh);
        provider.updateAdapter();
    }

    /** Deletes the logged-in user's conversation of that row (position is the row's place in the list). */
    public void deleteConversation(int position, ConversationInfo info) {
        TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, info.getId());
        provider.getDataSource().remove(info);
        provider.updateAdapter();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        refresh();
        return false;
    }
}
