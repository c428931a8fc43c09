/*
 * Shows a paged, ranked list of RankChallengeBean rows for one pkModel, loaded through
 * RankChallengePresenter into a list that backs an RvBaseAdapter. request sets the model and page
 * and asks for a fresh load, and the load-more listener asks for the next page with the stored
 * model. getChallengeListSuc merges each result, renumbers every row, updates the refresh footer
 * and passes the whole list to an optional OnShowRank listener. pkModel and pageIndex are shared
 * by these paths, and pageIndex advances only when a page returns items.
 */
package com.jalrevo.txyuu.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.rank.RankChallengeBean;
import com.jalrevo.txyuu.contract.rank.RankChallengeContract;
import com.jalrevo.txyuu.model.rank.RankChallengeModel;
import com.jalrevo.txyuu.presenter.rank.RankChallengePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

public class ChallengeRankListFragment extends BaseFragment<RankChallengePresenter> implements RankChallengeContract.View {


    private static final String TAG = "ChallengeRankListFragment";


    @BindView(R.id.fra_rank_list_refreshlayout)
    SmartRefreshLayout fra_rank_list_refreshlayout;
    @BindView(R.id.fra_rank_list_rv)
    RecyclerView fra_rank_list_rv;
    /**
     * Optional listener told after every non-null result; null unless setOnShowRank is called.
     */
    private OnShowRank onShowRank;

    @Override
    protected RankChallengePresenter initPresenter() {
        return new RankChallengePresenter(new RankChallengeModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_rank_list;
    }

    @Override
    public void initViews() {

    }

    /**
     * Mode sent with every request; request overwrites it so load-more keeps asking for the same
     * mode.
     */
    private int pkModel = 1;
    /**
     * Next page to ask for; 1 makes the result replace the list.
     */
    private int pageIndex = 1;
    /**
     * Page length sent with each request and used to decide whether more pages may exist.
     */
    private int pageSize = 20;


    @Override
    public void initValues() {
        fra_rank_list_rv.setLayoutManager(new LinearLayoutManager(mContext));
        fra_rank_list_rv.setAdapter(rankChallengeAdapter);
        // The adapter is built with the fragment, so it exists here; the first load uses the
        // current mode and page.
        request(pkModel, pageIndex);
    }

    /**
     * Stores mode and page before asking, so later load-more calls and getChallengeListSuc use
     * these values. The final flag is true here and false on load-more.
     */
    public void request(int pkModel, int pageIndex) {
        this.pkModel = pkModel;
        this.pageIndex = pageIndex;
        mPresenter.getChallengeList(pkModel, pageIndex, pageSize, true);

    }

    @Override
    public void initListeners() {
        fra_rank_list_refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the pageIndex already advanced by the last non-empty result, so each pull
                // fetches the next page.
                mPresenter.getChallengeList(pkModel, pageIndex, pageSize, false);
            }
        });

    }

    /**
     * Binds one row: avatar URL with a default avatar drawable, the rank set in
     * getChallengeListSuc, the name, and the win rate followed by a percent sign.
     */
    private RvBaseAdapter<RankChallengeBean> rankChallengeAdapter = new RvBaseAdapter<RankChallengeBean>(R.layout.item_rv_rank_challenge, (holder, rankChallengeBean, position) -> {

        holder
                .setUrlImageList(mContext, R.id.rank_challenge_avatar, rankChallengeBean.getUserUrl(), R.drawable.ic_default_avatar)
                .setText(R.id.rank_challenge_number, "" + rankChallengeBean.getNumber())
                .setText(R.id.rank_challenge_name, rankChallengeBean.getName())
                .setText(R.id.rank_challenge_count, rankChallengeBean.getWinRate() + "%");

        // Only the first row shows rank_challenge_view; the else branch resets recycled holders.
        if (position == 0) {
            holder.setVisibility(R.id.rank_challenge_view, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.rank_challenge_view, View.GONE);

        }
    });


    /**
     * The single list the fragment owns, passed by reference to the adapter and to OnShowRank.
     */
    private ArrayList<RankChallengeBean> rankChallengeBeanArrayList = new ArrayList<>();

    @Override
    public void getChallengeListSuc(List<RankChallengeBean> beans) {
        // A null result changes nothing: list, page and footer stay as they were.
        if (beans == null) {
            return;
        }
        int size = beans.size();

        // Page 1 clears old rows first, so a new mode replaces the list, and the screen is blanked
        // even when the page is empty.
        if (pageIndex == 1) {
            rankChallengeBeanArrayList.clear();
            rankChallengeAdapter.setData(rankChallengeBeanArrayList);
        }

        if (size != 0) {
            // Example: 20 rows shown, page 2 returns 5; the list becomes 25 rows numbered 1 to 25,
            // pageIndex becomes 3, and the short page marks no more data.
            pageIndex++;
            rankChallengeBeanArrayList.addAll(beans);

            for (int i = 0; i < rankChallengeBeanArrayList.size(); i++) {//自动排名
                rankChallengeBeanArrayList.get(i).setNumber(i + 1);
            }

            rankChallengeAdapter.setData(rankChallengeBeanArrayList);

            // Only a page of 20 or more ends the load normally.
            if (size > pageSize || size == pageSize) {
                fra_rank_list_refreshlayout.finishLoadMore();
            } else {
                fra_rank_list_refreshlayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            fra_rank_list_refreshlayout.finishLoadMoreWithNoMoreData();
        }

        // Runs after either branch and clears the layout's no-more-data flag.
        fra_rank_list_refreshlayout.setNoMoreData(false);

        if (onShowRank != null) {
            onShowRank.showRank(rankChallengeBeanArrayList);
        }
    }

    /**
     * Callback for a host that wants the merged challenge ranking after each result.
     */
    public interface OnShowRank {
        void showRank(List<RankChallengeBean> beanList);
    }

    public void setOnShowRank(OnShowRank onShowRank) {
        this.onShowRank = onShowRank;
    }
}
