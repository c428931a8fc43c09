/*
 * Runs a short quiz. The question list and a course-result record arrive as JSON extras, are
 * parsed with Gson in initValues and are fed to a RecyclerView whose adapter builds one radio
 * option per answer. Tapping an option locks the question, colours the choice and the correct
 * answer, records the pick in answeredMap and raises correctCount when the pick is right. The
 * commit button turns correctCount and allCount into a percentage and submits it through the
 * presenter. The presenter's success callback opens the result screen with the score, bean count,
 * wrong count and both extras.
 */
package com.jalrevo.txyuu.activity.college;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.QuickTestResultBean;
import com.jalrevo.txyuu.bean.college.QuickTestBean;
import com.jalrevo.txyuu.contract.college.QuickTestContract;
import com.jalrevo.txyuu.model.college.QuickTestModel;
import com.jalrevo.txyuu.presenter.college.QuickTestPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wzp.libs.utils.LogUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

/**
 * 快速测验
 */
@Route(path = "/activity/quick_test")
public class QuickTestActivity extends BaseActivity<QuickTestPresenter> implements QuickTestContract.View {


    @BindView(R.id.quick_test_rv)
    RecyclerView quick_test_rv;
    @BindView(R.id.quick_test_commit)
    Button quick_test_commit;


    /**
     * Raw JSON extras: json1 holds the question list and json2 the result record. json2 is also
     * passed on unchanged to the result screen.
     */
    private String json1;
    private String json2;


    private ArrayList<QuickTestBean.SubjectsBean> subjectsBeanArrayList;

    private QuickTestResultBean quickTestResultBean;

    private int allCount = 0;//总题数
    private int correctCount = 0; //正确题数

    /**
     * Keyed by adapter position so a recycled row can be redrawn in its answered state. This file
     * only ever adds entries.
     */
    private final Map<Integer, Integer> answeredMap = new HashMap<>();//已答题目位置 -> 所选选项

    private int score = 0;//测试结束后应得的分数


    private String courseId; //课程id

    //测试题列表
    private RvBaseAdapter<QuickTestBean.SubjectsBean> quickTestAdapter = new RvBaseAdapter<QuickTestBean.SubjectsBean>(R.layout.item_rv_quicktest,
            new RvBaseAdapter.OnBindViewListener<QuickTestBean.SubjectsBean>() {
                @Override
                public void onBindView(RvBaseViewHolder holder, QuickTestBean.SubjectsBean subjectsBean, int position) {
                    holder.setText(R.id.irvq_tv_question, subjectsBean.getTitle());


                    List<QuickTestBean.SubjectsBean.AnswersBean> answers = subjectsBean.getAnswers();


                    // Rows are recycled, so options left from another question are removed before
                    // this question's options are added.
                    holder.removeAllRadiogroupViews(R.id.irvq_radiogroup);

                    for (int i = 0; i < answers.size(); i++) {
                        QuickTestBean.SubjectsBean.AnswersBean answerBean = answers.get(i);
                        // Each option is inflated as its own row and added to the radio group. The
                        // click handler works on the button found in that row.
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_quick_test, null);

                        RadioButton radioButton = inflate.findViewById(R.id.quick_test_item_radiobutton);

                        radioButton.setText(answerBean.getContent());
                        final int index = i;

                        radioButton.setOnClickListener(view -> {

                            //设置当前选中的
                            radioButton.setChecked(true);
                            // Storing the pick lets the rebinding branch below restore this row
                            // when it scrolls back into view.
                            answeredMap.put(position, index);

                            if (answerBean.getIsAnswer() == 1) {//1为正确答案 否则为错误答案
                                radioButton.setTextColor(mContext.getResources().getColor(R.color.bg_54CBA3));
                                // The loop below disables every option of this question, so later
                                // taps on it are not delivered and the question adds to
                                // correctCount at most once.
                                correctCount++;
                            } else {//错误答案标记为红色
                                radioButton.setTextColor(mContext.getResources().getColor(R.color.bg_FB5667));
                            }

                            //点击某个后，让所有选项不可点击 并且标记出正确答案
                            for (int j = 0; j < ((RadioGroup) holder.getView(R.id.irvq_radiogroup)).getChildCount(); j++) {
                                // Child j of the group matches answers.get(j) because the options
                                // were added in list order.
                                RadioButton childAt = ((RadioGroup) holder.getView(R.id.irvq_radiogroup)).getChildAt(j).findViewById(R.id.quick_test_item_radiobutton);
                                childAt.setEnabled(false);
                                if (answers.get(j).getIsAnswer() == 1) {
                                    childAt.setTextColor(mContext.getResources().getColor(R.color.bg_54CBA3));
                                }
                            }

                        });

                        //填充
                        holder.radiogroupAddView(R.id.irvq_radiogroup, inflate);

                    }

                    // Rebinding an answered question disables all options, checks the chosen one
                    // and colours it red, then recolours any correct option green. Because green
                    // is applied second, a correct choice ends up green.
                    Integer chosen = answeredMap.get(position);
                    if (chosen != null) {
                        RadioGroup group = (RadioGroup) holder.getView(R.id.irvq_radiogroup);
                        for (int j = 0; j < group.getChildCount(); j++) {
                            RadioButton childAt = group.getChildAt(j).findViewById(R.id.quick_test_item_radiobutton);
                            childAt.setEnabled(false);
                            if (j == chosen) {
                                childAt.setChecked(true);
                                childAt.setTextColor(mContext.getResources().getColor(R.color.bg_FB5667));
                            }
                            if (answers.get(j).getIsAnswer() == 1) {
                                childAt.setTextColor(mContext.getResources().getColor(R.color.bg_54CBA3));
                            }
                        }
                    }

                }
            });

    @Override
    protected QuickTestPresenter initPresenter() {
        return new QuickTestPresenter(new QuickTestModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_quick_test;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("测验");
    }

    @Override
    protected void initValues() {

        // Both extras must be present and parse to non-null values, because size() and
        // getCourseId() are called on the results directly.
        json1 = getIntent().getStringExtra("ACTIVITY_STRING1");
        json2 = getIntent().getStringExtra("ACTIVITY_STRING2");

        Gson gson = new Gson();
        Type listType = new TypeToken<List<QuickTestBean.SubjectsBean>>() {
        }.getType();

        subjectsBeanArrayList = gson.fromJson(json1, listType);


        Type listTypes = new TypeToken<QuickTestResultBean>() {
        }.getType();

        quickTestResultBean = gson.fromJson(json2, listTypes);
        courseId = quickTestResultBean.getCourseId();


        quick_test_rv.setLayoutManager(new LinearLayoutManager(this));
        quick_test_rv.setAdapter(quickTestAdapter);
        quickTestAdapter.setData(subjectsBeanArrayList);
        // allCount is the number of parsed questions and is the divisor of the score.
        allCount = subjectsBeanArrayList.size();


        quick_test_rv.setFocusable(false);
    }

    @Override
    protected void initListener() {

        quick_test_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //点击提交后 按答对题数计算得分
                score = (int) (correctCount * 1f / allCount * 100);


                LogUtils.d("提交测验时得分:" + score + ",答对题数：" + correctCount + ",总题数：" + allCount);

                // The score is sent with the request header and the course id taken from json2.
                mPresenter.submitQuickTest(HeaderUtils.getHeader(), courseId, score);
            }
        });
    }

    @Override
    public void headOperate(int flag) {
        finish();
    }


    /**
     * 提交测试成功，跳转到提交结果页面
     *
     * @param result
     * @param resultScore
     */
    @Override
    public void submitQuickTestSuc(String result, int resultScore, int beanCount) {
        // The wrong count passed on is allCount minus correctCount, so unanswered questions count
        // as wrong. For example, 4 questions with 2 right and 1 unanswered report 2 wrong.
        ARouterUtils.toQuickTestResultActivity(this, resultScore, beanCount, allCount - correctCount, json2, result);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A RESULT_OK reply to request 10010 hides the commit button. The answered, coloured
        // questions stay on screen but can no longer be submitted again.
        if (requestCode == 10010 && (RESULT_OK == resultCode)) {
            quick_test_commit.setVisibility(View.GONE);

        }

    }



}
