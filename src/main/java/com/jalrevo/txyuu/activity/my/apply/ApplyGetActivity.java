/*
 * Lists claimable supplies in tabs with paged pull-to-refresh and lets the user claim from a row
 * or open its detail page. Startup binds the adapter, then asks the presenter for the tabs and
 * clears the new-item count. The list is loaded on resume, refresh, load-more and tab change,
 * always with the current tabType and pageIndex. A row's claim runs a chain of presenter
 * callbacks: user info opens the dialog, confirming checks the balance, and an adequate balance
 * submits. Each step carries the row position and bean along so the matching row can be updated.
 */
package com.jalrevo.txyuu.activity.my.apply;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.ApplyListAdapter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.ApplyListBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyTabBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyUserInfoBean;
import com.jalrevo.txyuu.contract.ApplyContract;
import com.jalrevo.txyuu.model.ApplyModel;
import com.jalrevo.txyuu.presenter.ApplyPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.widget.dialog.ApplySureDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.ToastUtils;

@Route(path = "/activity/apply_get")
public class ApplyGetActivity extends BaseActivity<ApplyPresenter> implements ApplyContract.View, ApplyListAdapter.OnApplyItemClickLitener, ApplyListAdapter.OnItemClickListener {

    @BindView(R.id.apply_tablayout)
    TabLayout apply_tablayout;
    @BindView(R.id.aag_refreshLayout)
    SmartRefreshLayout aag_refreshLayout;
    @BindView(R.id.rv_apply_get)
    RecyclerView rv_apply_get;
    @BindView(R.id.apply_detail_empty)
    TextView apply_detail_empty;


    /**
     * One list instance is kept for the activity's lifetime; it is cleared and refilled in place,
     * and the adapter is handed this same instance.
     */
    public ArrayList<ApplyListBean> applyGetBeanArrayList = new ArrayList<>();

    /**
     * 1-based page requested next; it is reset to 1 for a fresh load and advanced only after a
     * non-empty page arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Holds the mType of the selected tab, taken from applyTabBeanList, and is sent with every
     * list request.
     */
    private int tabType;//标签类型
    /**
     * Tab metadata in tab order, so a tab's position indexes straight into this list.
     */
    private List<ApplyTabBean> applyTabBeanList = new ArrayList<>();

    public ApplyListAdapter applyGetAdapter;
    private ApplySureDialog applySureDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_get;
    }

    @Override
    protected ApplyPresenter initPresenter() {
        return new ApplyPresenter(new ApplyModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("申领物资");
        applySureDialog = new ApplySureDialog(mContext);
    }

    @Override
    protected void initValues() {

        applyGetAdapter = new ApplyListAdapter(mContext, applyGetBeanArrayList);
        rv_apply_get.setLayoutManager(new LinearLayoutManager(mContext));
        rv_apply_get.setAdapter(applyGetAdapter);

        // The tabs come first; list loading waits on them, because onResume only requests once
        // this list is non-empty.
        mPresenter.getApplyTabType();
        mPresenter.clearApplyNewAdd(HeaderUtils.getHeader());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start the tabs may not have arrived yet, so no list request is made; later
        // resumes reload page 1 so the list reflects claims made on the detail page.
        if (applyTabBeanList != null && applyTabBeanList.size() > 0) {
            pageIndex = 1;
            mPresenter.getApplyList(HeaderUtils.getHeader(), tabType, pageIndex, pageSize, false);
        }
    }

    @Override
    protected void initListener() {

        //内部监听事件
        applyGetAdapter.setOnApplyItemClickLitener(this);
        applyGetAdapter.setOnItemClickListener(this);
        // Confirming in the dialog continues the chain with the same row position and bean, which
        // the balance check needs.
        applySureDialog.setOnSureClickListener((pos, applyListBean) -> {
            mPresenter.getActualCount(pos, applyListBean, HeaderUtils.getHeader());
        });
        //刷新加载
        aag_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more requests the current pageIndex, which the last non-empty page has
                // already advanced.
                mPresenter.getApplyList(HeaderUtils.getHeader(), tabType, pageIndex, pageSize, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                mPresenter.getApplyList(HeaderUtils.getHeader(), tabType, pageIndex, pageSize, false);
            }
        });
        //标签选项监听
        apply_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pageIndex = 1;
                // The tab position maps to its mType through applyTabBeanList, which was filled in
                // the same order the tabs were added.
                tabType = applyTabBeanList.get(tab.getPosition()).getMType();
                LogUtils.d("position:" + tab.getPosition() + ",tabType:" + tabType);
                mPresenter.getApplyList(HeaderUtils.getHeader(), tabType, pageIndex, pageSize, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void headOperate(int type) {
        finish();
    }

    @Override
    public void getApplyTabTypeSuc(List<ApplyTabBean> applyTabBeans) {

        // tabType is set from the first entry before any tab is added, so the first tab's type is
        // ready when loading starts; an empty tab list throws here.
        tabType = applyTabBeans.get(0).getMType();
        applyTabBeanList.clear();
        applyTabBeanList.addAll(applyTabBeans);

        for (ApplyTabBean applyTabBean : applyTabBeans) {
            apply_tablayout.addTab(apply_tablayout.newTab().setText(applyTabBean.getName()));
        }
        apply_tablayout.setTabIndicatorFullWidth(false);
    }

    @Override
    public void getApplyListSuc(List<ApplyListBean> applyListBeans) {
        int size = applyListBeans.size();
        // Page 1 replaces the list and later pages append; an empty page leaves pageIndex
        // unchanged, so load-more asks for the same page again.
        if (pageIndex == 1) {
            applyGetBeanArrayList.clear();
        }
        if (size != 0) {
            pageIndex++;
            applyGetBeanArrayList.addAll(applyListBeans);
        }
        // The empty-state text replaces the refresh layout only when no rows are held at all, not
        // merely when this page was empty.
        if (applyGetBeanArrayList.size() == 0) {
            aag_refreshLayout.setVisibility(View.GONE);
            apply_detail_empty.setVisibility(View.VISIBLE);
        } else {
            aag_refreshLayout.setVisibility(View.VISIBLE);
            apply_detail_empty.setVisibility(View.GONE);
            if (size != 0) {
                applyGetAdapter.setList(applyGetBeanArrayList);
                // A page shorter than pageSize ends paging. With pageSize 15, a page of 15 rows
                // moves pageIndex to 2 and allows more loading, while a later page of 7 moves it
                // to 3 and reports no more data.
                if (size <= pageSize && size != pageSize) {
                    aag_refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    aag_refreshLayout.finishLoadMore();
                }
            } else {
                aag_refreshLayout.finishLoadMoreWithNoMoreData();
            }
            aag_refreshLayout.finishRefresh();
            aag_refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void getApplyListFail() {
        // Both the refresh and load-more indicators are closed as failed, and the layout is shown
        // so the user can pull again.
        aag_refreshLayout.finishLoadMore(false);
        aag_refreshLayout.finishRefresh(false);
        aag_refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 申领详情“领取”处理
     */
    @Override
    public void onApplyItemClick(int pos, ApplyListBean applyListBean) {
        // Step one of the row claim chain; the position and bean travel through every later
        // callback.
        mPresenter.getApplyUserInfo(pos, applyListBean, HeaderUtils.getHeader());
    }

    /**
     * listView的item将点击事件
     */
    @Override
    public void onItemClick(String giftGuid) {
        // Opens the detail page for that gift id; returning here triggers onResume, which reloads
        // page 1.
        ARouterUtils.toApplyDetailActivity(giftGuid);
    }

    @Override
    public void getApplyUserInfoSuc(int pos, ApplyListBean applyListBean, ApplyUserInfoBean applyUserInfoBean) {
        applySureDialog.showDialog(pos, applyListBean, applyUserInfoBean);
    }


    @Override
    public void getActualCountSuc(int pos, ApplyListBean applyListBean, ActualCountBean actualCountBean) {
        // Blocked below the row's cost; for example, a balance of 50 against a cost of 80 only
        // shows a toast.
        if (actualCountBean.getCureBean() < applyListBean.getCurebean()) {
            ToastUtils.showToast(mContext, "您当前的医豆数量不足，暂无法申领");
        } else {
            LogUtils.d("申领提交-pos：" + pos + ",pos对应的GiftID:" + applyListBean.getGiftID());
            mPresenter.submitApply(pos, applyListBean, HeaderUtils.getHeader(), applyListBean.getGiftID());
        }
    }


    /**
     * 申领物资成功处理
     * 1、申领按钮颜色、样式变标
     * 2、申领数量-1
     */
    @Override
    public void submitApplySuc(int pos, ApplyListBean applyListBean) {
        // Only a row currently laid out on screen can be found; for a row scrolled out of view
        // this returns null, and only the toast is shown.
        RelativeLayout lineLayout = (RelativeLayout) ((LinearLayoutManager) rv_apply_get.getLayoutManager()).findViewByPosition(pos);
        if (lineLayout != null) {
            Button irvag_btn_get = (Button) lineLayout.findViewById(R.id.irvag_btn_get);
            irvag_btn_get.setText("已领取");
            irvag_btn_get.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_gray5));
            irvag_btn_get.setEnabled(false);

            TextView irvag_tv_remain = (TextView) lineLayout.findViewById(R.id.irvag_tv_remain);
            // The remaining count is shown as the bean's count minus 1. For example, a count of 10
            // displays 9.
            irvag_tv_remain.setText("剩余：" + (applyListBean.getCount() - 1));
        }

        ToastUtils.showToast(mContext, "领取成功");
    }

    @Override
    public void clearApplyNewAddSuc() {
        LogUtils.d("申领物资数量清零成功");
    }
}
