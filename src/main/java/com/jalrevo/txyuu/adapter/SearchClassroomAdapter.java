/*
 * Shows classroom course search results as single lines of course names, from a list of
 * SearchClassroomListBean. A listener registered with setOnItemClickListener receives the tapped
 * row's bean, and setList swaps the result list and redraws all rows.
 */
package com.jalrevo.txyuu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.SearchClassroomListBean;

import java.util.ArrayList;

/**
 *
 * 大学课堂的活动搜索适配器
 */
public class SearchClassroomAdapter extends RecyclerView.Adapter<SearchClassroomAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<SearchClassroomListBean> searchBeanArrayList;
    private OnItemClickListener mOnItemClickListener;


    public SearchClassroomAdapter(Context context, ArrayList<SearchClassroomListBean> searchBeanArrayList) {
        this.mContext = context;
        this.searchBeanArrayList = searchBeanArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_search_classroom, parent, false));

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The list must not be null, and its size must match getItemCount until setList or a
        // notify call follows a change.
        final SearchClassroomListBean searchBean = searchBeanArrayList.get(position);
        holder.irvsh_tv_history.setText(searchBean.getCourseName());
        // The bean captured at bind time is sent to the listener, and clicks before a listener is
        // set do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                holder.getAdapterPosition();
                mOnItemClickListener.onItemClick(searchBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchBeanArrayList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView irvsh_tv_history;

        public ViewHolder(View itemView) {
            super(itemView);
            irvsh_tv_history = itemView.findViewById(R.id.irvsh_tv_history);
        }
    }

    // 刷新
    public void setList(ArrayList<SearchClassroomListBean> searchBeanArrayList) {
        // Keeps the new list by reference and rebinds every row, so each new search result set
        // replaces the old one.
        this.searchBeanArrayList = searchBeanArrayList;
        this.notifyDataSetChanged();
    }
    //设置点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(SearchClassroomListBean bean);
    }
}
