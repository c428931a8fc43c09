/*
 * Shows watch history as two tabs, a video course list and a medical news list, each in its own
 * fragment inside a ViewPager. The tab strip reads its titles from the adapter, which pairs each
 * fragment with the title at the same index in CONTENT. The activity makes no requests itself and
 * has no presenter.
 */
package com.jalrevo.txyuu.activity.my;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.fragment.watchhistory.MedicalInfoFragment;
import com.jalrevo.txyuu.fragment.watchhistory.VideoCourseFragment;

import java.util.ArrayList;

import wzp.libs.widget.adapter.TabLayoutViewPagerAdapter;

@Route(path = "/activity/watch_history")
public class WatchHistoryActivity extends BaseActivity {

    @BindView(R.id.awh_tablayout)
    TabLayout awh_tablayout;
    @BindView(R.id.awh_viewpager)
    ViewPager awh_viewpager;
    private ArrayList<Fragment> fragList = new ArrayList<>();
    /**
     * Tab titles; their order must match the order of fragList.
     */
    private String[] CONTENT = new String[]{"视频课程", "医学资讯"};

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        // The header title is set here; any header action closes the screen through headOperate.
        bHeadView.setTitle(getString(R.string.history_record));
    }

    @Override
    protected void initValues() {
        fragList.add(new VideoCourseFragment());
        fragList.add(new MedicalInfoFragment());
        // Adapter pairs fragList with CONTENT by index, so both must list the video tab first.
        awh_viewpager.setAdapter(new TabLayoutViewPagerAdapter(getSupportFragmentManager(), fragList, CONTENT));
        // 关联ViewPager
        awh_tablayout.setupWithViewPager(awh_viewpager);
        // Makes the tab indicator only as wide as the tab's content rather than the whole tab.
        awh_tablayout.setTabIndicatorFullWidth(false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // A null presenter is returned because this screen loads nothing itself.
        return null;
    }

    @Override
    public void headOperate(int viewId) {
        // Any header view id closes the activity.
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_watch_history;
    }
}
