/*
 * RecyclerView adapter for gift entries. Each row shows an image, the title, the date range, the
 * remaining count and the bean price. Its button's text, background and enabled state are chosen
 * from giftType. Button taps go to OnApplyItemClickLitener with the layout position and the bound
 * bean; whole-row taps go to OnItemClickListener with the gift id.
 */
package com.jalrevo.txyuu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.ApplyListBean;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;

public class ApplyListAdapter extends RecyclerView.Adapter<ApplyListAdapter.ViewHolder> {

    /**
     * Stores the caller's list reference; setList swaps it out for a new one.
     */
    private ArrayList<ApplyListBean> applyGetBeanArrayList;
    private Context mContext;

    public ApplyListAdapter(Context c, ArrayList<ApplyListBean> applyGetBeanArrayList) {
        this.mContext = c;
        this.applyGetBeanArrayList = applyGetBeanArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_apply_get, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ApplyListBean bean = applyGetBeanArrayList.get(position);
        // Shows ic_error1 when the image cannot be loaded.
        GlideUtils.getInstance().loadPicList(mContext, bean.getImageurl(), holder.irvag_iv, R.drawable.ic_error1);
        holder.irvag_tv_title.setText(bean.getTitle());
        // For example, start "A" and end "B" are shown as "A-B".
        holder.irvag_tv_time_range.setText(bean.getStartDate()+"-"+bean.getEndDate());
        holder.irvag_tv_remain.setText("剩余："+bean.getCount());
        holder.irvag_tv_bean.setText("医豆价格："+bean.getCurebean());
        // Only giftType 1 gets an enabled orange button; types 2, 3 and 4 get a disabled gray
        // button with their own label. Any other value leaves the text, background and enabled
        // state the recycled holder last had.
        if(bean.getGiftType() ==1){
            holder.irvag_btn_get.setText("领取");
            holder.irvag_btn_get.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_orange2));
            holder.irvag_btn_get.setEnabled(true);
        }else  if(bean.getGiftType() == 2){
            holder.irvag_btn_get.setText("已领取");
            holder.irvag_btn_get.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_gray5));
            holder.irvag_btn_get.setEnabled(false);
        }else  if(bean.getGiftType() == 3){
            holder.irvag_btn_get.setText("已结束");
            holder.irvag_btn_get.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_gray5));
            holder.irvag_btn_get.setEnabled(false);
        }else  if(bean.getGiftType() == 4){
            holder.irvag_btn_get.setText("未开始");
            holder.irvag_btn_get.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_gray5));
            holder.irvag_btn_get.setEnabled(false);
        }
        // The listener is checked at bind time, so it must be set before rows are bound for their
        // buttons to respond.
        if(onApplyItemClickLitener!=null){
            holder.irvag_btn_get.setOnClickListener(v -> {
                int layoutPosition = holder.getLayoutPosition();
                // The bean is captured when the row is bound, while the position is read when the
                // button is tapped.
                onApplyItemClickLitener.onApplyItemClick(layoutPosition,bean);
            });
        }
        // The listener is checked when the row is tapped, and the reported value is the gift id of
        // the bean captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                int position1 = holder.getAdapterPosition();
                mOnItemClickListener.onItemClick(bean.getGiftID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return applyGetBeanArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView irvag_iv;
        TextView irvag_tv_title;
        TextView irvag_tv_time_range;
        TextView irvag_tv_remain;
        TextView irvag_tv_bean;
        Button irvag_btn_get;
        public ViewHolder(View itemView) {
            super(itemView);
            irvag_iv = itemView.findViewById(R.id.irvag_iv);
            irvag_tv_title = itemView.findViewById(R.id.irvag_tv_title);
            irvag_tv_time_range = itemView.findViewById(R.id.irvag_tv_time_range);
            irvag_tv_remain = itemView.findViewById(R.id.irvag_tv_remain);
            irvag_tv_bean = itemView.findViewById(R.id.irvag_tv_bean);
            irvag_btn_get = itemView.findViewById(R.id.irvag_btn_get);
        }
    }

    /**
     * Replaces the stored reference and redraws every row.
     */
    public void setList(ArrayList<ApplyListBean> applyGetBeanArrayList) {
        this.applyGetBeanArrayList = applyGetBeanArrayList;
        notifyDataSetChanged();
    }

    private OnApplyItemClickLitener onApplyItemClickLitener;

    public void setOnApplyItemClickLitener(OnApplyItemClickLitener onApplyItemClickLitener) {
        this.onApplyItemClickLitener = onApplyItemClickLitener;
    }

    /**
     * Receives the tapped row's layout position together with its bean.
     */
    public interface OnApplyItemClickLitener{
        void onApplyItemClick(int position,ApplyListBean applyListBean);
    }

    public  void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
    private OnItemClickListener mOnItemClickListener;
    /**
     * Receives the gift id of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(String giftId);
    }
}
