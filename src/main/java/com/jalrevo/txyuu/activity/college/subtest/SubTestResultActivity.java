/*
 * Shows the outcome of a finished subject test. The question list arrives as JSON in the intent
 * and is parsed into beans. Those beans are counted for correct answers and drawn as a five-column
 * grid of green or red index cells. The presenter is then asked for the server result, and its
 * callback fills the score ring, the summary and the reward text, and keeps the per-question
 * analysis list. That list and the original JSON go to the analysis screen when its button is
 * tapped, and the fetched score feeds the share text. Leaving by the header or the back key closes
 * every screen except the main and test-list ones.
 */
package com.jalrevo.txyuu.activity.college.subtest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.bean.college.subtest.SubTestCommonBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestContentBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestListBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestResultBean;
import com.jalrevo.txyuu.contract.college.subtest.SubTestResultContract;
import com.jalrevo.txyuu.model.college.subtest.SubTestResultModel;
import com.jalrevo.txyuu.presenter.college.subtest.SubTestResultPresenter;
import com.jalrevo.txyuu.share.ShareHelper;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import wzp.libs.widget.RoundProgressBar;
import wzp.libs.widget.adapter.RvBaseAdapter;

@Route(path = "/activity/sub_test_result")
public class SubTestResultActivity extends BaseActivity<SubTestResultPresenter>
    implements SubTestResultContract.View {

    @BindView(R.id.test_result_pb) RoundProgressBar test_result_pb;
    @BindView(R.id.test_result_tv) TextView test_result_tv;
    @BindView(R.id.test_result_rv) RecyclerView test_result_rv;
    @BindView(R.id.test_result_bean) TextView test_result_bean;
    @BindView(R.id.test_result_analys) Button test_result_analys;//题目分析
    @BindView(R.id.sub_test_result_share) Button sub_test_result_share;//分享

    /**
     * Stays 0 until getSubTestResultSuc runs, so sharing before the result arrives reports a score
     * of 0.
     */
    private int subTestScore;//科目测评分数

    private String title = "";//标题

    /**
     * Filled from the server result and serialized at tap time for the analysis screen. It is
     * still empty if the button is tapped before the result arrives.
     */
    private ArrayList<SubTestResultBean.TopicBean> analysList = new ArrayList<>();//题目分析

    /**
     * Counted locally from the parsed answers in initValues, not taken from the server result, and
     * shown in the summary text.
     */
    private int correctCount = 0;//答对题目数

    private SubTestListBean subTestListBean;//传递科目测评数据
    private String json;//序列化的科目测评信息

    private String guid;//科目测评ID
    private ArrayList<SubTestContentBean> subTestContentBeanList;

    /**
     * Draws one grid cell per question, showing its index with a green background when answered
     * correctly and red otherwise.
     */
    private RvBaseAdapter<SubTestContentBean> resultAdapter =
        new RvBaseAdapter<>(R.layout.item_rv_sub_test_submit, (holder, subTestContentBean, position) -> {
            SubTestCommonBean subTestCommonBean = subTestContentBean.getSubTestCommonBean();
            holder.setText(R.id.submit_index_tv, "" + subTestCommonBean.getIndex());
            if (subTestCommonBean.isAnswerCorrect()) {
                holder.setBackgroundDrawable(R.id.submit_index_tv,
                    getResources().getDrawable(R.drawable.bg_shape_green4));
            } else {
                holder.setBackgroundDrawable(R.id.submit_index_tv,
                    getResources().getDrawable(R.drawable.bg_shape_red));
            }
        });

    @Override protected int getLayout() {
        return R.layout.activity_sub_test_result;
    }

    @Override protected SubTestResultPresenter initPresenter() {
        return new SubTestResultPresenter(new SubTestResultModel(), this);
    }

    @Override protected void initView() {
        Intent intent = getIntent();
        //data intent
        Bundle bundle = intent.getExtras();
        subTestListBean = (SubTestListBean) bundle.getSerializable("ACTIVITY_DATA");
        if (subTestListBean != null) {
            title = subTestListBean.getTitle();

            guid = subTestListBean.getId();
        }

        //序列化的题目列表
        json = intent.getStringExtra("ACTIVITY_STRING");
        // The raw string stays in json so the analysis button can forward it unchanged. The
        // anonymous TypeToken subclass captures List<SubTestContentBean>, so Gson builds typed
        // beans rather than generic maps.
        Gson gson = new Gson();
        Type type = new TypeToken<List<SubTestContentBean>>() {
        }.getType();
        subTestContentBeanList = gson.fromJson(json, type);

        // The header is built after title is read, so a missing list bean leaves the initial empty
        // title.
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle(title);
    }

    @Override protected void initValues() {
        // Must finish before getSubTestResult is sent, because the result callback prints
        // correctCount.
        for (SubTestContentBean subTestContentBean : subTestContentBeanList) {
            SubTestCommonBean subTestCommonBean = subTestContentBean.getSubTestCommonBean();
            if (subTestCommonBean.isAnswerCorrect()) correctCount++;
        }

        // Five cells per row, so twelve questions take three rows (5, 5, 2).
        test_result_rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        test_result_rv.setAdapter(resultAdapter);
        resultAdapter.setData(subTestContentBeanList);

        //获取科目测评结果
        mPresenter.getSubTestResult(HeaderUtils.getHeader(), guid);
    }

    @Override protected void initListener() {

        //题目分析
        test_result_analys.setOnClickListener(v -> {
            Gson gson = new Gson();
            String json1 = gson.toJson(analysList);
            ARouterUtils.toSubTestAnalysActivity(json, json1);
        });

        //分享
        sub_test_result_share.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String shareTitle = "我在" + title + "的科目测评中得了" + subTestScore + "分";

                ShareHelper.getInstant().showShareUrlDialog(SubTestResultActivity.this, shareTitle, "赶快来跟我一起加入新E疗吧","");
            }
        });
    }

    @Override public void headOperate(int flag) {
        // The header action and the back key both collapse the activity stack down to the main and
        // test-list activities. The back event still reaches the superclass afterwards.
        finishAllActivityExcept(MainActivity.class, SubTestListActivity.class);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAllActivityExcept(MainActivity.class, SubTestListActivity.class);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public void getSubTestResultSuc(SubTestResultBean subTestResultBean) {
        List<SubTestResultBean.TopicBean> topicBeen = subTestResultBean.getTopic();
        analysList.clear();
        // Cleared first so that a repeated callback replaces the topics instead of appending to
        // them.
        analysList.addAll(topicBeen);

        SubTestResultBean.RecordBean recordBean = subTestResultBean.getRecord();
        //保存科目测评得分
        subTestScore = recordBean.getFraction();
        // The same saved score drives both this ring and the share title.
        test_result_pb.setProgress(subTestScore);

        // The total comes from the server topic count, while the correct count is local. For 10
        // topics and 7 correct answers, the text reports 10 questions and 7 right, then the saved
        // time.
        test_result_tv.setText("测评共" + topicBeen.size() + "题,答对" + correctCount + "题,"
            + "用时" + recordBean.getSaveTime());
        test_result_bean.setText("恭喜您!本次测评获得" + recordBean.getMedicalBeans() + "个医豆");
    }
}
