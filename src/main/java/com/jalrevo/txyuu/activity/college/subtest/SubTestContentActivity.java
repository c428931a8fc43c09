/*
 * Runs one timed answer session for the paper passed in the intent extra and shows one question
 * per ViewPager page. When the paper's status is 1, getSubTestRecordSuc first parses the saved
 * record into one choice per question and restores the timer, and only then requests the
 * questions. Otherwise the timer starts at zero and the questions are requested at once.
 * getSubTestContentSuc tags each question with a SubTestCommonBean holding its answer state,
 * builds the pages, and keeps the beans in subTestContentBeanList, which save and submit both
 * serialize. Back and close ask for confirmation through a dialog that finishes the activity.
 */
package com.jalrevo.txyuu.activity.college.subtest;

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
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.SubTestContentRVAdapter;
import com.jalrevo.txyuu.bean.college.subtest.SubTestCommonBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestContentBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestListBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestRecordBean;
import com.jalrevo.txyuu.contract.college.subtest.SubTestContentContract;
import com.jalrevo.txyuu.model.college.subtest.SubTestContentModel;
import com.jalrevo.txyuu.presenter.college.subtest.SubTestContentPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.widget.dialog.OperateNoticeDialog;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.SplitUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.adapter.ViewPagerAdapter;
import wzp.libs.widget.time.CountUpTimerView;

/**
 * des:sub_test_content题目内容页
 */
@Route(path = "/activity/sub_test_content")
public class SubTestContentActivity extends BaseActivity<SubTestContentPresenter> implements SubTestContentContract.View {


    @BindView(R.id.test_content_close)
    ImageView test_content_close;
    @BindView(R.id.test_content_countup)
    CountUpTimerView test_content_countup;
    @BindView(R.id.test_content_relative)
    RelativeLayout test_content_relative;

    @BindView(R.id.test_content_viewpager)
    ViewPager test_content_viewpager;

    @BindView(R.id.test_content_submit)
    Button test_content_submit;
    /**
     * One RecyclerView per question, in question order; passed to the ViewPagerAdapter, and only
     * appended to, never cleared.
     */
    private ArrayList<View> recyclerViewArrayList = new ArrayList<>();
    /**
     * Reassigned for every page, so after loading it refers to the last page's adapter only.
     */
    public SubTestContentRVAdapter subTestContentRVAdapter;
    private OperateNoticeDialog operateNoticeDialog;
    /**
     * Holds the same bean objects handed to the page adapters; save builds its record string from
     * it and submit serializes it to JSON.
     */
    private ArrayList<SubTestContentBean> subTestContentBeanList = new ArrayList<>();
    private SubTestListBean subTestListBean;
    /**
     * Taken from the list bean; 1 selects the restore path here and in getSubTestContentSuc, and
     * any other value (including the default 0) starts fresh.
     */
    private int status;
    /**
     * One saved choice string per question, in record order, filled by getSubTestRecordSuc;
     * applied only when its length equals the question count.
     */
    private ArrayList<String> ableRecodeList = new ArrayList<>();
    private String ableRecode = "";
    private String guid;
    private String title;


    @Override
    protected SubTestContentPresenter initPresenter() {
        return new SubTestContentPresenter(new SubTestContentModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sub_test_content;
    }


    @Override
    protected void initView() {
        // Assumes the extras bundle exists; if the bean is missing, guid and title stay null and
        // status stays 0, so the fresh path is taken.
        subTestListBean = (SubTestListBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");
        if (subTestListBean != null) {
            title = subTestListBean.getTitle();
            guid = subTestListBean.getId();
            status = subTestListBean.getStatus();
        }
        LogUtils.d("试卷guid==" + guid);
        bHeadView = new BaseHeadView(this, 1);
        bHeadView.setTitle(title);
        bHeadView.setRightTv("保存");
    }

    @Override
    protected void initValues() {
        operateNoticeDialog = new OperateNoticeDialog(mContext);
        test_content_countup.setLayout(R.layout.view_countuptimer);
        if (status == 1) {
            //获取用户保存的答题记录
            mPresenter.getSubTestRecord(HeaderUtils.getHeader(), guid);
        } else {
            // A fresh attempt counts up from 00:00:00; the restore path sets the time later, from
            // the saved record.
            test_content_countup.setTime(0, 0, 0);
            mPresenter.getSubTestContent(guid);
        }

    }

    @Override
    protected void initListener() {
        test_content_close.setOnClickListener(v -> test_content_relative.setVisibility(View.GONE));
        // Stops the timer so the elapsed time passed to the submit screen matches the moment of
        // submission, then sends the full bean list as JSON.
        test_content_submit.setOnClickListener(v -> {
            test_content_countup.stop();
            LogUtils.d("当前时间：" + test_content_countup.getTime());
            Gson gson = new Gson();
            String recode = gson.toJson(subTestContentBeanList);
            ARouterUtils.toSubTestSubmitActivity(subTestListBean, recode, test_content_countup.getTime());
        });
        // Confirmation from either the back key or the close header action ends the activity
        // without saving.
        operateNoticeDialog.setOnSureClickListener(isSure -> {
            if (isSure) {
                finish();
            }
        });


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the activity only closes through the dialog's confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            operateNoticeDialog.showDialog("如需保存现有答题进度，\n请点击保存后再关闭答卷",true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void headOperate(int flag) {
        if (flag == -9103) {
            //保存
            test_content_countup.stop();
            LogUtils.d("当前时间：" + test_content_countup.getTime());
            String recode = "";
            // Builds "tGuid,choiceGuid" per question joined by "|"; for questions a and b with
            // choices x and "" this yields "a,x|b,", the same format getSubTestRecordSuc parses
            // back.
            for (int i = 0; i < subTestContentBeanList.size(); i++) {
                SubTestContentBean bean = subTestContentBeanList.get(i);
                SubTestCommonBean commonBean = bean.getSubTestCommonBean();
                if (i == 0) {
                    recode = bean.getTGuid() + "," + commonBean.getChoiceGuid();
                } else {
                    recode = recode + "|" + bean.getTGuid() + "," + commonBean.getChoiceGuid();
                }
            }
            LogUtils.d("保存接口所需参数-recode：" + recode);
            // The activity finishes in saveSubTestSuc, not here, so a failed save leaves the
            // screen open with the timer stopped.
            mPresenter.saveSubTest(HeaderUtils.getHeader(), guid, recode, 1, test_content_countup.getTime());
        } else if (flag == -9102) {
            //关闭
            operateNoticeDialog.showDialog("如需保存现有答题进度，\n请点击保存后再关闭答卷",true);
        }
    }

    @Override
    public void getSubTestContentSuc(List<SubTestContentBean> subTestContentBeans) {
        if (status != 1) {
            operateNoticeDialog.showDialog("如需下次再进行后续答题，\n可点击保存当前进度",false);
        }
        test_content_countup.start();
        int size = subTestContentBeans.size();
        for (int i = 0; i < size; i++) {
            SubTestContentBean bean = subTestContentBeans.get(i);
            bean.setCurrentPage(i + 1);
            bean.setAllPage(size);
            // Judgement questions arrive with a single option; it becomes the "correct" option and
            // a second "wrong" option is appended with the opposite answer flag, so exactly one of
            // the two is the answer.
            if (bean.getType() == 3) {
                List<SubTestContentBean.OptionListBean> optionListBeans = bean.getOptionList();
                //题型为判断时，选项手动赋值
                optionListBeans.get(0).setContent("正确");
                SubTestContentBean.OptionListBean optionListBean = new SubTestContentBean.OptionListBean();
                optionListBean.setContent("错误");
                optionListBean.setAnswer(!bean.getOptionList().get(0).isAnswer());
                optionListBeans.add(optionListBean);
                bean.setOptionList(optionListBeans);
            }
            SubTestCommonBean commonBean = new SubTestCommonBean();
            commonBean.setIndex(i + 1);
            commonBean.setType(bean.getType());
            commonBean.settGuid(bean.getTGuid());
            // Restoring runs only on the saved-record path and only when the saved list lines up
            // one-to-one with the questions; otherwise every question starts unanswered.
            if (status == 1 && ableRecodeList != null && ableRecodeList.size() == size) {
                String choiceGuid = ableRecodeList.get(i);
                if (StringUtils.isEmpty(choiceGuid)) {
                    commonBean.setChecked(false);
                    commonBean.setChoiceGuid("");
                } else {
                    commonBean.setChecked(true);
                    commonBean.setChoiceGuid(choiceGuid);
                }

                List<SubTestContentBean.OptionListBean> optionListBeans = bean.getOptionList();
                for (SubTestContentBean.OptionListBean optionListBean : optionListBeans) {
                    // Single choice: only the option flagged as the answer is compared, so
                    // correctness is decided by whether its oGuid equals the saved choice.
                    if (bean.getType() == 1) {
                        if (optionListBean.isAnswer()) {
                            if (optionListBean.getOGuid().equals(choiceGuid)) {
                                commonBean.setAnswerCorrect(true);
                            } else {
                                commonBean.setAnswerCorrect(false);
                            }
                        }
                    } else if (bean.getType() == 2) {
                        // Multiple choice: the saved choice lists oGuids joined by "&", and each
                        // matching option is marked checked.
                        if (StringUtils.isEmpty(choiceGuid)) {
                            commonBean.setAnswerCorrect(false);
                        } else {
                            if (choiceGuid.contains("&")) {
                                String[] guidArray = choiceGuid.split("&");
                                for (String guid : guidArray) {
                                    if (optionListBean.getOGuid().equals(guid)) {
                                        optionListBean.setChecked(true);
                                    }
                                }
                            } else {
                                if (optionListBean.getOGuid().equals(choiceGuid)) {
                                    optionListBean.setChecked(true);
                                }
                            }

                            //判断用户所选与答案是否一致
                            boolean flag = true;
                            for (int k = 0; k < optionListBeans.size(); k++) {
                                SubTestContentBean.OptionListBean subOptionBean = optionListBeans.get(k);
                                if (subOptionBean.isAnswer() != subOptionBean.isChecked()) {
                                    flag = false;
                                }
                            }
                            commonBean.setAnswerCorrect(flag);
                        }
                    } else if (bean.getType() == 3) {
                        if (optionListBean.isAnswer()) {
                            String content = "";
                            // Saved judgement choices are "1" or "0"; they map to the two option
                            // labels, and correctness compares that label with the answer option's
                            // content.
                            if (choiceGuid.equals("1")) {
                                content = "正确";
                            } else if (choiceGuid.equals("0")) {
                                content = "错误";
                            }
                            if (optionListBean.getContent().equals(content)) {
                                commonBean.setAnswerCorrect(true);
                            } else {
                                commonBean.setAnswerCorrect(false);
                            }
                        }
                    }
                }

            }
            bean.setSubTestCommonBean(commonBean);
        }

        // Each page's adapter gets lists.get(j), so the split result is indexed once per question.
        List<List<SubTestContentBean>> lists = SplitUtils.splitList(subTestContentBeans, 1);
        for (int j = 0; j < size; j++) {
            RecyclerView rv = new RecyclerView(mContext);
            rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv.setLayoutManager(new LinearLayoutManager(this));
            subTestContentRVAdapter = new SubTestContentRVAdapter(mContext, lists.get(j));
            rv.setAdapter(subTestContentRVAdapter);
            recyclerViewArrayList.add(rv);
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(recyclerViewArrayList);
        test_content_viewpager.setAdapter(viewPagerAdapter);
        test_content_viewpager.setCurrentItem(0);
        // Added after the pages are built; calling this method again would append, not replace,
        // beans and pages.
        subTestContentBeanList.addAll(subTestContentBeans);

    }

    @Override
    public void saveSubTestSuc(String rightCount) {
        ToastUtils.showToast(mContext, "保存成功");
        finish();

    }

    @Override
    public void getSubTestRecordSuc(SubTestRecordBean data) {
        ableRecodeList.clear();
        ableRecode = data.getRecode();
        LogUtils.d("获取保存记录成功 -- recode:" + ableRecode);
        // Example: "a,x|b," splits into "a,x" and "b,", giving ["x", "null"]; a segment ending in
        // "," has no saved choice and gets the string "null".
        if (ableRecode.contains("|")) {
            String[] collectGuidArray = ableRecode.split("\\|");
            for (int i = 0; i < collectGuidArray.length; i++) {
                String singleGuid = collectGuidArray[i];
                if (singleGuid.endsWith(",")) {
                    ableRecodeList.add("null");
                } else {
                    // Index 1 is the text after the first comma, i.e. the choice part of
                    // "tGuid,choice".
                    String realGuid = singleGuid.split(",")[1];
                    ableRecodeList.add(realGuid);
                }
            }

        } else {
            if (ableRecode.endsWith(",")) {
                ableRecodeList.add("null");
            } else {
                String realGuid = ableRecode.split(",")[1];
                ableRecodeList.add(realGuid);
            }
        }

        String saveTime = data.getSaveTime();
        // "01:02:03" sets 1 h 2 min 3 s and "05:30" sets 0 h 5 min 30 s; any other shape leaves
        // the timer unset.
        String[] split = saveTime.split(":");
        if (split.length == 3) {
            test_content_countup.setTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        } else if (split.length == 2) {
            test_content_countup.setTime(0, Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        }
        mPresenter.getSubTestContent(guid);

    }


}
