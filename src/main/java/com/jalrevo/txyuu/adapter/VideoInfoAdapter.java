/*
 * Lists videos as cards with a cover, title and formatted duration, and reports taps to an
 * optional listener with the adapter position and the video's course id. The list is held by
 * reference, read on each bind and count, and swapped by setList with a full redraw.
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
import com.jalrevo.txyuu.bean.VideoInfoBean;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;

import wzp.libs.utils.DateUtils;

public class VideoInfoAdapter extends RecyclerView.Adapter<VideoInfoAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<VideoInfoBean> videoInfoBeanArrayList;
    private OnItemClickListener mOnItemClickListener;

    public VideoInfoAdapter(Context context, ArrayList<VideoInfoBean> beanArrayList) {
        this.mContext = context;
        this.videoInfoBeanArrayList = beanArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_rv_video_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final VideoInfoBean bean = videoInfoBeanArrayList.get(position);

        GlideUtils.getInstance().loadPicList(mContext, bean.getImageUrl(),
                holder.irvvi_iv, R.drawable.ic_error1);
        holder.irvvi_tv_title.setText(bean.getTitle());

        // The video length goes through DateUtils.secondsToFormat, so it is taken as a count of
        // seconds, and the result follows a duration label.
        holder.irvvi_tv_time.setText("时长：" +
                DateUtils.secondsToFormat(bean.getVideoLength()));

        // The listener is read when the tap happens, so one set after binding still takes effect.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter has
                // pending changes, and that value is passed on unchanged.
                int position1 = holder.getAdapterPosition();
                mOnItemClickListener.onItemClick(position1, bean.getCourseId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return videoInfoBeanArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView irvvi_iv;
        TextView irvvi_tv_title;
        TextView irvvi_tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            irvvi_iv = itemView.findViewById(R.id.irvvi_iv);
            irvvi_tv_title = itemView.findViewById(R.id.irvvi_tv_title);
            irvvi_tv_time = itemView.findViewById(R.id.irvvi_tv_time);

        }
    }

    /**
     * Replaces the list reference and refreshes every card.
     */
    public void setList(ArrayList<VideoInfoBean> videoInfoBeanArrayList) {
        this.videoInfoBeanArrayList = videoInfoBeanArrayList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the tapped card's adapter position and its course id.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String courseId);
    }

}
