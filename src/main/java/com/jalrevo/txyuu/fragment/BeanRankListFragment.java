/*
 * Shows a paged, ranked list of RankBeansBean rows filtered by province and city, loaded through
 * RankBeanPresenter into a list that backs an RvBaseAdapter. request sets the filter and page and
 * asks for a fresh load, and the load-more listener asks for the next page with the stored filter.
 * getBeanListSuc merges each result, renumbers every row, updates the refresh footer and hands the
 * whole list to an optional OnShowRank listener. province, city and pageIndex are shared by these
 * paths, and pageIndex advances only when a page comes back with at least one item.
 */
package com.jalrevo.txyuu.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.rank.RankBeansBean;
import com.jalrevo.txyuu.contract.rank.RankBeanContract;
import com.jalrevo.txyuu.model.rank.RankBeanModel;
import com.jalrevo.txyuu.presenter.rank.RankBeanPresenter;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

public class BeanRankListFragment extends BaseFragment<RankBeanPresenter> implements RankBeanContract.View {


    private static final String TAG = "BeanRankListFragment";


    @BindView(R.id.fra_rank_list_refreshlayout)
    SmartRefreshLayout fra_rank_list_refreshlayout;
    @BindView(R.id.fra_rank_list_rv)
    RecyclerView fra_rank_list_rv;
    /**
     * Optional listener told after every non-null result; stays null unless setOnShowRank is
     * called.
     */
    private OnShowRank onShowRank;

    @Override
    protected RankBeanPresenter initPresenter() {
        return new RankBeanPresenter(new RankBeanModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_rank_list;
    }

    @Override
    public void initViews() {

    }

    private String province = "";
    private String city = "";
    /**
     * Next page to ask for; the value 1 makes getBeanListSuc replace the list instead of appending
     * to it.
     */
    private int pageIndex = 1;
    /**
     * Page length sent with every request, and also the threshold for deciding whether another
     * page may follow.
     */
    private int pageSize = 20;


    @Override
    public void initValues() {
        // The adapter field is built when the fragment is constructed, so it already exists when
        // it is attached here.
        fra_rank_list_rv.setLayoutManager(new LinearLayoutManager(mContext));
        fra_rank_list_rv.setAdapter(rankBeanAdapter);
        // The first load uses the current fields: empty province and city and page 1 unless
        // request was called earlier.
        request(province, city, pageIndex);
    }

    /**
     * Stores the filter and page first, so the load-more listener and getBeanListSuc work on the
     * same values the presenter was asked with. The last argument is true here and false on
     * load-more.
     */
    public void request(String province, String city, int pageIndex) {
        this.province = province;
        this.city = city;
        this.pageIndex = pageIndex;
        if (mPresenter == null) return; // a tab whose page is not made yet: its initValues asks with these
        mPresenter.getBeanList(HeaderUtils.getHeader(), province, city, pageIndex, pageSize, true);

    }

    @Override
    public void initListeners() {
        fra_rank_list_refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Reuses the stored filter and the pageIndex already advanced by the last
                // non-empty result, so each pull fetches the following page.
                mPresenter.getBeanList(HeaderUtils.getHeader(), province, city, pageIndex, pageSize, false);
            }
        });

    }

    /**
     * Binds one row: avatar URL with a default avatar drawable, the rank number set in
     * getBeanListSuc, the real name and the getCureBean count as text.
     */
    private RvBaseAdapter<RankBeansBean> rankBeanAdapter = new RvBaseAdapter<>(R.layout.item_rv_rank_bean, new RvBaseAdapter.OnBindViewListener<RankBeansBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, RankBeansBean rankBeansBean, int position) {
                holder
                        .setUrlImageList(mContext, R.id.rank_bean_avatar, rankBeansBean.getHeadUrl(), R.drawable.ic_default_avatar)
                        .setText(R.id.rank_bean_number, "" + rankBeansBean.getNumber())
                        .setText(R.id.rank_bean_name, rankBeansBean.getRealName())
                        .setText(R.id.rank_bean_count, "" + rankBeansBean.getCureBean());
                // Only the first row shows rank_bean_view; the else branch is needed because
                // recycled holders keep the visibility set for an earlier position.
                if (position == 0) {
                    holder.setVisibility(R.id.rank_bean_view, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.rank_bean_view, View.GONE);

                }
            }

    });

    /**
     * The single list the fragment owns; the same instance is passed to the adapter and to
     * OnShowRank each time.
     */
    private ArrayList<RankBeansBean> rankBeansBeanArrayList = new ArrayList<>();

    @Override
    public void getBeanListSuc(List<RankBeansBean> beans) {
        // A null result returns early, leaving the list, the page and the footer as they were.
        if (beans == null) {
            return;
        }
        int size = beans.size();

        // On page 1 the old rows are dropped first, so a new province or city replaces the list;
        // pushing the empty list to the adapter also blanks the screen when page 1 is empty.
        if (pageIndex == 1) {
            rankBeansBeanArrayList.clear();
            rankBeanAdapter.setData(rankBeansBeanArrayList);
        }

        // Example: 20 rows shown, page 2 returns 20 more; the list grows to 40, rows are numbered
        // 1 to 40, and pageIndex becomes 3.
        if (size != 0) {
            pageIndex++;
            rankBeansBeanArrayList.addAll(beans);

            // Ranks come from the position in the merged list, not from the server, so every row
            // is renumbered after each append.
            for (int i = 0; i < rankBeansBeanArrayList.size(); i++) {//自动排名
                rankBeansBeanArrayList.get(i).setNumber(i + 1);
            }

            rankBeanAdapter.setData(rankBeansBeanArrayList);

            // A full page (20 or more items) ends the load normally; a short page such as 7 items
            // marks the end of the data.
            if (size > pageSize || size == pageSize) {
                fra_rank_list_refreshlayout.finishLoadMore();
            } else {
                fra_rank_list_refreshlayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            fra_rank_list_refreshlayout.finishLoadMoreWithNoMoreData();
        }

        // Runs after either branch and clears the no-more-data flag on the layout.
        fra_rank_list_refreshlayout.setNoMoreData(false);

        // The listener gets the live list, which later pages keep changing.
        if(onShowRank!=null){
            onShowRank.showRank(rankBeansBeanArrayList);
        }

    }

    /**
     * Callback for a host that wants the merged ranking each time a result arrives.
     */
    public interface OnShowRank {
        void showRank(List<RankBeansBean> beanList);
    }

    public void setOnShowRank(OnShowRank onShowRank) {
        this.onShowRank = onShowRank;
    }
}
