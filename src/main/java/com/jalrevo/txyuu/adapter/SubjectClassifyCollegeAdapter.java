/*
 * Shows a list of subject categories, each as an icon and a name, and reports taps by position
 * through an optional listener. The list is held by reference and read on every bind and count.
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
import com.jalrevo.txyuu.bean.college.SubjectClassifyTabTvBean;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.List;

public class SubjectClassifyCollegeAdapter extends RecyclerView.Adapter<SubjectClassifyCollegeAdapter.SubjectClassifyHolder> {

    private Context mContext;
    private List<SubjectClassifyTabTvBean> subjectClassifyBeans;
    private OnItemClickLitener mOnItemClickLitener;

    public SubjectClassifyCollegeAdapter(Context mContext, List<SubjectClassifyTabTvBean> beans) {
        this.mContext = mContext;
        this.subjectClassifyBeans = beans;
    }

    @Override
    public SubjectClassifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectClassifyHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_rv_subject_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectClassifyHolder holder, int position) {

        final SubjectClassifyTabTvBean bean = subjectClassifyBeans.get(position);

        GlideUtils.getInstance().loadPicList(mContext, bean.getIconUrl(), holder.rv_sc_iv, R.drawable.ic_error1);

        holder.rv_sc_tv.setText(bean.getName());


        // The listener is checked at bind time, so setOnItemClickLitener must be called before
        // items bind; items bound earlier get no click handler until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the tap happens, so it reflects the item's current
                // layout position rather than the one at bind time.
                int position1 = holder.getLayoutPosition();
                mOnItemClickLitener.onItemClick(position1);
            });
        }
    }

    @Override
    public int getItemCount() {
        return subjectClassifyBeans.size();
    }

    class SubjectClassifyHolder extends RecyclerView.ViewHolder {

        ImageView rv_sc_iv;
        TextView rv_sc_tv;

        public SubjectClassifyHolder(View itemView) {
            super(itemView);
            rv_sc_iv = itemView.findViewById(R.id.rv_sc_iv);
            rv_sc_tv = itemView.findViewById(R.id.rv_sc_tv);
        }
    }

    /**
     * Callers get only the position and must look the item up in their own list.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
