/*
 * Shows a paged sign-in ranking: a three-place podium at the top and a scrolling list of every
 * entry loaded so far. The presenter fetches pages through getSignList, first from initValues and
 * then on each load-more gesture. Each result comes back to getSignListSuc, which appends it to a
 * shared list, renumbers the whole list, hands it to the adapter and refills the podium from its
 * first three entries. pageIndex is the shared cursor: it starts at 1 and advances only when a
 * non-empty page arrives. Pull-to-refresh is turned off, so paging only moves forward.
 */
package com.jalrevo.txyuu.activity.rank;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.rank.RankSignBean;
import com.jalrevo.txyuu.contract.rank.RankSignContract;
import com.jalrevo.txyuu.model.rank.RankSignModel;
import com.jalrevo.txyuu.presenter.rank.RankSignPresenter;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.adapter.RvBaseAdapter;

@Route(path = "/activity/rank_sign")
public class RankSignActivity extends BaseActivity<RankSignPresenter> implements RankSignContract.View {

    /**
     * Next page to request. It stays unchanged when a page comes back null or empty, so the next
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Size of every page request, and also the threshold getSignListSuc uses to decide whether the
     * last page has been reached.
     */
    private int pageSize = 20;
    /**
     * Views for the first podium place, filled by setNumberOne; the "two" and "three" groups
     * follow the same pattern for their places.
     */
    @BindView(R.id.sign_avatar_one)
    CircleImageView sign_avatar_one;
    @BindView(R.id.sign_name_one)
    TextView sign_name_one;
    @BindView(R.id.sign_day_one)
    TextView sign_day_one;

    @BindView(R.id.sign_avatar_two)
    CircleImageView sign_avatar_two;
    @BindView(R.id.sign_name_two)
    TextView sign_name_two;
    @BindView(R.id.sign_day_two)
    TextView sign_day_two;

    @BindView(R.id.sign_avatar_three)
    CircleImageView sign_avatar_three;
    @BindView(R.id.sign_name_three)
    TextView sign_name_three;
    @BindView(R.id.sign_day_three)
    TextView sign_day_three;

    /**
     * Only its load-more gesture is used, because refresh is disabled in initListener.
     */
    @BindView(R.id.rank_sign_refreshlayout)
            SmartRefreshLayout rank_sign_refreshlayout;
    @BindView(R.id.rank_sign_rv)
            RecyclerView rank_sign_rv;

    /**
     * Holds all loaded pages in arrival order; each entry's index + 1 becomes its displayed rank
     * number.
     */
    private ArrayList<RankSignBean> rankSignBeanArrayList = new ArrayList<>();
    /**
     * Binds one row with the rank number assigned in getSignListSuc, the real name and the
     * consecutive sign-in count; the avatar falls back to the default drawable.
     */
    private RvBaseAdapter<RankSignBean> rankSignAdapter = new RvBaseAdapter<>(R.layout.item_rv_rank_sign, (holder, bean, position) -> {
        holder.setUrlImageList(mContext, R.id.rank_sign_avatar, bean.getHeadUrl(), R.drawable.ic_default_avatar)
                .setText(R.id.rank_sign_number, bean.getNumber()+"")
                .setText(R.id.rank_sign_name, bean.getRealName())
                .setText(R.id.rank_sign_count, bean.getContinuousSiglnCount()+"");

    });

    @Override
    protected RankSignPresenter initPresenter() {
        // The presenter reports results back to this view through getSignListSuc.
        return new RankSignPresenter(new RankSignModel(), this);
    }

    @Override
    protected void initView() {
        // Header built with type 0; its actions arrive in headOperate, which closes the screen
        // whatever the type.
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle(getString(R.string.sign_rank));
    }

    @Override
    protected void initValues() {
        rank_sign_rv.setLayoutManager(new LinearLayoutManager(mContext));
        rank_sign_rv.setAdapter(rankSignAdapter);
        // The layout manager and adapter are attached before the first request, so the callback
        // has a list to fill. The true flag is passed only here; load-more passes false.
        mPresenter.getSignList(HeaderUtils.getHeader(), pageIndex, pageSize, true);
    }

    @Override
    protected void initListener() {
        // Each load-more requests the current pageIndex, which getSignListSuc has already moved
        // past the last page it received.
        rank_sign_refreshlayout.setEnableRefresh(false);
        rank_sign_refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getSignList(HeaderUtils.getHeader(), pageIndex, pageSize, false);
            }
        });
    }

    @Override
    public void headOperate(int type) {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rank_sign;
    }

    @Override
    public void getSignListSuc(List<RankSignBean> list) {
        // A null list is ignored: pageIndex, the list and the podium keep their earlier state.
        if (list == null)
            return;
        int listSize = list.size();
        // Page 1 means a fresh load, so earlier entries are dropped before the new ones are
        // appended.
        if (pageIndex == 1) {
            rankSignBeanArrayList.clear();
        }
        if (listSize != 0) {
            pageIndex++;
            rankSignBeanArrayList.addAll(list);
            // Renumbers the whole list, not just the new page. For example, page 1's 20 entries
            // get 1 to 20 and page 2's entries continue from 21.
            for (int i=0;i<rankSignBeanArrayList.size();i++) {
                rankSignBeanArrayList.get(i).setNumber(i+1);
            }
            rankSignAdapter.setData(rankSignBeanArrayList);
            // This is true exactly when listSize < pageSize. With pageSize 20, a page of 7 marks
            // that no more data exists, while a full page of 20 keeps load-more open.
            if (listSize <= pageSize && listSize != pageSize) {
                rank_sign_refreshlayout.finishLoadMoreWithNoMoreData();
            } else {
                rank_sign_refreshlayout.finishLoadMore();
            }
        } else {
            rank_sign_refreshlayout.finishLoadMoreWithNoMoreData();
        }
        rank_sign_refreshlayout.setNoMoreData(false);
        // Podium places with no entry get the default avatar, an empty name and 0 days. For
        // example, two entries fill places one and two and leave place three blank.
        if (rankSignBeanArrayList.size() == 0) {
            setNumberOne("http://api.example/img/defaultHead.png", "", 0);
            setNumberTwo("http://api.example/img/defaultHead.png", "", 0);
            setNumberThree("http://api.example/img/defaultHead.png", "", 0);
        } else if (rankSignBeanArrayList.size() == 1) {
            // The podium shows getNikeName, while list rows show getRealName.
            setNumberOne(rankSignBeanArrayList.get(0).getHeadUrl(), rankSignBeanArrayList.get(0).getNikeName(),
                    rankSignBeanArrayList.get(0).getContinuousSiglnCount());
            setNumberTwo("http://api.example/img/defaultHead.png", "", 0);
            setNumberThree("http://api.example/img/defaultHead.png", "", 0);
        } else if (rankSignBeanArrayList.size() == 2) {
            setNumberOne(rankSignBeanArrayList.get(0).getHeadUrl(), rankSignBeanArrayList.get(0).getNikeName(),
                    rankSignBeanArrayList.get(0).getContinuousSiglnCount());
            setNumberTwo(rankSignBeanArrayList.get(1).getHeadUrl(), rankSignBeanArrayList.get(1).getNikeName(),
                    rankSignBeanArrayList.get(1).getContinuousSiglnCount());
            setNumberThree("http://api.example/img/defaultHead.png", "", 0);
        } else {
            setNumberOne(rankSignBeanArrayList.get(0).getHeadUrl(), rankSignBeanArrayList.get(0).getNikeName(),
                    rankSignBeanArrayList.get(0).getContinuousSiglnCount());
            setNumberTwo(rankSignBeanArrayList.get(1).getHeadUrl(), rankSignBeanArrayList.get(1).getNikeName(),
                    rankSignBeanArrayList.get(1).getContinuousSiglnCount());
            setNumberThree(rankSignBeanArrayList.get(2).getHeadUrl(), rankSignBeanArrayList.get(2).getNikeName(),
                    rankSignBeanArrayList.get(2).getContinuousSiglnCount());
        }
    }

    /**
     * Loads the avatar with the default drawable as its placeholder and fallback, then shows the
     * name and the day count as text; setNumberTwo and setNumberThree do the same for their own
     * views.
     */
    private void setNumberOne(String headUrl, String nikeName, int dayNumber) {
        GlideUtils.getInstance().loadPic(mContext, headUrl, sign_avatar_one, R.drawable.ic_default_avatar);
        sign_name_one.setText(nikeName);
        sign_day_one.setText(dayNumber + "");
    }

    private void setNumberTwo(String headUrl, String nikeName, int dayNumber) {
        GlideUtils.getInstance().loadPic(mContext, headUrl, sign_avatar_two, R.drawable.ic_default_avatar);
        sign_name_two.setText(nikeName);
        sign_day_two.setText(dayNumber + "");
    }

    private void setNumberThree(String headUrl, String nikeName, int dayNumber) {
        GlideUtils.getInstance().loadPic(mContext, headUrl, sign_avatar_three, R.drawable.ic_default_avatar);
        sign_name_three.setText(nikeName);
        sign_day_three.setText(dayNumber + "");
    }
}
