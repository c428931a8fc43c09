/*
 * Shows the history entries requested with type 1 as a paged pull-to-refresh list, loaded through
 * HistoryListPresenter. initValues attaches an adapter to videoCourseBeanArrayList and asks for
 * page 1. Pull-to-refresh restarts from page 1 and load-more asks for pageIndex. getHistoryListSuc
 * merges each result, moves pageIndex on and switches between the list and the empty image. A tap
 * on an entry routes by its coursetype to a playback or doc class detail screen; initListeners
 * uses the adapter built in initValues and must come after it.
 */
package com.jalrevo.txyuu.fragment.watchhistory;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.VideoCourseAdapter;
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

public class VideoCourseFragment extends BaseFragment<HistoryListPresenter> implements HistoryListContract.View {
    private static final String TAG = "VideoCourseFragment";
    @BindView(R.id.fvc_rv_video_course)
    SwipeMenuRecyclerView fvc_rv_video_course;
    @BindView(R.id.video_course_empty)
    ImageView video_course_empty;
    @BindView(R.id.fvc_refreshlayout)
    SmartRefreshLayout fvc_refreshlayout;

    /**
     * Sent as the type argument of each history request; MedicalInfoFragment uses 3 with the same
     * presenter.
     */
    private int type = 1;
    private int pageIndex = 1;
    /**
     * Page size for each request, and the threshold for deciding whether more pages may follow.
     */
    private int pSize = 10;

    public VideoCourseAdapter videoCourseAdapter;
    public ArrayList<HistoryListBean> videoCourseBeanArrayList = new ArrayList<>();

    @Override
    protected HistoryListPresenter initPresenter() {
        return new HistoryListPresenter(new HistoryListModel(),this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_video_course;
    }

    @Override
    public void initViews() {
        LogUtils.d("切换了-视频课程");
    }

    @Override
    public void initValues() {
        videoCourseAdapter = new VideoCourseAdapter(mContext,videoCourseBeanArrayList);
        fvc_rv_video_course.setLayoutManager(new LinearLayoutManager(mContext));
        fvc_rv_video_course.setAdapter(videoCourseAdapter);
        // Loads page 1 at once, with true as the last argument, whereas both gestures pass false.
        mPresenter.getHistoryList(HeaderUtils.getHeader(),pageIndex,pSize,type,true);
    }

    @Override
    public void initListeners() {
        fvc_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getHistoryList(HeaderUtils.getHeader(),pageIndex,pSize, type,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that the result handler clears the list before
                // adding.
                pageIndex = 1;
                mPresenter.getHistoryList(HeaderUtils.getHeader(),pageIndex,pSize, type,false);
            }
        });

        videoCourseAdapter.setOnItemClickListener(new VideoCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HistoryListBean bean) {
                // Coursetype 1 and 2 open the play detail screen with that same number as its
                // second argument, 4 opens the doc class detail screen with course and user id,
                // and other values are ignored. The second test is a separate if, so a value of 1
                // is also checked against 2 and 4, with no effect.
                int coursetype = bean.getCoursetype();
                if(coursetype == 1){
                    ARouterUtils.toPlayDetailActivity(bean.getCourseid(),1);
                }
                if(coursetype == 2){
                    ARouterUtils.toPlayDetailActivity(bean.getCourseid(), 2);
                }else if(coursetype == 4){
                    ARouterUtils.toDocClassDetailActivity(bean.getCourseid(),bean.getUserId());
                }
            }
        });
    }

    @Override
    public void getHistoryListSuc(List<HistoryListBean> list) {
        // Example with pSize 10: a page-1 result of 10 clears the list, keeps 10 entries and sets
        // pageIndex to 2, with loading still open. A later page of 6 makes 16 entries, sets
        // pageIndex to 3 and marks no more data. An empty page adds nothing and leaves pageIndex
        // as it was.
        int listSize = list.size();
        if(pageIndex == 1){
            videoCourseBeanArrayList.clear();
        }

        if(listSize != 0){
            pageIndex++;
            videoCourseBeanArrayList.addAll(list);
        }
        // If nothing has been collected at all, the empty image is shown and the refresh layout
        // hidden. The footer and refresh state are finished only in the other branch.
        if(videoCourseBeanArrayList.size() == 0){
            fvc_refreshlayout.setVisibility(View.GONE);
            video_course_empty.setVisibility(View.VISIBLE);
        }else{
            video_course_empty.setVisibility(View.GONE);
            fvc_refreshlayout.setVisibility(View.VISIBLE);
            if(listSize != 0){
                // The adapter receives the whole accumulated list after every page.
                videoCourseAdapter.setList(videoCourseBeanArrayList);
                if(listSize <= pSize){
                    if(listSize == pSize){
                        //不清楚能否刷新
                        fvc_refreshlayout.finishLoadMore();
                    }else {
                        //没有更多
                        fvc_refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    //能再刷新
                    fvc_refreshlayout.finishLoadMore();
                }
            }else{
                //无更多数据
                fvc_refreshlayout.finishLoadMoreWithNoMoreData();
            }
            //刷新
            fvc_refreshlayout.finishRefresh();
            //重置没有更多数据的状态
            fvc_refreshlayout.setNoMoreData(false);
        }
    }
}
