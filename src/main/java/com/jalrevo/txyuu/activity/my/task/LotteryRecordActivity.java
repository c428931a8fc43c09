/*
 * Shows the user's winning records in a paged list with pull-to-refresh and load-more. pageIndex
 * holds the next page to request. Each result reaches getLotteryRecordListSuc, which appends the
 * page, renumbers every row from 1, moves pageIndex on and tells the refresh layout whether more
 * pages may follow. A refresh sets pageIndex back to 1, so the callback clears the old rows before
 * adding the new ones.
 */
package com.jalrevo.txyuu.activity.my.task;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryRecordBean;
import com.jalrevo.txyuu.contract.my.taskCenter.LotteryRecordContract;
import com.jalrevo.txyuu.model.my.taskCenter.LotteryRecordModel;
import com.jalrevo.txyuu.presenter.my.taskCenter.LotteryRecordPresenter;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

@Route(path = "/activity/lottery_record")
public class LotteryRecordActivity extends BaseActivity<LotteryRecordPresenter> implements LotteryRecordContract.View {

    @BindView(R.id.lottery_record_refreshLayout)
    SmartRefreshLayout lottery_record_refreshLayout;
    @BindView(R.id.lottery_record_rv)
    RecyclerView lottery_record_rv;

    /**
     * Holds every page loaded so far, and this same list is handed to the adapter.
     */
    public ArrayList<LotteryRecordBean> lotteryRecordBeanArrayList = new ArrayList<>();
    /**
     * This moves forward only when a page comes back non-empty.
     */
    private int pageIndex = 1;
    private int pageSize = 10 ;

    @Override
    protected LotteryRecordPresenter initPresenter() {
        return new LotteryRecordPresenter(new LotteryRecordModel(),this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this,0);
        bHeadView.setTitle("中奖记录");
    }

    @Override
    protected void initValues() {
        lottery_record_rv.setLayoutManager(new LinearLayoutManager(mContext));
        lottery_record_rv.setAdapter(lotteryRecordAdapter);
        mPresenter.getLotteryRecordList(HeaderUtils.getHeader(),pageIndex,pageSize,true);
    }

    @Override
    protected void initListener() {
        lottery_record_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more uses pageIndex as already advanced by the last non-empty result.
                mPresenter.getLotteryRecordList(HeaderUtils.getHeader(),pageIndex,pageSize,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Because pageIndex is back at 1, the result callback clears the old rows before
                // it adds this page.
                pageIndex = 1;
                mPresenter.getLotteryRecordList(HeaderUtils.getHeader(),pageIndex,pageSize,false);
            }
        });
    }

    @Override
    public void headOperate(int operate) {
        finish();
    }

    /**
     * The field initializer builds this adapter when the activity is constructed, before
     * initValues attaches it to the RecyclerView.
     */
    private RvBaseAdapter<LotteryRecordBean> lotteryRecordAdapter = new RvBaseAdapter<>(R.layout.item_rv_lottery_record, new RvBaseAdapter.OnBindViewListener<LotteryRecordBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, LotteryRecordBean lotteryRecordBean, int position) {
            // The number shown is the row's 1-based position across all loaded pages, set in
            // getLotteryRecordListSuc.
            holder.setText(R.id.lottery_record_number,lotteryRecordBean.getNumber()+"")
                    .setText(R.id.lottery_record_time,lotteryRecordBean.getCreateTime())
                    .setText(R.id.lottery_record_level,lotteryRecordBean.getAwardsName())
                    .setText(R.id.lottery_record_name,lotteryRecordBean.getPrizeName());
        }
    });
    @Override
    public void getLotteryRecordListSuc(List<LotteryRecordBean> list) {

        // list must not be null, because its size decides both whether the page advances and
        // whether loading ends.
        int addSize = list.size();
        // On page 1, from the first load or a refresh, earlier rows are dropped.
        if (pageIndex == 1) {
            lotteryRecordBeanArrayList.clear();
        }

        if (addSize != 0) {
            pageIndex++;
            lotteryRecordBeanArrayList.addAll(list);
            // Every row is renumbered from 1. For example, after two full pages of 10, the second
            // page's rows are numbered 11 to 20.
            int i = 0;
            for (LotteryRecordBean lotteryRecordBean : lotteryRecordBeanArrayList) {
                i++;
                lotteryRecordBean.setNumber(i);
            }
            lotteryRecordAdapter.setData(lotteryRecordBeanArrayList);

            // A page of at least pageSize rows leaves load-more on. For example, 10 rows with a
            // pageSize of 10 allows another load, while 4 rows marks the end.
            if (addSize > pageSize || addSize == pageSize) {
                lottery_record_refreshLayout.finishLoadMore();
            } else {
                lottery_record_refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            lottery_record_refreshLayout.finishLoadMoreWithNoMoreData();
        }
        lottery_record_refreshLayout.finishRefresh();
        lottery_record_refreshLayout.setNoMoreData(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lottery_record;
    }
}
