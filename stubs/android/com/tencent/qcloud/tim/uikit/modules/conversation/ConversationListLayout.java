/*
 * Shows each conversation's avatar as the first letter of its title on a fixed blue shape, and
 * never loads the icon URLs that a ConversationInfo carries. The rows also show no time for the
 * last message. TUIKit's list draws the conversation's icons and that time.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit's conversation list, built in code: a RecyclerView with one row per
 * conversation (a letter avatar, the title, the last message and the unread count).
 */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    private final ConversationAdapter adapter = new ConversationAdapter();
    private List<ConversationInfo> dataSource = new ArrayList<>();
    private int itemAvatarRadius;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    /** Shows the provider's rows from now on. */
    void setDataProvider(ConversationProvider provider) {
        dataSource = provider.getDataSource();
        provider.attachAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /** Corner radius of the avatars, in pixels. */
    public void setItemAvatarRadius(int radius) {
        itemAvatarRadius = radius;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static String summary(MessageInfo message) {
        if (message == null) {
            return "";
        }
        if (message.getElement() instanceof TIMTextElem) {
            return ((TIMTextElem) message.getElement()).getText();
        }
        // Any other element, such as an image, gives an empty summary in this stub. TUIKit's list
        // shows a label for each kind of last message.
        return message.getElement() instanceof TIMCustomElem ? "[自定义消息]" : "";
    }

    private static class RowHolder extends ViewHolder {
        final TextView avatar;
        final TextView title;
        final TextView lastMessage;
        final TextView unread;

        RowHolder(View row, TextView avatar, TextView title, TextView lastMessage, TextView unread) {
            super(row);
            this.avatar = avatar;
            this.title = title;
            this.lastMessage = lastMessage;
            this.unread = unread;
        }
    }

    private class ConversationAdapter extends Adapter<RowHolder> {
        @Override
        public int getItemCount() {
            return dataSource.size();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(14), dp(10), dp(14), dp(10));
            row.setBackgroundColor(Color.WHITE);
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            TextView avatar = new TextView(context);
            avatar.setGravity(Gravity.CENTER);
            avatar.setTextColor(Color.WHITE);
            avatar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(12), 0, dp(12), 0);
            TextView title = new TextView(context);
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(title);
            TextView lastMessage = new TextView(context);
            lastMessage.setTextColor(Color.DKGRAY);
            lastMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            lastMessage.setSingleLine(true);
            lastMessage.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(lastMessage);
            row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            TextView unread = new TextView(context);
            unread.setGravity(Gravity.CENTER);
            unread.setTextColor(Color.WHITE);
            unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            unread.setMinWidth(dp(20));
            unread.setPadding(dp(5), dp(1), dp(5), dp(1));
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.rgb(0xE5, 0x39, 0x35));
            badge.setCornerRadius(dp(10));
            unread.setBackground(badge);
            row.addView(unread, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return new RowHolder(row, avatar, title, lastMessage, unread);
        }

        @Override
        public void onBindViewHolder(final RowHolder holder, int position) {
            final ConversationInfo info = dataSource.get(position);
            String title = info.getTitle() == null ? "" : info.getTitle();
            holder.avatar.setText(title.isEmpty() ? "" : title.substring(0, 1));
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.rgb(0x4A, 0x90, 0xE2));
            shape.setCornerRadius(itemAvatarRadius);
            holder.avatar.setBackground(shape);
            holder.title.setText(title);
            holder.lastMessage.setText(summary(info.getLastMessage()));
            holder.unread.setText(String.valueOf(info.getUnRead()));
            holder.unread.setVisibility(info.getUnRead() > 0 ? VISIBLE : GONE);
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.OnItemLongClick(v, holder.getAdapterPosition(), info);
                }
                return true;
            });
        }
    }
}
