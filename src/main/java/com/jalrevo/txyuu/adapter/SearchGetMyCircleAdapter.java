/*
 * Shows circle search results in a RecyclerView, one row per SearchGetMyCircleBean with a cover
 * image, a title and an introduction. onCreateViewHolder inflates a row and its ViewHolder looks
 * up the three views once. onBindViewHolder fills them from the bean at that position and sends
 * row clicks to the registered listener. setList swaps the backing list and redraws every row.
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
import com.jalrevo.txyuu.bean.college.circle.SearchGetMyCircleBean;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.EncryptionUtils;

public class SearchGetMyCircleAdapter extends RecyclerView.Adapter<SearchGetMyCircleAdapter.ViewHolder> {

    private Context mContext;
    private List<SearchGetMyCircleBean> searchGetMyCircleBeans;

    public SearchGetMyCircleAdapter(Context mContext, List<SearchGetMyCircleBean> searchGetMyCircleBeans) {
        this.mContext = mContext;
        this.searchGetMyCircleBeans = searchGetMyCircleBeans;
    }

    @Override
    public SearchGetMyCircleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定布局
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_rv_search_my_circle, parent, false);
        //创建ViewHolder
        ViewHolder mHolder = new ViewHolder(mView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final SearchGetMyCircleAdapter.ViewHolder holder, int position) {

        SearchGetMyCircleBean searchGetMyCircleBean = searchGetMyCircleBeans.get(position);

        // The cover is loaded through GlideUtils, with ic_error1 passed as the fallback drawable
        // when the load fails.
        GlideUtils.getInstance().loadPicList(mContext,
                searchGetMyCircleBean.getImgUrl(),
                holder.item_search_my_circle_cover,
                R.drawable.ic_error1
        );

        // Both the name and the introduction are run through EncryptionUtils.decode before
        // display, so the bean holds them in the form that decode expects.
        holder.item_search_my_circle_title.setText(EncryptionUtils.decode(searchGetMyCircleBean.getName()));
        holder.item_search_my_circle_introduce.setText(EncryptionUtils.decode(searchGetMyCircleBean.getContext()));

        // The listener field is read when the click happens, not at bind time, so a listener set
        // after rows are bound still receives clicks.
        holder.itemView.setOnClickListener(v-> {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns the row's position at click time, which stays correct
                // after insertions or removals made since the bind.
                int position1 = holder.getAdapterPosition();
                mOnItemClickListener.onItemClick(position1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return searchGetMyCircleBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        //封面
        ImageView item_search_my_circle_cover;
        //标题
        TextView  item_search_my_circle_title;
        //简介
        TextView  item_search_my_circle_introduce;

        public ViewHolder(View itemView) {
            super(itemView);

            item_search_my_circle_cover = itemView.findViewById(R.id.item_search_my_circle_cover);
            item_search_my_circle_title = itemView.findViewById(R.id.item_search_my_circle_title);
            item_search_my_circle_introduce = itemView.findViewById(R.id.item_search_my_circle_introduce);

        }
    }

    /**
     * The list is stored by reference, and notifyDataSetChanged makes every visible row rebind
     * from it.
     */
    public void setList(ArrayList<SearchGetMyCircleBean> searchGetMyCircleBeans) {
        this.searchGetMyCircleBeans = searchGetMyCircleBeans;
        notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(int postion);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
