/*
 * Lists the user's viewing history rows, each with a thumbnail, a title and a last-viewed time,
 * from a list of HistoryListBean. The caller registers a listener through setOnItemClickListener,
 * and tapping a row hands that listener the bean bound to the row; setList swaps the whole list
 * and redraws.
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
import com.jalrevo.txyuu.bean.my.watchhistory.HistoryListBean;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;

/**
 *
 * 基本信息态适配器
 */
public class MedicalInfoAdapter extends RecyclerView.Adapter<MedicalInfoAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<HistoryListBean> medicalInfoBeanArrayList;
    private OnItemClickListener mOnItemClickListener;


    public MedicalInfoAdapter(Context context, ArrayList<HistoryListBean> medicalInfoBeanArrayList) {
        this.mContext = context;
        this.medicalInfoBeanArrayList = medicalInfoBeanArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_medical_info, parent, false));

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Rows are read from the list by position, so the list must not be null and must not
        // change size without setList or a notify call.
        final HistoryListBean medicalInfoBean = medicalInfoBeanArrayList.get(position);
        // Loads the thumbnail from the bean's image URL into the row, with ic_error1 as the error
        // image.
        GlideUtils.getInstance().loadPicList(mContext,medicalInfoBean.getImageUrl(),holder.irvmi_iv,R.drawable.ic_error1);
        holder.irvmi_tv_title.setText(medicalInfoBean.getTitle());
        holder.irvmi_tv_time.setText(medicalInfoBean.getLastTime());
        // The listener gets the bean captured when the row was bound, not one looked up again at
        // click time; a listener set after binding is still seen, because the field is read on
        // each click.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                holder.getAdapterPosition();
                mOnItemClickListener.onItemClick(medicalInfoBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return medicalInfoBeanArrayList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView irvmi_iv;
        TextView irvmi_tv_title;
        TextView irvmi_tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            irvmi_iv = itemView.findViewById(R.id.irvmi_iv);
            irvmi_tv_title = itemView.findViewById(R.id.irvmi_tv_title);
            irvmi_tv_time = itemView.findViewById(R.id.irvmi_tv_time);
        }
    }

    // 刷新
    public void setList(ArrayList<HistoryListBean> medicalInfoBeanArrayList) {
        // Replaces the list reference and rebinds every row; the old list is no longer read.
        this.medicalInfoBeanArrayList = medicalInfoBeanArrayList;
        this.notifyDataSetChanged();
    }
    //设置点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(HistoryListBean bean);
    }
}
