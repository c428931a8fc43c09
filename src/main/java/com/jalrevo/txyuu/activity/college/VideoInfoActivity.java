/*
 * Shows a paged, pull-to-refresh list of videos. initValues attaches the adapter and requests page
 * 1, refresh and load-more request again through the presenter, and getVideoInfoListSuc merges
 * each answer into videoInfoBeanArrayList. pageIndex holds the next page to fetch and advances
 * only on a non-empty page; refresh resets it to 1 so the list is replaced. Tapping a row opens
 * the play screen for that item.
 */
package com.jalrevo.txyuu.activity.college;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.VideoInfoAdapter;
import com.jalrevo.txyuu.bean.VideoInfoBean;
import com.jalrevo.txyuu.contract.college.VideoInfoContract;
import com.jalrevo.txyuu.model.college.VideoInfoModel;
import com.jalrevo.txyuu.presenter.college.VideoInfoPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 视频信息列表页
 */
@Route(path = "/activity/video_info")
public class VideoInfoActivity extends BaseActivity<VideoInfoPresenter> implements
        VideoInfoContract.View {

    //刷新加载
    @BindView(R.id.videoinfo_refreshLayout)
    SmartRefreshLayout videoinfo_refreshLayout;
    //视频展示列表
    @BindView(R.id.avi_rv_video_info)
    RecyclerView avi_rv_video_info;
    //展示列表适配器
    public VideoInfoAdapter videoInfoAdapter;
    //视频列表数据集合
    public ArrayList<VideoInfoBean> videoInfoBeanArrayList = new ArrayList<>();

    /**
     * typeId stays empty in this class and is sent unchanged with every list request.
     */
    private String typeId = "";
    //加载的当前页
    private int pageIndex = 1;
    //每页显示条数
    private int pageSize = 10;

    @Override
    protected VideoInfoPresenter initPresenter() {
        return new VideoInfoPresenter(new VideoInfoModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_info;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle(getString(R.string.video_message));
    }

    @Override
    protected void initValues() {
        // videoInfoAdapter stays null until this line runs, and initListener sets its click
        // listener, so it relies on this having run first.
        videoInfoAdapter = new VideoInfoAdapter(mContext, videoInfoBeanArrayList);
        avi_rv_video_info.setLayoutManager(new LinearLayoutManager(mContext));
        avi_rv_video_info.setAdapter(videoInfoAdapter);
        // The first request passes true; refresh and load-more pass false.
        mPresenter.getVideoInfoList(typeId, pageIndex, pageSize, true);
    }

    @Override
    protected void initListener() {
        //刷新加载
        videoinfo_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting pageIndex makes getVideoInfoListSuc clear the old list before it adds
                // the fresh page.
                pageIndex = 1;
                mPresenter.getVideoInfoList(typeId, pageIndex, pageSize, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getVideoInfoList(typeId, pageIndex, pageSize, false);
            }
        });

        videoInfoAdapter.setOnItemClickListener((position, item) -> {
            // Opens the play detail route for the tapped item.
            ARouterUtils.toPlayDetailActivity(item, 2);
        });

    }

    /**
     * Every header action closes the screen, whatever code it carries.
     */
    @Override
    public void headOperate(int operate) {
        finish();
    }

    /**
     * Example with pageSize 10: a refresh that returns 7 rows clears the list, sets pageIndex to 2
     * and, since 7 is under 10, marks that there is no more data. An empty first page leaves the
     * list empty and hides the whole refresh layout.
     */
    @Override
    public void getVideoInfoListSuc(List<VideoInfoBean> list) {
        int size = list.size();

        if (pageIndex == 1) {
            videoInfoBeanArrayList.clear();
        }
        if (size != 0) {
            ++pageIndex;
            videoInfoBeanArrayList.addAll(list);
        }

        if (videoInfoBeanArrayList.size() == 0) {
            videoinfo_refreshLayout.setVisibility(View.GONE);
        } else {
            videoinfo_refreshLayout.setVisibility(View.VISIBLE);

            if (size != 0) {
                // The adapter is given the whole accumulated list, not only the new page.
                videoInfoAdapter.setList(videoInfoBeanArrayList);
                //加载更多
                if (size <= pageSize && size != pageSize) {
                    videoinfo_refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    videoinfo_refreshLayout.finishLoadMore();
                }
            } else {
                // An empty later page leaves pageIndex unchanged and closes load-more.
                videoinfo_refreshLayout.finishLoadMoreWithNoMoreData();
            }
            videoinfo_refreshLayout.finishRefresh();
            videoinfo_refreshLayout.setNoMoreData(false);
        }
    }

}
