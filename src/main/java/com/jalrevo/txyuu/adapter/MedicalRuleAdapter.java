/*
 * Shows a table of disease rules, one row per MedicalBeanRule, with number, source, value and
 * explanation columns. The first row is drawn in bold as the table heading and every other row in
 * normal weight, and the data comes only from the list given to the constructor.
 */
package com.jalrevo.txyuu.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.MedicalBeanRule;

import java.util.ArrayList;

/**
 *
 * 疾病规则适配器
 */
public class MedicalRuleAdapter extends RecyclerView.Adapter<MedicalRuleAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<MedicalBeanRule> medicalRuleBeanArrayList;


    public MedicalRuleAdapter(Context context, ArrayList<MedicalBeanRule> newListBeanArrayList) {
        this.mContext = context;
        this.medicalRuleBeanArrayList = newListBeanArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_medical_rule, parent, false));

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Only position 0 is bold, so the caller must put the heading entry first in the list; for
        // example, with 5 entries, row 0 is bold and rows 1 to 4 are normal.
        if (position == 0)
        {
            holder.bean_number.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.bean_source.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.bean_count.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.bean_description.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else
        {
            // 复用的表头行需恢复为普通字体
            holder.bean_number.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.bean_source.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.bean_count.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.bean_description.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // String concatenation turns the number into text before it reaches setText.
        holder.bean_number.setText(medicalRuleBeanArrayList.get(position).getNumber()+"");
        holder.bean_source.setText(medicalRuleBeanArrayList.get(position).getSource());
        // The count column shows the bean's value field, and the description column shows its
        // explain field.
        holder.bean_count.setText(medicalRuleBeanArrayList.get(position).getValue());
        holder.bean_description.setText(medicalRuleBeanArrayList.get(position).getExplain());

    }

    @Override
    public int getItemCount() {
        // The list is used as given and cannot be replaced after construction, so changes to its
        // contents need a notify call from the caller.
        return medicalRuleBeanArrayList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {



        TextView bean_number;
        TextView bean_source;
        TextView bean_count;
        TextView bean_description;

        public ViewHolder(View itemView) {
            super(itemView);
            bean_number = itemView.findViewById(R.id.bean_number);
            bean_source = itemView.findViewById(R.id.bean_source);
            bean_count = itemView.findViewById(R.id.bean_count);
            bean_description = itemView.findViewById(R.id.bean_description);

        }
    }

}
