package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * Stand-in for TUIKit's source of the conversation list.
 */
public interface IConversationProvider {
    List<ConversationInfo> getDataSource();
}
