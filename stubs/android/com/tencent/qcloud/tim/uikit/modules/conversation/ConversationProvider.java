package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.support.v7.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit's conversation list data: the rows that ConversationManagerKit keeps up to
 * date, and the list adapter that shows them.
 */
public class ConversationProvider implements IConversationProvider {
    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;

    @Override
    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    void attachAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    void updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
