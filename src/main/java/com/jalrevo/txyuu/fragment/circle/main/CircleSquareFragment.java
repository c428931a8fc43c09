/*
 * Circle square screen that shows a grid of circles to discover and a paged list of the user's
 * followed circles. It fetches both through CircleMainSquarePresenter and receives the results
 * through the contract's success callbacks. Each onResume picks requests by login state: logged-in
 * users get the logged-in discover list plus page one of followed circles, and others get only the
 * logged-out discover list. Pull-to-refresh and load-more fetch further followed-circle pages and
 * share pageIndex with getMainMyFocusCircleSuc, which advances it after each non-empty page and
 * switches between the list, the empty hint and the load-more states.
 */
package com.jalrevo.txyuu.fragment.circle.main;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.circle.CircleDetailBean;
import com.jalrevo.txyuu.bean.college.circle.MainFindCircleBean;
import com.jalrevo.txyuu.bean.college.circle.MainMyFocusCircleBean;
import com.jalrevo.txyuu.contract.college.circle.CircleMainSquareContract;
import com.jalrevo.txyuu.model.college.circle.CircleMainSquareModel;
import com.jalrevo.txyuu.presenter.college.circle.CircleMainSquarePresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

public class CircleSquareFragment extends BaseFragment<CircleMainSquarePresenter> implements CircleMainSquareContract.View {

    private static final String TAG = "CircleSquareFragment";
    @BindView(R.id.main_find_circle)
    TextView main_find_circle;
    @BindView(R.id.main_find_circle_rv)
    RecyclerView main_find_circle_rv;
    @BindView(R.id.circle_square_refreshlayout)
    SmartRefreshLayout circle_square_refreshlayout;
    @BindView(R.id.main_focus_circle_rv)
    RecyclerView main_focus_circle_rv;
    @BindView(R.id.circle_square_empty)
    LinearLayout circle_square_empty;
    @BindView(R.id.empty_to_find_circle)
    TextView empty_to_find_circle;
    @BindView(R.id.circle_square_nologin)
    TextView circle_square_nologin;


    /**
     * Grid adapter for discover results; it is attached to its RecyclerView only when a discover
     * result arrives.
     */
    private RvBaseAdapter<MainFindCircleBean> mainFindCircleAdapter;

    /**
     * Followed circles accumulated across pages; cleared whenever a page-one response arrives.
     */
    public ArrayList<MainMyFocusCircleBean> mainMyFocusCircleBeanArrayList = new ArrayList<>();
    private RvBaseAdapter<MainMyFocusCircleBean> mainMyFocusCircleAdapter;

    /**
     * Next followed-circle page to request. It is reset to 1 on resume and refresh, and advanced
     * only after a non-empty page, so an empty load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Sent with every followed-circle request and used to decide whether more pages may exist.
     */
    private int pageSize = 10;


    /**
     * Both adapters are built here, before any view exists; their bind callbacks read mContext
     * only when rows are bound.
     */
    public CircleSquareFragment() {
        mainFindCircleAdapter = new RvBaseAdapter<>(R.layout.item_rv_main_find_circle, new RvBaseAdapter.OnBindViewListener<MainFindCircleBean>() {
            @Override
            public void onBindView(RvBaseViewHolder holder, MainFindCircleBean main, int position) {
                // Titles are shown through EncryptionUtils.decode, but the detail bean below
                // receives the raw, undecoded getName and getContext values.
                holder
                        .setUrlImageList(mContext, R.id.item_find_circle_cover, main.getImgUrl(), R.drawable.ic_error1)
                        .setText(R.id.item_find_circle_title, EncryptionUtils.decode(main.getName()))
                        .setOnItemClickListener(v -> {
                            CircleDetailBean circleDetailBean = new CircleDetailBean();
                            circleDetailBean.setCircleCover(main.getImgUrl());
                            circleDetailBean.setCircleTitle(main.getName());
                            circleDetailBean.setCircleContent(main.getContext());
                            circleDetailBean.setCircleCreator(main.getCreateAppUersId());
                            circleDetailBean.setCircleJoinStatus(main.getCircleType());
                            circleDetailBean.setCircleGuid(main.getCircleGuid());
                            //跳转圈子详情
                            ARouterUtils.toCircleDetailActivity(circleDetailBean);
                        });
            }
        });

        // Works like the discover adapter, but as a vertical list that also shows the decoded
        // introduction text.
        mainMyFocusCircleAdapter = new RvBaseAdapter<>(R.layout.item_rv_main_myfocus_circle, new RvBaseAdapter.OnBindViewListener<MainMyFocusCircleBean>() {
            @Override
            public void onBindView(RvBaseViewHolder holder, MainMyFocusCircleBean main, int position) {
                holder
                        .setUrlImageList(mContext, R.id.item_myfocus_circle_cover, main.getImgUrl(), R.drawable.ic_error1)
                        .setText(R.id.item_myfocus_circle_title, EncryptionUtils.decode(main.getName()))
                        .setText(R.id.item_myfocus_circle_introduce, EncryptionUtils.decode(main.getContext()))
                        .setOnItemClickListener(v -> {
                            CircleDetailBean circleDetailBean = new CircleDetailBean();
                            circleDetailBean.setCircleCover(main.getImgUrl());
                            circleDetailBean.setCircleTitle(main.getName());
                            circleDetailBean.setCircleContent(main.getContext());
                            circleDetailBean.setCircleCreator(main.getCreateAppUersId());
                            circleDetailBean.setCircleJoinStatus(main.getCircleType());
                            circleDetailBean.setCircleGuid(main.getCircleGuid());
                            //跳转圈子详情
                            ARouterUtils.toCircleDetailActivity(circleDetailBean);
                        });
            }
        });

    }

    @Override
    protected CircleMainSquarePresenter initPresenter() {
        return new CircleMainSquarePresenter(new CircleMainSquareModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_circle_main_square;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initValues() {

        // Only the followed list gets its layout manager here; the discover grid is set up in
        // getMainFindCircleSuc.
        main_focus_circle_rv.setLayoutManager(new LinearLayoutManager(mContext));
        main_focus_circle_rv.setAdapter(mainMyFocusCircleAdapter);

    }


    @Override
    public void onResume() {
        super.onResume();

        //是否登录
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            //登录后发现圈子
            mPresenter.getMainFindCircleLogin(HeaderUtils.getHeader());
            // Reset before the request so the response is treated as page one and clears the
            // accumulated list; followed circles reload on every resume.
            pageIndex = 1;
            //登录后我的关注圈子
            mPresenter.getMainMyFocusCircle(HeaderUtils.getHeader(), pageIndex, pageSize, true);
        } else {
            //未登录发现圈子
            mPresenter.getMainFindCircleNoLogin();
        }

    }

    @Override
    public void initListeners() {
        //发现圈子
        main_find_circle.setOnClickListener(v -> {
            //跳转发现更多圈子
            ARouterUtils.toFindCircleActivity();
        });
        empty_to_find_circle.setOnClickListener(v -> {
            //跳转发现更多圈子
            ARouterUtils.toFindCircleActivity();
        });

        // Login is checked once, when listeners are set, so if the user was logged out then,
        // refresh and load-more get no listener even after a later login.
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            circle_square_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Refresh restarts from page one, so getMainMyFocusCircleSuc clears the old
                    // list.
                    pageIndex = 1;
                    mPresenter.getMainMyFocusCircle(HeaderUtils.getHeader(), pageIndex, pageSize, false);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // pageIndex already points at the next page because the last non-empty
                    // response advanced it.
                    mPresenter.getMainMyFocusCircle(HeaderUtils.getHeader(), pageIndex, pageSize, false);
                }
            });
        }


    }

    @Override
    public void getMainFindCircleSuc(List<MainFindCircleBean> mainFindCircleBeanList) {
        LogUtils.d("发现圈子数据长度：" + mainFindCircleBeanList.size());
        // The layout manager and adapter are set again on every discover result, replacing the
        // grid's setup each time.
        main_find_circle_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        main_find_circle_rv.setAdapter(mainFindCircleAdapter);
        mainFindCircleAdapter.setData(mainFindCircleBeanList);
    }

    @Override
    public void getMainMyFocusCircleSuc(List<MainMyFocusCircleBean> mainMyFocusCircleBeanList) {
        // Example with pageSize 10: a 10-item page-one response clears the list, moves pageIndex
        // to 2 and calls finishLoadMore. A later 4-item response moves it to 3 and calls
        // finishLoadMoreWithNoMoreData. An empty page-one response leaves pageIndex at 1 and shows
        // the empty hint.
        int newCount = mainMyFocusCircleBeanList.size();

        if (pageIndex == 1) {
            mainMyFocusCircleBeanArrayList.clear();
        }

        if (newCount != 0) {
            pageIndex++;
            mainMyFocusCircleBeanArrayList.addAll(mainMyFocusCircleBeanList);
        }

        // With no followed circles at all, the list and the not-logged-in text are hidden, the
        // empty hint with its link to discover is shown, and load-more is disabled.
        if (mainMyFocusCircleBeanArrayList.size() == 0) {//暂未关注任何圈子
            main_focus_circle_rv.setVisibility(View.GONE);
            circle_square_nologin.setVisibility(View.GONE);
            circle_square_empty.setVisibility(View.VISIBLE);
            circle_square_refreshlayout.setEnableLoadMore(false);
            circle_square_refreshlayout.finishRefresh();
        } else {
            main_focus_circle_rv.setVisibility(View.VISIBLE);
            circle_square_empty.setVisibility(View.GONE);
            circle_square_nologin.setVisibility(View.GONE);
            circle_square_refreshlayout.setEnableLoadMore(true);
            if (newCount != 0) {
                mainMyFocusCircleAdapter.addData(mainMyFocusCircleBeanArrayList);
                // A full page, with newCount at least pageSize, means more may exist; a shorter
                // page means the end was reached.
                if (newCount > pageSize || newCount == pageSize) {
                    circle_square_refreshlayout.finishLoadMore();
                } else {
                    circle_square_refreshlayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty page after earlier data also marks the end.
                circle_square_refreshlayout.finishLoadMoreWithNoMoreData();
            }
            circle_square_refreshlayout.finishRefresh();
            circle_square_refreshlayout.setNoMoreData(false);
        }


    }

}
