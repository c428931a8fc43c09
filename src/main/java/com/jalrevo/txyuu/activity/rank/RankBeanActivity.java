/*
 * Shows a bean leaderboard: a podium of the top three entries sits above a ViewPager of three
 * BeanRankListFragment pages, one per tab title, linked to a TabLayout. initValues builds the
 * pages and must run before initListener, which reads fragList. Selecting a tab turns its index
 * into a province/city filter taken from the logged-in user and asks that page's fragment to
 * request data. The fragment's OnShowRank callback is routed back to setRank, which fills the
 * three podium slots.
 */
package com.jalrevo.txyuu.activity.rank;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.rank.RankBeansBean;
import com.jalrevo.txyuu.fragment.BeanRankListFragment;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.adapter.TabLayoutViewPagerAdapter;

/**
 * 描述：豆排行榜
 */
@Route(path = "/activity/rank_bean")
public class RankBeanActivity extends BaseActivity {

    /**
     * Podium views for first, second and third place; each slot has an avatar, a name and a bean
     * count, and is written only through setNumberOne, setNumberTwo and setNumberThree.
     */
    @BindView(R.id.avatar_one)
    CircleImageView avatar_one;
    @BindView(R.id.name_one)
    TextView name_one;
    @BindView(R.id.bean_one)
    TextView bean_one;
    @BindView(R.id.avatar_two)
    CircleImageView avatar_two;
    @BindView(R.id.name_two)
    TextView name_two;
    @BindView(R.id.bean_two)
    TextView bean_two;
    @BindView(R.id.avatar_three)
    CircleImageView avatar_three;
    @BindView(R.id.name_three)
    TextView name_three;
    @BindView(R.id.bean_three)
    TextView bean_three;


    /**
     * The tab strip and the pager are linked in initValues, so each tab shows one page of
     * fragList.
     */
    @BindView(R.id.rank_bean_tablayout)
    TabLayout rank_bean_tablayout;
    @BindView(R.id.rank_bean_vp)
    ViewPager rank_bean_vp;

    /**
     * Holds one fragment per entry of mTitles, in the same order, so a tab index doubles as an
     * index into this list.
     */
    private ArrayList<Fragment> fragList = new ArrayList<>();
    private String[] mTitles = new String[]{"全国", "全省", "全市"};
    /**
     * Read in initValues from ProObjectUtils, and used on tabs 1 and 2 for the province and city
     * filter.
     */
    private LoginBean loginBean;

    /**
     * Filter sent with each request; an empty string leaves that level unnarrowed, and tab 0 sends
     * both empty.
     */
    private String province = "";
    private String city = "";

    /**
     * Page number passed to every request; nothing in this class changes it, so each tab selection
     * asks for page 1.
     */
    private int pageIndex = 1;
    /**
     * Index of the last selected tab, set in onTabSelected before it picks the filter and the
     * fragment.
     */
    private int position = 0;

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle(getString(R.string.bean_rank));
    }

    @Override
    protected void initValues() {
        loginBean = ProObjectUtils.INSTANCE.loginBean;

        // The loop only counts titles: one new fragment per title keeps fragList and mTitles the
        // same length, which the adapter and the tab-index lookups rely on.
        for (String title : mTitles) {
            fragList.add(new BeanRankListFragment());
        }
        rank_bean_vp.setAdapter(new TabLayoutViewPagerAdapter(getSupportFragmentManager(), fragList, mTitles));
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        rank_bean_tablayout.setupWithViewPager(rank_bean_vp);
        rank_bean_tablayout.setTabIndicatorFullWidth(false);
    }

    /**
     * Depends on initValues having filled fragList, since fragList.get(0) throws on an empty list.
     * The first page's callback is set here, outside the tab listener, so its results reach
     * setRank without any tab change.
     */
    @Override
    protected void initListener() {
        ((BeanRankListFragment)fragList.get(0)).setOnShowRank(new BeanRankListFragment.OnShowRank() {
            @Override
            public void showRank(List<RankBeansBean> mData) {
                setRank(mData);
            }
        });
        rank_bean_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: picking the third tab gives position 2, so the request carries both the
                // user's province and city; the second tab sends only the province.
                position = tab.getPosition();
                switch (position) {
                    case 0:
                        province = "";
                        city = "";
                        break;
                    case 1:
                        province = loginBean.getProvince();
                        city = "";
                        break;
                    case 2:
                        province = loginBean.getProvince();
                        city = loginBean.getCity();
                        break;
                }
                // The cast holds because initValues only adds BeanRankListFragment instances.
                BeanRankListFragment fragment = (BeanRankListFragment) fragList.get(position);
                fragment.request(province, city, pageIndex);
                // The callback is set again on each selection, so this page's results redraw the
                // shared podium.
                fragment.setOnShowRank(new BeanRankListFragment.OnShowRank() {
                    @Override
                    public void showRank(List<RankBeansBean> mData) {
                        setRank(mData);
                    }
                });
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fills the podium from the first three list entries; a slot with no entry gets the fixed
     * default image URL, an empty name and 0. With 2 entries, places one and two come from mData
     * and place three is blank; entries past index 2 are not shown. mData must not be null.
     */
    private void setRank(List<RankBeansBean> mData) {
        if (mData.size() == 0) {
            setNumberOne("http://api.example/img/defaultHead.png", "", 0);
            setNumberTwo("http://api.example/img/defaultHead.png", "", 0);
            setNumberThree("http://api.example/img/defaultHead.png", "", 0);
        } else if (mData.size() == 1) {
            setNumberOne(mData.get(0).getHeadUrl(), mData.get(0).getRealName(), mData.get(0).getCureBean());
            setNumberTwo("http://api.example/img/defaultHead.png", "", 0);
            setNumberThree("http://api.example/img/defaultHead.png", "", 0);
        } else if (mData.size() == 2) {
            setNumberOne(mData.get(0).getHeadUrl(), mData.get(0).getRealName(), mData.get(0).getCureBean());
            setNumberTwo(mData.get(1).getHeadUrl(), mData.get(1).getRealName(), mData.get(1).getCureBean());
            setNumberThree("http://api.example/img/defaultHead.png", "", 0);
        } else {
            setNumberOne(mData.get(0).getHeadUrl(), mData.get(0).getRealName(), mData.get(0).getCureBean());
            setNumberTwo(mData.get(1).getHeadUrl(), mData.get(1).getRealName(), mData.get(1).getCureBean());
            setNumberThree(mData.get(2).getHeadUrl(), mData.get(2).getRealName(), mData.get(2).getCureBean());
        }
    }

    /**
     * The Glide helper loads the avatar URL, with ic_default_avatar passed alongside it; the int
     * count is shown through string concatenation, so 120 becomes "120".
     */
    private void setNumberOne(String headUrl, String realName, int cureBean) {
        GlideUtils.getInstance().loadPic(mContext, headUrl, avatar_one, R.drawable.ic_default_avatar);
        name_one.setText(realName);
        bean_one.setText(cureBean + "");
    }

    private void setNumberTwo(String headUrl, String realName, int cureBean) {
        GlideUtils.getInstance().loadPic(mContext, headUrl, avatar_two, R.drawable.ic_default_avatar);
        name_two.setText(realName);
        bean_two.setText(cureBean + "");
    }

    private void setNumberThree(String headUrl, String realName, int cureBean) {
        GlideUtils.getInstance().loadPic(mContext, headUrl, avatar_three, R.drawable.ic_default_avatar);
        name_three.setText(realName);
        bean_three.setText(cureBean + "");
    }

    /**
     * No presenter: this class makes no requests itself, its fragments do.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rank_bean;
    }

    /**
     * Any head-bar action closes the screen, whatever the flag.
     */
    @Override
    public void headOperate(int flag) {
        finish();
    }
}
