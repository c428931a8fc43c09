/*
 * Lists system messages, showing each one's decoded title and content, a month-and-day time and an
 * unread marker. Taps are reported to a listener by adapter position, so the caller looks the
 * message up in its own list; setList replaces the data and redraws.
 */
package com.jalrevo.txyuu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.MessageListBean;

import java.util.ArrayList;

import wzp.libs.utils.EncryptionUtils;

/**
 *
 * 消息适配器
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<MessageListBean> messageListBeans;
    private OnItemClickListener mOnItemClickListener;


    public MessageAdapter(Context context, ArrayList<MessageListBean> messageListBeans) {
        this.mContext = context;
        this.messageListBeans = messageListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_base_message, parent, false));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final MessageListBean messageListBean = messageListBeans.get(position);
        // Title and content are passed through EncryptionUtils.decode before display, while the
        // time string is shown as stored.
        holder.item_message_title.setText(EncryptionUtils.decode(messageListBean.getTitle()));
        holder.item_message_content.setText(EncryptionUtils.decode(messageListBean.getContent()));
        holder.item_message_time.setText(messageListBean.getMonthDay());
        // The marker is hidden only when isRead equals 1; any other value, such as 0, keeps it
        // visible.
        if (messageListBean.getIsRead() == 1) {
            holder.item_message_isread.setVisibility(View.GONE);
        } else {
            holder.item_message_isread.setVisibility(View.VISIBLE);
        }


        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is taken at click time, so it follows rows that moved after
                // binding, but it can be RecyclerView.NO_POSITION (-1) when the row is being
                // removed.
                int position1 = holder.getAdapterPosition();
                mOnItemClickListener.onItemClick( position1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return messageListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_message_title;
        TextView item_message_content;
        TextView item_message_time;
        ImageView item_message_isread;


        public ViewHolder(View itemView) {
            super(itemView);
            item_message_title = itemView.findViewById(R.id.item_message_title);
            item_message_content = itemView.findViewById(R.id.item_message_content);
            item_message_time = itemView.findViewById(R.id.item_message_time);
            item_message_isread = itemView.findViewById(R.id.item_message_isread);

        }
    }

    // 刷新
    public void setList(ArrayList<MessageListBean> articleBeans) {
        // Stores the new list reference and rebinds all rows, so later position lookups use the
        // new list.
        this.messageListBeans = articleBeans;
        this.notifyDataSetChanged();
    }
    //设置点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
