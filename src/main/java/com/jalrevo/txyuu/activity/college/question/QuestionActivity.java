/*
 * Shows a questionnaire one question per page, restores answers saved on the device, checks that
 * every question is answered before submitting, and handles saving and a two-step close. initView
 * reads the questionnaire from the "ACTIVITY_DATA" extra. initValues asks the presenter for the
 * questions, and getQuestionSuc fills topModel, merges the saved choices and builds one
 * RecyclerView page per question in the ViewPager. The commit button and the save action both read
 * their choices from topModel. The static clickBackClose flag tracks whether the close warning was
 * already shown, and finishActivity resets it.
 */
package com.jalrevo.txyuu.activity.college.question;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.QuestionnaireAdapter;
import com.jalrevo.txyuu.bean.college.question.QuestionBean;
import com.jalrevo.txyuu.bean.college.question.QuestionListBean;
import com.jalrevo.txyuu.contract.college.question.QuestionContract;
import com.jalrevo.txyuu.model.college.question.QuestionModel;
import com.jalrevo.txyuu.presenter.college.question.QuestionPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.OperateNoticeDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.SharePreferencesUtils;
import wzp.libs.utils.SplitUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.adapter.ViewPagerAdapter;

@Route(path = "/activity/question")
public class QuestionActivity extends BaseActivity<QuestionPresenter> implements QuestionContract.View {

    @BindView(R.id.question_switch_relative)
    RelativeLayout question_switch_relative;
    @BindView(R.id.question_switch_close)
    ImageView question_switch_close;
    @BindView(R.id.question_viewpager)
    ViewPager question_viewpager;
    @BindView(R.id.btn_question_commit)
    Button btn_question_commit;

    /**
     * One page view per question, added in topModel order and handed to the ViewPager adapter.
     */
    private List<View> recyclerViewArrayList = new ArrayList<>();

    /**
     * JSON from an earlier save for this user and questionnaire, or empty when nothing was stored.
     */
    private String save_data;

    private QuestionnaireAdapter questionnaireAdapter;

    private QuestionListBean questionListBean;

    /**
     * Questions in display order; commit and save read each answer's choosed flag from these
     * objects.
     */
    private List<QuestionBean.TopModelBean> topModel;
    /**
     * Number of questions, set from topModel.size() in getQuestionSuc and zero before that.
     */
    private int questionCount;

    private OperateNoticeDialog operateNoticeDialog;

    private QuestionBean questionBean;

    /**
     * Static, so one value is shared by every instance and outlives a finished activity unless
     * finishActivity resets it. True means the warning was already shown, so the next close
     * request finishes.
     */
    public static boolean clickBackClose;

    @Override
    protected QuestionPresenter initPresenter() {
        return new QuestionPresenter(new QuestionModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // The extras and this entry are taken as present; the header title and the TGuid used for
        // loading, saving and submitting all come from this bean.
        questionListBean = (QuestionListBean) bundle.getSerializable("ACTIVITY_DATA");
        bHeadView = new BaseHeadView(this, 1);
        bHeadView.setTitle(questionListBean.getTitle());
        bHeadView.setRightTv("保存");
    }

    @Override
    protected void initValues() {
        operateNoticeDialog = new OperateNoticeDialog(mContext);
        // Requests the questions for the logged-in user and this questionnaire; the result arrives
        // in getQuestionSuc.
        mPresenter.getQuestion(ProObjectUtils.INSTANCE.loginBean.getAppuserId(), questionListBean.getTGuid());
    }

    @Override
    protected void initListener() {
        // Hides the switch hint panel for the rest of this screen's life.
        question_switch_close.setOnClickListener(view -> question_switch_relative.setVisibility(View.GONE));
        //提交问卷
        btn_question_commit.setOnClickListener(view -> {
            // check counts the questions that have at least one chosen answer, and the break makes
            // a question with several choices count once. Example: with 3 questions and answers
            // chosen in only 2, check is 2, the toast is shown and nothing is submitted.
            int check = 0;
            for (int i = 0; i < questionCount; i++) {
                List<QuestionBean.TopModelBean.AnswerLsitBean> answerLsit = topModel.get(i).getAnswerLsit();
                for (int j = 0; j < answerLsit.size(); j++) {
                    QuestionBean.TopModelBean.AnswerLsitBean answerLsitBean = answerLsit.get(j);
                    if (answerLsitBean.isChoosed()) {
                        check++;
                        break;
                    }
                }
            }
            LogUtils.d("总题目数：" + questionCount + "==作答题目数：" + check);
            if (check != questionCount) {
                ToastUtils.showToast(mContext, "您还有题目未完成，请返回作答");
                return;
            }
            // A second pass collects every chosen answer id in question order, so a question with
            // two chosen answers adds two ids.
            ArrayList<String> answers = new ArrayList<>();
            for (int i = 0; i < questionCount; i++) {
                List<QuestionBean.TopModelBean.AnswerLsitBean> answerLsit = topModel.get(i).getAnswerLsit();
                for (int j = 0; j < answerLsit.size(); j++) {
                    QuestionBean.TopModelBean.AnswerLsitBean answerLsitBean = answerLsit.get(j);
                    if (answerLsitBean.isChoosed()) {
                        answers.add(answerLsitBean.getAnswerId());
                    }
                }
            }
            // submitQuestionSuc handles the success result of this call.
            mPresenter.submitQuestion(HeaderUtils.getHeader(), questionListBean.getTGuid(), answers);
        });
    }

    @Override
    public void headOperate(int operation) {
        switch (operation){
            // Save: stores the whole topModel as JSON under the user id and the questionnaire's id,
            // one slot per user and questionnaire.
            case -9103:
                // The JSON keeps each answer's choosed flag, and getQuestionSuc later copies these
                // flags back by topic id and answer id.
                String result = new Gson().toJson(topModel);
                SharePreferencesUtils.setString(mContext, ProObjectUtils.INSTANCE.loginBean.getAppuserId() + "_" + questionListBean.getTGuid(), result);
                ToastUtils.showToast(mContext, "保存成功");
                // finishActivity also clears the static close flag and the operate mark.
                finishActivity();
                break;
            case -9102:
                // Without any answering the screen closes at once. After answering, the first
                // request only shows the dialog and sets clickBackClose, and a second request
                // finishes.
                if (questionBean != null && questionBean.isOperate()) {//判断是否进行过作答
                    if (!clickBackClose) {
                        operateNoticeDialog.showDialog("如需保存现有答题进度，\n请点击保存后再关闭答卷", false);
                        clickBackClose = true;
                    } else {
                        finishActivity();
                    }
                } else {
                    finishActivity();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The same two-step close as header operation -9102. Other keys are still passed on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (questionBean != null && questionBean.isOperate()) {//判断是否进行过作答
                if (!clickBackClose) {
                    operateNoticeDialog.showDialog("如需保存现有答题进度，\n请点击保存后再关闭答卷", false);
                    clickBackClose = true;
                } else {
                    finishActivity();
                }
            } else {
                finishActivity();
            }
            // Returning true consumes the back key, so only finishActivity closes the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getQuestionSuc(QuestionBean result) {
        //获取问题
        questionBean = result;
        // topModel is the list that is shown, committed and saved from here on.
        topModel = result.getTopModel();
        //获取保存的数据
        save_data = SharePreferencesUtils.getString(mContext, ProObjectUtils.INSTANCE.loginBean.getAppuserId() + "_" + questionListBean.getTGuid(), "");
        //恢复已保存的选择
        if (!StringUtils.isEmpty(save_data)) {
            List<QuestionBean.TopModelBean> topModel_save;
            Gson gson = new Gson();
            Type type = new TypeToken<List<QuestionBean.TopModelBean>>() {
            }.getType();
            // The TypeToken keeps the generic element type, so Gson builds TopModelBean objects
            // rather than plain maps.
            topModel_save = gson.fromJson(save_data, type);
            // Saved choices are matched by topic id and then by answer id. Questions or answers
            // absent from the save keep their server state, and saved entries that are no longer
            // in the list are ignored. Example: a saved topic T1 with answer A2 chosen sets A2 of
            // T1 here to chosen.
            for (QuestionBean.TopModelBean topModelBean : topModel) {
                String topicId = topModelBean.getTopic().getTopicId();
                for (QuestionBean.TopModelBean topModelBean_save : topModel_save) {
                    String topicId_save = topModelBean_save.getTopic().getTopicId();
                    if (topicId.equals(topicId_save)) {//来判断是哪一题
                        List<QuestionBean.TopModelBean.AnswerLsitBean> answerLsit = topModelBean.getAnswerLsit();
                        for (QuestionBean.TopModelBean.AnswerLsitBean answerLsitBean : answerLsit) {
                            String answerId = answerLsitBean.getAnswerId();
                            for (QuestionBean.TopModelBean.AnswerLsitBean answerLsitBean_save : topModelBean_save.getAnswerLsit()) {
                                String answerId_save = answerLsitBean_save.getAnswerId();
                                if (answerId.equals(answerId_save)) {//来判断选项
                                    boolean choosed = answerLsitBean_save.isChoosed();
                                    answerLsitBean.setChoosed(choosed);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Page numbers start at 1: with 4 questions, each gets allPage 4 and currentPage from 1 to
        // 4.
        questionCount = topModel.size();
        for (int i = 0; i < questionCount; i++) {
            QuestionBean.TopModelBean topModelBean = topModel.get(i);
            topModelBean.setCurrentPage(i + 1);
            topModelBean.setAllPage(questionCount);
        }
        // Groups of one question each, so lists.get(i) holds question i and the pages follow
        // topModel order.
        List<List<QuestionBean.TopModelBean>> lists = SplitUtils.splitList(topModel, 1);
        for (int i = 0; i < questionCount; i++) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Each page gets its own adapter with the full result and its single question; the
            // field keeps only the last adapter.
            questionnaireAdapter = new QuestionnaireAdapter(mContext, result, lists.get(i));
            recyclerView.setAdapter(questionnaireAdapter);
            recyclerViewArrayList.add(recyclerView);
        }
        question_viewpager.setAdapter(new ViewPagerAdapter(recyclerViewArrayList));
        question_viewpager.setCurrentItem(0);
    }

    @Override
    public void submitQuestionSuc(String result) {
        // Opens the result screen through the router; this activity is not finished here.
        ARouterUtils.toQuestionSucActivity();
    }

    /**
     * Resets the static flag and the operate mark before finishing, so the next questionnaire
     * opened shows the warning again on its first close.
     */
    private void finishActivity() {
        clickBackClose = false;
        if (questionBean != null) {
            questionBean.setOperate(false);
        }
        finish();
    }
}
