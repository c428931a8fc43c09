/*
 * Shows CollegeTabListBean records as rows with an image, title, publish time, view and comment
 * counts, an optional curebean label and a type label, and passes the tapped bean to one optional
 * listener. The list from the constructor or from setList is used by reference, and setList
 * triggers a full redraw. Each bind sets every field's text, and the curebean label's visibility
 * in both branches, so a recycled row shows no leftover values from an earlier bean.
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
import com.jalrevo.txyuu.bean.college.CollegeTabListBean;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;

public class CollegeTabListAdapter extends RecyclerView.Adapter<CollegeTabListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<CollegeTabListBean> collegeTabListBeans;

    public CollegeTabListAdapter(Context mContext, ArrayList<CollegeTabListBean> collegeTabListBeans) {
        this.mContext = mContext;
        this.collegeTabListBeans = collegeTabListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_college_tab_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CollegeTabListBean bean = collegeTabListBeans.get(position);
        GlideUtils.getInstance().loadPicList(mContext,bean.getImageUrl(),holder.irvm_iv,R.drawable.ic_error1);
        holder.irvm_tv_title.setText(bean.getTitle());
        holder.irvm_tv_time.setText(bean.getPublishTime());
        // Concatenating with an empty string turns the count into text, so setText receives a
        // CharSequence rather than a number.
        holder.irvm_tv_watch_count.setText(bean.getViewCount()+"");
        holder.irvm_tv_comment_count.setText(bean.getCommentCount()+"");
        // Any nonzero count, including a negative one, shows the label; only exactly 0 hides it.
        if (bean.getCurebean()!=0){
            holder.irvm_tv_curebean.setVisibility(View.VISIBLE);
            holder.irvm_tv_curebean.setText("医豆："+bean.getCurebean());
        }else {
            holder.irvm_tv_curebean.setVisibility(View.GONE);
        }

        // Types 1 and 2 each map to their own label, and every other value, including 0 or an
        // unknown code, falls through to the text-course label.
        String type="";
        if (bean.getType()==1){
            type="视频课程";
        }else if (bean.getType()==2){
            type="资讯";
        }else {
            type="文本课程";
        }
        holder.irvm_tv_type.setText("类型："+type);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after binding still applies; with none
                // set the tap is ignored.
                if (mOnItemClickListener != null){
                    int position = holder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return collegeTabListBeans.size();
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setList(ArrayList<CollegeTabListBean> collegeTabListBeans){
        this.collegeTabListBeans = collegeTabListBeans;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        TextView irvm_tv_title;
        TextView irvm_tv_type;
        ImageView irvm_iv;
        TextView irvm_tv_time;
        TextView irvm_tv_curebean;
        TextView irvm_tv_watch_count;
        TextView irvm_tv_comment_count;

        public ViewHolder(View itemView) {
            super(itemView);
            irvm_tv_title = itemView.findViewById(R.id.irvm_tv_title);
            irvm_tv_type = itemView.findViewById(R.id.irvm_tv_type);
            irvm_iv = itemView.findViewById(R.id.irvm_iv);
            irvm_tv_time = itemView.findViewById(R.id.irvm_tv_time);
            irvm_tv_curebean = itemView.findViewById(R.id.irvm_tv_curebean);
            irvm_tv_watch_count = itemView.findViewById(R.id.irvm_tv_watch_count);
            irvm_tv_comment_count = itemView.findViewById(R.id.irvm_tv_comment_count);
        }
    }

    /**
     * Only one listener is kept; a later call to setOnItemClickListener replaces the earlier one.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(CollegeTabListBean bean);
    }

}
