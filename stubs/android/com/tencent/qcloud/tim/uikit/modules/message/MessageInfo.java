package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

/**
 * Stand-in for TUIKit's message of the chat list: an IM SDK message (text or custom) as the chat
 * shows it.
 */
public class MessageInfo {
    private final TIMMessage timMessage;

    public MessageInfo(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    /** The message's content: a TIMTextElem or a TIMCustomElem. */
    public TIMElem getElement() {
        return timMessage.getElement(0);
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }
}
