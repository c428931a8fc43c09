/*
 * Renders a review list of finished test questions, one card per TopicBean, with the question
 * type, its page position, the title, every option, a correct or wrong verdict, the labels of the
 * correct options and the explanation. onBindViewHolder first rebuilds the option rows inside the
 * card's LinearLayout. It then walks those rows again to color options green or red through
 * setAnswerGreen and setAnswerRed. Finally it sets the verdict banner through setCorrect or
 * setError, using the same comparison the coloring used. The Context passed in serves both
 * inflation and color lookup, and the list is read directly on every bind and count.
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

public class SubTestLookRVAdapter extends RecyclerView.Adapter<SubTestLookRVAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference as passed in; the adapter reads it on every bind and count, so callers
     * must notify the adapter after changing it.
     */
    private List<SubTestResultBean.TopicBean> analysLists;

    public SubTestLookRVAdapter(Context context, List<SubTestResultBean.TopicBean> list) {
        this.mContext = context;
        this.analysLists = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_rv_sub_test_look, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubTestResultBean.TopicBean topicBean = analysLists.get(position);
        int type = topicBean.getType();
        // Types 1, 2 and 3 map to single choice, multiple choice and true/false labels; any other
        // value leaves the label empty.
        String typeStr = "";
        if (type == 1) {//单选
            typeStr = "单选";
        } else if (type == 2) {//多选
            typeStr = "多选";
        } else if (type == 3) {//判断
            typeStr = "判断";
        }
        holder.test_look_type.setText(typeStr);
        // Shows the question's place as "(current/all)", e.g. "(3/10)".
        holder.test_look_page.setText("(" + topicBean.getCurrentPage() + "/" + topicBean.getAllPage() + ")");
        holder.test_look_question.setText(topicBean.getTitle());
        List<SubTestResultBean.TopicBean.OptionListBean> optionLists =
                topicBean.getOptionList();
        // Holders are recycled, so rows from the previously bound question must go first;
        // otherwise option rows would pile up and the second pass below would pair rows with the
        // wrong options.
        holder.test_look_linear.removeAllViews();//先清除
        // The recorded answer is the second comma-separated part of singleRecode, e.g. "x,g1&g3"
        // gives "g1&g3"; with no comma or with more than one it is empty, so a true/false question
        // then always shows as wrong.
        String[] singleRecodes = topicBean.getSingleRecode().split(",");
        String singleRecord = "";
        if (singleRecodes.length == 2) {
            singleRecord = singleRecodes[1];
        } else {
            singleRecord = "";
        }
        // correctStr collects the labels of correct options, each after a space (e.g. " A C");
        // guids joins their OGuids with "&" in list order (e.g. "g1&g3"), the same form the
        // recorded answer is compared against.
        String correctStr = "";
        String guids = "";
        for (int i = 0; i < optionLists.size(); i++) {//添加布局
            // Each option row is inflated without a parent and only then added to the card's
            // LinearLayout.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sub_test_analys_answer, null);
            TextView item_test_analys_index = inflate.findViewById(R.id.item_test_analys_index);
            TextView item_test_analys_answer = inflate.findViewById(R.id.item_test_analys_answer);
            SubTestResultBean.TopicBean.OptionListBean optionListBean = optionLists.get(i);
            // The label is taken from FinalConstants.indexList by position, so a question can hold
            // at most as many options as that array has entries.
            item_test_analys_index.setText(FinalConstants.indexList[i]);
            item_test_analys_answer.setText(optionListBean.getContent());
            if (optionListBean.isAnswer()) {
                correctStr = correctStr + " " + item_test_analys_index.getText().toString();
                if (StringUtils.isEmpty(guids)) {
                    guids = optionListBean.getOGuid();
                } else {
                    guids = guids + "&" + optionListBean.getOGuid();
                }
            }
            holder.test_look_linear.addView(inflate);
        }

        // 正误的显示
        boolean res = false;
        // Runs over the rows just added, so child i pairs with optionLists.get(i).
        for (int i = 0; i < holder.test_look_linear.getChildCount(); i++) {
            TextView item_test_analys_index = holder.test_look_linear.getChildAt(i).findViewById(R.id.item_test_analys_index);
            TextView item_test_analys_answer = holder.test_look_linear.getChildAt(i).findViewById(R.id.item_test_analys_answer);
            SubTestResultBean.TopicBean.OptionListBean optionListBean = optionLists.get(i);
            // For choice questions the recorded answer must equal the joined key exactly, order
            // included: "g3&g1" does not match "g1&g3". On a match only the correct options turn
            // green; otherwise every option whose OGuid occurs anywhere in the recorded text turns
            // red, and the correct ones stay uncolored.
            if (type == 1 || type == 2) {
                if (singleRecord.equals(guids)) {
                    if (optionListBean.isAnswer()) {
                        setAnswerGreen(item_test_analys_index, item_test_analys_answer);
                    }
                } else {
                    if (singleRecord.contains(optionListBean.getOGuid())) {
                        setAnswerRed(item_test_analys_index, item_test_analys_answer);
                    }
                }
            } else {
                // Any other type is read as true/false: a recorded "1" judges the first row and
                // "0" the second, and res records whether that row is the correct one; any other
                // recording leaves res false.
                if (singleRecord.equals("1")) {
                    if (i == 0) {
                        if (optionListBean.isAnswer()) {
                            setAnswerGreen(item_test_analys_index, item_test_analys_answer);
                            res = true;
                        } else {
                            setAnswerRed(item_test_analys_index, item_test_analys_answer);
                            res = false;
                        }
                    }
                } else if (singleRecord.equals("0")) {
                    if (i == 1) {
                        if (optionListBean.isAnswer()) {
                            setAnswerGreen(item_test_analys_index, item_test_analys_answer);
                            res = true;
                        } else {
                            setAnswerRed(item_test_analys_index, item_test_analys_answer);
                            res = false;
                        }
                    }
                }
            }
        }

        // The verdict reuses the tests from the coloring pass, so banner and colors agree.
        if (type == 1 || type == 2) {
            if (singleRecord.equals(guids)) {
                setCorrect(holder.test_look_answer, holder.test_look_answer_error, holder.test_look_answer_correct);
            } else {
                setError(holder.test_look_answer, holder.test_look_answer_error, holder.test_look_answer_correct);
            }
        } else {
            if (res) {
                setCorrect(holder.test_look_answer, holder.test_look_answer_error, holder.test_look_answer_correct);
            } else {
                setError(holder.test_look_answer, holder.test_look_answer_error, holder.test_look_answer_correct);
            }
        }

        holder.test_look_correct.setText(correctStr);
        holder.test_look_analys.setText(topicBean.getExplains());

    }

    /**
     * Writes the success text into the given answer TextView, shows the correct icon and hides the
     * error icon, so only one icon is visible; setError mirrors this for a wrong answer.
     */
    private void setCorrect(TextView item_test_analys_answer, ImageView test_look_answer_error,
                            ImageView test_look_answer_correct) {
        item_test_analys_answer.setText("回答正确");
        test_look_answer_correct.setVisibility(View.VISIBLE);
        test_look_answer_error.setVisibility(View.GONE);
    }

    private void setError(TextView item_test_analys_answer, ImageView test_look_answer_error,
                          ImageView test_look_answer_correct) {
        item_test_analys_answer.setText("回答错误");
        test_look_answer_error.setVisibility(View.VISIBLE);
        test_look_answer_correct.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return analysLists.size();
    }

    /**
     * Looks up the card's views once per inflated item so each bind can reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView test_look_type;
        TextView test_look_page;
        TextView test_look_question;
        LinearLayout test_look_linear;
        TextView test_look_answer;
        ImageView test_look_answer_error;
        ImageView test_look_answer_correct;
        TextView test_look_correct;
        TextView test_look_analys;

        public ViewHolder(View itemView) {
            super(itemView);
            test_look_type = itemView.findViewById(R.id.test_look_type);
            test_look_page = itemView.findViewById(R.id.test_look_page);
            test_look_question = itemView.findViewById(R.id.test_look_question);
            test_look_linear = itemView.findViewById(R.id.test_look_linear);
            test_look_answer = itemView.findViewById(R.id.test_look_answer);
            test_look_answer_error = itemView.findViewById(R.id.test_look_answer_error);
            test_look_answer_correct = itemView.findViewById(R.id.test_look_answer_correct);
            test_look_correct = itemView.findViewById(R.id.test_look_correct);
            test_look_analys = itemView.findViewById(R.id.test_look_analys);
        }
    }

    /**
     * Marks an option row with the index label in white on a green background and the option text
     * in green; setAnswerRed does the same in red.
     */
    private void setAnswerGreen(TextView item_test_analys_index, TextView item_test_analys_answer) {
        item_test_analys_index.setBackgroundResource(R.drawable.bg_shape_green4);
        item_test_analys_index.setTextColor(mContext.getResources().getColor(R.color.white));
        item_test_analys_answer.setTextColor(mContext.getResources().getColor(R.color.bg_54CBA3));
    }

    private void setAnswerRed(TextView item_test_analys_index, TextView item_test_analys_answer) {
        item_test_analys_index.setBackgroundResource(R.drawable.bg_shape_red);
        item_test_analys_index.setTextColor(mContext.getResources().getColor(R.color.white));
        item_test_analys_answer.setTextColor(mContext.getResources().getColor(R.color.bg_FB5667));
    }
}
