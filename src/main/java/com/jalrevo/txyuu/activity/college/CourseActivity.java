/*
 * Shows a paged list of courses and handles opening or buying one. onResume, pull-to-refresh and
 * load-more each ask CoursePresenter for a page, using the logged-in or logged-out request, and
 * getSubjectClassifyListSuc merges each page into the shared list and advances pageIndex. Tapping
 * a priced course that has not been bought calls getActualCount. getActualCountSuc then shows the
 * confirm dialog, its confirm button calls buyCourse, and buyCourseSuc opens the player. The
 * callbacks later in that chain read courseId and currentItemBean, which are set on the tap.
 */
package com.jalrevo.txyuu.activity.college;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.CourseAdapter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyListBean;
import com.jalrevo.txyuu.contract.college.CourseContract;
import com.jalrevo.txyuu.model.college.CourseModel;
import com.jalrevo.txyuu.presenter.college.CoursePresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.UseCurebeanDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.ToastUtils;

@Route(path = "/activity/course")
public class CourseActivity extends BaseActivity<CoursePresenter> implements CourseContract.View {
    @BindView(R.id.course_refreshLayout)
    SmartRefreshLayout course_refreshLayout;
    @BindView(R.id.ac_rv_course)
    RecyclerView ac_rv_course;
    private UseCurebeanDialog useCurebeanDialog;
    public CourseAdapter courseAdapter;
    /**
     * This single list is shared with courseAdapter. It is cleared on page 1 and appended to on
     * later pages, never replaced.
     */
    public ArrayList<SubjectClassifyListBean> subjectClassifyListBeanArrayList = new ArrayList<>();
    private String typeId = "";
    /**
     * pageIndex is the next page to request. It is reset to 1 on resume and on refresh, and goes
     * up by one after each non-empty page.
     */
    private int pageIndex = 1, pageSize = 15;
    private String courseId;
    /**
     * Remembered from the last tap so that buyCourseSuc can mark that same item as bought.
     */
    private SubjectClassifyListBean currentItemBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_course;
    }

    @Override
    protected CoursePresenter initPresenter() {
        return new CoursePresenter(new CourseModel(), this);

    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle(getString(R.string.course));

    }

    @Override
    protected void initValues() {
        // initListener registers listeners on useCurebeanDialog and courseAdapter, so both must be
        // created here before it runs.
        useCurebeanDialog = new UseCurebeanDialog(mContext);
        courseAdapter = new CourseAdapter(mContext, subjectClassifyListBeanArrayList);
        ac_rv_course.setLayoutManager(new LinearLayoutManager(mContext));
        ac_rv_course.setAdapter(courseAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from the first page, so earlier pages and isBuy
        // flags are replaced.
        pageIndex = 1;
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            mPresenter.getSubjectClassifyListLogin(HeaderUtils.getHeader(), typeId, pageIndex, pageSize, true);
        } else {
            mPresenter.getSubjectClassifyListNotLogin(typeId, pageIndex, pageSize, true);
        }
    }

    @Override
    protected void initListener() {
        course_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests pageIndex as the last success left it. It is not increased here, so a
                // failed request asks for the same page next time.
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    mPresenter.getSubjectClassifyListLogin(HeaderUtils.getHeader(), typeId, pageIndex, pageSize, false);
                } else {
                    mPresenter.getSubjectClassifyListNotLogin(typeId, pageIndex, pageSize, false);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getSubjectClassifyListSuc clear the list before it adds the
                // fresh page.
                pageIndex = 1;
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    mPresenter.getSubjectClassifyListLogin(HeaderUtils.getHeader(), typeId, pageIndex, pageSize, false);
                } else {
                    mPresenter.getSubjectClassifyListNotLogin(typeId, pageIndex, pageSize, false);
                }


            }
        });
        // A course with curebean 0 opens the player directly. A priced course opens it only if
        // getIsBuy() is 1; otherwise a logged-in user gets the count check and a logged-out user
        // is sent to login.
        courseAdapter.setOnItemClickListener(currentItemBean -> {
            // Both values are stored before branching because the dialog's confirm handler and
            // buyCourseSuc read them later.
            this.currentItemBean = currentItemBean;
            courseId = currentItemBean.getCourseId();
            int curebean = currentItemBean.getCurebean();
            if (curebean != 0) {
                //是否购买过，1为购买过
                if (currentItemBean.getIsBuy() == 1) {
                    //直接进入播放页面
                    ARouterUtils.toPlayDetailActivity(courseId, 1);
                } else {
                    if (ProObjectUtils.INSTANCE.isLoginBean()) {
                        mPresenter.getActualCount(curebean, HeaderUtils.getHeader());
                    } else {
                        toLoginActivity();
                    }

                }
            } else {
                //直接进入播放页面
                ARouterUtils.toPlayDetailActivity(courseId, 1);
            }
        });
        useCurebeanDialog.setOnSureClickListener(() -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                // Uses courseId from the most recent tap, not anything held by the dialog.
                mPresenter.buyCourse(HeaderUtils.getHeader(), courseId);
            } else {
                toLoginActivity();
            }
        });

    }

    @Override
    public void headOperate(int operateType) {
        finish();
    }

    @Override
    public void getSubjectClassifyListSuc(List<SubjectClassifyListBean> list) {
        // With pageSize 15, a first page of 15 clears the list, adds 15, sets pageIndex to 2 and
        // allows more loading. A next page of 7 adds 7, sets pageIndex to 3 and marks no more
        // data. An empty page leaves pageIndex unchanged.
        int size = list.size();

        if (pageIndex == 1) {
            subjectClassifyListBeanArrayList.clear();
        }
        if (size != 0) {
            pageIndex++;
            subjectClassifyListBeanArrayList.addAll(list);
        }

        // Hides the whole refresh layout when there is nothing to show.
        if (subjectClassifyListBeanArrayList.size() == 0) {
            course_refreshLayout.setVisibility(View.GONE);
        } else {
            course_refreshLayout.setVisibility(View.VISIBLE);
            if (size != 0) {
                courseAdapter.setList(subjectClassifyListBeanArrayList);
                // This holds exactly when size is below pageSize, so a short page ends the list.
                if (size <= pageSize && size != pageSize) {
                    course_refreshLayout.finishLoadMoreWithNoMoreData();
                } else {

                    course_refreshLayout.finishLoadMore();

                }
            } else {
                course_refreshLayout.finishLoadMoreWithNoMoreData();
            }
            course_refreshLayout.finishRefresh();
            course_refreshLayout.setNoMoreData(false);

        }

    }

    @Override
    public void getActualCountSuc(int curebean, ActualCountBean actualCountBean) {
        // Passes the course price as an int and the count from the response as a string.
        useCurebeanDialog.showDialog(curebean, actualCountBean.getCureBean() + "");

    }

    @Override
    public void buyCourseSuc(String message) {
        ToastUtils.showToast(mContext, message);
        ARouterUtils.toPlayDetailActivity(courseId, 1);
        // Marking the held item lets a later tap on it open the player without another purchase,
        // until a reload replaces the item.
        currentItemBean.setIsBuy(1);
    }
}
