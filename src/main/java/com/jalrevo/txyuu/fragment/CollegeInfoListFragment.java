/*
 * Shows one paged list of college items for a type id, and lets the user open an item or buy it
 * with curebeans. request and the load-more listener ask the presenter for a page, choosing the
 * logged-in or anonymous endpoint; getCollegeTabListSuc merges the result into
 * collegeTabListBeanArrayList and advances pageIndex. A click on a paid, unbought item starts a
 * chain through the presenter: getActualCount, then getActualCountSuc shows UseCurebeanDialog,
 * whose confirm calls buyCourse, and buyCourseSuc opens the detail screen. courseId, type and
 * currentItemCollegeTabListBean carry the clicked item across that chain.
 */
package com.jalrevo.txyuu.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.CollegeTabListBean;
import com.jalrevo.txyuu.contract.college.CollegeInfoListContract;
import com.jalrevo.txyuu.model.college.CollegeInfoListModel;
import com.jalrevo.txyuu.presenter.college.CollegeInfoListPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.UseCurebeanDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

public class CollegeInfoListFragment extends BaseFragment<CollegeInfoListPresenter> implements CollegeInfoListContract.View {
    @BindView(R.id.fra_rank_list_refreshlayout)
    SmartRefreshLayout fra_rank_list_refreshlayout;
    @BindView(R.id.fra_rank_list_rv)
    RecyclerView fra_rank_list_rv;
    @BindView(R.id.rank_list_empty)
    ImageView rank_list_empty;
    /**
     * Page number of the next page to request, starting at 1. It advances only when a page comes
     * back non-empty, so a failed or empty response leaves it on the same page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Holds every page received since the last page-1 response; the adapter is given this same
     * list on each update.
     */
    private ArrayList<CollegeTabListBean> collegeTabListBeanArrayList = new ArrayList<>();
    /**
     * The click handler captures the bound bean, so a click acts on the item as it was bound
     * rather than on a position.
     */
    private RvBaseAdapter<CollegeTabListBean> collegeTabListAdapter = new RvBaseAdapter<>(R.layout.item_rv_college_tab_list, new RvBaseAdapter.OnBindViewListener<CollegeTabListBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, CollegeTabListBean collegeTabListBean, int position) {
            holder.setUrlImageList(mContext, R.id.irvm_iv, collegeTabListBean.getImageUrl(), R.drawable.ic_error1)
                    .setText(R.id.irvm_tv_title, collegeTabListBean.getTitle())
                    .setText(R.id.irvm_tv_time, collegeTabListBean.getPublishTime())
                    .setText(R.id.irvm_tv_watch_count, "" + collegeTabListBean.getViewCount())
                    .setText(R.id.irvm_tv_comment_count, "" + collegeTabListBean.getCommentCount())
                    .setOnItemClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // buyCourseSuc reads these three fields two server
                                                    // round trips later, so they have to be set before
                                                    // getActualCount is sent.
                                                    currentItemCollegeTabListBean = collegeTabListBean;
                                                    courseId = collegeTabListBean.getCourseId();
                                                    type = collegeTabListBean.getType();
                                                    // A curebean of 0 marks a free item, which opens at
                                                    // once. Any other value is the cost, and the item
                                                    // opens only when isBuy is 1.
                                                    int curebean = collegeTabListBean.getCurebean();
                                                    //是否需要医豆兑换，
                                                    if (curebean != 0) {
                                                        //已兑换
                                                        if (collegeTabListBean.getIsBuy() == 1) {
                                                            // Types 1 and 2 open the play detail screen with the
                                                            // type passed along; any other type opens the text
                                                            // detail screen. The same rule appears below and in
                                                            // buyCourseSuc.
                                                            if (type == 1 || type == 2) {
                                                                ARouterUtils.toPlayDetailActivity(courseId, type);//根据课程id跳转到课程详情
                                                            } else {
                                                                ARouterUtils.toTextDetailActivity(courseId);
                                                            }
                                                        } else {
                                                            // The purchase dialog appears only once
                                                            // getActualCountSuc returns. When nobody is logged
                                                            // in, the host is cast to MainActivity for the login
                                                            // screen, so this fragment must be hosted there.
                                                            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                                                                mPresenter.getActualCount(curebean, HeaderUtils.getHeader());
                                                            } else {
                                                                ((MainActivity) getActivity()).toLoginActivity();
                                                            }

                                                        }
                                                    } else {
                                                        if (type == 1 || type == 2) {
                                                            ARouterUtils.toPlayDetailActivity(courseId, type);//根据课程id跳转到课程详情
                                                        } else {
                                                            ARouterUtils.toTextDetailActivity(courseId);
                                                        }
                                                    }

                                                }
                                            }

                    );
            // Rows are reused, so the GONE branch is needed to hide a price label left over from
            // an earlier paid row.
            if (collegeTabListBean.getCurebean() != 0) {
                holder.setVisibility(R.id.irvm_tv_curebean, View.VISIBLE)
                        .setText(R.id.irvm_tv_curebean, "医豆：" + collegeTabListBean.getCurebean());
            } else {
                holder.setVisibility(R.id.irvm_tv_curebean, View.GONE);
            }
            holder.setText(R.id.irvm_tv_type, "类型：" + (collegeTabListBean.getType() == 1 ? "视频课程" : collegeTabListBean.getType() == 2 ? "资讯" : "文本课程"));
        }
    });

    @Override
    protected CollegeInfoListPresenter initPresenter() {
        return new CollegeInfoListPresenter(new CollegeInfoListModel(), this);
    }

    /**
     * Passing p = 1 makes the next success clear the list instead of appending to it. If the
     * presenter does not exist yet, typeId and the page are still stored, and initValues replays
     * them.
     */
    public void request(String typeId, int p) {
        this.typeId = typeId;
        this.pageIndex = p;
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            //请求登录接口
            if (mPresenter != null)
                mPresenter.getCollegeTabListLogin(HeaderUtils.getHeader(), typeId, p, pageSize);
        } else {
            //请求未登录接口
            if (mPresenter != null)
                mPresenter.getCollegeTabListNotLogin(typeId, p, pageSize);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_rank_list;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initValues() {
        fra_rank_list_rv.setLayoutManager(new LinearLayoutManager(mContext));
        fra_rank_list_rv.setAdapter(collegeTabListAdapter);
        // Must exist before initListeners, which registers the confirm handler on it;
        // getActualCountSuc shows it.
        useCurebeanDialog = new UseCurebeanDialog(mContext);
        // The college tab asks for its first page before the pager has created this fragment.
        if (typeId != null) request(typeId, pageIndex);
    }

    @Override
    public void initListeners() {
        // Uses pageIndex, which has already advanced past the last page received, so each pull
        // asks for the next page.
        fra_rank_list_refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    //请求登录接口
                    mPresenter.getCollegeTabListLogin(HeaderUtils.getHeader(), typeId, pageIndex, pageSize);
                } else {
                    //请求未登录接口
                    mPresenter.getCollegeTabListNotLogin(typeId, pageIndex, pageSize);
                }
            }

        });
        useCurebeanDialog.setOnSureClickListener(() -> {
            //进行医豆兑换，请求兑换接口
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                mPresenter.buyCourse(HeaderUtils.getHeader(), courseId);
            } else {
                ((MainActivity) getActivity()).toLoginActivity();
            }
        });
    }

    @Override
    public void getCollegeTabListSuc(List<CollegeTabListBean> collegeTabListBeans) {
        // Example with pageSize 10: page 1 returns 10 items, so the list is cleared, pageIndex
        // becomes 2 and finishLoadMore is used. Page 2 then returns 4, pageIndex becomes 3, the
        // list holds 14 and finishLoadMoreWithNoMoreData marks the end.
        int size = collegeTabListBeans.size();
        // Page 1 means a fresh load, so earlier rows are dropped even if this response is empty.
        if (pageIndex == 1) {
            collegeTabListBeanArrayList.clear();
        }
        if (size != 0) {
            pageIndex++;
            collegeTabListBeanArrayList.addAll(collegeTabListBeans);
        }
        // With nothing to show, load more is switched off, and the adapter still gets the empty
        // list so that stale rows disappear.
        if (collegeTabListBeanArrayList.size() == 0) {
            rank_list_empty.setVisibility(View.VISIBLE);
            fra_rank_list_refreshlayout.setEnableLoadMore(false);
            collegeTabListAdapter.setData(collegeTabListBeanArrayList);
        } else {
            rank_list_empty.setVisibility(View.GONE);
            fra_rank_list_refreshlayout.setEnableLoadMore(true);
            if (size != 0) {
                //刷新适配器数据
                collegeTabListAdapter.setData(collegeTabListBeanArrayList);
                // A full page suggests more may follow; a short page is treated as the last one.
                if (size > pageSize || size == pageSize) {
                    fra_rank_list_refreshlayout.finishLoadMore();
                } else {
                    fra_rank_list_refreshlayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                fra_rank_list_refreshlayout.finishLoadMoreWithNoMoreData();
            }

            fra_rank_list_refreshlayout.setNoMoreData(false);
        }

    }

    @Override
    public void getCollegeTabListFail() {
        // Ends the load-more spinner as failed while pageIndex and the list stay as they were, so
        // the next pull asks for the same page again.
        fra_rank_list_refreshlayout.finishLoadMore(false);
    }


    private UseCurebeanDialog useCurebeanDialog;

    @Override
    public void getActualCountSuc(int curBean, ActualCountBean actualCountBean) {
        // Shows the item's cost next to the count that getActualCount returned; nothing is bought
        // until the user confirms.
        useCurebeanDialog.showDialog(curBean, "" + actualCountBean.getCureBean());
    }

    private String typeId;
    private String courseId;
    private CollegeTabListBean currentItemCollegeTabListBean;

    @Override
    public void buyCourseSuc(String message) {
        ToastUtils.showToast(mContext, message);
        //跳转到课程详情
        if (type == 1 || type == 2) {
            ARouterUtils.toPlayDetailActivity(courseId, type);//根据课程id跳转到课程详情
        } else {
            ARouterUtils.toTextDetailActivity(courseId);
        }
        // Marks the clicked bean as bought, so a later click on that row opens the detail screen
        // instead of offering the purchase again.
        currentItemCollegeTabListBean.setIsBuy(1);
    }

    private static final String TAG = "CollegeInfoListFragment";
    private int type;
}
