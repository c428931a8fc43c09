package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM SDK's message: its elements, and, once sent through TIMConversation, its
 * sender, receiver and time as the in-process IM service of TIMManager stamps them.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    String sender;
    String receiver;
    long seq;
    long timestamp;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    /** User id of the sender; null until the message is sent. */
    public String getSender() {
        return sender;
    }

    /** Whether the logged-in user sent this message. */
    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /** Send time, in seconds. */
    public long timestamp() {
        return timestamp;
    }

    /** The logged-in user's conversation that holds this message. */
    public TIMConversation getConversation() {
        return new TIMConversation(TIMConversationType.C2C, isSelf() ? receiver : sender);
    }

    public void getSenderProfile(final TIMValueCallBack<TIMUserProfile> callBack) {
        final TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(sender);
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(profile);
            }
        });
    }

    /** Deletes this message from the logged-in user's conversation (the peer keeps it). */
    public boolean remove() {
        TIMManager.Conv conv = TIMManager.getInstance().conv(getConversation().getPeer(), false);
        return conv != null && conv.messages.remove(this);
    }
}
