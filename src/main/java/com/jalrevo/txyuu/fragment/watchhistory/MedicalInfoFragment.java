/*
 * Shows the history entries requested with type 3 as a paged pull-to-refresh list, fetched through
 * HistoryListPresenter. initValues wires the adapter to medicalInfoBeanArrayList and requests page
 * 1. The refresh and load-more gestures request again using the shared pageIndex. Every result
 * comes back through getHistoryListSuc, which rebuilds the list, advances pageIndex and sets the
 * empty view and footer state. Tapping an entry opens a detail screen chosen by its coursetype;
 * initListeners depends on the adapter made in initValues, so that order is required.
 */
package com.jalrevo.txyuu.fragment.watchhistory;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.MedicalInfoAdapter;
import com.jalrevo.txyuu.bean.my.watchhistory.HistoryListBean;
import com.jalrevo.txyuu.contract.HistoryListContract;
import com.jalrevo.txyuu.model.HistoryListModel;
import com.jalrevo.txyuu.presenter.HistoryListPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class MedicalInfoFragment extends BaseFragment<HistoryListPresenter> implements HistoryListContract.View{
    private static final String TAG = "MedicalInfoFragment";
    @BindView(R.id.fmi_rv_medical_info)
    SwipeMenuRecyclerView fmi_rv_medical_info;
    @BindView(R.id.medical_info_empty)
    ImageView medical_info_empty;
    @BindView(R.id.fmi_refreshlayout)
    SmartRefreshLayout fmi_refreshlayout;

    /**
     * Sent as the type argument of every history request from this fragment.
     */
    private int type = 3;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced once per non-empty page.
     */
    private int pageIndex = 1;
    private int pSize = 10;

    public MedicalInfoAdapter medicalInfoAdapter;
    /**
     * Entries received since the last page-1 result. The same list object is given to the adapter
     * and passed again after each update.
     */
    public ArrayList<HistoryListBean> medicalInfoBeanArrayList = new ArrayList<>();

    @Override
    protected HistoryListPresenter initPresenter() {
        return new HistoryListPresenter(new HistoryListModel(),this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_medical_info;
    }

    @Override
    public void initViews() {
        LogUtils.d("切换了-医学资讯");
    }

    @Override
    public void initValues() {
        medicalInfoAdapter = new MedicalInfoAdapter(mContext,medicalInfoBeanArrayList);
        fmi_rv_medical_info.setLayoutManager(new LinearLayoutManager(mContext));
        fmi_rv_medical_info.setAdapter(medicalInfoAdapter);
        // First request, for page 1, with the last argument true; the gestures below pass false.
        mPresenter.getHistoryList(HeaderUtils.getHeader(),pageIndex,pSize,type,true);
    }

    @Override
    public void initListeners() {
        fmi_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getHistoryList(HeaderUtils.getHeader(),pageIndex,pSize, type,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                mPresenter.getHistoryList(HeaderUtils.getHeader(),pageIndex,pSize, type,false);
            }
        });

        // Requires initValues to have run, because medicalInfoAdapter is assigned only there.
        medicalInfoAdapter.setOnItemClickListener(bean -> {
            int coursetype = bean.getCoursetype();
            // Coursetype 3 opens the text detail screen by course id, 5 opens the doc class detail
            // screen with course and user id, and any other value does nothing.
            if(coursetype == 3){
                //文本
                ARouterUtils.toTextDetailActivity(bean.getCourseid());
            }else if(coursetype == 5){
                ARouterUtils.toDocClassDetailActivity(bean.getCourseid(),bean.getUserId());
            }
        });
    }

    @Override
    public void getHistoryListSuc(List<HistoryListBean> list) {
        // With pSize 10: page 1 bringing 10 entries clears the list, stores 10 and sets pageIndex
        // to 2. A following page of 3 gives 13 entries, pageIndex 3 and no more data. An empty
        // page 1 hides the list and shows the empty image.
        int listSize = list.size();
        if(pageIndex == 1){
            medicalInfoBeanArrayList.clear();
        }

        // An empty page leaves pageIndex unchanged, so the next load-more asks for the same page.
        if(listSize != 0){
            pageIndex++;
            medicalInfoBeanArrayList.addAll(list);
        }
        if(medicalInfoBeanArrayList.size() == 0){
            fmi_refreshlayout.setVisibility(View.GONE);
            medical_info_empty.setVisibility(View.VISIBLE);
        }else{
            medical_info_empty.setVisibility(View.GONE);
            fmi_refreshlayout.setVisibility(View.VISIBLE);
            if(listSize != 0){
                // Passes the full accumulated list each time, not only the new page.
                medicalInfoAdapter.setList(medicalInfoBeanArrayList);
                if(listSize <= pSize){
                    if(listSize == pSize){
                        //不清楚能否刷新
                        fmi_refreshlayout.finishLoadMore();
                    }else {
                        //没有更多
                        fmi_refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    //能再刷新
                    fmi_refreshlayout.finishLoadMore();
                }
            }else{
                //无更多数据
                fmi_refreshlayout.finishLoadMoreWithNoMoreData();
            }
            //刷新
            fmi_refreshlayout.finishRefresh();
            //重置没有更多数据的状态
            fmi_refreshlayout.setNoMoreData(false);
        }
    }
}
