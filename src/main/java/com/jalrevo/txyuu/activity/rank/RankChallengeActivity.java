/*
 * Shows a challenge leaderboard: a podium of the top three by win rate sits above a ViewPager of
 * two ChallengeRankListFragment pages linked to a TabLayout. initValues builds one page per title
 * and must run before initListener, which reads fragList. Selecting a tab maps its index to a
 * pkModel value and makes that page's fragment request data. The fragment's OnShowRank callback is
 * routed to setRank, which fills the podium slots with avatar, name and win rate.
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
import com.jalrevo.txyuu.bean.rank.RankChallengeBean;
import com.jalrevo.txyuu.fragment.ChallengeRankListFragment;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.adapter.TabLayoutViewPagerAdapter;

/**
 * 描述：挑战排行榜
 */
@Route(path = "/activity/rank_challenge")
public class RankChallengeActivity extends BaseActivity {

    /**
     * Podium views for each place, written only through setNumberOne, setNumberTwo and
     * setNumberThree.
     */
    @BindView(R.id.challenge_avatar_one)
    CircleImageView challenge_avatar_one;
    @BindView(R.id.challenge_name_one)
    TextView challenge_name_one;
    @BindView(R.id.challenge_winrate_one)
    TextView challenge_winrate_one;
    @BindView(R.id.challenge_avatar_two)
    CircleImageView challenge_avatar_two;
    @BindView(R.id.challenge_name_two)
    TextView challenge_name_two;
    @BindView(R.id.challenge_winrate_two)
    TextView challenge_winrate_two;
    @BindView(R.id.challenge_avatar_three)
    CircleImageView challenge_avatar_three;
    @BindView(R.id.challenge_name_three)
    TextView challenge_name_three;
    @BindView(R.id.challenge_winrate_three)
    TextView challenge_winrate_three;

    @BindView(R.id.rank_challenge_tablayout)
    TabLayout rank_challenge_tablayout;

    @BindView(R.id.rank_challenge_vp)
    ViewPager rank_challenge_vp;

    /**
     * One fragment per mTitles entry, in the same order, so the tab position indexes this list.
     */
    private ArrayList<Fragment> fragList = new ArrayList<>();
    private String[] mTitles = new String[]{"人机挑战", "大师挑战"};

    /**
     * Mode sent with each request: 1 for tab 0 and 2 for tab 1; it starts at 1 to match the first
     * tab.
     */
    private int pkModel = 1;
    /**
     * Stays 1 in this class, so each selection requests the first page.
     */
    private int pageIndex = 1;
    private int position = 0;

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle(getString(R.string.challenge_rank));
    }

    @Override
    protected void initValues() {
        // One fragment per title keeps fragList and mTitles the same length, for the adapter and
        // for fragList.get(position).
        for (String title : mTitles) {
            fragList.add(new ChallengeRankListFragment());
        }
        rank_challenge_vp.setAdapter(new TabLayoutViewPagerAdapter(getSupportFragmentManager(), fragList, mTitles));
        rank_challenge_tablayout.setupWithViewPager(rank_challenge_vp);
        rank_challenge_tablayout.setTabIndicatorFullWidth(false);
    }

    /**
     * Needs fragList filled by initValues; the first page's callback is set here so its results
     * reach setRank without a tab change.
     */
    @Override
    protected void initListener() {
        ((ChallengeRankListFragment)fragList.get(0)).setOnShowRank(new ChallengeRankListFragment.OnShowRank() {
            @Override
            public void showRank(List<RankChallengeBean> mData) {
                setRank(mData);
            }
        });

        rank_challenge_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                // A position other than 0 or 1 would leave pkModel at its last value; with two
                // titles that does not arise.
                switch (position){
                    case 0:
                        pkModel = 1;
                        break;
                    case 1:
                        pkModel = 2;
                        break;
                }
                // Example: tapping the second tab gives position 1, so fragList.get(1) requests
                // with pkModel 2 and page 1.
                ChallengeRankListFragment fragment = (ChallengeRankListFragment) fragList.get(position);
                fragment.request(pkModel,pageIndex);
                // Set again on each selection so the shown page's results redraw the shared
                // podium.
                fragment.setOnShowRank(new ChallengeRankListFragment.OnShowRank() {
                    @Override
                    public void showRank(List<RankChallengeBean> mData) {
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
     * Fills places one to three from the first three entries in order; a missing place gets the
     * fixed default image URL, an empty name and "0.0". Entries beyond index 2 are not shown, and
     * mData must not be null.
     */
    private void setRank(List<RankChallengeBean> mData) {
        if(mData.size() == 0){
            setNumberOne("http://api.example/img/defaultHead.png","","0.0");
            setNumberTwo("http://api.example/img/defaultHead.png","","0.0");
            setNumberThree("http://api.example/img/defaultHead.png","","0.0");
        }else if(mData.size() ==1){
            setNumberOne(mData.get(0).getUserUrl(),mData.get(0).getName(),mData.get(0).getWinRate());
            setNumberTwo("http://api.example/img/defaultHead.png","","0.0");
            setNumberThree("http://api.example/img/defaultHead.png","","0.0");
        }else if(mData.size() ==2){
            setNumberOne(mData.get(0).getUserUrl(),mData.get(0).getName(),mData.get(0).getWinRate());
            setNumberTwo(mData.get(1).getUserUrl(),mData.get(1).getName(),mData.get(1).getWinRate());
            setNumberThree("http://api.example/img/defaultHead.png","","0.0");
        }else{
            setNumberOne(mData.get(0).getUserUrl(),mData.get(0).getName(),mData.get(0).getWinRate());
            setNumberTwo(mData.get(1).getUserUrl(),mData.get(1).getName(),mData.get(1).getWinRate());
            setNumberThree(mData.get(2).getUserUrl(),mData.get(2).getName(),mData.get(2).getWinRate());
        }
    }

    /**
     * The win rate arrives as a string and gets a percent sign appended, so "56.5" shows as
     * "56.5%" and the default "0.0" as "0.0%".
     */
    private void setNumberOne(String userUrl,String name,String winRate) {
        GlideUtils.getInstance().loadPic(mContext, userUrl, challenge_avatar_one, R.drawable.ic_default_avatar);
        challenge_name_one.setText(name);
        challenge_winrate_one.setText(winRate + "%");
    }

    private void setNumberTwo(String userUrl,String name,String winRate) {
        GlideUtils.getInstance().loadPic(mContext, userUrl, challenge_avatar_two, R.drawable.ic_default_avatar);
        challenge_name_two.setText(name);
        challenge_winrate_two.setText(winRate + "%");
    }

    private void setNumberThree(String userUrl,String name,String winRate) {
        GlideUtils.getInstance().loadPic(mContext, userUrl, challenge_avatar_three, R.drawable.ic_default_avatar);
        challenge_name_three.setText(name);
        challenge_winrate_three.setText(winRate + "%");
    }

    /**
     * Returns no presenter; the fragments make the requests.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rank_challenge;
    }

    /**
     * Closes the screen for any head-bar flag.
     */
    @Override
    public void headOperate(int flag) {
        finish();
    }
}
