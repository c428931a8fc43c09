package com.jalrevo.txyuu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked pictures, square cells of the given size, followed by an "add" cell while
 * fewer than imageMax are picked. The list is the caller's own: a delete removes the picture from
 * it before the listener hears of it.
 */
public class PictureSelectorAdapter extends RecyclerView.Adapter<PictureSelectorAdapter.ViewHolder> {

    private Context mContext;
    private int itemSize;
    private int imageMax = 9;
    private List<LocalMedia> list = new ArrayList<>();
    private PictureSelectorListener pictureSelectorListener;

    public interface PictureSelectorListener {
        /** the "add" cell was tapped */
        void onPicSelectListener();

        /** a picture was tapped */
        void onPicClickListener(int position);

        /** the picture at position was removed from the list */
        void onPicDeleteListener(int position);
    }

    public PictureSelectorAdapter(Context context, int itemSize) {
        this.mContext = context;
        this.itemSize = itemSize;
    }

    public void setImageMax(int imageMax) {
        this.imageMax = imageMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setPictureSelectorListener(PictureSelectorListener pictureSelectorListener) {
        this.pictureSelectorListener = pictureSelectorListener;
    }

    private boolean isAddCell(int position) {
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        return list.size() < imageMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_picture_selector, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.item_picture_selector_iv.setImageDrawable(null);
            holder.item_picture_selector_add.setVisibility(View.VISIBLE);
            holder.item_picture_selector_delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (pictureSelectorListener != null) pictureSelectorListener.onPicSelectListener();
            });
            return;
        }
        holder.item_picture_selector_add.setVisibility(View.GONE);
        holder.item_picture_selector_delete.setVisibility(View.VISIBLE);
        GlideUtils.getInstance().loadPic(mContext, list.get(position).getPath(), holder.item_picture_selector_iv);
        holder.itemView.setOnClickListener(v -> {
            if (pictureSelectorListener != null) pictureSelectorListener.onPicClickListener(holder.getAdapterPosition());
        });
        holder.item_picture_selector_delete.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0 || pos >= list.size()) return;
            list.remove(pos);
            notifyDataSetChanged();
            if (pictureSelectorListener != null) pictureSelectorListener.onPicDeleteListener(pos);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item_picture_selector_iv;
        TextView item_picture_selector_add;
        TextView item_picture_selector_delete;

        ViewHolder(View itemView) {
            super(itemView);
            item_picture_selector_iv = itemView.findViewById(R.id.item_picture_selector_iv);
            item_picture_selector_add = itemView.findViewById(R.id.item_picture_selector_add);
            item_picture_selector_delete = itemView.findViewById(R.id.item_picture_selector_delete);
        }
    }
}
