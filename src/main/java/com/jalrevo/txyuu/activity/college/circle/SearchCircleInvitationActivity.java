/*
 * Search screen with two tabs, one for circles and one for posts, each backed by its own fragment
 * in a pager. A single search box drives both tabs: a non-empty key is passed to both fragments at
 * once, so switching tabs shows results for the same query. The screen uses no presenter.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.fragment.circle.search.SearchCircleFragment;
import com.jalrevo.txyuu.fragment.circle.search.SearchInvitationFragment;
import com.jalrevo.txyuu.widget.SearchView;

import java.util.ArrayList;

import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.adapter.TabLayoutViewPagerAdapter;
import wzp.libs.widget.viewpager.ControlScrollViewPager;

/**
 * 搜索圈子帖子页面
 */
@Route(path = "/activity/search_circle_invitation")
public class SearchCircleInvitationActivity extends BaseActivity {
    @BindView(R.id.search_circle_invitation_searchview)
    SearchView search_circle_invitation_searchview;

    @BindView(R.id.search_circle_invitation_cancel)
    TextView search_circle_invitation_cancel;

    @BindView(R.id.search_circle_invitation_tablayout)
    TabLayout search_circle_invitation_tablayout;

    @BindView(R.id.search_circle_invitation_viewpager)
    ControlScrollViewPager search_circle_invitation_viewpager;

    /**
     * The order matters: index 0 must be SearchCircleFragment and index 1
     * SearchInvitationFragment, because the search listener casts by position.
     */
    private ArrayList<Fragment> fragList = new ArrayList<>();
    /**
     * The spaces pad the tab labels. Since the indicator is set to content width, the padding also
     * widens the indicator.
     */
    private String[] CONTENT = new String[]{"    圈子    ", "    帖子    "};

    @Override
    protected int getLayout() {
        return R.layout.activity_search_circle_invitation;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // Returning null means this screen has no presenter, so nothing here may call mPresenter.
        return null;
    }

    @Override
    protected void initValues() {
        fragList.add(new SearchCircleFragment());
        fragList.add(new SearchInvitationFragment());


        // Tabs are switched only through the TabLayout, because the pager is told not to scroll.
        search_circle_invitation_viewpager.setScrollable(false);
        search_circle_invitation_viewpager.setAdapter(new TabLayoutViewPagerAdapter(getSupportFragmentManager(), fragList, CONTENT));
        // Tab titles come from CONTENT through the pager adapter, so CONTENT needs one entry per
        // fragment.
        search_circle_invitation_tablayout.setupWithViewPager(search_circle_invitation_viewpager);
        search_circle_invitation_tablayout.setTabIndicatorFullWidth(false);

    }

    @Override
    protected void initListener() {
        search_circle_invitation_cancel.setOnClickListener(view -> finish());

        search_circle_invitation_searchview.setOnSearchListener(searchKey -> {
            // An empty key shows a toast and leaves both result lists untouched.
            if (StringUtils.isEmpty(searchKey)) {
                ToastUtils.showToast(mContext, "请输入关键词再进行搜索");
                return;
            }
            //搜索圈子和帖子
            ((SearchCircleFragment) fragList.get(0)).searchCircle(searchKey);
            ((SearchInvitationFragment) fragList.get(1)).searchInvitation(searchKey);
        });

    }

}
