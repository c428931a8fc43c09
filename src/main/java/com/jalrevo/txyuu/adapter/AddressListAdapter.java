/*
 * RecyclerView adapter for address entries. Each row shows the recipient, the phone number, the
 * combined address, and a checkbox that is checked only when isDefault equals 1. Taps on edit,
 * delete, the default label or the checkbox go to a single OnItemClickListener as the row's layout
 * position; the default label and the checkbox both map to onItemDefaultClick. The adapter never
 * changes the data itself; callers swap the list in through setList, which redraws every row.
 */
package com.jalrevo.txyuu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.AddressListBean;

import java.util.ArrayList;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    /**
     * Stores the caller's list reference, so changes the caller makes to that list appear after a
     * notify call.
     */
    private ArrayList<AddressListBean> addressListBeans;
    private Context mContext;

    public AddressListAdapter(Context c, ArrayList<AddressListBean> addressListBeans) {
        this.mContext = c;
        this.addressListBeans = addressListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_address_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressListBean addressListBean = addressListBeans.get(position);
        holder.iral_tv_name.setText(addressListBean.getRecipients());
        holder.iral_tv_phone_number.setText(addressListBean.getContactNumber());
        // Joins province, city, area and detail in that order with no separator between them.
        holder.iral_tv_address.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getArea() + addressListBean.getInDetail());
        // Both branches set the checkbox because holders are recycled, and a checked state left
        // over from an earlier row must be overwritten.
        if (addressListBean.getIsDefault() == 1) {
            holder.iral_checkbox.setChecked(true);
        } else {
            holder.iral_checkbox.setChecked(false);
        }
        // Position and listener are both read at click time, not at bind time. The callback
        // therefore gets the row's current place, and a listener set after binding still receives
        // clicks.
        holder.iral_tv_edit.setOnClickListener(v -> {
            int layoutPosition = holder.getLayoutPosition();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemEditClick(layoutPosition);
            }
        });
        holder.iral_tv_delete.setOnClickListener(v -> {
            int layoutPosition = holder.getLayoutPosition();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemDeleteClick(layoutPosition);
            }
        });
        holder.iral_tv_default.setOnClickListener(v -> {
            int layoutPosition = holder.getLayoutPosition();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemDefaultClick(layoutPosition);
            }
        });
        // A checkbox tap reports the same callback as the default label.
        holder.iral_checkbox.setOnClickListener(v -> {
            int layoutPosition = holder.getLayoutPosition();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemDefaultClick(layoutPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView iral_tv_name;
        TextView iral_tv_phone_number;
        TextView iral_tv_address;
        CheckBox iral_checkbox;
        TextView iral_tv_default;
        TextView iral_tv_delete;
        TextView iral_tv_edit;

        public ViewHolder(View itemView) {
            super(itemView);
            iral_tv_name = itemView.findViewById(R.id.iral_tv_name);
            iral_tv_phone_number = itemView.findViewById(R.id.iral_tv_phone_number);
            iral_tv_address = itemView.findViewById(R.id.iral_tv_address);
            iral_checkbox = itemView.findViewById(R.id.iral_checkbox);
            iral_tv_default = itemView.findViewById(R.id.iral_tv_default);
            iral_tv_delete = itemView.findViewById(R.id.iral_tv_delete);
            iral_tv_edit = itemView.findViewById(R.id.iral_tv_edit);
        }
    }

    /**
     * Replaces the stored reference and redraws every row, not only the rows that changed.
     */
    public void setList(ArrayList<AddressListBean> addressListBeans) {
        this.addressListBeans = addressListBeans;
        notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Every callback receives a layout position, which the caller maps back to its own list.
     */
    public interface OnItemClickListener {
        void onItemEditClick(int position);

        void onItemDeleteClick(int position);

        void onItemDefaultClick(int position);

    }
}
