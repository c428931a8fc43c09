package com.jalrevo.txyuu.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.my.VersionInfoBean;
import com.jalrevo.txyuu.constants.FinalConstants;
import com.jalrevo.txyuu.contract.MainActivityContract;
import com.jalrevo.txyuu.fragment.ChallengeFragment;
import com.jalrevo.txyuu.fragment.CollegeFragment;
import com.jalrevo.txyuu.fragment.MessageFragment;
import com.jalrevo.txyuu.fragment.MyFragment;
import com.jalrevo.txyuu.fragment.RankFragment;
import com.jalrevo.txyuu.model.MainActivityModel;
import com.jalrevo.txyuu.presenter.MainActivityPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.VersionUpgradeDialog;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

import wzp.libs.utils.AppUtils;

/**
 * 主页: the five tabs 课堂, 挑战, 排行, 消息, 我的 at the bottom. ACTIVITY_INT picks the first tab
 * (10 college, 12 challenge, 14 my), ACTIVITY_INT1 (11) asks the college tab to collapse its app
 * bar. A tab's fragment is created on first use and detached when another tab is chosen, so it
 * keeps its view and runs onResume again when it comes back. At start the latest app version is
 * asked for once.
 */
@Route(path = "/activity/main")
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.View {

    private static final int TAB_COLLEGE = 0, TAB_CHALLENGE = 1, TAB_MY = 4;

    /**
     * Read by CollegeFragment when it builds its view: 11 collapses the app bar.
     */
    public int isScroll;

    private TextView[] tabs;
    private TextView main_tv_msg_count;
    private int currentTab = -1;
    private VersionUpgradeDialog versionUpgradeDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected MainActivityPresenter initPresenter() {
        return new MainActivityPresenter(new MainActivityModel(), this);
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{findViewById(R.id.main_tab_college), findViewById(R.id.main_tab_challenge),
                findViewById(R.id.main_tab_rank), findViewById(R.id.main_tab_message), findViewById(R.id.main_tab_my)};
        main_tv_msg_count = findViewById(R.id.main_tv_msg_count);
    }

    @Override
    protected void initValues() {
        isScroll = getIntent().getIntExtra(FinalConstants.ACTIVITY_INT1, 0);
        switch (getIntent().getIntExtra(FinalConstants.ACTIVITY_INT, FinalConstants.MAIN_COLLEGE)) {
            case FinalConstants.MAIN_CHALLENGE:
                selectTab(TAB_CHALLENGE);
                break;
            case FinalConstants.MYFRAGMENT_ENTRANCE:
                selectTab(TAB_MY);
                break;
            default:
                selectTab(TAB_COLLEGE);
                break;
        }
        versionUpgradeDialog = new VersionUpgradeDialog(mContext);
        mPresenter.getVersionInfo();
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        versionUpgradeDialog.setOnClickListener(ARouterUtils::toVersionInfoActivity);
    }

    private Fragment newTabFragment(int index) {
        switch (index) {
            case TAB_COLLEGE:
                return new CollegeFragment();
            case TAB_CHALLENGE:
                return new ChallengeFragment();
            case 2:
                return new RankFragment();
            case 3:
                return new MessageFragment();
            default:
                return new MyFragment();
        }
    }

    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentTab >= 0) {
            Fragment old = fm.findFragmentByTag("main_tab_" + currentTab);
            if (old != null) ft.detach(old);
        }
        Fragment fragment = fm.findFragmentByTag("main_tab_" + index);
        if (fragment == null) {
            ft.add(R.id.main_content, newTabFragment(index), "main_tab_" + index);
        } else {
            ft.attach(fragment);
            // Back on the college tab after a logout, its notice bar and province go away.
            if (fragment instanceof CollegeFragment) ((CollegeFragment) fragment).setMarquee();
        }
        ft.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(i == index ? Color.parseColor("#19E889") : Color.parseColor("#424242"));
        }
        currentTab = index;
    }

    /**
     * Each time the main screen shows, the message tab's badge counts the unread chat messages of
     * the logged-in user's conversations; it is hidden at 0 and while nobody is logged in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        long unread = 0;
        if (ProObjectUtils.INSTANCE.loginBean != null) {
            for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
                unread += conversation.getUnreadMessageNum();
            }
        }
        main_tv_msg_count.setText(String.valueOf(unread));
        main_tv_msg_count.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the unread badge of the message tab (the "My" tab calls it when nobody is logged in).
     */
    public void setMsgCountGone() {
        main_tv_msg_count.setVisibility(View.GONE);
    }

    /**
     * Offers the upgrade when the server has a higher version code; "升级" opens the version
     * screen, which downloads it.
     */
    @Override
    public void getVersionInfoSuc(VersionInfoBean versionInfo) {
        if (versionInfo != null && versionInfo.getVersion() > AppUtils.getAppVersionCode(mContext)) {
            versionUpgradeDialog.showDialog(versionInfo.getName(), versionInfo.getUpdateSummary(), versionInfo.isCoercive());
        }
    }
}
