/*
 * Presents the test questions for answering and writes the user's answers back into each
 * question's SubTestCommonBean. Binding rebuilds a row's option buttons, restores their checked
 * state from the stored choiceGuid, and attaches a touch listener to each button. The listener
 * does all selection by hand and consumes the touch. Single choice and true/false keep exactly one
 * button checked, while multiple choice toggles the touched button. After each change, choiceGuid,
 * the checked flag and answerCorrect are recomputed into the common bean, where the rest of the
 * program can read the results.
 */
package com.jalrevo.txyuu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.subtest.SubTestCommonBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestContentBean;

import java.util.List;

import wzp.libs.utils.StringUtils;

public class SubTestContentRVAdapter extends RecyclerView.Adapter<SubTestContentRVAdapter.ViewHolder> {

    private Context mContext;
    private List<SubTestContentBean> subTestContentBeans;

    public SubTestContentRVAdapter(Context mContext, List<SubTestContentBean> subTestContentBeans) {
        this.mContext = mContext;
        this.subTestContentBeans = subTestContentBeans;
    }

    @Override
    public SubTestContentRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定布局
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_rv_sub_test_content, parent, false);
        //创建ViewHolder
        ViewHolder mHolder = new ViewHolder(mView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final SubTestContentRVAdapter.ViewHolder holder, int position) {
        final SubTestContentBean subTestContentBean = subTestContentBeans.get(position);

        String type = "";
        if (subTestContentBean.getType() == 1) {
            type = "单选";
        } else if (subTestContentBean.getType() == 2) {
            type = "多选";
        } else if (subTestContentBean.getType() == 3) {
            type = "判断";
        }

        holder.item_test_content_type.setText(type);
        holder.item_test_content_page.setText("(" + String.valueOf(subTestContentBean.getCurrentPage()) + "/" + String.valueOf(subTestContentBean.getAllPage()) + ")");
        holder.item_test_content_question.setText(subTestContentBean.getTitle());

        List<SubTestContentBean.OptionListBean> optionList = subTestContentBean.getOptionList();

        //清除之前的选项
        holder.item_test_content_radiogroup.removeAllViews();

        // The touch listeners below capture this bean, so answers are kept in it rather than in
        // the views and survive the row being recycled and rebound.
        SubTestCommonBean subTestCommonBean = subTestContentBean.getSubTestCommonBean();

        for (int i = 0; i < optionList.size(); i++) {
            SubTestContentBean.OptionListBean option = optionList.get(i);
            //绑定布局：
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sub_test_answer, null);
            //初始化控件
            final RadioButton radioButton = inflate.findViewById(R.id.sub_test_radiobutton);

            radioButton.setText(option.getContent());

            // Restoring uses the same encoding that the listener writes: one guid for type 1,
            // guids joined by "&" for type 2, and "1" or "0" for type 3.
            String choiceGuid = subTestCommonBean.getChoiceGuid();
            int type1 = subTestContentBean.getType();
            if (type1 == 1) {
                if (option.getOGuid().equals(choiceGuid)) {
                    radioButton.setChecked(true);
                }
            } else if (type1 == 2) {
                // For multiple choice an empty choiceGuid leaves every button unchecked; "g1&g3"
                // is split and checks the buttons whose guids are g1 and g3.
                if (!StringUtils.isEmpty(choiceGuid)) {
                    //多选（2个及2个以上）
                    if (choiceGuid.contains("&")) {
                        String[] chs = choiceGuid.split("&");
                        for (int z = 0; z < chs.length; z++) {
                            if (option.getOGuid().equals(chs[z])) {
                                radioButton.setChecked(true);
                            }
                        }
                    }
                    //多选（1个）
                    else {
                        if (option.getOGuid().equals(choiceGuid)) {
                            radioButton.setChecked(true);
                        }
                    }
                }
            }else if (type1 == 3) {
                if (choiceGuid.equals("1")) {
                    if (option.getContent().equals("正确")) {
                        radioButton.setChecked(true);
                    }
                } else if (choiceGuid.equals("0")) {
                    if (option.getContent().equals("错误")) {
                        radioButton.setChecked(true);
                    }
                }
            }

            // Returning true from onTouch consumes the event, so the button never toggles itself;
            // every check change happens in this code, and only on ACTION_UP.
            radioButton.setOnTouchListener(new View.OnTouchListener() {
                //此方法在触摸的时候 就做了改变：
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (subTestContentBean.getType() == 1 || subTestContentBean.getType() == 3) {
                            // Each child of the group is an inflated layout that wraps the button,
                            // so the group does not clear its siblings itself; every button is
                            // unchecked here before the touched one is checked.
                            for (int j = 0; j < holder.item_test_content_radiogroup.getChildCount(); j++) {
                                View childAt = holder.item_test_content_radiogroup.getChildAt(j);
                                RadioButton checkbox = childAt.findViewById(R.id.sub_test_radiobutton);
                                checkbox.setChecked(false);
                            }
                            radioButton.setChecked(true);
                            subTestCommonBean.setChecked(true);
                            if (subTestContentBean.getType() == 1) {
                                subTestCommonBean.setChoiceGuid(option.getOGuid());
                            }
                            if (subTestContentBean.getType() == 3) {
                                if (option.getContent().equals("正确")) {
                                    // A true/false choice is stored as "1" when the touched
                                    // option's text is the "correct" text, and as "0" for any
                                    // other option.
                                    subTestCommonBean.setChoiceGuid("1");
                                } else {
                                    subTestCommonBean.setChoiceGuid("0");
                                }
                            }
                            //回答是否正确：
                            if (option.isAnswer()) {
                                // For single choice and true/false, answerCorrect is simply
                                // whether the touched option is marked as an answer.
                                subTestCommonBean.setAnswerCorrect(true);
                            } else {
                                subTestCommonBean.setAnswerCorrect(false);
                            }

                        } else {
                            // For multiple choice the touched button flips, and the option bean's
                            // own checked flag is kept in step, because correctness is computed
                            // from the beans below.
                            if (radioButton.isChecked()) {
                                radioButton.setChecked(false);
                                option.setChecked(false);
                            } else {
                                radioButton.setChecked(true);
                                option.setChecked(true);
                            }
                            String ch = "";
                            //判断是否被选中：
                            boolean ischeck = false;
                            // Child j is paired with optionList.get(j) because the views were
                            // added in list order after the group was emptied. Checked guids are
                            // joined with "&", so options 0 and 2 checked give "g0&g2"; none
                            // checked gives "" and a false checked flag.
                            for (int j = 0; j < holder.item_test_content_radiogroup.getChildCount(); j++) {
                                View childAt = holder.item_test_content_radiogroup.getChildAt(j);
                                RadioButton checkbox = childAt.findViewById(R.id.sub_test_radiobutton);
                                if (checkbox.isChecked()) {
                                    ischeck = true;
                                    if (StringUtils.isEmpty(ch)) {
                                        ch = optionList.get(j).getOGuid();
                                    } else {
                                        ch += "&" + optionList.get(j).getOGuid();
                                    }
                                }
                            }
                            subTestCommonBean.setChecked(ischeck);
                            subTestCommonBean.setChoiceGuid(ch);

                            // The answer counts as correct only when every option's checked flag
                            // equals its answer flag. With answers {A, B}, checking A and B gives
                            // true, while checking only A, or A, B and C, gives false.
                            boolean isanswerCorrect = true;
                            for (int m = 0; m < optionList.size(); m++) {
                                SubTestContentBean.OptionListBean optionListBean = optionList.get(m);
                                if (optionListBean.isAnswer() != optionListBean.isChecked()) {
                                    isanswerCorrect = false;
                                }
                            }
                            subTestCommonBean.setAnswerCorrect(isanswerCorrect);
                        }
                    }
                    return true;
                }
            });

            holder.item_test_content_radiogroup.addView(inflate);
        }
    }

    @Override
    public int getItemCount() {
        return subTestContentBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        //题型
        TextView item_test_content_type;
        //页数
        TextView item_test_content_page;
        //问题
        TextView item_test_content_question;
        //选项
        RadioGroup item_test_content_radiogroup;

        public ViewHolder(View itemView) {
            super(itemView);

            item_test_content_type = itemView.findViewById(R.id.item_test_content_type);
            item_test_content_page = itemView.findViewById(R.id.item_test_content_page);
            item_test_content_question = itemView.findViewById(R.id.item_test_content_question);
            item_test_content_radiogroup = itemView.findViewById(R.id.item_test_content_radiogroup);

        }
    }
}
