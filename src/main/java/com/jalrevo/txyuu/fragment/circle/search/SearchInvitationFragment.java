/*
 * Shows the posts matching a search string in a pull-to-refresh list, fetched page by page through
 * SearchInvitationPresenter. A search starts only when a caller invokes searchInvitation, which
 * stores the query and resets pageIndex. The refresh and load-more gestures repeat the stored
 * query. Each result arrives in searchGetInvitationSuc, which merges it into
 * searchGetInvitationBeanArrayList, advances pageIndex and sets the empty view and the refresh
 * footer state. pageIndex and searchContent are shared by the search entry point, both gestures
 * and the result handler, so each request uses the page that the last non-empty result left
 * behind.
 */
package com.jalrevo.txyuu.fragment.circle.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.InvitationAdapter2;
import com.jalrevo.txyuu.bean.college.circle.SearchGetInvitationBean;
import com.jalrevo.txyuu.contract.college.circle.SearchInvitationContract;
import com.jalrevo.txyuu.model.college.circle.SearchInvitationModel;
import com.jalrevo.txyuu.presenter.college.circle.SearchInvitationPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.EncryptionUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

public class SearchInvitationFragment extends BaseFragment<SearchInvitationPresenter>
        implements SearchInvitationContract.View{
    private static final String TAG = "SearchInvitationFragment";
    @BindView(R.id.search_invitation_refreshlayout)
    SmartRefreshLayout search_invitation_refreshlayout;
    @BindView(R.id.search_invitation_rv)
    RecyclerView search_invitation_rv;
    @BindView(R.id.search_invitation_empty)
    LinearLayout search_invitation_empty;
    /**
     * Next page to request. It starts at 1 and grows by one for each non-empty page received.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with each request, and compared with the size of each returned page to decide
     * whether more may follow.
     */
    private int pageSize = 10;
    /**
     * All items received since the last page-1 result, in arrival order.
     */
    public ArrayList<SearchGetInvitationBean> searchGetInvitationBeanArrayList = new ArrayList<>();
    /**
     * Last query given to searchInvitation. Both gestures reuse it, so it stays null until a
     * search has run.
     */
    private String searchContent;

    @Override
    protected SearchInvitationPresenter initPresenter() {
        return new SearchInvitationPresenter(new SearchInvitationModel(),this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_invitation;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initValues() {
        // No request is made here; the list stays empty until searchInvitation is called. The
        // adapter field is set by its initializer when the fragment is constructed, so it is ready
        // by now.
        search_invitation_rv.setLayoutManager(new LinearLayoutManager(mContext));
        search_invitation_rv.setAdapter(searchInvitationAdapter);
    }

    /**
     * Starts a new search from page 1. The last argument is true here, while both gestures below
     * pass false.
     */
    public void searchInvitation(String searchStr){
        searchContent = searchStr;
        pageIndex = 1;
        mPresenter.searchGetInvitation(HeaderUtils.getHeader(),searchStr,pageIndex,pageSize,true);
    }

    @Override
    public void initListeners() {
        search_invitation_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last non-empty one, since pageIndex was already
                // advanced when that page arrived.
                mPresenter.searchGetInvitation(HeaderUtils.getHeader(),searchContent,
                        pageIndex,pageSize,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                mPresenter.searchGetInvitation(HeaderUtils.getHeader(),searchContent,
                        pageIndex,pageSize,false);
            }
        });
    }

    @Override
    public void searchGetInvitationSuc(List<SearchGetInvitationBean> data) {
        // Worked example with pageSize 10: a page-1 result of 10 items clears the list, adds them,
        // moves pageIndex to 2, and the footer may load again. A next result of 4 makes 14 items,
        // sets pageIndex to 3 and marks no more data. An empty first page leaves the list empty
        // and shows the empty view instead.
        int listSize = data.size();
        if(pageIndex == 1){
            searchGetInvitationBeanArrayList.clear();
        }

        // Empty pages neither advance pageIndex nor change the list, so a later load-more asks for
        // the same page again.
        if(listSize != 0){
            pageIndex++;
            searchGetInvitationBeanArrayList.addAll(data);
        }
        // The finishing calls on the refresh layout below run only when there is something to
        // show.
        if(searchGetInvitationBeanArrayList.size() == 0){
            search_invitation_refreshlayout.setVisibility(View.GONE);
            search_invitation_empty.setVisibility(View.VISIBLE);
        }else{
            search_invitation_refreshlayout.setVisibility(View.VISIBLE);
            search_invitation_empty.setVisibility(View.GONE);

            if(listSize != 0){
                // The whole accumulated list is handed over here, not just the new page.
                searchInvitationAdapter.addData(searchGetInvitationBeanArrayList);
                // A full page (10 of 10) leaves loading open, while a short page (say 4) means
                // there is no more to fetch.
                if(listSize <= pageSize){
                    if(listSize == pageSize){
                        //不清楚能否刷新
                        search_invitation_refreshlayout.finishLoadMore();
                    }else {
                        //没有更多
                        search_invitation_refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    //能再刷新
                    search_invitation_refreshlayout.finishLoadMore();
                }
            }else{
                //无更多数据
                search_invitation_refreshlayout.finishLoadMoreWithNoMoreData();
            }
            //刷新
            search_invitation_refreshlayout.finishRefresh();
            //重置没有更多数据的状态
            search_invitation_refreshlayout.setNoMoreData(false);
        }
    }

    /**
     * Binds one post row: avatar with a default image, nickname, time, decoded title and content,
     * and a click that opens the post's detail screen by its guid.
     */
    private RvBaseAdapter<SearchGetInvitationBean> searchInvitationAdapter = new RvBaseAdapter<>(R.layout.item_rv_search_invitation, new RvBaseAdapter.OnBindViewListener<SearchGetInvitationBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, SearchGetInvitationBean data, int position) {
            holder.setUrlImageList(mContext, R.id.search_invitation_avatar,
                    data.getHeadUrl(), R.drawable.ic_default_avatar)
                    .setText(R.id.search_invitation_nickname,data.getNikeName())
                    .setText(R.id.search_invitation_time,data.getCreateTime())
                    .setText(R.id.search_invitation_title, EncryptionUtils.decode(data.getTitle()))
                    .setText(R.id.search_invitation_content, EncryptionUtils.decode(data.getContext()))
                    .setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouterUtils.toInvitationDetailActivity(getActivity(),data.getGuid());
                        }
                    });

            // A fresh adapter and layout manager are set on the row's inner list on every bind, so
            // a recycled row never keeps the previous post's media.
            RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.item_search_invitation_rv);
            final InvitationAdapter2 invitationAdapter2 = new InvitationAdapter2(data);
            recyclerView.setAdapter(invitationAdapter2);
            // Images are laid out three per row in a grid; anything else is shown as a single
            // vertical list.
            if (data.isImg()) {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            invitationAdapter2.setDatas(data.getImgOrVideoList());
        }
    });
}
