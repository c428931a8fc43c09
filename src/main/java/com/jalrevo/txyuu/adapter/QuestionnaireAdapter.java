/*
 * Draws a questionnaire with one row per question, showing a page counter, the question text and
 * its answers as radio buttons. The answer buttons are rebuilt on each bind from the answer beans,
 * and a touch handler toggles a button and writes the choice back into that bean, so the beans
 * hold the user's answers. Any answer tap also sets the shared QuestionBean's operate flag.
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
import com.jalrevo.txyuu.bean.college.question.QuestionBean;

import java.util.List;

/**
 *
 * 问卷适配器
 */
public class QuestionnaireAdapter extends RecyclerView.Adapter<QuestionnaireAdapter.ViewHolder> {

    private Context mContext;
    private List<QuestionBean.TopModelBean> questionnaireBeanArrayList;
    private QuestionBean questionnaireBean;

    public QuestionnaireAdapter(Context context, QuestionBean questionnaireBean, List<QuestionBean.TopModelBean> questionnaireBeanArrayList) {
        this.mContext = context;
        this.questionnaireBean = questionnaireBean;
        this.questionnaireBeanArrayList = questionnaireBeanArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_questionnaire, parent, false));

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        QuestionBean.TopModelBean topBean = questionnaireBeanArrayList.get(position);
        // Builds the counter from the row's current and total page, for example 3 and 10 give
        // "3/10".
        holder.item_question_page.setText(topBean.getCurrentPage() + "/" + topBean.getAllPage());
        holder.item_question_question.setText(topBean.getTopic().getStitle());

        List<QuestionBean.TopModelBean.AnswerLsitBean> answerLsit = topBean.getAnswerLsit();
        // Recycled rows still hold the previous question's buttons, so they are cleared before
        // this question's answers are added.
        holder.item_question_radiogroup.removeAllViews();
        for (int i = 0; i < answerLsit.size(); i++) {
            QuestionBean.TopModelBean.AnswerLsitBean answerLsitBean = answerLsit.get(i);
            // Each answer gets a fresh view, so every button starts unchecked and only the check
            // below restores a saved choice.
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_question, null);
            RadioButton radioButton = view1.findViewById(R.id.questionnaire_item_radiobutton);
            radioButton.setText(answerLsitBean.getContent());
            if (answerLsitBean.isChoosed())
            {
                radioButton.setChecked(true);
            }
            // The handler acts on finger-up only and flips the button together with its bean, so a
            // second tap on a checked answer clears it.
            radioButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Records on the shared QuestionBean that the user has touched an answer.
                        questionnaireBean.setOperate(true);

                        if (radioButton.isChecked())
                        {
                            radioButton.setChecked(false);
                            answerLsitBean.setChoosed(false);
                        }else {
                            radioButton.setChecked(true);
                            answerLsitBean.setChoosed(true);
                        }

                    }
                    // Returning true for every event consumes the touch, so the RadioButton's own
                    // click handling never runs and only this toggle changes its state.
                    return true;
                }
            });
            holder.item_question_radiogroup.addView(view1);
        }


    }

    @Override
    public int getItemCount() {
        // One row per question; the list is kept from the constructor and cannot be replaced here.
        return questionnaireBeanArrayList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        TextView item_question_page;
        TextView item_question_question;
        RadioGroup item_question_radiogroup;

        public ViewHolder(View itemView) {
            super(itemView);
            item_question_page = itemView.findViewById(R.id.item_question_page);
            item_question_question = itemView.findViewById(R.id.item_question_question);
            item_question_radiogroup = itemView.findViewById(R.id.item_question_radiogroup);

        }
    }

}
