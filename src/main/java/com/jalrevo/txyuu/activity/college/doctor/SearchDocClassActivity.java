/*
 * Searches course listings by keyword, shows the results in pages and handles opening a course,
 * including buying it through a confirm dialog. A search, refresh, load-more or resume calls the
 * presenter, whose searchDocClassroomListSuc merges pages into docClassroomBeanArrayList using
 * pageIndex. Tapping a paid course the user does not own fetches an ActualCountBean, and
 * getActualCountSuc then shows a dialog whose sure button buys the course. buyCourseSuc opens the
 * course. clickDocClassroomBean carries the tapped course across these asynchronous steps.
 */
package com.jalrevo.txyuu.activity.college.doctor;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomBean;
import com.jalrevo.txyuu.contract.college.doctor.SearchDocClassContract;
import com.jalrevo.txyuu.model.college.doctor.SearchDocClassModel;
import com.jalrevo.txyuu.presenter.college.doctor.SearchDocClassPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.SearchView;
import com.jalrevo.txyuu.widget.dialog.UseCurebeanDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.utils.screen.ScreenConvertUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;

@Route(path = "/activity/search_doc_classroom")
public class SearchDocClassActivity extends BaseActivity<SearchDocClassPresenter> implements SearchDocClassContract.View {
    @BindView(R.id.doc_class_empty)
    LinearLayout doc_class_empty;
    @BindView(R.id.search_doc_class_refreshLayout)
    SmartRefreshLayout search_doc_class_refreshLayout;
    @BindView(R.id.search_doc_class_view)
    SearchView search_doc_class_view;
    @BindView(R.id.search_doc_class_cancel)
    TextView search_doc_class_cancel;
    @BindView(R.id.search_doc_class_rv)
    RecyclerView search_doc_class_rv;

    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Last accepted query; it stays null until the first search, which stops onResume from
     * requesting.
     */
    private String searchContent;
    /**
     * The logged-in user's id taken at search time, or an empty string when nobody is logged in;
     * later pages and refreshes reuse it even if the login changes.
     */
    private String ableAppUserId;
    private ArrayList<DocClassroomBean> docClassroomBeanArrayList = new ArrayList<>();
    /**
     * Set on each tap by a logged-in user and read later by the dialog's sure button and by
     * buyCourseSuc, so it always refers to the most recently tapped course.
     */
    private DocClassroomBean clickDocClassroomBean;
    private UseCurebeanDialog useCurebeanDialog;

    private RvBaseAdapter<DocClassroomBean> docClassroomAdapter = new RvBaseAdapter<>(R.layout.item_rv_doc_classroom, (holder, docClassroomBean, position) -> {
        holder.setUrlImageList(mContext, R.id.doc_classroom_cover, docClassroomBean.getImageUrl())
                .setText(R.id.doc_classroom_title,docClassroomBean.getTitle())
                .setText(R.id.doc_classroom_content, docClassroomBean.getContent())
                .setText(R.id.doc_classroom_teacher, "上传讲师："+ docClassroomBean.getNikeName()).setText(R.id.doc_classroom_see,
                "阅读量 "+ docClassroomBean.getViewCount())
                .setText(R.id.doc_classroom_help, "有帮助 " + docClassroomBean.getAvailCount())
                .setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user who is not logged in is sent to login, and nothing is recorded.
                        if(ProObjectUtils.INSTANCE.isLoginBean()) {
                            clickDocClassroomBean = docClassroomBean;
                            int curebean = docClassroomBean.getCurebean();
                            if(curebean > 0) {  //收费课程
                                // A course the user uploaded opens directly whatever its price;
                                // otherwise only a bought one does, and an unbought one first
                                // fetches the count shown in the dialog.
                                if(docClassroomBean.getUserId().equals(ProObjectUtils.INSTANCE.loginBean.getAppuserId())) {  //自己上传的
                                    ARouterUtils.toDocClassDetailActivity(docClassroomBean.getCourseId(), docClassroomBean.getUserId());
                                }else {
                                    if(docClassroomBean.getIsBuy() == 1)
                                        ARouterUtils.toDocClassDetailActivity(docClassroomBean.getCourseId(), docClassroomBean.getUserId());
                                    else
                                        mPresenter.getActualCount(curebean, HeaderUtils.getHeader());
                                }
                            }else {
                                ARouterUtils.toDocClassDetailActivity(docClassroomBean.getCourseId(), docClassroomBean.getUserId());
                            }
                        }else
                            toLoginActivity();
                    }
                });

        // The price label is hidden only for the user's own courses; anonymous users and courses
        // by others show it.
        if(ProObjectUtils.INSTANCE.isLoginBean()) {
            if(docClassroomBean.getUserId().equals(ProObjectUtils.INSTANCE.loginBean.getAppuserId()))
                holder.setVisibility(R.id.doc_classroom_beans, View.GONE);
            else
                holder.setVisibility(R.id.doc_classroom_beans, View.VISIBLE).
                        setText(R.id.doc_classroom_beans, "消耗医豆 " + docClassroomBean.getCurebean());
        }else {
            holder.setVisibility(R.id.doc_classroom_beans, View.VISIBLE).
                    setText(R.id.doc_classroom_beans, "消耗医豆 " + docClassroomBean.getCurebean());
        }

        if(docClassroomBean.getIsHot() == 1) {
            holder.setVisibility(R.id.doc_classroom_hot, View.VISIBLE);
        }else {
            holder.setVisibility(R.id.doc_classroom_hot, View.GONE);
        }

        //设置标签
        String keyWord = docClassroomBean.getKeyWord();
        LinearLayout linearLayout = holder.getView(R.id.doc_classroom_key_linear);
        // Rows are recycled, so the previous item's tags must be removed before this one's are
        // added.
        linearLayout.removeAllViews();
        if(!StringUtils.isEmpty(keyWord)) {
            String[] strings = null;
            // The ASCII comma is tried before the full-width one, so mixed text like a,b，c splits
            // into a and b，c; text with neither becomes a single tag.
            if(keyWord.contains(",")) {
                strings = keyWord.split(",");
            }else if(keyWord.contains("，"))
                strings = keyWord.split("，");
            else {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_course_keyword, null);
                TextView keyword = inflate.findViewById(R.id.doc_classroom_key);
                keyword.setText(keyWord);
                linearLayout.addView(inflate);
            }

            if(strings != null) {
                for(int i = 0; i <strings.length; i++) {
                    String s = strings[i];
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_course_keyword, null);
                    TextView keyword = inflate.findViewById(R.id.doc_classroom_key);
                    keyword.setText(s);
                    // Each tag after the first gets a 5 dp left margin converted to pixels; for
                    // a,b,c the margins are 0, 5 and 5 dp.
                    if(i != 0) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = ScreenConvertUtils.dipConvertPx(mContext, 5);
                        keyword.setLayoutParams(layoutParams);
                    }
                    linearLayout.addView(inflate);
                }
            }
        }
    });


    @Override
    protected SearchDocClassPresenter initPresenter() {
        return new SearchDocClassPresenter(new SearchDocClassModel(), this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initValues() {
        // Created here because initListener attaches its sure handler to this dialog and would
        // fail if it were still null.
        useCurebeanDialog = new UseCurebeanDialog(mContext);
        search_doc_class_rv.setLayoutManager(new LinearLayoutManager(mContext));
        search_doc_class_rv.setAdapter(docClassroomAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored query there is nothing to reload; otherwise page 1 is fetched again each
        // time the screen resumes, replacing the list.
        if(StringUtils.isEmpty(searchContent))
            return;
        pageIndex = 1;
        mPresenter.searchDocClassroomList(ableAppUserId, searchContent, pageIndex, pageSize, false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_doc_class;
    }

    @Override
    protected void initListener() {
        search_doc_class_cancel.setOnClickListener(view -> finish());

        search_doc_class_view.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String result) {
                // An empty query only shows a hint and leaves the previous query and results in
                // place.
                if(StringUtils.isEmpty(result)) {
                    ToastUtils.showToast(mContext, "请输入关键词再进行搜索");
                    return;
                }
                searchContent = result;

                LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
                // The login bean may be null, and then an empty user id is sent.
                ableAppUserId = loginBean != null ? loginBean.getAppuserId() : "";
                pageIndex = 1;
                mPresenter.searchDocClassroomList(ableAppUserId , result, pageIndex, pageSize, true);
            }
        });

        // Buys whichever course was tapped last, using the request header from HeaderUtils.
        useCurebeanDialog.setOnSureClickListener(() -> mPresenter.buyCourse(HeaderUtils.getHeader(), clickDocClassroomBean.getCourseId()));

        search_doc_class_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.searchDocClassroomList(ableAppUserId, searchContent, pageIndex, pageSize, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                mPresenter.searchDocClassroomList(ableAppUserId, searchContent, pageIndex, pageSize, false);
            }
        });
    }

    @Override
    public void searchDocClassroomListSuc(List<DocClassroomBean> list) {
        // A null list returns early, leaving any refresh or load-more animation as it was.
        if(list == null)
            return;
        int size = list.size();

        if(pageIndex == 1)
            docClassroomBeanArrayList.clear();

        if(size != 0) {
            pageIndex ++;
            docClassroomBeanArrayList.addAll(list);
        }

        // When nothing has been found, the whole list area is hidden in favour of the empty
        // layout.
        if(docClassroomBeanArrayList.size() == 0) {
            doc_class_empty.setVisibility(View.VISIBLE);
            search_doc_class_refreshLayout.setVisibility(View.GONE);
        }else {
            doc_class_empty.setVisibility(View.GONE);
            search_doc_class_refreshLayout.setVisibility(View.VISIBLE);
            if(size != 0) {
                docClassroomAdapter.setData(docClassroomBeanArrayList);

                // A page shorter than pageSize, such as 4 of 15, means no more data; a full page
                // leaves load-more open.
                if(size <= pageSize && size != pageSize)
                    search_doc_class_refreshLayout.finishLoadMoreWithNoMoreData();
                else
                    search_doc_class_refreshLayout.finishLoadMore();

            }else
                search_doc_class_refreshLayout.finishLoadMoreWithNoMoreData();

            search_doc_class_refreshLayout.finishRefresh();
            search_doc_class_refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void getActualCountSuc(int curebean, ActualCountBean data) {
        // curebean is the course price from the tap, and the fetched count is passed to the dialog
        // as text.
        useCurebeanDialog.showDialog(curebean, data.getCureBean() + "");
    }

    @Override
    public void buyCourseSuc(String msg) {
        ToastUtils.showToast(mContext, msg);
        ARouterUtils.toDocClassDetailActivity(clickDocClassroomBean.getCourseId(), clickDocClassroomBean.getUserId());
        // Marking the cached item as bought makes the next tap open it directly, without the
        // dialog.
        clickDocClassroomBean.setIsBuy(1);
    }
}
