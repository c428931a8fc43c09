package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * Stand-in for TUIKit's holder of a custom message's content: the view that the custom-message
 * hook adds is what the message row shows.
 */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
