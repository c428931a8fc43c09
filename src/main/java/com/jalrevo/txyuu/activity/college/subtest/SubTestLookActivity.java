/*
 * Shows a finished paper read-only, one question per ViewPager page. initValues requests the
 * result for the paper's id, and getSubTestResultSuc lines the saved record up with the topic list
 * before building pages. getNewRecode and getChildRecode rebuild the record so every topic,
 * answered or not, has a "tGuid,choice" entry in topic order. Each topic receives its own entry
 * and page numbers, and judgement topics get the same two-option form as the answer screen.
 */
package com.jalrevo.txyuu.activity.college.subtest;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.SubTestLookRVAdapter;
import com.jalrevo.txyuu.bean.college.subtest.SubTestListBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestResultBean;
import com.jalrevo.txyuu.contract.college.subtest.SubTestResultContract;
import com.jalrevo.txyuu.model.college.subtest.SubTestResultModel;
import com.jalrevo.txyuu.presenter.college.subtest.SubTestResultPresenter;
import com.jalrevo.txyuu.utils.HeaderUtils;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.SplitUtils;
import wzp.libs.widget.adapter.ViewPagerAdapter;

/**
 * des:sub_test_look-查看
 */
@Route(path = "/activity/sub_test_look")
public class SubTestLookActivity extends BaseActivity<SubTestResultPresenter> implements SubTestResultContract.View {


    @BindView(R.id.subtest_look_viewpager)
    ViewPager subtest_look_viewpager;
    private ArrayList<View> recyclerViewArrayList = new ArrayList<>();
    public SubTestLookRVAdapter subTestLookRVAdapter;
    private SubTestListBean subTestListBean;

    @Override
    protected SubTestResultPresenter initPresenter() {
        return new SubTestResultPresenter(new SubTestResultModel(),this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sub_test_look;
    }

    @Override
    protected void initView() {
        // The paper bean from the extras is required here; its title and id are used without a
        // null check.
        subTestListBean = (SubTestListBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");
        bHeadView = new BaseHeadView(this,0);
        bHeadView.setTitle(subTestListBean.getTitle());
    }

    @Override
    protected void initValues() {
        mPresenter.getSubTestResult(HeaderUtils.getHeader(), subTestListBean.getId());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void headOperate(int flag) {
        finish();
    }


    @Override
    public void getSubTestResultSuc(SubTestResultBean data) {
        // Topic ids collected in display order drive the record rebuild, so entry i of the rebuilt
        // record belongs to topic i.
        List<String> tGuidList = new ArrayList<>();
        tGuidList.clear();
        List<SubTestResultBean.TopicBean> topic = data.getTopic();
        for (SubTestResultBean.TopicBean topicBean : topic) {
            tGuidList.add(topicBean.getTGuid());
        }
        String recode = data.getRecord().getRecode();
        String newRecode = getNewRecode(tGuidList, recode);
        // After getNewRecode there is exactly one "|"-separated entry per topic, which is what
        // makes recodeList[i] line up with topic i.
        String[] recodeList = newRecode.split("\\|");
        int size = topic.size();
        for (int i = 0 ; i<size;i++) {
            SubTestResultBean.TopicBean topicBean = topic.get(i);
            topicBean.setCurrentPage(i+1);
            topicBean.setAllPage(size);
            topicBean.setSingleRecode(recodeList[i]);
            // Judgement topics arrive with one option: it becomes "correct" and a "wrong" option
            // with the opposite answer flag is appended.
            if (topicBean.getType() == 3) {
                List<SubTestResultBean.TopicBean.OptionListBean> optionListBeans = topicBean.getOptionList();
                //题型为判断时，选项手动赋值
                optionListBeans.get(0).setContent("正确");
                SubTestResultBean.TopicBean.OptionListBean optionListBean = new SubTestResultBean.TopicBean.OptionListBean();
                optionListBean.setContent("错误");
                optionListBean.setAnswer(!optionListBeans.get(0).isAnswer());
                optionListBeans.add(optionListBean);
                topicBean.setOptionList(optionListBeans);
            }
        }
        List<List<SubTestResultBean.TopicBean>> lists = SplitUtils.splitList(topic, 1);
        // One page per topic; the adapter field ends up referring to the last page's adapter.
        for (int j = 0; j < size; j++) {
            RecyclerView rv = new RecyclerView(mContext);
            rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv.setLayoutManager(new LinearLayoutManager(this));
            subTestLookRVAdapter = new SubTestLookRVAdapter(mContext, lists.get(j));
            rv.setAdapter(subTestLookRVAdapter);
            recyclerViewArrayList.add(rv);
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(recyclerViewArrayList);
        subtest_look_viewpager.setAdapter(viewPagerAdapter);
        subtest_look_viewpager.setCurrentItem(0);
    }
    //由于有些问题没答到，需要手动将没答到的题插入原有的数据中
    private String getNewRecode(List<String> tGuidList, String recode) {
        String newRecode = "";
        for (int i = 0; i < tGuidList.size(); i++) {
            String tGuid = tGuidList.get(i);
            if (recode.contains(tGuid)) {
                String singleRecode = getChildRecode(tGuid, recode);
                if (i == 0) {
                    newRecode = singleRecode;
                } else {
                    newRecode = newRecode + "|" + singleRecode;
                }
            } else {
                if (i == 0) {
                    newRecode = tGuid + ",";
                } else {
                    newRecode = newRecode + "|" + tGuid + ",";
                }
            }
        }
        return newRecode;
    }

    /**
     * Returns the last "|"-separated segment whose text contains tGuid anywhere, or "" if none
     * does; the caller only asks after a contains check, so a segment is normally found.
     */
    private String getChildRecode(String tGuid, String recode) {
        String[] split = recode.split("\\|");
        String singleRecode = "";
        for (int j = 0; j < split.length; j++) {
            String singleCode = split[j];
            if (singleCode.contains(tGuid)) {
                singleRecode = singleCode;
            }
        }
        return singleRecode;
    }

}
