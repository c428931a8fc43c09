/*
 * Shows a swipeable analysis of wrong answers with one page per question. initValues parses two
 * JSON lists from the intent: the question topics and the matching answer records. It fills each
 * topic with its page position, its answer data and, for true/false questions, a second option.
 * Each topic is then placed in its own RecyclerView, and those views become the pages of the
 * ViewPager. The back key and the header action both call finishAllActivityExcept, keeping
 * MainActivity and SubTestListActivity.
 */
package com.jalrevo.txyuu.activity.college.subtest;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.adapter.SubTestAnalysRVAdapter;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.subtest.SubTestContentBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestResultBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.SplitUtils;
import wzp.libs.widget.adapter.ViewPagerAdapter;

@Route(path = "/activity/sub_test_analys")
public class SubTestAnalysActivity extends BaseActivity {
    @BindView(R.id.test_analys_vp)
    ViewPager test_analys_vp;
    /**
     * Reassigned for every page, so once initValues has finished it holds the adapter of the last
     * page.
     */
    public SubTestAnalysRVAdapter subTestAnalysRVAdapter;
    /**
     * Page views in question order; the ViewPager adapter is built from this list.
     */
    private List<View> recyclerViewArrayList = new ArrayList<>();
    private String json1;
    private String json2;
    /**
     * Entry i holds the answer record for topic i of analysisList, and the two lists are matched
     * by index.
     */
    private ArrayList<SubTestContentBean> subTestContentBeanList;
    private ArrayList<SubTestResultBean.TopicBean> analysList;

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("错题解析");
    }

    @Override
    protected void initValues() {
        RecyclerView recyclerView;
        Intent intent = getIntent();
        json1 = intent.getStringExtra("ACTIVITY_STRING1");
        json2 = intent.getStringExtra("ACTIVITY_STRING2");
        Gson gson = new Gson();
        Type listType1 = new TypeToken<List<SubTestContentBean>>() {
        }.getType();
        subTestContentBeanList = gson.fromJson(json1, listType1);
        Type listType2 = new TypeToken<List<SubTestResultBean.TopicBean>>() {
        }.getType();
        analysList = gson.fromJson(json2, listType2);
        // allPage counts topics, and each topic gets a 1-based position: with 3 topics the pages
        // are 1/3, 2/3 and 3/3.
        int allPage = analysList.size();
        for (int i = 0; i < allPage; i++) {
            SubTestResultBean.TopicBean topicBean = analysList.get(i);
            topicBean.setCurrentPage(i + 1);
            topicBean.setAllPage(allPage);
            // True/false questions: first option becomes "correct", an opposite "wrong" option is appended
            if (topicBean.getType() == 3) {
                List<SubTestResultBean.TopicBean.OptionListBean> optionListBeanList = topicBean.getOptionList();
                SubTestResultBean.TopicBean.OptionListBean optionListBean1 = optionListBeanList.get(0);
                optionListBean1.setContent("正确");
                SubTestResultBean.TopicBean.OptionListBean optionListBean2 = new SubTestResultBean.TopicBean.OptionListBean();
                optionListBean2.setContent("错误");
                // The added option takes the opposite answer flag, so if the first option is
                // marked correct, the new one is not.
                optionListBean2.setAnswer(!optionListBean1.isAnswer());
                optionListBeanList.add(optionListBean2);
                topicBean.setOptionList(optionListBeanList);
            }
            // The answer record is read at the same index, so the content list must have at least
            // as many entries as analysisList.
            topicBean.setAnswerCorrect(subTestContentBeanList.get(i).getSubTestCommonBean().isAnswerCorrect());
            topicBean.setChoiceGuid(subTestContentBeanList.get(i).getSubTestCommonBean().getChoiceGuid());
        }
        // A chunk size of 1 is used so that chunk i can be given to page i; the next loop reads
        // one chunk per topic.
        List<List<SubTestResultBean.TopicBean>> timeLineBeans = SplitUtils.splitList(analysList, 1);
        for (int i = 0; i < allPage; i++) {
            recyclerView = new RecyclerView(mContext);
            // Turning off over-scroll stops the edge glow on each page.
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            subTestAnalysRVAdapter = new SubTestAnalysRVAdapter(mContext, timeLineBeans.get(i));
            recyclerView.setAdapter(subTestAnalysRVAdapter);
            recyclerViewArrayList.add(recyclerView);
        }
        test_analys_vp.setAdapter(new ViewPagerAdapter(recyclerViewArrayList));
        // Opens the pager on the first question.
        test_analys_vp.setCurrentItem(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sub_test_analys;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen makes no presenter calls, so it creates none.
        return null;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void headOperate(int i) {
        // The int argument is ignored; this runs the same finishAllActivityExcept call as the back
        // key.
        finishAllActivityExcept(MainActivity.class, SubTestListActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAllActivityExcept(MainActivity.class, SubTestListActivity.class);
        }
        return super.onKeyDown(keyCode, event);
    }
}
