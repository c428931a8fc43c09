/*
 * Searches the user's classrooms by keyword and lists the matches with paged load-more. An
 * accepted search stores its keyword and restarts at page 1. Load-more repeats that stored keyword
 * with the current pageIndex, which searchMyClassroomSuc advances only after a non-empty page.
 * Tapping a result opens the detail screen for its type, with no purchase check.
 */
package com.jalrevo.txyuu.activity.college.classroom;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.SearchClassroomAdapter;
import com.jalrevo.txyuu.bean.SearchClassroomListBean;
import com.jalrevo.txyuu.contract.college.ClassroomSearchContract;
import com.jalrevo.txyuu.model.college.ClassroomSearchModel;
import com.jalrevo.txyuu.presenter.college.ClassroomSearchPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;

/**
 * 搜索我的课堂
 */
@Route(path = "/activity/search_classroom")
public class SearchClassroomActivity extends BaseActivity<ClassroomSearchPresenter> implements ClassroomSearchContract.View {


    @BindView(R.id.classroom_search_rv)
    RecyclerView classroom_search_rv;
    @BindView(R.id.search_view)
    SearchView search_view;
    @BindView(R.id.classroom_search_cancel)
    TextView classroom_search_cancel;

    public SearchClassroomAdapter searchClassroomAdapter;
    /**
     * Backing list given to the adapter; page 1 results replace it and later pages extend it.
     */
    public ArrayList<SearchClassroomListBean> searchBeanArrayList = new ArrayList<>();
    @BindView(R.id.classroom_search_refreshLayout)
    SmartRefreshLayout classroom_search_refreshLayout;
    /**
     * Next page to request, counted from 1. A new search resets it and each non-empty result page
     * advances it.
     */
    private int pageIndex = 1;
    /**
     * Page size for every search request. It is also the threshold in searchMyClassroomSuc for
     * keeping load-more open.
     */
    private int pageSize = 15;
    /**
     * Keyword of the last accepted search, reused by load-more. It stays null until a search has
     * been accepted.
     */
    private String searchContent;
    @BindView(R.id.search_classroom_empty)
    LinearLayout search_classroom_empty;

    @Override
    protected ClassroomSearchPresenter initPresenter() {
        return new ClassroomSearchPresenter(new ClassroomSearchModel(), this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initValues() {
        searchClassroomAdapter = new SearchClassroomAdapter(mContext, searchBeanArrayList);
        classroom_search_rv.setLayoutManager(new LinearLayoutManager(mContext));
        classroom_search_rv.setAdapter(searchClassroomAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_classroom;
    }

    @Override
    protected void initListener() {
        classroom_search_cancel.setOnClickListener(v -> finish());
        search_view.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String key) {
                // An empty key shows a toast and leaves the stored keyword, the page index and the
                // current results untouched.
                if (StringUtils.isEmpty(key)) {
                    ToastUtils.showToast(mContext, "请输入关键词再进行搜索");
                    return;
                }
                searchContent = key;
                pageIndex = 1;
                mPresenter.searchMyClassroom(HeaderUtils.getHeader(), key, pageIndex, pageSize, true);
            }
        });
        searchClassroomAdapter.setOnItemClickListener(new SearchClassroomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SearchClassroomListBean searchClassroomListBean) {
                // Types 1, 3 and 4/5 each open their own detail screen; any other type is ignored.
                int type = searchClassroomListBean.getType();
                if (type == 1) {
                    ARouterUtils.toPlayDetailActivity(searchClassroomListBean.getCourseId(), searchClassroomListBean.getType());
                } else if (type == 3) {
                    ARouterUtils.toTextDetailActivity(searchClassroomListBean.getCourseId());
                } else if (type == 4 || type == 5) {
                    ARouterUtils.toDocClassDetailActivity(searchClassroomListBean.getCourseId(), searchClassroomListBean.getUserId());
                }
            }
        });

        // Pull-to-refresh is turned off, so only a new search or load-more fetches data.
        classroom_search_refreshLayout.setEnableRefresh(false);
        classroom_search_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the stored keyword, not the text currently in the search box, so paging
                // continues the earlier search.
                mPresenter.searchMyClassroom(HeaderUtils.getHeader(), searchContent, pageIndex, pageSize, false);
            }
        });
    }


    @Override
    public void searchMyClassroomSuc(List<SearchClassroomListBean> searchClassroomListBeans) {
        // A null result is ignored entirely: the list, pageIndex and the load-more state all stay
        // as they were.
        if (searchClassroomListBeans == null) {
            return;
        }
        int size = searchClassroomListBeans.size();
        // Clearing on page 1 makes a new search replace the previous matches instead of adding to
        // them.
        if (pageIndex == 1) {
            searchBeanArrayList.clear();
        }
        if (size != 0) {
            pageIndex++;
            searchBeanArrayList.addAll(searchClassroomListBeans);
        }
        if (searchBeanArrayList.size() == 0) {
            search_classroom_empty.setVisibility(View.VISIBLE);
            classroom_search_refreshLayout.setVisibility(View.GONE);
        } else {
            search_classroom_empty.setVisibility(View.GONE);
            classroom_search_refreshLayout.setVisibility(View.VISIBLE);
            if (size != 0) {
                searchClassroomAdapter.setList(searchBeanArrayList);
                // With pageSize 15, a page of 15 keeps load-more available and a shorter page
                // marks the end.
                if (size > pageSize || size == pageSize) {
                    classroom_search_refreshLayout.finishLoadMore();
                } else {
                    classroom_search_refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                classroom_search_refreshLayout.finishLoadMoreWithNoMoreData();
            }
            classroom_search_refreshLayout.finishRefresh();
            classroom_search_refreshLayout.setNoMoreData(false);//恢复上拉状态
        }
    }
}
