/*
 * Binds a list of ClassroomListBean records into RecyclerView rows showing an image, title, time,
 * curebean count and a study-progress ring, and passes the tapped bean to one optional listener.
 * The list is held by reference and replaced wholesale through setList, which redraws every row.
 * Which widgets appear depends on the bean's numeric type: types 1 and 4 show the progress
 * section, types 3 and 5 hide it, and types 4 and 5 also compare the bean's user id with the
 * logged-in user held by ProObjectUtils.INSTANCE.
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
import com.jalrevo.txyuu.bean.college.ClassroomListBean;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;

import java.util.ArrayList;

import wzp.libs.utils.StringUtils;
import wzp.libs.widget.RoundProgressBar;

public class ClassroomAdapter extends RecyclerView.Adapter<ClassroomAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Shared with the caller rather than copied, so edits made to it elsewhere only appear after
     * setList or a notify call.
     */
    private ArrayList<ClassroomListBean> classroomListBeanArrayList;

    public ClassroomAdapter(Context mContext,ArrayList<ClassroomListBean> classroomListBeanArrayList) {
        this.mContext = mContext;
        this.classroomListBeanArrayList = classroomListBeanArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params still size it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_classroom, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Final so the click listener below can hand back this exact bean; each bind installs a
        // new listener, so a recycled row always reports the bean it shows now.
        final ClassroomListBean bean = classroomListBeanArrayList.get(position);

        GlideUtils.getInstance().loadPicList(mContext,bean.getImageUrl(),holder.classroom_item_iv,R.drawable.ic_error1);
        holder.classroom_item_title.setText(bean.getCourseName());

        // types 4 and 5 hide the bean count for the item's own author
        if (bean.getCurebean()>0){
            // Example: a type-4 item with curebean 10 whose userId equals the login bean's
            // appuserId hides the label, while the same item seen by any other user shows the
            // count of 10.
            if (bean.getType()==4||bean.getType()==5){
                if (bean.getUserId().equals(ProObjectUtils.INSTANCE.loginBean.getAppuserId())){
                    holder.classroom_item_curebean.setVisibility(View.GONE);
                }else {
                    holder.classroom_item_curebean.setVisibility(View.VISIBLE);
                    holder.classroom_item_curebean.setText("医豆："+bean.getCurebean());
                }
            }else {
                holder.classroom_item_curebean.setVisibility(View.VISIBLE);
                holder.classroom_item_curebean.setText("医豆："+bean.getCurebean());
            }
        }else {
            // A zero or negative count hides the label; every branch sets visibility explicitly
            // because a recycled row keeps whatever the previous bind left.
            holder.classroom_item_curebean.setVisibility(View.GONE);
        }

        // Types 1 and 4 show a prefixed last-study time plus the progress block.
        if (bean.getType()==1||bean.getType()==4){
            holder.classroom_item_time.setText("上次学习："+bean.getLastTime());
            holder.classroom_item_linear_progress.setVisibility(View.VISIBLE);
            String str = bean.getLearningCurve();
            // An empty curve value is treated as zero progress.
            if (StringUtils.isEmpty(str)){
                str="0";
            }

            // Only the integer part is kept, without rounding: "37.9" splits to "37" and sets
            // progress 37. split takes a regex, so the dot must be escaped to match a literal dot.
            // If what remains is not a whole number, parseInt throws NumberFormatException.
            String str1="";
            if (str.contains(".")){
                str1 = str.split("\\.")[0];
            }else {
                str1=str;
            }
            int num = Integer.parseInt(str1);
            holder.classroom_item_progress.setProgress(num);

            // A passTheTes value of 1 picks the passed label; any other value picks the watched
            // label.
            if (bean.getPassTheTes()==1){
                holder.classroom_item_progress_tv.setText("已通过");
            }else {
                holder.classroom_item_progress_tv.setText("已观看");
            }
        }else if (bean.getType()==3||bean.getType()==5){
            holder.classroom_item_time.setText(bean.getLastTime());
            holder.classroom_item_linear_progress.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one registered after binding still
                // receives taps.
                if (mOnItemClickListener != null){
                    int position = holder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return classroomListBeanArrayList.size();
    }

    /**
     * Swaps the list reference and redraws every row through notifyDataSetChanged, with no
     * per-item change animations.
     */
    public void setList(ArrayList<ClassroomListBean> classroomListBeanArrayList){
        this.classroomListBeanArrayList = classroomListBeanArrayList;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView classroom_item_iv;
        TextView classroom_item_title;
        TextView classroom_item_time;
        TextView classroom_item_curebean;
        LinearLayout classroom_item_linear_progress;
        RoundProgressBar classroom_item_progress;
        TextView classroom_item_progress_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            classroom_item_iv = itemView.findViewById(R.id.classroom_item_iv);
            classroom_item_title = itemView.findViewById(R.id.classroom_item_title);
            classroom_item_time = itemView.findViewById(R.id.classroom_item_time);
            classroom_item_curebean = itemView.findViewById(R.id.classroom_item_curebean);
            classroom_item_linear_progress = itemView.findViewById(R.id.classroom_item_linear_progress);
            classroom_item_progress = itemView.findViewById(R.id.classroom_item_progress);
            classroom_item_progress_tv = itemView.findViewById(R.id.classroom_item_progress_tv);
        }
    }

    /**
     * A null value, the initial state, makes taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(ClassroomListBean bean);
    }
}
