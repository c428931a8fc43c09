package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM SDK's conversation: the logged-in user's one-to-one conversation with a peer,
 * read from and sent through the in-process IM service of TIMManager.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Sends the message from the logged-in user to the peer: it is stored in both users'
     * conversations at once, and the peer's message listeners are told of it when the peer is
     * logged in (right away, or at the peer's next login).
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            TIMManager.postError(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (msg.getElementCount() == 0) {
            TIMManager.postError(callBack, TIMManager.ERR_INVALID_PARAMETERS, "message has no element");
        } else {
            manager.store(manager.getLoginUser(), peer, msg);
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onSuccess(msg);
                    }
                }
            });
        }
    }

    /**
     * Hands the callback up to count messages sent before lastMsg (or the latest ones when lastMsg
     * is null), oldest first, as they stand now.
     */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        TIMManager.Conv conv = TIMManager.getInstance().conv(peer, false);
        List<TIMMessage> all = conv == null ? new ArrayList<TIMMessage>() : conv.messages;
        int end = lastMsg == null ? all.size() : Math.max(all.indexOf(lastMsg), 0);
        final List<TIMMessage> result = new ArrayList<>(all.subList(Math.max(end - count, 0), end));
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }

    public TIMMessage getLastMsg() {
        TIMManager.Conv conv = TIMManager.getInstance().conv(peer, false);
        return conv == null || conv.messages.isEmpty() ? null : conv.messages.get(conv.messages.size() - 1);
    }

    public long getUnreadMessageNum() {
        TIMManager.Conv conv = TIMManager.getInstance().conv(peer, false);
        return conv == null ? 0 : conv.unread;
    }

    /** Marks every message of this conversation read (the stand-in keeps no read mark per message). */
    public void setReadMessage(TIMMessage lastRead, final TIMCallBack callBack) {
        TIMManager.Conv conv = TIMManager.getInstance().conv(peer, false);
        if (conv != null) {
            conv.unread = 0;
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }
}
