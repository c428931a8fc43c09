/*
 * Shows every message either as the view the custom-message hook adds or as one text bubble. This
 * stub has no layouts of its own for image, sound, video or file messages, which TUIKit's message
 * list draws with dedicated row views.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit's message list of a chat, built in code: a RecyclerView whose position 0 is
 * a thin header row, so message i sits at position i + 1 (callers subtract one). Each row has the
 * avatar and the content: the text in a bubble, or what the custom-message hook adds for a custom
 * message. Own messages are on the right. A long press offers copy (text) and delete.
 */
public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private int avatarResId;
    private int avatarRadius;
    private int[] avatarSize = {40, 40};
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private OnItemClickListener onItemClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    /** Drawable resource of every avatar. */
    public void setAvatar(int resId) {
        avatarResId = resId;
        adapter.notifyDataSetChanged();
    }

    /** Corner radius of the avatars, in dp. */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        adapter.notifyDataSetChanged();
    }

    /** Width and height of the avatars, in dp. */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
        adapter.notifyDataSetChanged();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Shows these messages, oldest first, and scrolls to the latest. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        adapter.notifyDataSetChanged();
        scrollToPosition(adapter.getItemCount() - 1);
    }

    /** The long-press menu of message index (its position less one), shown at the view. */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        final List<PopMenuAction> actions = new ArrayList<>();
        if (messageInfo.getElement() instanceof TIMTextElem) {
            PopMenuAction copy = new PopMenuAction();
            copy.setActionName("复制");
            copy.setActionClickListener(new PopActionClickListener() {
                @Override
                public void onActionClick(int position, Object data) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("message",
                            ((TIMTextElem) ((MessageInfo) data).getElement()).getText()));
                }
            });
            actions.add(copy);
        }
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName("删除");
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                MessageInfo info = (MessageInfo) data;
                if (info.getTIMMessage().remove()) {
                    messages.remove(info);
                    adapter.notifyDataSetChanged();
                    ConversationManagerKit.getInstance().refresh();
                }
            }
        });
        actions.add(delete);

        ListView list = new ListView(getContext());
        PopDialogAdapter popAdapter = new PopDialogAdapter();
        list.setAdapter(popAdapter);
        popAdapter.setDataSource(actions);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        final PopupWindow popup = PopWindowUtil.popupWindow(list, this, location[0], location[1]);
        list.setOnItemClickListener((parent, item, pos, id) -> {
            actions.get(pos).getActionClickListener().onActionClick(index, messageInfo);
            popup.dismiss();
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Holder of a custom message's content: what the hook adds replaces what was there. */
    private static class CustomContent extends FrameLayout implements ICustomMessageViewGroup {
        CustomContent(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            removeAllViews();
            addView(view);
        }
    }

    private static class RowHolder extends ViewHolder {
        final LinearLayout row;
        final ImageView avatar;
        final CustomContent content;

        RowHolder(LinearLayout row, ImageView avatar, CustomContent content) {
            super(row);
            this.row = row;
            this.avatar = avatar;
            this.content = content;
        }
    }

    private class MessageAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return messages.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            if (viewType == 0) {
                View header = new View(context);
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(8)));
                return new ViewHolder(header) {
                };
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(dp(10), dp(6), dp(10), dp(6));
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new RowHolder(row, new ImageView(context), new CustomContent(context));
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int position) {
            if (!(viewHolder instanceof RowHolder)) {
                return;
            }
            final RowHolder holder = (RowHolder) viewHolder;
            final MessageInfo info = messages.get(position - 1);
            holder.row.removeAllViews();
            holder.row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);

            if (avatarResId != 0) {
                holder.avatar.setImageResource(avatarResId);
            } else {
                holder.avatar.setImageDrawable(null);
                holder.avatar.setBackgroundColor(Color.LTGRAY);
            }
            holder.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int radius = dp(avatarRadius);
            holder.avatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            holder.avatar.setClipToOutline(true);
            holder.avatar.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, holder.getAdapterPosition(), info);
                }
            });

            holder.content.removeAllViews();
            holder.content.setBackground(null);
            if (info.getElement() instanceof TIMCustomElem && onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(holder.content, info);
            }
            if (holder.content.getChildCount() == 0) {
                TextView text = new TextView(holder.content.getContext());
                text.setTextColor(Color.BLACK);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 2 / 3);
                // A message that is not text, and that the hook left empty, gets only this fixed
                // label in its bubble. TUIKit would show such an element, for example an image, as
                // the element itself.
                text.setText(info.getElement() instanceof TIMTextElem
                        ? ((TIMTextElem) info.getElement()).getText() : "[自定义消息]");
                GradientDrawable bubble = new GradientDrawable();
                bubble.setCornerRadius(dp(6));
                bubble.setColor(info.isSelf() ? Color.rgb(0xA8, 0xE0, 0x8C) : Color.rgb(0xEE, 0xEE, 0xEE));
                holder.content.setBackground(bubble);
                holder.content.setPadding(dp(10), dp(8), dp(10), dp(8));
                holder.content.addView(text);
            } else {
                holder.content.setPadding(0, 0, 0, 0);
            }
            holder.content.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), info);
                } else {
                    showItemPopMenu(holder.getAdapterPosition() - 1, info, v);
                }
                return true;
            });

            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(avatarSize[0]), dp(avatarSize[1]));
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentParams.leftMargin = dp(8);
            contentParams.rightMargin = dp(8);
            if (info.isSelf()) {
                holder.row.addView(holder.content, contentParams);
                holder.row.addView(holder.avatar, avatarParams);
            } else {
                holder.row.addView(holder.avatar, avatarParams);
                holder.row.addView(holder.content, contentParams);
            }
        }
    }
}
