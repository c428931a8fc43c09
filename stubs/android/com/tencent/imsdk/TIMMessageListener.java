package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for the IM SDK's new-message listener: TIMManager tells it of the messages that reach
 * the logged-in user. Returning true keeps the messages from the listeners added after it.
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
