/*
 * Shows course lists grouped by subject category, with one tab per category and a paged list for
 * the selected tab. The presenter first delivers the tabs; the tab named by the launching intent's
 * index is selected, scrolled into view and loaded. Tab switches, resume and load-more all call
 * getListData, which picks the logged-in or anonymous request. Results come back through the
 * contract's success callbacks, which share pageIndex, clickPos and the list that backs the
 * adapter. Paid items go through a balance query, a confirm dialog and a purchase before the
 * player screen opens.
 */
package com.jalrevo.txyuu.activity.college;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.SubjectClassifyAdapter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyListBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyTabTvBean;
import com.jalrevo.txyuu.contract.college.SubjectClassifyContract;
import com.jalrevo.txyuu.model.college.SubjectClassifyModel;
import com.jalrevo.txyuu.presenter.college.SubjectClassifyPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.UseCurebeanDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.ToastUtils;

/**
 * 功能： 专科分类
 */
@Route(path = "/activity/subject_classify")
public class SubjectClassifyActivity extends BaseActivity<SubjectClassifyPresenter> implements SubjectClassifyContract.View {


    /**
     * Views are filled in by the generated binding before initValues and initListener use them.
     */
    @BindView(R.id.sub_classify_iv_back)
    ImageView sub_classify_iv_back;

    @BindView(R.id.sub_classify_tablayout)
    TabLayout sub_classify_tablayout;

    @BindView(R.id.sub_classify_refreshlayout)
    SmartRefreshLayout sub_classify_refreshlayout;

    @BindView(R.id.sub_classify_rv)
    RecyclerView sub_classify_rv;

    public SubjectClassifyAdapter subjectClassifyAdapter;

    /**
     * The one backing list handed to the adapter; pages are appended to it and it is cleared when
     * page 1 arrives.
     */
    public ArrayList<SubjectClassifyListBean> subjectClassifyListBeanArrayList = new ArrayList<>();
    /**
     * Tabs from the presenter, in tab-strip order, so a tab position indexes straight into this
     * list.
     */
    public ArrayList<SubjectClassifyTabTvBean> tabTvArratList = new ArrayList<>();

    private String courseId;
    /**
     * The next page to request; it is reset to 1 on resume and on tab change, and advanced only
     * when a non-empty page arrives.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Index of the selected tab, seeded from the intent extra and updated on each tab selection.
     */
    private int clickPos;
    private UseCurebeanDialog useCurebeanDialog;
    /**
     * The item last clicked, kept so a later purchase success can mark it as bought.
     */
    private SubjectClassifyListBean currentItemBean;


    @Override
    protected SubjectClassifyPresenter initPresenter() {
        return new SubjectClassifyPresenter(new SubjectClassifyModel(), this);
    }

    @Override
    protected void initValues() {
        // The intent index selects the starting tab once the tabs arrive, and later it selects the
        // tab whose list is reloaded.
        clickPos = getIntent().getIntExtra("ACTIVITY_INT", -1);
        LogUtils.d("点击过来的索引：" + clickPos);

        // Only the tabs are requested here; the first list load waits for
        // getSubjectClassifyTabTvSuc.
        mPresenter.getSubjectClassifyTabTv();

        subjectClassifyAdapter = new SubjectClassifyAdapter(mContext, subjectClassifyListBeanArrayList);
        sub_classify_rv.setLayoutManager(new LinearLayoutManager(mContext));
        sub_classify_rv.setAdapter(subjectClassifyAdapter);

        useCurebeanDialog = new UseCurebeanDialog(mContext);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the tab list is still empty, so nothing loads here; later resumes
        // reload page 1 of the current tab.
        pageIndex = 1;
        if (tabTvArratList != null && tabTvArratList.size() > 0)
            getListData(tabTvArratList.get(clickPos).getTypeId(), pageIndex, pageSize, false);
    }

    @Override
    protected void initListener() {

        sub_classify_iv_back.setOnClickListener(v -> finish());

        subjectClassifyAdapter.setOnItemClickCollectLitener((collect, tip) -> mPresenter.collectCourse(collect, HeaderUtils.getHeader(), tip));

        // A curebean of 0 opens the player directly. Otherwise a bought item opens the player, a
        // logged-in user gets a balance query whose reply shows the confirm dialog, and anyone
        // else goes to login.
        subjectClassifyAdapter.setOnItemClickLitener(currentItemBean -> {
            this.currentItemBean = currentItemBean;
            courseId = currentItemBean.getCourseId();
            int curebean = currentItemBean.getCurebean();
            if (curebean != 0) {
                int isBuy = currentItemBean.getIsBuy();
                if (isBuy == 1)
                    ARouterUtils.toPlayDetailActivity(courseId,1);
                else if (ProObjectUtils.INSTANCE.isLoginBean())
                    mPresenter.getActualCount(curebean, HeaderUtils.getHeader());
                else
                    toLoginActivity();
            } else
                ARouterUtils.toPlayDetailActivity(courseId,1);
        });

        useCurebeanDialog.setOnSureClickListener(() -> {

            // Buys the course whose id was stored by the most recent item click.
            if (ProObjectUtils.INSTANCE.isLoginBean())
                mPresenter.buyCourse(HeaderUtils.getHeader(), courseId);
            else
                toLoginActivity();

        });

        // Only load-more is used; pull-to-refresh is disabled, so onRefresh stays empty.
        sub_classify_refreshlayout.setEnableRefresh(false);

        sub_classify_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads pageIndex, which the last non-empty result has already advanced to the
                // next page.
                getListData(tabTvArratList.get(clickPos).getTypeId(), pageIndex, pageSize, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });

    }


    @Override
    public void getSubjectClassifyTabTvSuc(List<SubjectClassifyTabTvBean> list) {
        // Tabs are added only once because this callback follows the single request made in
        // initValues.
        this.tabTvArratList.addAll(list);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            sub_classify_tablayout.addTab(sub_classify_tablayout.newTab().setText(list.get(i).getName()));
            // Tab names are also kept in order for the scroll-offset estimate.
            tabTextList.add(list.get(i).getName());
        }
        sub_classify_tablayout.setTabIndicatorFullWidth(false);

        // The tab is selected before the listener is added, so this selection does not fire
        // onTabSelected; the explicit load below fetches the first page instead.
        sub_classify_tablayout.getTabAt(clickPos).select();

        // scroll the tab strip so the selected tab is visible
        int scrollX = (int) (getTablayoutOffsetWidth(clickPos) * mContext.getResources().getDisplayMetrics().density);
        // Posted so the scroll runs after the tab strip has been laid out.
        sub_classify_tablayout.post(() -> sub_classify_tablayout.smoothScrollTo(scrollX, 0));

        getListData(list.get(clickPos).getTypeId(), pageIndex, pageSize, true);

        sub_classify_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // pageIndex goes back to 1 so the next result replaces the old tab's list instead
                // of being appended to it.
                pageIndex = 1;
                int position = tab.getPosition();
                clickPos = position;
                getListData(tabTvArratList.get(position).getTypeId(), pageIndex, pageSize, true);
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
     * Names of the tabs in order, filled only by getSubjectClassifyTabTvSuc.
     */
    ArrayList<String> tabTextList = new ArrayList<>();

    // approximate offset in dp: 14 per character of the preceding tab texts plus 12 per preceding tab
    private int getTablayoutOffsetWidth(int clickPos) {
        String tabText = "";
        for (int i = 0; i < clickPos; i++) {
            String text = tabTextList.get(i);
            tabText = tabText + text;
        }
        // Example: two earlier tabs of 2 and 3 characters give 5*14 + 2*12 = 94 dp, which is 188
        // px at density 2.
        return tabText.length() * 14 + clickPos * 12;
    }

    @Override
    public void getSubjectClassifyListSuc(List<SubjectClassifyListBean> list) {
        int size = list.size();
        // A page-1 result replaces the list, and later pages are appended.
        if (pageIndex == 1)
            subjectClassifyListBeanArrayList.clear();
        if (size != 0) {
            pageIndex++;
            subjectClassifyListBeanArrayList.addAll(list);
        }
        // An empty combined list hides the whole refresh layout, list included.
        if (subjectClassifyListBeanArrayList.size() == 0) {
            sub_classify_refreshlayout.setVisibility(View.GONE);
        } else {
            sub_classify_refreshlayout.setVisibility(View.VISIBLE);
            if (size != 0) {
                subjectClassifyAdapter.setList(subjectClassifyListBeanArrayList);
                // This amounts to size < pageSize. With pageSize 10, a page of 7 ends paging,
                // while a full page of 10 leaves load-more open.
                if (size <= pageSize && size != pageSize)
                    sub_classify_refreshlayout.finishLoadMoreWithNoMoreData();
                else
                    sub_classify_refreshlayout.finishLoadMore();
            } else
                sub_classify_refreshlayout.finishLoadMoreWithNoMoreData();
            sub_classify_refreshlayout.finishRefresh();
            sub_classify_refreshlayout.setNoMoreData(false);
        }
    }

    @Override
    public void collectCourseSuc(int collect, String tip) {
        // The collect value is used as an adapter position for both the row view and the backing
        // list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) sub_classify_rv.getLayoutManager();
        LinearLayout viewByPosition = (LinearLayout) layoutManager.findViewByPosition(collect);
        // An off-screen row has no view, so only the bean is updated, and the adapter shows the
        // new state when the row is bound again.
        if (viewByPosition == null) {
            subjectClassifyListBeanArrayList.get(collect).setIsCollection(tip.contains("取消") ? 0 : 1);
            return;
        }
        TextView collect1 = viewByPosition.findViewById(R.id.sub_classify_collect);
        // A tip containing "取消" means the course was removed, and the row goes back to the join
        // label and icon; any other tip shows the joined state.
        if (tip.contains("取消")) {
            subjectClassifyListBeanArrayList.get(collect).setIsCollection(0);
            collect1.setText("加入我的课堂");
            collect1.setTextColor(mContext.getResources().getColor(R.color.tv_42));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_join);
            // setCompoundDrawables needs bounds already set, so the drawable's minimum size is
            // used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collect1.setCompoundDrawables(null, null, drawable, null);
        } else {
            subjectClassifyListBeanArrayList.get(collect).setIsCollection(1);
            collect1.setText("已加入");
            collect1.setTextColor(mContext.getResources().getColor(R.color.tv_19e889));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_joined);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collect1.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void getListData(String typeId, int pageIndex, int pageSize, boolean isShowLoading) {
        // The login state is checked on each call, so a user who logs in and returns switches to
        // the logged-in request.
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            mPresenter.getSubjectClassifyListLogin(HeaderUtils.getHeader(), typeId, pageIndex, pageSize, isShowLoading);
        } else
            mPresenter.getSubjectClassifyListNotLogin(typeId, pageIndex, pageSize, isShowLoading);
    }

    @Override
    public void getActualCountSuc(int curebean, ActualCountBean bean) {
        // Passes the item's required amount and the balance, as text, to the dialog, whose confirm
        // button starts buyCourse.
        useCurebeanDialog.showDialog(curebean, bean.getCureBean() + "");
    }

    @Override
    public void buyCourseSuc(String msg) {
        ToastUtils.showToast(mContext, msg);
        ARouterUtils.toPlayDetailActivity(courseId,1);
        // Marking the bean bought sends the next click on this item straight to the player.
        currentItemBean.setIsBuy(1);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_subject_classify;
    }

}
