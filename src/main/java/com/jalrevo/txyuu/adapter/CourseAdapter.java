/*
 * Binds SubjectClassifyListBean courses into rows with an image, title and an optional curebean
 * label. A last-study time and a progress ring with a passed or watched label are added only when
 * ProObjectUtils.INSTANCE reports a logged-in user. Login state is read on each bind, so after it
 * changes, existing rows update only once setList or a notify call rebinds them. Taps pass the
 * bound bean to one optional listener, and setList swaps the list reference and redraws all rows.
 */
package com.jalrevo.txyuu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.SubjectClassifyListBean;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;

import java.util.ArrayList;

import wzp.libs.utils.StringUtils;
import wzp.libs.widget.RoundProgressBar;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder>{

    private Context mContext;
    private ArrayList<SubjectClassifyListBean> courseArrayList;

    public CourseAdapter(Context mContext,ArrayList<SubjectClassifyListBean> courseArrayList) {
        this.mContext = mContext;
        this.courseArrayList = courseArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_course, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SubjectClassifyListBean  bean = courseArrayList.get(position);
        GlideUtils.getInstance().loadPicList(mContext,bean.getImageUrl(),holder.irvc_iv,R.drawable.ic_error1);
        holder.irvc_tv_title.setText(bean.getTitle());
        // A zero or negative count hides the label; both branches set visibility so recycled rows
        // lose a label left from an earlier bean.
        if (bean.getCurebean()>0){
            holder.irvc_tv_bean.setVisibility(View.VISIBLE);
            holder.irvc_tv_bean.setText("医豆："+bean.getCurebean());
        }else {
            holder.irvc_tv_bean.setVisibility(View.GONE);
        }

        // Both the time and the progress block are made visible again here, because a row recycled
        // from a bind made while logged out may have them hidden.
        if (ProObjectUtils.INSTANCE.isLoginBean()){
            holder.irvc_tv_time.setVisibility(View.VISIBLE);
            holder.irvc_linear_progress.setVisibility(View.VISIBLE);
            // Any time string whose first character is '0' is shown as a dash instead of the
            // value.
            if (bean.getLastStudyTime().startsWith("0")){
                holder.irvc_tv_time.setText("上次学习："+"-");
            }else {
                holder.irvc_tv_time.setText("上次学习："+bean.getLastStudyTime());
            }

            String str = bean.getStudyProgressRate();
            // An empty progress rate counts as zero.
            if (StringUtils.isEmpty(str)){
                str="0";
            }
            // Keeps the digits before the first dot, truncating rather than rounding: "82.9"
            // becomes "82" and the ring shows 82. The regex needs the escaped dot to match a
            // literal dot. A remainder that is not a whole number makes parseInt throw.
            String str2="";
            if (str.contains(".")){
                str2 = str.split("\\.")[0];
            }else {
                str2=str;
            }
            int num = Integer.parseInt(str2);
            holder.irvc_progress.setProgress(num);
            // Only an isTest value of 1 shows the passed label; every other value shows the
            // watched label.
            if (bean.getIsTest()==1){
                holder.item_rv_course_progress_tv.setText("已通过");
            }else {
                holder.item_rv_course_progress_tv.setText("已观看");
            }
        }else {
            // Logged-out rows hide both the time text and the whole progress block.
            holder.irvc_tv_time.setVisibility(View.GONE);
            holder.irvc_linear_progress.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when the tap happens; a null listener means the tap
                // does nothing.
                if (mOnItemClickListener != null){
                    int position = holder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseArrayList.size();
    }

    /**
     * Replaces the list reference and triggers a full redraw of the rows.
     */
    public void setList(ArrayList<SubjectClassifyListBean> courseArrayList){
        this.courseArrayList = courseArrayList;
        notifyDataSetChanged();
    }



    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView irvc_iv;
        TextView irvc_tv_title;
        TextView irvc_tv_time;
        TextView irvc_tv_bean;
        LinearLayout irvc_linear_progress;
        RoundProgressBar irvc_progress;
        TextView item_rv_course_progress_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            irvc_iv = itemView.findViewById(R.id.irvc_iv);
            irvc_tv_title = itemView.findViewById(R.id.irvc_tv_title);
            irvc_tv_time = itemView.findViewById(R.id.irvc_tv_time);
            irvc_tv_bean = itemView.findViewById(R.id.irvc_tv_bean);
            irvc_linear_progress = itemView.findViewById(R.id.irvc_linear_progress);
            irvc_progress = itemView.findViewById(R.id.irvc_progress);
            item_rv_course_progress_tv = itemView.findViewById(R.id.item_rv_course_progress_tv);
        }
    }

    /**
     * Holds a single listener, replaced by each call to setOnItemClickListener.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(SubjectClassifyListBean bean);
    }
}
