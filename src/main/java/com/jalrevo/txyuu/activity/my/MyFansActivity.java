/*
 * Displays a paged list of fans with avatar and nickname. initValues attaches the adapter and
 * requests page 1. Pull-to-refresh resets to page 1 and load-more requests the current page; both
 * go through the presenter with a header from HeaderUtils. Each result comes back through
 * getMyFansListSuc, which advances pageIndex, switches between the list and an empty message, and
 * ends the refresh layout's loading states.
 */
package com.jalrevo.txyuu.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.my.MyFansBean;
import com.jalrevo.txyuu.contract.my.MyFansContract;
import com.jalrevo.txyuu.model.my.MyFansModel;
import com.jalrevo.txyuu.presenter.my.MyFansPresenter;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

@Route(path = "/activity/my_fans")
public class MyFansActivity extends BaseActivity<MyFansPresenter> implements MyFansContract.View {

    @BindView(R.id.my_fans_refreshLayout)
    SmartRefreshLayout my_fans_refreshLayout;
    @BindView(R.id.my_fans_rv)
    RecyclerView my_fans_rv;
    @BindView(R.id.my_fans_empty)
    TextView my_fans_empty;

    /**
     * Accumulates every fan loaded since the last page-1 result; it is cleared when a page-1
     * result arrives.
     */
    public ArrayList<MyFansBean> myFansBeanArrayList = new ArrayList<>();

    /**
     * Next page to request, 1-based; it advances only when a page returns items, so an empty page
     * is asked for again on the next load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Each row gets the avatar URL, with the default avatar drawable passed alongside it, and the
     * nickname.
     */
    private RvBaseAdapter<MyFansBean> myFansAdapter = new RvBaseAdapter<>(R.layout.item_rv_my_fans, new RvBaseAdapter.OnBindViewListener<MyFansBean>() {
        @Override
        public void onBindView(RvBaseViewHolder helper, MyFansBean item, int position) {
            helper.setUrlImageList(mContext, R.id.item_my_fans_avatar, item.getHeadUrl(), R.drawable.ic_default_avatar)
                    .setText(R.id.item_my_fans_name, item.getNikeName());
        }
    });

    @Override
    protected MyFansPresenter initPresenter() {
        return new MyFansPresenter(new MyFansModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("粉丝列表");
    }

    @Override
    protected void initValues() {
        my_fans_rv.setLayoutManager(new LinearLayoutManager(mContext));
        my_fans_rv.setAdapter(myFansAdapter);

        pageIndex = 1;
        // The true flag is passed only on this first load; refresh and load-more pass false.
        mPresenter.getMyFansList(HeaderUtils.getHeader(), pageIndex, pageSize, true);
    }

    @Override
    protected void initListener() {
        my_fans_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getMyFansList(HeaderUtils.getHeader(), pageIndex, pageSize, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request makes the result handler clear the old list.
                pageIndex = 1;
                mPresenter.getMyFansList(HeaderUtils.getHeader(), pageIndex, pageSize, false);
            }
        });
    }

    @Override
    public void headOperate(int headPos) {
        finish();
    }

    @Override
    public void getMyFansListSuc(List<MyFansBean> myFansBeanList) {
        int myFansSize = myFansBeanList.size();
        // pageIndex still holds the page just requested, because it is only incremented below, so
        // 1 means a fresh load.
        if (pageIndex == 1) {
            myFansBeanArrayList.clear();
        }
        if (myFansSize != 0){
            pageIndex++;
            myFansBeanArrayList.addAll(myFansBeanList);
        }

        if (myFansBeanArrayList.size() == 0){
            my_fans_refreshLayout.setVisibility(View.GONE);
            my_fans_empty.setVisibility(View.VISIBLE);
        } else {
            my_fans_refreshLayout.setVisibility(View.VISIBLE);
            my_fans_empty.setVisibility(View.GONE);
            if (myFansSize != 0) {
                myFansAdapter.addData(myFansBeanArrayList);
                // A full page may have more behind it, while a short page ends paging; with
                // pageSize 10, ten items keep load-more on and seven items stop it.
                if (myFansSize > pageSize || myFansSize == pageSize){
                    my_fans_refreshLayout.finishLoadMore();
                }else {
                    my_fans_refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else{
                // An empty page after earlier data also marks the end of paging.
                my_fans_refreshLayout.finishLoadMoreWithNoMoreData();
            }
            my_fans_refreshLayout.finishRefresh();
            my_fans_refreshLayout.setNoMoreData(false);
        }
    }
}
