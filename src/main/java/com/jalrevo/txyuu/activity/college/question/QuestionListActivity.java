/*
 * Lists questionnaires page by page with pull-to-refresh and load-more, ticks finished ones and
 * opens unfinished ones. onResume reloads from page 1 every time the screen comes back, so a
 * questionnaire just completed shows its tick. getQuestionListSuc merges each page into
 * questionListBeanArrayList and advances pageIndex.
 */
package com.jalrevo.txyuu.activity.college.question;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.question.QuestionListBean;
import com.jalrevo.txyuu.contract.college.question.QuestionListContract;
import com.jalrevo.txyuu.model.college.question.QuestionListModel;
import com.jalrevo.txyuu.presenter.college.question.QuestionListPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;

@Route(path = "/activity/question_list")
public class QuestionListActivity extends BaseActivity<QuestionListPresenter> implements QuestionListContract.View{

    @BindView(R.id.question_list_refreshLayout)
    SmartRefreshLayout question_list_refreshLayout;
    @BindView(R.id.question_list_rv)
    RecyclerView question_list_rv;

    /**
     * Accumulated rows of every page loaded since the last reload; the adapter is given this same
     * list.
     */
    public ArrayList<QuestionListBean> questionListBeanArrayList = new ArrayList<>();

    private RvBaseAdapter<QuestionListBean> questionListAdapter;

    /**
     * Next page to request, starting at 1. It is reset to 1 on resume and refresh, and raised only
     * when a page returns items.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    @Override
    protected QuestionListPresenter initPresenter() {
        return new QuestionListPresenter(new QuestionListModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_question_list;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("调查问卷");
        // Rows with isIsCheck true show the tick, and the rest set resource 0 so a reused row does
        // not keep an old tick. Tapping a finished questionnaire only shows a thank-you toast.
        questionListAdapter = new RvBaseAdapter<>(R.layout.item_rv_question_list, (helper, data, position) -> {
            helper.setText(R.id.question_list_title, data.getTitle());
            if (data.isIsCheck()){
                helper.setImageResource(R.id.question_list_right_iv, R.drawable.ic_correct2);
            } else {
                helper.setImageResource(R.id.question_list_right_iv, 0);
            }
            helper.setOnItemClickListener(view -> {
                if (data.isIsCheck()) {
                    ToastUtils.showToast(mContext, "您已完成该问卷调查，感谢您的参与！");
                } else {
                    ARouterUtils.toQuestionActivity(data);
                }
            });
        });
    }

    @Override
    protected void initValues() {
        question_list_rv.setLayoutManager(new LinearLayoutManager(mContext));
        question_list_rv.setAdapter(questionListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 1 makes getQuestionListSuc clear the list first instead of appending the
        // same items again.
        pageIndex = 1;
        mPresenter.getQuestionList(ProObjectUtils.INSTANCE.loginBean.getAppuserId(), pageIndex, pageSize);
    }

    @Override
    protected void initListener() {
        question_list_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests pageIndex as already advanced by the last non-empty result.
                mPresenter.getQuestionList(ProObjectUtils.INSTANCE.loginBean.getAppuserId(), pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                mPresenter.getQuestionList(ProObjectUtils.INSTANCE.loginBean.getAppuserId(), pageIndex, pageSize);
            }
        });
    }

    /**
     * Every header operation just closes the screen.
     */
    @Override
    public void headOperate(int operation) {
        finish();
    }

    @Override
    public void getQuestionListSuc(List<QuestionListBean> result) {
        int size = result.size();
        // A first-page result replaces the list rather than extending it.
        if (pageIndex == 1) {
            questionListBeanArrayList.clear();
        }
        if (size != 0) {
            pageIndex++;
            questionListBeanArrayList.addAll(result);
            questionListAdapter.setData(questionListBeanArrayList);
            // A full page means more may follow. For example, 15 items with pageSize 15 keeps
            // load-more open, while 7 items ends it with no more data.
            if (size > pageSize || size == pageSize) {
                question_list_refreshLayout.finishLoadMore();
            } else {
                question_list_refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty result still updates the adapter, so an empty first page clears the rows
            // shown.
            questionListAdapter.setData(questionListBeanArrayList);
            question_list_refreshLayout.finishLoadMoreWithNoMoreData();
        }

        question_list_refreshLayout.finishRefresh();
        question_list_refreshLayout.setNoMoreData(false);    //恢复上拉状态
    }
}
