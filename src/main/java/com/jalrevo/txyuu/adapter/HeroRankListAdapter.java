/*
 * Renders HeroRankListBean entries as read-only ranking rows showing rank number, circular avatar,
 * name, city and curebean total. Rows have no click handling. Data arrives through the constructor
 * or setList, which replaces the list reference and redraws all rows.
 */
package com.jalrevo.txyuu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.HeroRankListBean;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;

import wzp.libs.widget.CircleImageView;

public class HeroRankListAdapter extends RecyclerView.Adapter<HeroRankListAdapter.ViewHolder>{

    private Context mContext;
    private ArrayList<HeroRankListBean> heroRankListBeans;

    public HeroRankListAdapter(Context mContext,ArrayList<HeroRankListBean> heroRankListBeans) {
        this.mContext = mContext;
        this.heroRankListBeans = heroRankListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_hero_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HeroRankListBean bean = heroRankListBeans.get(position);
        // Concatenating with an empty string turns the number into text before it reaches setText.
        holder.irbr_tv_rank.setText(bean.getNumber()+"");
        // Uses loadPic instead of loadPicList and passes the default-avatar drawable where the
        // other adapters pass an error image.
        GlideUtils.getInstance().loadPic(mContext,bean.getHeadUrl(),holder.irbr_iv_avatar,R.drawable.ic_default_avatar);
        holder.irbr_tv_name.setText(bean.getRealName());
        holder.irbr_tv_address.setText(bean.getCity());
        // The curebean total is turned into text the same way as the rank.
        holder.irbr_tv_bean_num.setText(bean.getCureBean()+"");
    }

    @Override
    public int getItemCount() {
        return heroRankListBeans.size();
    }

    /**
     * The new list is used by reference, and notifyDataSetChanged rebinds every visible row.
     */
    public void setList(ArrayList<HeroRankListBean> heroRankListBeans){
        this.heroRankListBeans = heroRankListBeans;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        TextView irbr_tv_rank;
        CircleImageView irbr_iv_avatar;
        TextView irbr_tv_name;
        TextView irbr_tv_address;
        TextView irbr_tv_bean_num;

        public ViewHolder(View itemView) {
            super(itemView);
            irbr_tv_rank = itemView.findViewById(R.id.irbr_tv_rank);
            irbr_iv_avatar = itemView.findViewById(R.id.irbr_iv_avatar);
            irbr_tv_name = itemView.findViewById(R.id.irbr_tv_name);
            irbr_tv_address = itemView.findViewById(R.id.irbr_tv_address);
            irbr_tv_bean_num = itemView.findViewById(R.id.irbr_tv_bean_num);
        }
    }

}
