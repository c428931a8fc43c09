/*
 * Runs a course search screen. On start it asks the presenter for suggested keywords and shows
 * them as tappable chips, and a typed or tapped keyword starts a paged search whose results
 * replace the chip panel. Search, refresh and load-more share pageIndex and keyWord, so a page-1
 * reply clears the list and later replies append to it. Tapping a result opens its detail screen,
 * sends the user to login, or, for a paid course not yet bought, fetches the user's bean count so
 * the dialog can confirm buying the item held in currentItemBean.
 */
package com.jalrevo.txyuu.activity.college;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.college.SearchBean;
import com.jalrevo.txyuu.bean.college.SearchKeyWordBean;
import com.jalrevo.txyuu.contract.college.SearchContract;
import com.jalrevo.txyuu.model.college.SearchModel;
import com.jalrevo.txyuu.presenter.college.SearchPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.SearchView;
import com.jalrevo.txyuu.widget.dialog.UseCurebeanDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.able.MyTextWatcher;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

@Route(path = "/activity/search")
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.search_empty)
    LinearLayout search_empty;
    @BindView(R.id.search_view)
    SearchView search_view;
    @BindView(R.id.search_tv_cancel)
    TextView search_tv_cancel;
    @BindView(R.id.search_keyword_whole_linear)
    LinearLayout search_keyword_whole_linear;
    @BindView(R.id.search_tv_use)
    TextView search_tv_use;
    @BindView(R.id.search_keyword_rv)
    RecyclerView search_keyword_rv;
    @BindView(R.id.search_refreshlayout)
    SmartRefreshLayout search_refreshlayout;
    @BindView(R.id.search_recyclerView)
    RecyclerView search_recyclerView;

    /**
     * Results gathered across all pages so far; cleared when a page-1 reply arrives.
     */
    private ArrayList<SearchBean> searchBeanArrayList = new ArrayList<>();
    private UseCurebeanDialog useCurebeanDialog;//道具对话框
    /**
     * Result last tapped. The dialog's confirm and buyCourseSuc both read it, so a tap must set it
     * before either of them runs.
     */
    private SearchBean currentItemBean;
    /**
     * Next page to request. It starts at 1 and is raised in getSearchListData only when a page
     * returns items, so load-more sends it unchanged.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Last searched keyword, which refresh and load-more reuse.
     */
    private String keyWord = "";
    /**
     * Read once in initValues and stays empty if nobody is logged in at that moment.
     */
    private String appUserId = "";


    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(new SearchModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initValues() {
        LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
        if(loginBean != null){
            appUserId = loginBean.getAppuserId();
        }
        // The dialog is created here because initListener attaches its confirm listener to it.
        useCurebeanDialog = new UseCurebeanDialog(mContext);
        search_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is a field initializer, so it already exists when this runs.
        search_recyclerView.setAdapter(searchListAdapter);
        // Suggestions come first. The reply arrives in getSearchKeyWordSuc, which shows the chip
        // panel.
        mPresenter.getSearchKeyWord();
    }

    @Override
    protected void initListener() {
        search_tv_cancel.setOnClickListener(view -> {
            finish();
        });

        search_view.setOnSearchListener(keyWord -> {
            // An empty keyword is rejected with a toast before any paging state changes.
            if(StringUtils.isEmpty(keyWord)){
                ToastUtils.showToast(mContext,"请输入关键词再进行搜索");
                return;
            }
            // A new search restarts at page 1 so that its reply clears the earlier results.
            pageIndex = 1;
            this.keyWord = keyWord;
            search_view.setSearchIvShowStatus(View.GONE);
            LogUtils.d("搜索关键词："+keyWord);
            mPresenter.getSearchListData(appUserId,keyWord,pageIndex,pageSize,true);
        });

        search_view.getEditText().addTextChangedListener(new MyTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box goes back to the suggestion panel by fetching the keywords
                // again.
                if(editable.length() == 0){
                    search_view.setSearchIvShowStatus(View.VISIBLE);
                    mPresenter.getSearchKeyWord();
                }
            }
        });

        search_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.d("搜索关键词："+keyWord+",加載页码："+pageIndex);
                // pageIndex already points at the next page, because the previous successful reply
                // raised it. For example, once page 1 has returned items, this asks for page 2.
                mPresenter.getSearchListData(appUserId,keyWord,pageIndex,pageSize,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads from page 1 with the same keyword.
                pageIndex = 1;
                LogUtils.d("搜索关键词："+keyWord);
                mPresenter.getSearchListData(appUserId,keyWord,pageIndex,pageSize,false);
            }
        });

        useCurebeanDialog.setOnSureClickListener(() ->{
            // Buys the course of currentItemBean. Success comes back in buyCourseSuc.
            mPresenter.buyCourse(HeaderUtils.getHeader(),currentItemBean.getCourseId());
        });
    }

    @Override
    public void getSearchKeyWordSuc(List<SearchKeyWordBean> searchKeyWordBeanList) {
        search_keyword_whole_linear.setVisibility(View.VISIBLE);
        search_refreshlayout.setVisibility(View.GONE);
        search_empty.setVisibility(View.GONE);
        // A new layout manager is set on every call, since this runs again each time the search
        // box is cleared.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        search_keyword_rv.setLayoutManager(manager);
        search_keyword_rv.setAdapter(searchKeyWordAdapter);
        searchKeyWordAdapter.setData(searchKeyWordBeanList);
    }

    @Override
    public void getSearchListData(List<SearchBean> searchBeanList) {
        search_keyword_whole_linear.setVisibility(View.GONE);
        // size counts only this page, while searchBeanArrayList holds every page so far.
        int size = searchBeanList.size();
        if(pageIndex == 1){
            searchBeanArrayList.clear();
        }
        // An empty page leaves pageIndex unchanged, so the next load-more asks for the same page
        // again.
        if(size != 0){
            pageIndex ++;
            searchBeanArrayList.addAll(searchBeanList);
        }
        // The empty view appears only when there are no results across all pages, not when just
        // one page is empty.
        if(searchBeanArrayList.size() == 0){
            search_refreshlayout.setVisibility(View.GONE);
            search_empty.setVisibility(View.VISIBLE);
            search_refreshlayout.finishRefresh();
        }else{
            search_refreshlayout.setVisibility(View.VISIBLE);
            search_empty.setVisibility(View.GONE);
            if(size != 0){
                searchListAdapter.addData(searchBeanArrayList);
                // A full page (size at least pageSize) means more may exist. With pageSize 10, a
                // reply of 10 items keeps load-more open, while a reply of 4 marks the end.
                if(size > pageSize || size == pageSize){
                    search_refreshlayout.finishLoadMore();
                }else{
                    search_refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }else{
                search_refreshlayout.finishLoadMoreWithNoMoreData();
            }
            search_refreshlayout.finishRefresh();
            search_refreshlayout.setNoMoreData(false);
        }
    }

    @Override
    public void getSearchListFail() {
        // Passing false reports the refresh or load as failed. pageIndex is untouched, so a retry
        // asks for the same page.
        search_refreshlayout.finishLoadMore(false);
        search_refreshlayout.finishRefresh(false);
    }

    @Override
    public void getActualCountSuc(int curebean, ActualCountBean actualCountBean) {
        // The first argument is the price from the tapped item, and the second is the user's
        // balance turned into a String.
        useCurebeanDialog.showDialog(curebean, actualCountBean.getCureBean() + "");
    }

    @Override
    public void buyCourseSuc(String msg) {
        ToastUtils.showToast(mContext,msg);
        // Same routing as a tap: types 1 and 2 open play detail with their type, 3 opens text
        // detail, and any other type opens doc class detail with the uploader's id.
        if ((currentItemBean.getType() == 1) || (currentItemBean.getType() == 2)) {
            ARouterUtils.toPlayDetailActivity(currentItemBean.getCourseId(),currentItemBean.getType());
        }else if(currentItemBean.getType() == 3){
            ARouterUtils.toTextDetailActivity(currentItemBean.getCourseId());
        } else {
            ARouterUtils.toDocClassDetailActivity(currentItemBean.getCourseId(),currentItemBean.getUserId());
        }
        // Marks the item as bought. currentItemBean is the same object the list bound, so the next
        // tap on it takes the bought branch and opens it directly.
        currentItemBean.setIsBuy(1);
    }


    private RvBaseAdapter<SearchKeyWordBean> searchKeyWordAdapter = new RvBaseAdapter<>(R.layout.item_search_keyword,
            (RvBaseAdapter.OnBindViewListener<SearchKeyWordBean>) (holder, bean, position) -> {
        holder.setText(R.id.keyword_content,bean.getName());
        // A tapped chip puts its text in the search box and runs the same paged search as typing
        // it.
        holder.setOnClickListener(R.id.keyword_content,view -> {
            pageIndex = 1;
            search_view.setSearchIvShowStatus(View.GONE);
            search_view.setSearchText(bean.getName());
            keyWord = bean.getName();
            LogUtils.d("搜索关键词："+bean.getName());
            mPresenter.getSearchListData(appUserId,bean.getName(),pageIndex,pageSize,true);
        });
    });


    private RvBaseAdapter<SearchBean> searchListAdapter = new RvBaseAdapter<>(R.layout.item_search_list,
            (RvBaseAdapter.OnBindViewListener<SearchBean>) (holder, bean, position) -> {

                holder.setUrlImageList(SearchActivity.this,R.id.search_list_iv,bean.getImageUrl(),R.drawable.ic_error1).
                setText(R.id.search_list_title,bean.getTitle()).
                setText(R.id.search_list_time,bean.getUploadDateTime());

                holder.setOnItemClickListener(view -> {
                    // Stored before any presenter call, so that the dialog's confirm and
                    // buyCourseSuc act on this item.
                    currentItemBean = bean;
                    int cureBean = bean.getCurebean();
                    if (cureBean > 0) {//需要支付医豆
                        if (bean.getIsBuy() == 1) {//已购买
                            if ( (bean.getType() == 1) || (bean.getType() == 2)) {
                                ARouterUtils.toPlayDetailActivity(bean.getCourseId(),bean.getType());
                            } else if (bean.getType() == 3){
                                ARouterUtils.toTextDetailActivity(bean.getCourseId());
                            }else {
                                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                                    ARouterUtils.toDocClassDetailActivity(bean.getCourseId(),bean.getUserId());
                                } else {
                                    toLoginActivity();
                                }
                            }
                        } else {//未购买
                            // Types 4 and 5 are free to open for their own uploader. Every other
                            // unbought paid item needs a login and then a balance check.
                            if ((bean.getType() == 4) || (bean.getType() == 5)) {
                                if (ProObjectUtils.INSTANCE.isLoginBean()) {//登录
                                    // The item's uploader id is compared with the logged-in user's
                                    // id; a match opens the detail without payment.
                                    if (bean.getUserId().equals(ProObjectUtils.INSTANCE.loginBean.getAppuserId())) {//自己上传的课程
                                        ARouterUtils.toDocClassDetailActivity(bean.getCourseId(),bean.getUserId());
                                    } else {// 别人上传的课程
                                        // The reply reaches getActualCountSuc, which shows the
                                        // purchase dialog.
                                        mPresenter.getActualCount(cureBean,HeaderUtils.getHeader());
                                    }
                                } else {//未登录
                                    toLoginActivity();
                                }
                            } else {
                                if (ProObjectUtils.INSTANCE.isLoginBean()) {//登录
                                    mPresenter.getActualCount(cureBean,HeaderUtils.getHeader());
                                } else {//未登录
                                    toLoginActivity();
                                }
                            }
                        }
                    } else {//不需要支付医豆
                        // Free items use the same routing by type. Only the doc class branch needs
                        // a login.
                        if ((bean.getType() == 1) || (bean.getType() == 2)) {
                            ARouterUtils.toPlayDetailActivity(bean.getCourseId(),bean.getType());
                        } else if(bean.getType() == 3){
                            ARouterUtils.toTextDetailActivity(bean.getCourseId());
                        } else {
                            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                                ARouterUtils.toDocClassDetailActivity(bean.getCourseId(),bean.getUserId());
                            } else {
                                toLoginActivity();
                            }
                        }
                    }
                });
    });
}
