/*
 * Circle home screen with two tab pages, a square page and a my-posts page, held in a ViewPager
 * whose starting tab comes from the ACTIVITY_INT extra. It has no presenter and uses only views
 * and routing. Selecting any tab other than the first sends a user who is not logged in to the
 * login screen. The search bar opens circle search, and header code -9108 opens circle creation
 * for logged-in users.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.fragment.circle.main.CircleSquareFragment;
import com.jalrevo.txyuu.fragment.circle.main.MyPublishFragment;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;

import java.util.ArrayList;

import wzp.libs.widget.adapter.TabLayoutViewPagerAdapter;

/**圈子首页*/
@Route(path = "/activity/circle_main")
public class CircleMainActivity extends BaseActivity {

    @BindView(R.id.view_search1)
    RelativeLayout view_search1;
    @BindView(R.id.circle_main_tablayout)
    TabLayout circle_main_tablayout;
    @BindView(R.id.circle_main_viewpager)
    ViewPager circle_main_viewpager;

    /**
     * Pages in tab order; the titles in CONTENT must line up with them by index.
     */
    private ArrayList<Fragment> fragList = new ArrayList<>();
    private String[] CONTENT = {"圈子广场","我的发布"};

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; this screen makes no requests of its own.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_circle_main;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 4);
        bHeadView.setTitle("圈子");
    }

    @Override
    protected void initValues() {
        fragList.add(new CircleSquareFragment());
        fragList.add(new MyPublishFragment());
        circle_main_viewpager.setAdapter(new TabLayoutViewPagerAdapter(getSupportFragmentManager(),fragList,CONTENT));
        // Tabs take their titles from the adapter, which receives CONTENT.
        circle_main_tablayout.setupWithViewPager(circle_main_viewpager);
        circle_main_tablayout.setTabIndicatorFullWidth(false);
        // Defaults to 0, the square tab. Set after setupWithViewPager so the tab strip follows the
        // chosen page.
        int position = getIntent().getIntExtra("ACTIVITY_INT",0);
        circle_main_viewpager.setCurrentItem(position);
    }

    @Override
    protected void initListener() {
        view_search1.setOnClickListener(v->{
            ARouterUtils.toSearchCircleInvitationActivity();
        });
        circle_main_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The check runs after the switch, so the tab stays selected while the login
                // screen opens.
                if(position!= 0){
                    boolean isLogin = ProObjectUtils.INSTANCE.isLoginBean();
                    if(!isLogin) {
                        toLoginActivity();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void headOperate(int id) {
        // -9102 closes the screen. -9108 opens circle creation, or the login screen when no one is
        // logged in.
        if(id == -9102){
            finish();
        }else if(id == -9108){
            boolean isLogin = ProObjectUtils.INSTANCE.isLoginBean();
            if(isLogin) {
                ARouterUtils.toCreateCircleActivity();
            }else{
                toLoginActivity();
            }
        }
    }
}
