/*
 * Lists courses awaiting the user's approval in a paged list with pull-to-refresh. Each resume and
 * each pull-to-refresh requests page 1 again, while load-more requests the current pageIndex.
 * getCourseAuthListSuc merges each page into courseAuthArrayList, advances pageIndex only when a
 * page has rows, and sets the empty image and the footer state. Unapproved rows can open the
 * detail screen or be dismissed through noInterested, whose success callback removes that
 * position. On first setup the presenter is also asked to clear the pending approval count.
 */
package com.jalrevo.txyuu.activity.my.auth;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.my.auth.CourseAuthListBean;
import com.jalrevo.txyuu.contract.my.auth.CourseAuthListContract;
import com.jalrevo.txyuu.model.my.auth.CourseAuthListModel;
import com.jalrevo.txyuu.presenter.my.auth.CourseAuthListPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.screen.ScreenConvertUtils;
import wzp.libs.utils.screen.ScreenUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

@Route(path = "/activity/course_auth_list")
public class CourseAuthListActivity extends BaseActivity<CourseAuthListPresenter> implements CourseAuthListContract.View {

    @BindView(R.id.course_auth_rv)
    RecyclerView course_auth_rv;
    @BindView(R.id.course_auth_empty)
    ImageView course_auth_empty;
    @BindView(R.id.course_auth_refreshLayout)
    SmartRefreshLayout course_auth_refreshLayout;

    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * The page size also decides the footer: a page shorter than this means there is no more data.
     */
    private int pageSize = 15;
    /**
     * Backing list shared by paging and dismissals; the adapter is reset from it after each
     * change.
     */
    private ArrayList<CourseAuthListBean> courseAuthArrayList = new ArrayList<>();

    private RvBaseAdapter<CourseAuthListBean> courseAuthListAdapter = new RvBaseAdapter<CourseAuthListBean>(R.layout.item_rv_course_auth,
            new RvBaseAdapter.OnBindViewListener<CourseAuthListBean>() {
                @Override
                public void onBindView(RvBaseViewHolder holder, final CourseAuthListBean data, final int position) {
                    holder.setUrlImageList(mContext, R.id.course_auth_list_avatar, data.getHeadUrl(), R.drawable.ic_default_avatar)
                            .setText(R.id.course_auth_list_nickname, data.getNikeName())
                            .setText(R.id.course_auth_list_title, "新课程 【" + data.getTitle().trim())
                            .setOnClickListener(R.id.auth_no_interest, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The row position is sent along so that noInterestedSuc can
                                    // remove the same index.
                                    mPresenter.noInterested(HeaderUtils.getHeader(), data.getApproveGuid(), position);
                                }
                            });
                    TextView titleView = (TextView) holder.getView(R.id.course_auth_list_title);
                    TextView tv2View = (TextView) holder.getView(R.id.course_auth_list_tv2);
                    // The title's available width is the screen width minus a fixed 175dp for the
                    // rest of the row. For example, a 1080px screen at 3x density leaves 1080 −
                    // 525 = 555px.
                    int titleAvailableLen = ScreenUtils.getWidth(mContext) - ScreenConvertUtils.dipConvertPx(mContext, 175);//总宽度-其他内容固定宽度-padding值
                    // This measures the text set just above, which lacks the closing bracket.
                    int titleTvLen = (int) titleView.getPaint().measureText(titleView.getText().toString());
                    // If the title fits, tv2 is hidden and the bracket is closed; otherwise the
                    // bracket stays open and tv2 is shown.
                    if (titleTvLen < titleAvailableLen) {
                        tv2View.setVisibility(View.GONE);
                        titleView.setText("新课程 " + "【" + data.getTitle().trim() + "】");
                    } else {
                        tv2View.setVisibility(View.VISIBLE);
                        titleView.setText("新课程 " + "【" + data.getTitle().trim());
                    }

                    // Approved rows hide the dismiss action and show a grey label with no click
                    // handler. Other rows get a green button that opens the detail screen.
                    if (data.getIsApprove() == 1) {
                        holder.setVisibility(R.id.auth_no_interest, View.GONE)
                                .setText(R.id.course_list_go_auth, "已认证")
                                .setBackgroundRes(R.id.course_list_go_auth, R.drawable.bg_shape_gray12)
                                .setTextColor(R.id.course_list_go_auth, getResources().getColor(R.color.tv_99))
                                .setOnClickListener(R.id.course_list_go_auth, null);
                    } else {
                        holder.setVisibility(R.id.auth_no_interest, View.VISIBLE)
                                .setText(R.id.course_list_go_auth, "前往认证")
                                .setBackgroundRes(R.id.course_list_go_auth, R.drawable.bg_shape_green7)
                                .setTextColor(R.id.course_list_go_auth, getResources().getColor(R.color.white))
                                .setOnClickListener(R.id.course_list_go_auth, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ARouterUtils.toCourseAuthActivity(data);
                                    }
                                });
                    }
                }
            });

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("课程认证");
    }

    @Override
    protected void initValues() {
        course_auth_rv.setLayoutManager(new LinearLayoutManager(mContext));
        course_auth_rv.setAdapter(courseAuthListAdapter);
        // Runs once at setup, unlike the list load in onResume. Its result is only logged in
        // clearAuthCountSuc.
        mPresenter.clearAuthCount(HeaderUtils.getHeader());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume resets to page 1, so the list is rebuilt after returning from the detail
        // screen.
        pageIndex = 1;
        mPresenter.getCourseAuthList(HeaderUtils.getHeader(), pageIndex, pageSize, false);
    }

    @Override
    protected void initListener() {
        course_auth_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests pageIndex as it stands, which already points at the next unloaded page.
                mPresenter.getCourseAuthList(HeaderUtils.getHeader(), pageIndex, pageSize, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                mPresenter.getCourseAuthList(HeaderUtils.getHeader(), pageIndex, pageSize, false);
            }
        });
    }

    @Override
    public void headOperate(int type) {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_course_auth_list;
    }

    @Override
    protected CourseAuthListPresenter initPresenter() {
        return new CourseAuthListPresenter(new CourseAuthListModel(), this);
    }

    @Override
    public void getCourseAuthListSuc(List<CourseAuthListBean> result) {
        // A null result leaves the list and the refresh indicators as they are.
        if (result == null) return;
        int size = result.size();
        // Page 1 replaces the list; later pages append to it.
        if (pageIndex == 1) {
            courseAuthArrayList.clear();
        }
        // Only a non-empty page advances pageIndex, so after an empty page the next load-more asks
        // for the same page again.
        if (size != 0) {
            pageIndex++;
            courseAuthArrayList.addAll(result);
        }
        // With nothing to show, the empty image appears and both indicators are stopped.
        if (courseAuthArrayList.size() == 0) {
            course_auth_empty.setVisibility(View.VISIBLE);
            course_auth_refreshLayout.finishRefresh();
            course_auth_refreshLayout.finishLoadMore();
        } else {
            course_auth_empty.setVisibility(View.GONE);
            if (size != 0) {
                courseAuthListAdapter.setData(courseAuthArrayList);
                // This means size >= pageSize. For example, 15 rows of 15 keeps load-more active,
                // while 9 of 15 marks that there is no more data.
                if (size > pageSize || size == pageSize) {
                    course_auth_refreshLayout.finishLoadMore();
                } else {
                    course_auth_refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty later page ends loading.
                course_auth_refreshLayout.finishLoadMoreWithNoMoreData();
            }
            course_auth_refreshLayout.finishRefresh();
            course_auth_refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noInterestedSuc(String msg, int position) {
        LogUtils.d("删除项的item索引：" + position);
        // Removes the row by the position captured at bind time, then resets the adapter with the
        // whole list.
        courseAuthArrayList.remove(position);
        courseAuthListAdapter.setData(courseAuthArrayList);
        // The empty image appears once the last row has been dismissed.
        if (courseAuthArrayList.size() == 0) {
            course_auth_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearAuthCountSuc(String msg) {
        LogUtils.d("认证数量清零成功");
    }
}
