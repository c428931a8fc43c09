/*
 * Renders the answer review of a finished test. Each row shows a question's type label, its
 * position as "(current/all)", its title, every option, whether the answer was right, the correct
 * option labels and the explanation. On each bind the option container is emptied and a fresh
 * option view is inflated per option, so no option view or coloring carries over between recycled
 * rows. Only the options the user chose get colored: green when the whole question was answered
 * correctly, red otherwise. How a choice is matched to an option depends on the question type in
 * TopicBean.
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
import com.jalrevo.txyuu.bean.college.subtest.SubTestResultBean;
import com.jalrevo.txyuu.constants.FinalConstants;

import java.util.List;

import wzp.libs.utils.StringUtils;

public class SubTestAnalysRVAdapter extends RecyclerView.Adapter<SubTestAnalysRVAdapter.ViewHolder> {


    private Context mContext;
    private List<SubTestResultBean.TopicBean> analysLists;

    public SubTestAnalysRVAdapter(Context mContext, List<SubTestResultBean.TopicBean> analysLists) {
        this.mContext = mContext;
        this.analysLists = analysLists;
    }

    @Override
    public SubTestAnalysRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定布局
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_rv_sub_test_analys, parent, false);
        //创建ViewHolder
        ViewHolder mHolder = new ViewHolder(mView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(SubTestAnalysRVAdapter.ViewHolder holder, int position) {
        final SubTestResultBean.TopicBean topicBean = analysLists.get(position);

        // Types 1, 2 and 3 map to the single-choice, multiple-choice and true/false labels; any
        // other value leaves the label empty.
        String type = "";
        if (topicBean.getType() == 1) {
            type = "单选";
        } else if (topicBean.getType() == 2) {
            type = "多选";
        } else if (topicBean.getType() == 3) {
            type = "判断";
        }

        holder.test_analys_type.setText(type);
        holder.test_analys_page.setText("(" + topicBean.getCurrentPage() + "/" + topicBean.getAllPage() + ")");
        holder.test_analys_question.setText(topicBean.getTitle());
        List<SubTestResultBean.TopicBean.OptionListBean> optionList = topicBean.getOptionList();
        // Holders are recycled, so the previous question's option views must be removed first;
        // otherwise options from earlier rows would pile up under the new question.
        holder.test_analys_linear.removeAllViews();

        // Collects the labels of all options marked as answers, each preceded by a space; with
        // correct options at indexes 0 and 2 it ends as a space, label 0, a space, label 2.
        String index = "";
        for (int i = 0; i < optionList.size(); i++) {
            final SubTestResultBean.TopicBean.OptionListBean optionListBean = optionList.get(i);

            //绑定布局：
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sub_test_analys_answer, null);
            //初始化控件：
            TextView test_analys_index = inflate.findViewById(R.id.item_test_analys_index);
            TextView test_analys_answer = inflate.findViewById(R.id.item_test_analys_answer);

            // Option labels are taken from FinalConstants.indexList by position, so that array
            // needs at least as many entries as any question has options.
            test_analys_index.setText(FinalConstants.indexList[i]);
            test_analys_answer.setText(optionListBean.getContent());

            if (optionListBean.isAnswer()) {
                index = index + " " + test_analys_index.getText().toString();
            }

            //我的选择
            int type_mine = topicBean.getType();
            // choiceGuid holds what the user picked: one option guid for single choice, guids
            // joined by "&" for multiple choice, and "1" or "0" for true/false.
            String choiceGuid = topicBean.getChoiceGuid();

            //1.单选的答案展示
            if (type_mine == 1) {
                // For single choice only the option whose guid equals choiceGuid is colored; the
                // color follows isAnswerCorrect for the whole question, not whether this option is
                // an answer.
                if (optionListBean.getOGuid().equals(choiceGuid)) {
                    if (topicBean.isAnswerCorrect()) {
                        test_analys_index.setBackgroundResource(R.drawable.bg_shape_green4);
                        test_analys_index.setTextColor(mContext.getResources().getColor(R.color.white));
                        test_analys_answer.setTextColor(mContext.getResources().getColor(R.color.bg_54CBA3));
                    } else {
                        test_analys_index.setBackgroundResource(R.drawable.bg_shape_red);
                        test_analys_index.setTextColor(mContext.getResources().getColor(R.color.white));
                        test_analys_answer.setTextColor(mContext.getResources().getColor(R.color.bg_FB5667));
                    }
                }
            }

            //2.多选的答案展示
            else if (type_mine == 2) {
                // An empty choiceGuid means nothing was picked, so no option is colored. When "&"
                // is present, as in "g1&g3", each split guid is compared with this option's guid;
                // otherwise choiceGuid is a single guid and is compared directly.
                if (!StringUtils.isEmpty(choiceGuid)) {
                    //多选（2个及2个以上）
                    if (choiceGuid.contains("&")) {
                        String[] chs = choiceGuid.split("&");
                        for (int z = 0; z < chs.length; z++) {
                            if (chs[z].equals(optionListBean.getOGuid())) {
                                if (topicBean.isAnswerCorrect()) {
                                    test_analys_index.setBackgroundResource(R.drawable.bg_shape_green4);
                                    test_analys_index.setTextColor(mContext.getResources().getColor(R.color.white));
                                    test_analys_answer.setTextColor(mContext.getResources().getColor(R.color.bg_54CBA3));
                                } else {
                                    test_analys_index.setBackgroundResource(R.drawable.bg_shape_red);
                                    test_analys_index.setTextColor(mContext.getResources().getColor(R.color.white));
                                    test_analys_answer.setTextColor(mContext.getResources().getColor(R.color.bg_FB5667));
                                }
                            }
                        }
                    }
                    //多选（1个）
                    else {
                        if (optionListBean.getOGuid().equals(choiceGuid)) {
                            if (topicBean.isAnswerCorrect()) {
                                test_analys_index.setBackgroundResource(R.drawable.bg_shape_green4);
                                test_analys_index.setTextColor(mContext.getResources().getColor(R.color.white));
                                test_analys_answer.setTextColor(mContext.getResources().getColor(R.color.bg_54CBA3));
                            } else {
                                test_analys_index.setBackgroundResource(R.drawable.bg_shape_red);
                                test_analys_index.setTextColor(mContext.getResources().getColor(R.color.white));
                                test_analys_answer.setTextColor(mContext.getResources().getColor(R.color.bg_FB5667));
                            }
                        }
                    }
                }
            }

            //3.判断的答案展示
            else if (type_mine == 3) {
                // True/false choices are stored as "1" or "0" rather than a guid, so the option is
                // matched by its text. "1" colors the option whose content is the "correct" text,
                // and "0" colors the one whose content is the "incorrect" text.
                if (choiceGuid.equals("1")) {
                    if (optionListBean.getContent().equals("正确")) {
                        if (topicBean.isAnswerCorrect()) {
                            test_analys_index.setBackgroundResource(R.drawable.bg_shape_green4);
                            test_analys_index.setTextColor(mContext.getResources().getColor(R.color.white));
                            test_analys_answer.setTextColor(mContext.getResources().getColor(R.color.bg_54CBA3));
                        } else {
                            test_analys_index.setBackgroundResource(R.drawable.bg_shape_red);
                            test_analys_index.setTextColor(mContext.getResources().getColor(R.color.white));
                            test_analys_answer.setTextColor(mContext.getResources().getColor(R.color.bg_FB5667));
                        }
                    }
                } else if (choiceGuid.equals("0")) {
                    if (optionListBean.getContent().equals("错误")) {
                        if (topicBean.isAnswerCorrect()) {
                            test_analys_index.setBackgroundResource(R.drawable.bg_shape_green4);
                            test_analys_index.setTextColor(mContext.getResources().getColor(R.color.white));
                            test_analys_answer.setTextColor(mContext.getResources().getColor(R.color.bg_54CBA3));
                        } else {
                            test_analys_index.setBackgroundResource(R.drawable.bg_shape_red);
                            test_analys_index.setTextColor(mContext.getResources().getColor(R.color.white));
                            test_analys_answer.setTextColor(mContext.getResources().getColor(R.color.bg_FB5667));
                        }
                    }
                }

            }

            // Each option view is inflated with a null parent and is attached only here, in list
            // order.
            holder.test_analys_linear.addView(inflate);
        }

        //回答是否正确
        if (topicBean.isAnswerCorrect()) {
            // Both icons' visibility is set on every bind, because a recycled holder may still
            // show the other state from its last question.
            holder.test_analys_answer.setText("回答正确");
            holder.test_analys_answer_correct.setVisibility(View.VISIBLE);
            holder.test_analys_answer_error.setVisibility(View.GONE);

        } else {
            holder.test_analys_answer.setText("回答错误");
            holder.test_analys_answer_error.setVisibility(View.VISIBLE);
            holder.test_analys_answer_correct.setVisibility(View.GONE);
        }

        //正确答案
        holder.test_analys_correct.setText(index);
        //解析
        holder.test_analys.setText(topicBean.getExplains());

    }

    @Override
    public int getItemCount() {
        return analysLists.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created so that binds only set
     * their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        //题型
        TextView test_analys_type;
        //页数
        TextView test_analys_page;
        //题目
        TextView test_analys_question;
        //回答的空间
        LinearLayout test_analys_linear;
        //回答是否正确
        TextView test_analys_answer;
        //回答错误X
        ImageView test_analys_answer_error;
        //回答正确对号
        ImageView test_analys_answer_correct;
        //正确答案
        TextView test_analys_correct;
        //解析
        TextView test_analys;

        public ViewHolder(View itemView) {
            super(itemView);
            test_analys_type = itemView.findViewById(R.id.test_analys_type);
            test_analys_page = itemView.findViewById(R.id.test_analys_page);
            test_analys_question = itemView.findViewById(R.id.test_analys_question);
            test_analys_linear = itemView.findViewById(R.id.test_analys_linear);
            test_analys_answer = itemView.findViewById(R.id.test_analys_answer);
            test_analys_answer_error = itemView.findViewById(R.id.test_analys_answer_error);
            test_analys_answer_correct = itemView.findViewById(R.id.test_analys_answer_correct);
            test_analys_correct = itemView.findViewById(R.id.test_analys_correct);
            test_analys = itemView.findViewById(R.id.test_analys);
        }
    }

}
