/*
 * Shows a paged, pull-to-refresh list of circles, loads the pages through the presenter, and
 * handles join requests and taps on rows. initValues attaches the adapter and asks for the first
 * page with a loading dialog. Refresh resets pageIndex to 1, while load-more reuses the current
 * pageIndex; neither shows a dialog. requestFindCircleList picks the presenter call that matches
 * the login state, and the presenter answers through getFindCircleSuc. That method advances
 * pageIndex, merges rows into findCircleBeanArrayList and settles the refresh layout, and
 * joinExitCircleSuc closes the screen after a join.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.circle.CircleDetailBean;
import com.jalrevo.txyuu.bean.college.circle.FindCircleBean;
import com.jalrevo.txyuu.contract.college.circle.FindCircleContract;
import com.jalrevo.txyuu.model.college.circle.FindCircleModel;
import com.jalrevo.txyuu.presenter.college.circle.FindCirclePresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;

@Route(path = "/activity/find_circle")
public class FindCircleActivity extends BaseActivity<FindCirclePresenter> implements FindCircleContract.View {

    @BindView(R.id.find_circle_rv)
    RecyclerView find_circle_rv;
    @BindView(R.id.find_circle_refreshlayout)
    SmartRefreshLayout find_circle_refreshlayout;
    @BindView(R.id.find_circle_empty)
    LinearLayout find_circle_empty;

    /**
     * Holds every page loaded so far, and is cleared only when a response arrives while pageIndex
     * is 1.
     */
    public ArrayList<FindCircleBean> findCircleBeanArrayList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; getFindCircleSuc increments it after each non-empty
     * page and onRefresh sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Sent with each request and compared with the size of the returned page to decide whether
     * more pages remain.
     */
    private int pageSize = 10;
    /**
     * Binds each row: the image with an error drawable as fallback, plus the name and context,
     * which pass through EncryptionUtils.decode before display.
     */
    private RvBaseAdapter<FindCircleBean> findCircleAdapter = new RvBaseAdapter<>(R.layout.item_rv_find_circle, (holder, bean, position) -> {
        holder.setUrlImageList(this, R.id.item_find_circle_img, bean.getImgUrl(), R.drawable.ic_error1)
                .setText(R.id.item_find_circle_title, EncryptionUtils.decode(bean.getName()))
                .setText(R.id.item_find_circle_introduce, EncryptionUtils.decode(bean.getContext()));

        // Calls joinExitCircle when isLoginBean holds, otherwise sends the user to the login
        // screen without calling the presenter.
        holder.setOnClickListener(R.id.item_find_circle_apply_join, v -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                mPresenter.joinExitCircle(HeaderUtils.getHeader(), bean.getCircleGuid());
            } else {
                toLoginActivity();
            }
        });
        // Copies the bean into a CircleDetailBean and routes to the detail screen; name and
        // context are passed as stored, not decoded, and getCircleType becomes the join status.
        holder.setOnItemClickListener(v -> {
            CircleDetailBean circleDetailBean = new CircleDetailBean();
            circleDetailBean.setCircleCover(bean.getImgUrl());
            circleDetailBean.setCircleTitle(bean.getName());
            circleDetailBean.setCircleContent(bean.getContext());
            circleDetailBean.setCircleCreator(bean.getCreateAppUersId());
            circleDetailBean.setCircleJoinStatus(bean.getCircleType());
            circleDetailBean.setCircleGuid(bean.getCircleGuid());
            ARouterUtils.toCircleDetailActivity(circleDetailBean);
        });
    });

    @Override
    protected FindCirclePresenter initPresenter() {
        // The presenter gets a fresh model and this activity as its view, so results come back
        // through getFindCircleSuc and joinExitCircleSuc.
        return new FindCirclePresenter(new FindCircleModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("发现圈子");
    }

    @Override
    protected void initValues() {
        // The adapter is attached before the first request so that the first response has a list
        // to fill.
        find_circle_rv.setLayoutManager(new LinearLayoutManager(mContext));
        find_circle_rv.setAdapter(findCircleAdapter);
        requestFindCircleList(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_find_circle;
    }

    @Override
    protected void initListener() {
        find_circle_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page at the current pageIndex, which the previous successful load
                // has already advanced.
                requestFindCircleList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes getFindCircleSuc drop the old rows before adding the
                // fresh page.
                pageIndex = 1;
                requestFindCircleList(false);
            }
        });
    }

    /**
     * Logged-in requests send the header from HeaderUtils; anonymous requests send only the paging
     * values.
     */
    private void requestFindCircleList(boolean showDialog) {
        if (ProObjectUtils.INSTANCE.isLoginBean()) {    //如果已经登录
            mPresenter.getFindCircleLogin(HeaderUtils.getHeader(), pageIndex, pageSize, showDialog);
        } else {
            mPresenter.getFindCircleNoLogin(pageIndex, pageSize, showDialog);
        }
    }

    @Override
    public void headOperate(int MSG) {
        // Any header message closes the screen.
        finish();
    }

    @Override
    public void getFindCircleSuc(List<FindCircleBean> findCircleBeanList) {
        // Size of this page alone, taken before merging so that the paging checks below compare
        // against pageSize, not against the running total.
        int loadNum = findCircleBeanList.size();
        // pageIndex is still 1 on the first load or after a refresh, so the earlier rows are
        // discarded.
        if (pageIndex == 1) {
            findCircleBeanArrayList.clear();
        }
        // An empty page leaves pageIndex unchanged, so the next load-more asks for the same page
        // again.
        if (loadNum != 0) {
            pageIndex++;
            findCircleBeanArrayList.addAll(findCircleBeanList);
        }

        // When nothing at all is loaded, the list is hidden and the empty view is shown; this
        // branch does not finish the refresh or load-more states.
        if (findCircleBeanArrayList.size() == 0) {
            find_circle_refreshlayout.setVisibility(View.GONE);
            find_circle_empty.setVisibility(View.VISIBLE);
        } else {
            find_circle_refreshlayout.setVisibility(View.VISIBLE);
            find_circle_empty.setVisibility(View.GONE);

            if (loadNum != 0) {
                // Passes the whole accumulated list to the adapter, not only the newest page.
                findCircleAdapter.addData(findCircleBeanArrayList);
                // Same as loadNum < pageSize: a short page is treated as the last one, so 7 of 10
                // ends loading, while exactly 10 keeps load-more open.
                if (loadNum <= pageSize && loadNum != pageSize) {
                    find_circle_refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    find_circle_refreshlayout.finishLoadMore();
                }
            } else {
                find_circle_refreshlayout.finishLoadMoreWithNoMoreData();
            }
            find_circle_refreshlayout.finishRefresh();
            find_circle_refreshlayout.setNoMoreData(false);
        }
    }

    @Override
    public void joinExitCircleSuc(String msg) {
        // A successful join shows a toast and closes the screen instead of reloading the list.
        ToastUtils.showToast(mContext, "加入成功！");
        finish();
    }
}
