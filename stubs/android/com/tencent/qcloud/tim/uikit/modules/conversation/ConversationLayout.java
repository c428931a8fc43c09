package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * Stand-in for TUIKit's conversation screen part, built in code: a title bar (id
 * conversation_title, which the app's resources declare) over the conversation list, which shows
 * the provider given to initDefault.
 */
public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        int titleId = getResources().getIdentifier("conversation_title", "id", context.getPackageName());
        titleBar.setId(titleId != 0 ? titleId : View.generateViewId());
        titleBar.getMiddleTitle().setText("会话");
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void initDefault(ConversationProvider provider) {
        conversationList.setDataProvider(provider);
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Deletes the conversation of the row at that position, from the IM service and the list. */
    public void deleteConversation(int position, ConversationInfo info) {
        ConversationManagerKit.getInstance().deleteConversation(position, info);
    }
}
