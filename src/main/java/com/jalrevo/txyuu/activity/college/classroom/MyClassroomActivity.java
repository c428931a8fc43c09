/*
 * Shows the user's classroom list in two tabs and loads it page by page through the presenter into
 * a list with a swipe-to-delete menu. onResume, a tab switch and pull-to-refresh all reset
 * pageIndex to 1 before they request a page. Load-more reuses the current pageIndex, and
 * getClassroomListSuc advances it only when a page comes back non-empty. Tapping an item either
 * opens a detail screen or, for a priced item not yet bought, asks the presenter for the user's
 * balance. The balance opens a confirm dialog whose OK button calls buyCourse for the tapped item.
 * A swipe-delete stores the row position so deleteMyClassroomSuc can remove that row once the
 * server confirms.
 */
package com.jalrevo.txyuu.activity.college.classroom;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.ClassroomAdapter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.ClassroomListBean;
import com.jalrevo.txyuu.contract.college.ClassroomContract;
import com.jalrevo.txyuu.model.college.ClassroomModel;
import com.jalrevo.txyuu.presenter.college.ClassroomPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.UseCurebeanDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.utils.screen.ScreenConvertUtils;

/**
 * @描述: 我的课堂
 */
@Route(path = "/activity/classroom")
public class MyClassroomActivity extends BaseActivity<ClassroomPresenter> implements ClassroomContract.View {


    @BindView(R.id.classroom_rv)
    SwipeMenuRecyclerView classroom_rv;
    @BindView(R.id.classroom_refreshLayout)
    SmartRefreshLayout classroom_refreshLayout;
    @BindView(R.id.classroom_tablayout)
    TabLayout classroom_tablayout;
    @BindView(R.id.my_classroom_empty)
    ImageView my_classroom_empty;


    /**
     * Backing list handed to the adapter; it is cleared when a page-1 result arrives and extended
     * by each later non-empty page.
     */
    public ArrayList<ClassroomListBean> classroomListBeanArrayList = new ArrayList<>();
    private ClassroomAdapter classroomAdapter;
    /**
     * Next page to request, counted from 1. It is reset to 1 before every fresh load and
     * incremented only after a non-empty page arrives, so load-more always asks for the page after
     * the last one received.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with every request. It is also the threshold in getClassroomListSuc that
     * decides whether more pages may follow.
     */
    private int pageCount = 10;
    //课程类型:1视频课程3医学资讯
    private String classroomType = "1";
    /**
     * Adapter position of the row whose deletion is pending, read back by deleteMyClassroomSuc.
     */
    private int deletePos;
    private UseCurebeanDialog useCurebeanDialog;
    /**
     * Type of the last tapped item, kept so buyCourseSuc can choose the detail screen once the
     * purchase succeeds.
     */
    private int clickCourseType;
    /**
     * Last tapped item. The dialog's OK button buys this course, and buyCourseSuc then marks it as
     * bought.
     */
    private ClassroomListBean currentItemBean;

    @Override
    protected ClassroomPresenter initPresenter() {
        return new ClassroomPresenter(new ClassroomModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 3);
        bHeadView.setTitle(getString(R.string.my_classroom));
        // The right icon set here and the back button report to headOperate.
        bHeadView.setRightIv(R.drawable.ic_search);
    }

    @Override
    protected void initValues() {
        // The dialog and the adapter created here are used by the listeners set in initListener,
        // so both must exist before it runs.
        useCurebeanDialog = new UseCurebeanDialog(mContext);
        // Tab order matters: onTabSelected maps index 0 to type "1" and index 1 to type "3".
        classroom_tablayout.addTab(classroom_tablayout.newTab()
                .setText("视频课程"));
        classroom_tablayout.addTab(classroom_tablayout.newTab()
                .setText("医学资讯"));
        classroom_tablayout.setTabIndicatorFullWidth(false);
        //设置侧滑菜单
        classroom_rv.setSwipeMenuCreator(mSwipeMenuCreator);
        //设置侧滑菜单的点击事件
        classroom_rv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // The adapter is built on classroomListBeanArrayList, the same list that the swipe
        // listener indexes by adapter position.
        classroomAdapter = new ClassroomAdapter(this, classroomListBeanArrayList);
        classroom_rv.setLayoutManager(new LinearLayoutManager(mContext));
        classroom_rv.setAdapter(classroomAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1. Because pageIndex is 1,
        // getClassroomListSuc replaces the list instead of appending a duplicate copy of it.
        pageIndex = 1;
        mPresenter.getClassroomList(HeaderUtils.getHeader(), pageIndex, pageCount, classroomType,true);
    }

    @Override
    protected void initListener() {
        classroom_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs changes the type filter and restarts paging at 1. The old rows
                // stay on screen until the first page of the new type arrives and replaces them.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        classroomType = "1";
                        pageIndex = 1;
                        LogUtils.d("获取我的课堂-视频课程-接口参数-classroomType：" + classroomType + ",pageIndex:" + pageIndex);
                        mPresenter.getClassroomList(HeaderUtils.getHeader(), pageIndex, pageCount, classroomType,true);
                        break;
                    case 1:
                        classroomType = "3";
                        pageIndex = 1;
                        LogUtils.d("获取我的课堂-医学资讯-接口参数-classroomType：" + classroomType + ",pageIndex:" + pageIndex);
                        mPresenter.getClassroomList(HeaderUtils.getHeader(), pageIndex, pageCount, classroomType,true);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        classroom_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.d("获取我的课堂列表数据-接口参数-classroomType：" + classroomType + ",pageIndex:" + pageIndex);
                // pageIndex is not reset here because it already points past the last non-empty
                // page. For example, after two full pages of 10 it is 3.
                mPresenter.getClassroomList(HeaderUtils.getHeader(), pageIndex, pageCount, classroomType,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1 so the result replaces the list instead of being appended to
                // it.
                pageIndex = 1;
                mPresenter.getClassroomList(HeaderUtils.getHeader(), pageIndex, pageCount, classroomType,false);
            }
        });

        classroomAdapter.setOnItemClickListener(new ClassroomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ClassroomListBean classroomListBean) {
               // Priced items (curebean > 0) open directly only when isBuy is 1, or, for types 4
               // and 5, when the item's userId equals the logged-in user's id. Any other priced
               // item goes to the balance check. Free items always take the open-directly path. On
               // that path, types 1, 3 and 4/5 each route to their own detail screen, and any
               // other type does nothing.
               LogUtils.d("类型："+classroomListBean.getType());
                // Saved before any branch so the dialog's OK button and buyCourseSuc act on this
                // same item.
                currentItemBean = classroomListBean;
                clickCourseType = classroomListBean.getType();
                int curebean = classroomListBean.getCurebean();
                if (curebean > 0) {
                    if (classroomListBean.getIsBuy() == 1) {
                        if (clickCourseType == 1) {
                            ARouterUtils.toPlayDetailActivity(classroomListBean.getCourseId(), classroomListBean.getType());
                        } else if (clickCourseType == 3) {
                            ARouterUtils.toTextDetailActivity(classroomListBean.getCourseId());
                        } else if (clickCourseType == 4 || clickCourseType == 5) {
                            ARouterUtils.toDocClassDetailActivity(classroomListBean.getCourseId(), classroomListBean.getUserId());
                        }
                    } else {
                        //类型4、5的课程本人可直接进入
                        if (clickCourseType == 4 || clickCourseType == 5) {
                            if (classroomListBean.getUserId().equals(ProObjectUtils.INSTANCE.loginBean.getAppuserId())) {
                                ARouterUtils.toDocClassDetailActivity(classroomListBean.getCourseId(), classroomListBean.getUserId());
                            } else {
                                // The balance request ends in getActualCountSuc, which shows the
                                // confirm dialog with this price.
                                mPresenter.getActualCount(curebean, HeaderUtils.getHeader());
                            }
                        } else {
                            mPresenter.getActualCount(curebean, HeaderUtils.getHeader());
                        }
                    }
                } else {
                    if (clickCourseType == 1) {
                        ARouterUtils.toPlayDetailActivity(classroomListBean.getCourseId(), clickCourseType);
                    } else if (clickCourseType == 3) {
                        ARouterUtils.toTextDetailActivity(classroomListBean.getCourseId());
                    } else if (clickCourseType == 4 || clickCourseType == 5) {
                        ARouterUtils.toDocClassDetailActivity(classroomListBean.getCourseId(), classroomListBean.getUserId());
                    }
                }

            }
        });
        useCurebeanDialog.setOnSureClickListener(new UseCurebeanDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                // Buys whichever item was tapped last. buyCourseSuc then opens its detail screen
                // and flags it as bought.
                mPresenter.buyCourse(HeaderUtils.getHeader(), currentItemBean.getCourseId());
            }
        });
    }

    /**
     * Adds a single delete button to the right side of every row. It is 70dp converted to pixels
     * for the current screen and as tall as the row.
     */
    SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = ScreenConvertUtils.dipConvertPx(mContext, 70f);
        SwipeMenuItem delete = new SwipeMenuItem(mContext)
                .setBackground(R.color.bg_FB5667)
                .setText(R.string.delete)
                .setTextSize(16)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(delete);
    };


    SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        menuBridge.closeMenu();
        // 菜单在Item中的Position：
        menuBridge.getPosition();
        //要删除的条目位置
        deletePos = menuBridge.getAdapterPosition();
        // The delete request takes the row's mycourseId, not its courseId.
        mPresenter.deleteMyClassroom(HeaderUtils.getHeader(), classroomListBeanArrayList.get(deletePos).getMycourseId());
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_my_classroom;
    }

    @Override
    public void headOperate(int buttonType) {
        // Code -9107 opens the classroom search screen and -9102 closes this one; any other code
        // is ignored.
        switch (buttonType) {
            case -9107:
                ARouterUtils.toSearchClassroomActivity();
                break;
            case -9102:
                finish();
                break;
        }
    }

    @Override
    public void getClassroomListSuc(List<ClassroomListBean> classroomListBeans) {
        // Merges one page into the list: page 1 replaces the list, a non-empty page is appended
        // and advances pageIndex, and an empty page adds nothing. With pageCount 10, a page of 10
        // leaves load-more open, while 7 items or 0 items mark the end. The empty image replaces
        // the list only when the list holds nothing at all.
        int size = classroomListBeans.size();
        // This must run before the append below, otherwise a fresh load would stack onto the old
        // rows.
        if (pageIndex == 1) {
            classroomListBeanArrayList.clear();
        }
        if (size != 0) {
            // Because the index is not advanced on an empty page, a load-more after the end
            // requests that same page again.
            pageIndex++;
            classroomListBeanArrayList.addAll(classroomListBeans);
        }
        if (classroomListBeanArrayList.size() == 0) {
            classroom_refreshLayout.setVisibility(View.GONE);
            my_classroom_empty.setVisibility(View.VISIBLE);
        } else {
            my_classroom_empty.setVisibility(View.GONE);
            classroom_refreshLayout.setVisibility(View.VISIBLE);
            if (size != 0) {
                classroomAdapter.setList(classroomListBeanArrayList);
                if (size > pageCount || size == pageCount) {
                    classroom_refreshLayout.finishLoadMore();
                } else {
                    classroom_refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                classroom_refreshLayout.finishLoadMoreWithNoMoreData();
            }
            classroom_refreshLayout.finishRefresh();
            classroom_refreshLayout.setNoMoreData(false);//恢复上拉状态
        }
    }

    //删除我的课堂成功
    @Override
    public void deleteMyClassroomSuc() {
        // Removes the row at the position stored when it was swiped. The range change then rebinds
        // the remaining rows so their positions match the shortened list.
        classroomListBeanArrayList.remove(deletePos);
        classroomAdapter.notifyItemRemoved(deletePos);
        classroomAdapter.notifyItemRangeChanged(0, classroomAdapter.getItemCount());//刷新数据
    }

    @Override
    public void getActualCountSuc(int curbean, ActualCountBean actualCountBean) {
        // Shows the price of the tapped item together with the returned balance, which is
        // converted to a string for the dialog.
        useCurebeanDialog.showDialog(curbean, "" + actualCountBean.getCureBean());
    }

    /**
     * 购买课程成功
     */
    @Override
    public void buyCourseSuc(String msg) {
        ToastUtils.showToast(mContext, msg);
        // Only types 1, 4 and 5 navigate after a purchase. Setting isBuy to 1 afterwards makes a
        // later tap on the same item open it directly, with no balance check.
        if (clickCourseType == 1) {
            ARouterUtils.toPlayDetailActivity(currentItemBean.getCourseId(), clickCourseType);
        } else if (clickCourseType == 4 || clickCourseType == 5) {
            ARouterUtils.toDocClassDetailActivity(currentItemBean.getCourseId(), currentItemBean.getUserId());
        }
        currentItemBean.setIsBuy(1);
    }
}
