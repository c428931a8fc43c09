/*
 * Lets the user review answers before handing in a subject test. The answered-question JSON and
 * the elapsed time come in the intent, and the parsed beans are counted for unanswered items and
 * shown as a five-column grid coloured by answered state. Tapping submit joins every question's id
 * and chosen answer into one record string and sends it through the presenter with the test id and
 * time. On success it opens the result screen with the same list bean and unchanged JSON, so both
 * screens read the same question data. The header and the back key trim the stack to the main and
 * test-list activities.
 */
package com.jalrevo.txyuu.activity.college.subtest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.jalrevo.txyuu.contract.college.subtest.SubmitSubTestContract;
import com.jalrevo.txyuu.model.college.subtest.SubmitSubTestModel;
import com.jalrevo.txyuu.presenter.college.subtest.SubmitSubTestPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;

@Route(path = "/activity/sub_test_submit")
public class SubTestSubmitActivity extends BaseActivity<SubmitSubTestPresenter>
        implements SubmitSubTestContract.View {

    @BindView(R.id.sub_test_submit_notice) TextView sub_test_submit_notice;//提示信息
    @BindView(R.id.test_submit_linear) LinearLayout test_submit_linear;
    @BindView(R.id.sub_test_submit_rv) RecyclerView sub_test_submit_rv;
    @BindView(R.id.sub_test_submit_btn) Button sub_test_submit_btn;

    private String title;//标题
    /**
     * json is kept unparsed so it can be forwarded verbatim to the result screen.
     */
    private String guid , json;//科目测评ID、序列化的科目测评信息
    /**
     * Counted in initValues from isChecked; it decides whether the notice or nothing is shown.
     */
    private int noAnswerCount= 0;//未答题目数

    /**
     * Read as a string from the intent and passed through to the presenter unchanged.
     */
    private String time;//测评用时

    private SubTestListBean subTestListBean;//传递科目测评数据

    private ArrayList<SubTestContentBean> subTestContentBeanList;

    /**
     * Answered cells get a green background with white text, and unanswered ones a grey background
     * with a darker text colour. This keeps the colours consistent with the notice's wording about
     * uncoloured questions.
     */
    private RvBaseAdapter<SubTestContentBean> submitAdapter =
            new RvBaseAdapter<>(R.layout.item_rv_sub_test_submit,
                    (holder, subTestContentBean, position) -> {
                        SubTestCommonBean subTestCommonBean = subTestContentBean.getSubTestCommonBean();
                        holder.setText(R.id.submit_index_tv, "" + subTestCommonBean.getIndex());
                        if (subTestCommonBean.isChecked()) {
                            holder.setBackgroundDrawable(R.id.submit_index_tv,
                                    getResources().getDrawable(R.drawable.bg_shape_green4));
                            holder.setTextColor(R.id.submit_index_tv, getResources().getColor(R.color.white));
                        } else {
                            holder.setBackgroundDrawable(R.id.submit_index_tv,
                                    getResources().getDrawable(R.drawable.bg_shape_trans_gray));
                            holder.setTextColor(R.id.submit_index_tv, getResources().getColor(R.color.tv_42));
                        }
                    });

    @Override
    protected int getLayout() {
        return R.layout.activity_sub_test_submit;
    }

    @Override
    protected SubmitSubTestPresenter initPresenter() {
        return new SubmitSubTestPresenter(new SubmitSubTestModel(), this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        //data intent
        Bundle bundle = intent.getExtras();
        subTestListBean = (SubTestListBean) bundle.getSerializable("ACTIVITY_DATA");
        if (subTestListBean != null) {
            title = subTestListBean.getTitle();

            guid = subTestListBean.getId();
        }

        //序列化的题目列表
        json = intent.getStringExtra("ACTIVITY_STRING1");
        //解析数据
        Gson gson = new Gson();
        /**
         * 调用fromJson(str,type)方法，传入一个空的TypeToken对象，然后泛型为List就可以解决；
         * 因为TypeToken的构造方法是protected修饰的，所以上面才会写了一个空的实现{}
         * */
        Type type = new TypeToken<List<SubTestContentBean>>() {
        }.getType();
        // Parsed here so that initValues and the submit handler can iterate the list; the loop
        // below only logs each bean.
        subTestContentBeanList = gson.fromJson(json, type);
        for (int i = 0; i < subTestContentBeanList.size(); i++) {
            LogUtils.d("科目测评所需数据的实体类：" + subTestContentBeanList.get(i).getSubTestCommonBean().toString());
        }

        time = intent.getStringExtra("ACTIVITY_STRING2");


        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle(title);
    }

    @Override
    protected void initValues() {
        for (SubTestContentBean subTestContentBean : subTestContentBeanList){
            SubTestCommonBean subTestCommonBean = subTestContentBean.getSubTestCommonBean();
            if (!subTestCommonBean.isChecked()) noAnswerCount++;
        }
        // With 3 of 10 questions unchecked, the notice reports 3. With none unchecked, the whole
        // notice container is hidden instead.
        if (noAnswerCount > 0){
            sub_test_submit_notice.setText("您还有" + noAnswerCount + "道题目未作答，未标颜色的题目表示未作答");
        }else {
            test_submit_linear.setVisibility(View.GONE);
        }

        // Five columns, matching the grid on the result screen.
        sub_test_submit_rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        sub_test_submit_rv.setAdapter(submitAdapter);
        submitAdapter.setData(subTestContentBeanList);
    }

    @Override
    protected void initListener() {

        //提交试卷
        sub_test_submit_btn.setOnClickListener(v -> {
            // Builds id,choice pairs in list order joined by a bar. For two questions A/x and B/y
            // the record is "A,x|B,y", and an empty list leaves an empty string. Unanswered
            // questions are not skipped; they still add a pair with whatever choice value their
            // bean holds.
            String recode = "";
            for (int i = 0; i < subTestContentBeanList.size(); i++) {
                SubTestContentBean subTestContentBean = subTestContentBeanList.get(i);
                SubTestCommonBean subTestCommonBean = subTestContentBeanList.get(i).getSubTestCommonBean();
                if (i == 0) {
                    recode = subTestContentBean.getTGuid() + "," + subTestCommonBean.getChoiceGuid();
                } else {
                    recode = recode + "|" + subTestContentBean.getTGuid() + "," + subTestCommonBean.getChoiceGuid();
                }
            }
            LogUtils.d("提交试卷 - recode(拼接) == " + recode);

            // Navigation is left to submitSubTestSuc, so the result screen opens only after the
            // presenter reports success.
            mPresenter.submitSubTest(HeaderUtils.getHeader(), guid, recode, 2,time);
        });
    }

    @Override
    public void headOperate(int flag) {
        // Same stack trimming as the result screen, keeping only the main and test-list
        // activities.
        finishAllActivityExcept(MainActivity.class, SubTestListActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAllActivityExcept(MainActivity.class, SubTestListActivity.class);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards the original bean and JSON untouched; the result screen reads each answer's
     * correctness from that JSON.
     */
    @Override
    public void submitSubTestSuc(String msg) {
        //操作成功，跳转测评结果
        ARouterUtils.toSubTestResultActivity(subTestListBean, json);
    }
}
