/*
 * Shows a list of course cards, each with a cover image, title, view and comment counts, study
 * progress and an optional bean reward, plus a button that logged-in users can press to add the
 * course to their classroom. Taps go to two optional callbacks. The card callback receives the
 * bound bean, and the join-button callback receives the position and the course id. setList swaps
 * the backing list and redraws every card.
 */
package com.jalrevo.txyuu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.SubjectClassifyListBean;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;

import java.util.ArrayList;

import wzp.libs.utils.StringUtils;

public class SubjectClassifyAdapter extends RecyclerView.Adapter<SubjectClassifyAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Read directly on every bind and count; replaced wholesale by setList.
     */
    private ArrayList<SubjectClassifyListBean> subjectClassifyListBeanArrayList;
    private OnItemClickLitener onItemClickLitener;
    private OnItemClickCollectLitener onItemClickCollectLitener;

    public SubjectClassifyAdapter(Context context, ArrayList<SubjectClassifyListBean> list) {
        this.mContext = context;
        this.subjectClassifyListBeanArrayList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_rv_subject_classify_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SubjectClassifyListBean bean = subjectClassifyListBeanArrayList.get(position);

        GlideUtils.getInstance().loadPicList(mContext, bean.getImageUrl(),
                holder.calssify_item_bg_iv, R.drawable.ic_error2);
        holder.irvsct_tv_title.setText(bean.getTitle());
        // The counts are concatenated with "" to turn them into text; an int passed to setText
        // would be read as a resource id.
        holder.irvsct_tv_watch.setText(bean.getViewCount() + "");
        holder.irvsct_tv_comment.setText(bean.getCommentCount() + "");

        // An empty progress rate is shown as "0%"; otherwise the text is shown as given plus a
        // percent sign, e.g. "35" becomes "35%".
        String progress = bean.getStudyProgressRate();
        if (StringUtils.isEmpty(progress)) {
            progress = "0";
        }

        holder.sub_classify_item_progress.setText(progress + "%");

        // An isTest of 1 labels the progress as passed; every other value labels it as watched.
        if (bean.getIsTest() == 1) {
            holder.sub_classify_item_progress_tv.setText("已通过");
        } else {
            holder.sub_classify_item_progress_tv.setText("已观看");
        }

        // The reward line appears only for a nonzero bean count and is hidden for zero, so a
        // recycled card never keeps a stale reward.
        if (bean.getCurebean() != 0) {
            holder.irvsct_tv_bean.setVisibility(View.VISIBLE);
            holder.irvsct_tv_bean.setText("医豆：" + bean.getCurebean());
        } else {
            holder.irvsct_tv_bean.setVisibility(View.GONE);
        }

        // The join button exists only for a logged-in user; for anyone else it is hidden whatever
        // isCollection holds.
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            holder.sub_classify_collect.setVisibility(View.VISIBLE);
            // An isCollection of 1 shows the joined state with its own color and icon; any other
            // value shows the invitation to join.
            if (bean.getIsCollection() == 1) {//收藏
                holder.sub_classify_collect.setText("已加入");
                holder.sub_classify_collect.setTextColor(mContext.getResources().getColor(R.color.tv_19e889));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_joined);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without this the icon has empty bounds and is not drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置为图片的高度
                holder.sub_classify_collect.setCompoundDrawables(null, null, drawable, null);
            } else {
                holder.sub_classify_collect.setText("加入我的课堂");
                holder.sub_classify_collect.setTextColor(mContext.getResources().getColor(R.color.tv_42));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_join);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置为图片的高度
                holder.sub_classify_collect.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            holder.sub_classify_collect.setVisibility(View.GONE);
        }


        // Set on every bind so the lambda holds this card's bean; the listener field is checked
        // only at click time, so a listener set later still works.
        holder.calssify_item_frame.setOnClickListener(v -> {
            if (onItemClickLitener != null) {
                int position1 = holder.getAdapterPosition();
                onItemClickLitener.onItemClick(bean);
            }
        });

        // Unlike the card click, this listener is checked at bind time, so it must be set before
        // cards bind, or the list refreshed, for the join button to report taps.
        if (onItemClickCollectLitener != null) {
            holder.sub_classify_collect.setOnClickListener(v -> {
                // Reports the position at tap time together with the course id from this bind.
                int position12 = holder.getLayoutPosition();
                onItemClickCollectLitener.onItemClickCollect(position12, bean.getCourseId());
            });
        }
    }

    @Override
    public int getItemCount() {
        return subjectClassifyListBeanArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout calssify_item_frame;
        ImageView calssify_item_bg_iv;
        TextView sub_classify_item_progress;
        TextView sub_classify_item_progress_tv;
        TextView irvsct_tv_title;
        TextView irvsct_tv_watch;
        TextView irvsct_tv_comment;
        TextView irvsct_tv_bean;
        TextView sub_classify_collect;

        public ViewHolder(View itemView) {
            super(itemView);
            calssify_item_frame = itemView.findViewById(R.id.calssify_item_frame);
            calssify_item_bg_iv = itemView.findViewById(R.id.calssify_item_bg_iv);
            sub_classify_item_progress = itemView.findViewById(R.id.sub_classify_item_progress);
            sub_classify_item_progress_tv = itemView.findViewById(R.id.sub_classify_item_progress_tv);
            irvsct_tv_title = itemView.findViewById(R.id.irvsct_tv_title);
            irvsct_tv_watch = itemView.findViewById(R.id.irvsct_tv_watch);
            irvsct_tv_comment = itemView.findViewById(R.id.irvsct_tv_comment);
            irvsct_tv_bean = itemView.findViewById(R.id.irvsct_tv_bean);
            sub_classify_collect = itemView.findViewById(R.id.sub_classify_collect);
        }
    }

    /**
     * Replaces the list reference and redraws every item through notifyDataSetChanged.
     */
    public void setList(ArrayList<SubjectClassifyListBean> list) {
        this.subjectClassifyListBeanArrayList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickCollectLitener(OnItemClickCollectLitener onItemClickCollectLitener) {
        this.onItemClickCollectLitener = onItemClickCollectLitener;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }


    /**
     * Receives the bean of the tapped card.
     */
    public interface OnItemClickLitener {
        void onItemClick(SubjectClassifyListBean bean);
    }

    /**
     * Receives the tapped card's layout position and its course id.
     */
    public interface OnItemClickCollectLitener {
        void onItemClickCollect(int position, String courseId);
    }

}
