/*
 * Lists watch-history entries as cards with a cover, title, last study time and round progress
 * bar, and hands the bean of a tapped entry to an optional listener. setList replaces the backing
 * list and redraws all cards.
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

import wzp.libs.utils.StringUtils;
import wzp.libs.widget.RoundProgressBar;

public class VideoCourseAdapter extends RecyclerView.Adapter<VideoCourseAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<HistoryListBean> videoCourseBeanArrayList;
    private OnItemClickListener mOnItemClickListener;

    public VideoCourseAdapter(Context context, ArrayList<HistoryListBean> beanArrayList) {
        this.mContext = context;
        this.videoCourseBeanArrayList = beanArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_rv_video_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final HistoryListBean bean = videoCourseBeanArrayList.get(position);

        GlideUtils.getInstance().loadPicList(mContext, bean.getImageUrl(), holder.irvvc_iv, R.drawable.ic_error1);
        holder.irvvc_tv_title.setText(bean.getTitle());
        // The last study time is shown exactly as given, after a fixed label.
        holder.irvvc_tv_time.setText("上次学习：" + bean.getLastTime());

        // Progress is turned into a whole number: empty becomes 0 and any fractional part is cut
        // off, e.g. "45.8" becomes 45. Any other text must be digits, since parseInt throws on
        // anything else.
        String currentProgress = bean.getSchedule();
        if (StringUtils.isEmpty(currentProgress)) {
            currentProgress = "0";
        }

        if (currentProgress.contains(".")) {
            // The dot is escaped because split takes a regular expression, where a bare dot
            // matches any character.
            String[] split = currentProgress.split("\\.");
            currentProgress = split[0];
        }
        holder.irvvc_progress.setProgress(Integer.parseInt(currentProgress));

        // The listener field is read at click time, so it can be set after binding; the bean
        // passed on is the one captured at this bind.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                int position1 = holder.getAdapterPosition();
                mOnItemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoCourseBeanArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView irvvc_iv;
        TextView irvvc_tv_title;
        TextView irvvc_tv_time;
        RoundProgressBar irvvc_progress;

        public ViewHolder(View itemView) {
            super(itemView);
            irvvc_iv = itemView.findViewById(R.id.irvvc_iv);
            irvvc_tv_title = itemView.findViewById(R.id.irvvc_tv_title);
            irvvc_tv_time = itemView.findViewById(R.id.irvvc_tv_time);
            irvvc_progress = itemView.findViewById(R.id.irvvc_progress);
        }
    }

    /**
     * Replaces the list reference and refreshes every card.
     */
    public void setList(ArrayList<HistoryListBean> videoCourseBeanArrayList) {
        this.videoCourseBeanArrayList = videoCourseBeanArrayList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the whole bean of the tapped entry.
     */
    public interface OnItemClickListener {
        void onItemClick(HistoryListBean bean);
    }

}
