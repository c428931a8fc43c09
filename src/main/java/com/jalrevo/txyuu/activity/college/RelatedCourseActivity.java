/*
 * Shows a paged, pull-to-refresh list of courses related to one course, taken from the intent
 * extras, and lets the user open, buy or collect each course. initValues reads type, typeId and
 * courseId, attaches the adapter and requests page 1, choosing the logged-in or anonymous request
 * by login state. The refresh listener requests later pages or restarts at page 1. The presenter
 * answers through the View callbacks: a page is merged into the list, the price check opens the
 * purchase dialog, a purchase opens the course, and a collect toggles the row's flag.
 * currentRelatedCourseItemBean carries the clicked item from the row click through the dialog to
 * the purchase result.
 */
package com.jalrevo.txyuu.activity.college;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.RelatedCourseBean;
import com.jalrevo.txyuu.contract.college.RelatedCourseContract;
import com.jalrevo.txyuu.model.college.RelatedCourseModel;
import com.jalrevo.txyuu.presenter.college.RelatedCoursePresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.UseCurebeanDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

/**
 * Description:课程的全部相关内容
 */
@Route(path = "/activity/related_course")
public class RelatedCourseActivity extends BaseActivity<RelatedCoursePresenter> implements RelatedCourseContract.View {

    @BindView(R.id.related_course_refreshlayout)
    SmartRefreshLayout related_course_refreshlayout;
    @BindView(R.id.all_related_course_rv)
    RecyclerView all_related_course_rv;
    private UseCurebeanDialog useCurebeanDialog;
    /**
     * Rows accumulated over all loaded pages; cleared only when a reply arrives while pageIndex is
     * 1.
     */
    private ArrayList<RelatedCourseBean> relatedCourseBeanArrayList = new ArrayList<>();
    private int type;
    private String typeId;
    private String courseId;
    /**
     * Next page to request. It starts at 1, advances only when a reply has rows, and is reset to 1
     * by a refresh.
     */
    private int pageIndex = 1;
    /**
     * Sent with each request; a reply with at least this many rows is taken to mean further pages
     * may exist.
     */
    private int pageSize = 10;
    /**
     * Item from the last row click, read by the dialog's confirm and by buyCourseSuc; it stays
     * null until a row is clicked.
     */
    private RelatedCourseBean currentRelatedCourseItemBean;
    private RvBaseAdapter<RelatedCourseBean> relatedCourseAdapter = new RvBaseAdapter<>(R.layout.item_rv_all_related_course, new RvBaseAdapter.OnBindViewListener<RelatedCourseBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, RelatedCourseBean bean, int i) {
            holder.setUrlImageList(RelatedCourseActivity.this, R.id.all_related_course_iv, bean.getImageUrl(), R.drawable.ic_error1)
                    .setText(R.id.all_related_course_title, bean.getTitle());
            // Durations under a minute are shown in seconds; longer ones in whole minutes by
            // integer division, so 125 seconds shows as 2 minutes.
            if (bean.getVideoLength() < 60) {//小于60秒
                holder.setText(R.id.all_related_course_time, "时长：" + bean.getVideoLength() + "秒");
            } else {
                holder.setText(R.id.all_related_course_time, "时长：" + bean.getVideoLength() / 60 + "分钟");
            }
            // The bean price label is shown only for paid courses; a price of 0 or less hides it.
            if (bean.getCurebean() > 0) {
                holder.setVisibility(R.id.all_related_course_curebean, View.VISIBLE)
                        .setText(R.id.all_related_course_curebean, "医豆：" + bean.getCurebean());
            } else {
                holder.setVisibility(R.id.all_related_course_curebean, View.GONE);
            }
            if (bean.getType() == 2) {
                holder.setVisibility(R.id.all_related_course_join, View.GONE);//隐藏收藏课程的按钮
            } else {
                holder.setVisibility(R.id.all_related_course_join, View.VISIBLE);
            }
            if (bean.getIsCollection() == 1) {
                holder.setImageResource(R.id.all_related_course_join, R.drawable.ic_joined);
            } else {
                holder.setImageResource(R.id.all_related_course_join, R.drawable.ic_join);
            }
            // Free courses and paid courses already bought open directly: types 1 and 2 go to the
            // play screen, any other type to the text detail screen. An unbought paid course first
            // asks the presenter for the bean count, whose reply opens the purchase dialog.
            // Without a login, the user is sent to log in.
            holder.setOnItemClickListener(v -> {
                currentRelatedCourseItemBean = bean;
                int curebean = bean.getCurebean();
                if (curebean > 0) {
                    if (bean.getIsBuy() == 1) {//已经购买、开始播放课程
                        if (bean.getType() == 1 || bean.getType() == 2) {
                            ARouterUtils.toPlayDetailActivity(bean.getCourseId(), bean.getType());
                        } else {//跳转到图文详情
                            ARouterUtils.toTextDetailActivity(bean.getCourseId());
                        }
                    } else {//获取实际医豆、并弹出购买弹窗
                        if (ProObjectUtils.INSTANCE.isLoginBean()) {
                            mPresenter.getActualCount(curebean, HeaderUtils.getHeader());
                        } else {
                            toLoginActivity();
                        }
                    }
                } else {
                    if (bean.getType() == 1 || bean.getType() == 2) {
                        ARouterUtils.toPlayDetailActivity(bean.getCourseId(), bean.getType());
                    } else {//跳转到图文详情
                        ARouterUtils.toTextDetailActivity(bean.getCourseId());
                    }
                }
            });
            // The adapter position i goes to the presenter and returns in collectCourseSuc, where
            // it indexes relatedCourseBeanArrayList and finds the visible row.
            holder.setOnClickListener(R.id.all_related_course_join, v -> {
                LogUtils.d("收藏参数 - position:" + i + ",courseId:" + bean.getCourseId());
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    mPresenter.collectCourse(i, HeaderUtils.getHeader(), bean.getCourseId());
                } else {
                    toLoginActivity();
                }
            });
        }
    });

    @Override
    protected RelatedCoursePresenter initPresenter() {
        return new RelatedCoursePresenter(new RelatedCourseModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("相关视频");
    }

    @Override
    protected void initValues() {
        useCurebeanDialog = new UseCurebeanDialog(mContext);
        Intent intent = getIntent();
        // type falls back to 1 when the extra is absent; typeId and courseId stay null if their
        // extras are missing.
        type = intent.getIntExtra("RELATED_COURSE_TYPE", 1);
        typeId = intent.getStringExtra("RELATED_COURSE_TYPEID");
        courseId = intent.getStringExtra("RELATED_COURSE_COURSEID");
        LogUtils.d("type:" + type + "typeId:" + typeId + ",courseId:" + courseId);
        all_related_course_rv.setLayoutManager(new LinearLayoutManager(this));
        all_related_course_rv.setAdapter(relatedCourseAdapter);
        // The first load passes true as the last argument, while refresh and load-more pass false;
        // the presenter decides what that flag does.
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            mPresenter.getRelatedCourseLogin(HeaderUtils.getHeader(), type, typeId,
                    courseId, pageIndex, pageSize, true);
        } else {
            mPresenter.getRelatedCourseNotLogin(type, typeId,
                    courseId, pageIndex, pageSize, true);
        }
    }

    @Override
    protected void initListener() {
        related_course_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests pageIndex as it stands, which getRelatedCourseSuc has already moved
                // past the last page that returned rows.
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    mPresenter.getRelatedCourseLogin(HeaderUtils.getHeader(),
                            type, typeId, courseId, pageIndex, pageSize, false);
                } else {
                    mPresenter.getRelatedCourseNotLogin(type, typeId,
                            courseId, pageIndex, pageSize, false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getRelatedCourseSuc clear the accumulated list before
                // adding the reply, so a refresh replaces the rows instead of appending.
                pageIndex = 1;
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    mPresenter.getRelatedCourseLogin(HeaderUtils.getHeader(),
                            type, typeId, courseId, pageIndex, pageSize, false);
                } else {
                    mPresenter.getRelatedCourseNotLogin(type, typeId,
                            courseId, pageIndex, pageSize, false);
                }
            }
        });
        //购买课程点击确定
        useCurebeanDialog.setOnSureClickListener(new UseCurebeanDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    // Buys the course stored by the last row click; the bean count request earlier
                    // in that flow is what showed this dialog.
                    mPresenter.buyCourse(HeaderUtils.getHeader(), currentRelatedCourseItemBean.getCourseId());
                } else {
                    toLoginActivity();
                }
            }
        });
    }

    @Override
    public void headOperate(int i) {
        // Every header action closes the screen.
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_related_course;
    }

    @Override
    public void getRelatedCourseSuc(List<RelatedCourseBean> beans) {
        // With pageSize 10, a first reply of 10 rows clears the list, adds them, moves pageIndex
        // to 2 and keeps load-more open. A later reply of 4 rows is appended and marks no more
        // data. An empty reply leaves pageIndex unchanged.
        int size = beans.size();
        if (pageIndex == 1) {//第一页，需要清除集合
            relatedCourseBeanArrayList.clear();
        }
        if (size != 0) {
            pageIndex++;
            relatedCourseBeanArrayList.addAll(beans);
        }
        if (relatedCourseBeanArrayList.size() == 0) {
            // The layout is hidden only when nothing at all has been loaded, including after an
            // empty first page.
            related_course_refreshlayout.setVisibility(View.GONE);
        } else {
            related_course_refreshlayout.setVisibility(View.VISIBLE);
            if (size != 0) {
                // The whole accumulated list is passed to the adapter here, not only the rows of
                // this reply.
                relatedCourseAdapter.addData(relatedCourseBeanArrayList);
                // A full page (size of pageSize or more) leaves load-more available; a short page
                // ends it.
                if (size > pageSize || size == pageSize) {
                    related_course_refreshlayout.finishLoadMore();
                } else {
                    related_course_refreshlayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                related_course_refreshlayout.finishLoadMoreWithNoMoreData();
            }
            related_course_refreshlayout.finishRefresh();
            // The no-more-data state is reset after every non-empty result, once refresh and
            // load-more have been finished.
            related_course_refreshlayout.setNoMoreData(false);
        }
    }

    @Override
    public void getActualCountSuc(int reallyMust, ActualCountBean actualCountBean) {
        // The dialog receives the course price passed through from the click and the bean count
        // from the reply, as text.
        useCurebeanDialog.showDialog(reallyMust, actualCountBean.getCureBean() + "");
    }

    @Override
    public void buyCourseSuc(String msg) {
        ToastUtils.showToast(mContext, msg);
        // Opens the bought course by the same type rule as the row click. The item is then marked
        // bought, so the next click opens it directly instead of asking for a purchase.
        if (currentRelatedCourseItemBean.getType() == 1 || currentRelatedCourseItemBean.getType() == 2) {
            ARouterUtils.toPlayDetailActivity(currentRelatedCourseItemBean.getCourseId(), currentRelatedCourseItemBean.getType());
        } else {//跳转到图文详情
            ARouterUtils.toTextDetailActivity(currentRelatedCourseItemBean.getCourseId());
        }
        currentRelatedCourseItemBean.setIsBuy(1);
    }

    @Override
    public void collectCourseSuc(int position, String msg) {
        // The row view exists only if that position is currently laid out. Otherwise just the
        // bean's flag changes, and onBindView picks the matching icon when the row is bound again.
        LinearLayout child = (LinearLayout) ((LinearLayoutManager) all_related_course_rv.getLayoutManager()).findViewByPosition(position);
        ImageView imageView = child == null ? null : child.findViewById(R.id.all_related_course_join);
        // Cancel versus collect is decided from the server message containing the cancel wording,
        // not from the bean's previous flag.
        if (msg.contains("取消")) {
            relatedCourseBeanArrayList.get(position).setIsCollection(0);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_join);
            }
        } else {
            relatedCourseBeanArrayList.get(position).setIsCollection(1);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_joined);
            }
        }
    }
}
