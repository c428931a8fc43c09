/*
 * Shows a paged, tab-filtered list of doctor courses and lets a logged-in user open, or first pay
 * for, a course. The intent's entry type sets the header and whether request() asks for the public
 * list (with or without login headers) or the user's own courses; the selected tab sets the
 * content type sent. getDocClassroomListSuc appends pages, advances pageIndex and drives the
 * refresh layout. A tap on a paid, unowned, unbought course runs getActualCount, then
 * getActualCountSuc shows the dialog, its confirm calls buyCourse, and buyCourseSuc opens the
 * detail page, with clickDocClassroomBean carrying the course throughout.
 */
package com.jalrevo.txyuu.activity.college.doctor;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomBean;
import com.jalrevo.txyuu.contract.college.doctor.DoctorClassroomContract;
import com.jalrevo.txyuu.model.college.doctor.DoctorClassroomModel;
import com.jalrevo.txyuu.presenter.college.doctor.DoctorClassroomPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.UseCurebeanDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.HtmlUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.utils.screen.ScreenConvertUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.dialog.ShowSwitchOperateDialog;

@Route(path = "/activity/doc_classroom")
public class DoctorClassroomActivity extends BaseActivity<DoctorClassroomPresenter> implements DoctorClassroomContract.View {

    @BindView(R.id.doc_classroom_tablayout)
    TabLayout doc_classroom_tablayout;
    @BindView(R.id.doc_classroom_rv)
    RecyclerView doc_classroom_rv;
    @BindView(R.id.doc_classroom_refreshLayout)
    SmartRefreshLayout doc_classroom_refreshLayout;
    @BindView(R.id.doc_class_empty)
    ImageView doc_class_empty;

    /**
     * Content type sent with every list request: 4 for the first tab, 5 for the second; starts at
     * 4 to match the first tab, which TabLayout selects when it is added.
     */
    private int type = 4;
    /**
     * Next page to request, 1-based; reset to 1 before each full reload and advanced only when a
     * non-empty page arrives, so an empty load-more asks for the same page again next time.
     */
    private int pageIndex = 1;
    /**
     * Page length; a reply shorter than this is taken as the last page.
     */
    private int pageSize = 15;
    /**
     * 13 shows the public course list with a search action, 14 the user's own courses with a
     * publish action.
     */
    private int enterType;
    private ArrayList<DocClassroomBean> docClassroomBeanArrayList = new ArrayList<>();
    /**
     * Login snapshot taken in initValues and never refreshed, so request() keeps choosing the
     * logged-in or anonymous list call from that moment, while the item click checks the live
     * login state.
     */
    private LoginBean loginBean;
    private UseCurebeanDialog useCurebeanDialog;

    /**
     * Course of the last logged-in item tap; the dialog's confirm and buyCourseSuc both read it,
     * and the click handler sets it before getActualCount is called.
     */
    private DocClassroomBean clickDocClassroomBean;

    @Override
    protected DoctorClassroomPresenter initPresenter() {
        return new DoctorClassroomPresenter(new DoctorClassroomModel(), this);
    }

    @Override
    protected void initView() {
        // Defaults to 13 when the extra is absent; a value other than 13 or 14 creates no header
        // here.
        enterType = getIntent().getExtras().getInt("ACTIVITY_INT", 13);
        if (enterType == 13) {
            bHeadView = new BaseHeadView(this, 3);
            bHeadView.setRightIv(R.drawable.ic_search);
        } else if (enterType == 14) {
            bHeadView = new BaseHeadView(this, 1);
            bHeadView.setRightTv("发布课程");
        }

        bHeadView.setTitle("医师讲堂");

        doc_classroom_tablayout.addTab(doc_classroom_tablayout.newTab().setText("视频课程"));
        doc_classroom_tablayout.addTab(doc_classroom_tablayout.newTab().setText("图文课程"));
        doc_classroom_tablayout.setTabIndicatorFullWidth(false);
    }

    @Override
    protected void initValues() {
        useCurebeanDialog = new UseCurebeanDialog(mContext);

        doc_classroom_rv.setLayoutManager(new LinearLayoutManager(mContext));
        doc_classroom_rv.setAdapter(docClassroomAdapter);

        // 当前登录用户，决定列表请求方式
        loginBean = ProObjectUtils.INSTANCE.loginBean;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, including the first, reloads from page 1 without a progress
        // indicator, so the list reflects changes made while another screen was on top.
        pageIndex = 1;
        request(false);
    }

    @Override
    protected void initListener() {
        doc_classroom_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        type = 4;
                        break;
                    case 1:
                        type = 5;
                        break;
                }
                // Switching tabs restarts paging and shows progress; the page-1 reply then
                // replaces the old tab's items.
                pageIndex = 1;
                request(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        doc_classroom_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                request(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps pageIndex, which already points one past the last non-empty page
                // received.
                request(false);
            }
        });

        useCurebeanDialog.setOnSureClickListener(() -> {
            // Reached only through the dialog opened in getActualCountSuc, which follows a tap
            // that set clickDocClassroomBean.
            mPresenter.buyCourse(HeaderUtils.getHeader(), clickDocClassroomBean.getCourseId());
        });
    }

    /**
     * Picks one of three presenter calls from enterType and the login snapshot, passing the
     * current type, pageIndex and pageSize; for 13 with no login at creation no header is sent.
     */
    private void request(Boolean isProgress) {
        // 13：课程列表，按是否登录选择请求；14：我发布的课程
        if (enterType == 13) {
            if (loginBean != null) {
                mPresenter.getDocClassroomListLogin(HeaderUtils.getHeader(), type, pageIndex, pageSize, isProgress);
            } else {
                mPresenter.getDocClassroomListNotLogin(type, pageIndex, pageSize, isProgress);
            }
        } else if (enterType == 14) {
            mPresenter.getMyDocClassroomList(HeaderUtils.getHeader(), type, pageIndex, pageSize, isProgress);
        }
    }

    /**
     * Binds one course row; the price, hot badge and keyword chips are set on every branch because
     * recycled rows still carry the previous course's state.
     */
    private RvBaseAdapter<DocClassroomBean> docClassroomAdapter = new RvBaseAdapter<>(R.layout.item_rv_doc_classroom, (holder, doc, position) -> {
        holder.setUrlImageList(mContext, R.id.doc_classroom_cover, doc.getImageUrl())
                .setText(R.id.doc_classroom_title, doc.getTitle())
                .setText(R.id.doc_classroom_content, doc.getContent())
                .setText(R.id.doc_classroom_teacher, "上传讲师：" + doc.getNikeName())
                .setText(R.id.doc_classroom_see, "阅读量 " + doc.getViewCount())
                .setText(R.id.doc_classroom_help, "有帮助 " + doc.getAvailCount())
                .setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks on tap, in order: not logged in opens login; a free course
                        // (curebean 0 or less), own course or bought course (isBuy 1) opens the
                        // detail page; otherwise the balance is fetched first. Example: curebean
                        // 20, another author, isBuy 0 calls getActualCount(20, header).
                        if (ProObjectUtils.INSTANCE.isLoginBean()) {
                            clickDocClassroomBean = doc;
                            int curebean = doc.getCurebean();
                            if (curebean > 0) {
                                if (doc.getUserId().equals(ProObjectUtils.INSTANCE.loginBean.getAppuserId())) {
                                    ARouterUtils.toDocClassDetailActivity(doc.getCourseId(), doc.getUserId());
                                } else {
                                    if (doc.getIsBuy() == 1) {
                                        ARouterUtils.toDocClassDetailActivity(doc.getCourseId(), doc.getUserId());
                                    } else {
                                        mPresenter.getActualCount(curebean, HeaderUtils.getHeader());
                                    }
                                }
                            } else {
                                ARouterUtils.toDocClassDetailActivity(doc.getCourseId(), doc.getUserId());
                            }
                        } else {
                            toLoginActivity();
                        }
                    }
                });

        // The price line is hidden only for a logged-in user's own courses; anonymous users and
        // other authors' courses see it.
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            if (doc.getUserId().equals(ProObjectUtils.INSTANCE.loginBean.getAppuserId())) {
                holder.setVisibility(R.id.doc_classroom_beans, View.GONE);
            } else {
                holder.setVisibility(R.id.doc_classroom_beans, View.VISIBLE)
                        .setText(R.id.doc_classroom_beans, "消耗医豆 " + doc.getCurebean());
            }
        } else {
            holder.setVisibility(R.id.doc_classroom_beans, View.VISIBLE)
                    .setText(R.id.doc_classroom_beans, "消耗医豆 " + doc.getCurebean());
        }

        if (doc.getIsHot() == 1) {
            holder.setVisibility(R.id.doc_classroom_hot, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.doc_classroom_hot, View.GONE);
        }

        //初始化了关键字
        String keyWord = doc.getKeyWord();
        LinearLayout doc_classroom_key_linear = (LinearLayout) holder.getView(R.id.doc_classroom_key_linear);
        doc_classroom_key_linear.removeAllViews();
        if (!StringUtils.isEmpty(keyWord)) {
            if (keyWord.contains(",") || keyWord.contains("，")) {
                String[] split = null;
                // The ASCII comma wins when present: "a,b，c" splits into "a" and "b，c".
                // String.split drops trailing empty pieces, so "a,b," gives two chips, but an
                // empty piece in the middle becomes a blank chip.
                if (keyWord.contains(",")) {
                    split = keyWord.split(",");
                } else if (keyWord.contains("，")) {
                    split = keyWord.split("，");
                }
                for (int i = 0; i < split.length; i++) {
                    View keyword_item = LayoutInflater.from(mContext).inflate(R.layout.item_course_keyword, null);
                    TextView doc_classroom_key = keyword_item.findViewById(R.id.doc_classroom_key);
                    doc_classroom_key.setText(split[i]);
                    // Each chip after the first gets a 5dp left margin, so "a,b,c" gives three
                    // chips with two 5dp gaps.
                    if (i != 0) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = ScreenConvertUtils.dipConvertPx(mContext, 5.0F);
                        doc_classroom_key.setLayoutParams(layoutParams);
                    }
                    doc_classroom_key_linear.addView(keyword_item);
                }
            } else {
                View keyword_item = LayoutInflater.from(mContext).inflate(R.layout.item_course_keyword, null);
                TextView doc_classroom_key = keyword_item.findViewById(R.id.doc_classroom_key);
                doc_classroom_key.setText(keyWord);
                doc_classroom_key_linear.addView(keyword_item);
            }
        }
    });

    @Override
    public void headOperate(int typeTag) {
        switch (typeTag) {
            case -9102:
                finish();
                break;
            case -9103:
                //提示前往PC端发布课程
                String str = HtmlUtils.addHtmlColor("亲爱的全科医生您好！如需发布相关课程请移步PC端登录全科医生个人中心", "#424242") +
                        HtmlUtils.addNewLine() +
                        HtmlUtils.addHtmlColor("http://doctor-portal.example/gplogin.html", "#2cb3f9") +
                        HtmlUtils.addNewLine() +
                        HtmlUtils.addHtmlColor("进行相关课程发布！", "#424242");

                new ShowSwitchOperateDialog.Builder(mContext)
                        .setOperateContentHtmlStr(str)
                        .create(R.layout.dialog_course_notice, (int) (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() * 0.85))
                        .showDialog();
                break;
            case -9107:
                //跳转至课程搜索页面
                ARouterUtils.toSearchDocClassActivity();
                break;
        }
    }

    @Override
    public void getDocClassroomListSuc(List<DocClassroomBean> docClassroomBeanList) {
        // A null reply changes nothing, not even the refresh layout's spinner state.
        if (docClassroomBeanList == null) {
            return;
        }
        int size = docClassroomBeanList.size();
        if (pageIndex == 1) {
            docClassroomBeanArrayList.clear();
        }
        if (size != 0) {
            pageIndex++;
            docClassroomBeanArrayList.addAll(docClassroomBeanList);
        }
        if (docClassroomBeanArrayList.size() == 0) {
            doc_class_empty.setVisibility(View.VISIBLE);
            doc_classroom_refreshLayout.finishRefresh();
        } else {
            doc_class_empty.setVisibility(View.GONE);
            if (size != 0) {
                docClassroomAdapter.setData(docClassroomBeanArrayList);
                // This condition is just size < pageSize: with pageSize 15, a page of 10 marks the
                // end of data, while a page of exactly 15 allows another load-more.
                if (size <= pageSize && size != pageSize) {
                    doc_classroom_refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    doc_classroom_refreshLayout.finishLoadMore();
                }
            } else {
                doc_classroom_refreshLayout.finishLoadMoreWithNoMoreData();
            }
            doc_classroom_refreshLayout.finishRefresh();
            doc_classroom_refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void getActualCountSuc(int curebean, ActualCountBean countBean) {
        // The dialog gets the course price and the user's bean count as text.
        useCurebeanDialog.showDialog(curebean, countBean.getCureBean() + "");
    }

    @Override
    public void buyCourseSuc(String msg) {
        ToastUtils.showToast(mContext, msg);
        // After opening the detail page the cached course is marked bought, so a later tap skips
        // the dialog until a reload replaces the item.
        ARouterUtils.toDocClassDetailActivity(clickDocClassroomBean.getCourseId(), clickDocClassroomBean.getUserId());
        clickDocClassroomBean.setIsBuy(1);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_doctor_classroom;
    }
}
