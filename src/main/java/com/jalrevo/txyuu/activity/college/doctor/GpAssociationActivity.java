/*
 * Shows a paged list of association members for a course named in the launching intent, loaded
 * through a presenter that calls back into getAssociationListSuc. pageIndex is shared between the
 * request methods and that callback: a pull to refresh resets it to 1, and it advances only when a
 * page comes back non-empty, so a load-more asks for the next unseen page. Results build up in
 * associationBeanArrayList, which is handed to the adapter whole each time. Each row folds long
 * profile text to one line, with an arrow that toggles it.
 */
package com.jalrevo.txyuu.activity.college.doctor;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.doctor.AssociationBean;
import com.jalrevo.txyuu.contract.college.doctor.GpAssociationContract;
import com.jalrevo.txyuu.model.college.doctor.GpAssociationModel;
import com.jalrevo.txyuu.presenter.college.doctor.GpAssociationPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

@Route(path = "/activity/gp_association")
public class GpAssociationActivity extends BaseActivity<GpAssociationPresenter> implements GpAssociationContract.View{
    @BindView(R.id.association_list_refreshlayout)
    SmartRefreshLayout association_list_refreshlayout;
    @BindView(R.id.association_list_rv)
    RecyclerView association_list_rv;
    @BindView(R.id.association_empty)
    ImageView association_empty;

    /**
     * Read from the intent in initValues and reused unchanged by every later request.
     */
    private String courseId;
    public ArrayList<AssociationBean> associationBeanArrayList = new ArrayList<>();
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Row binder for the member list; mContext is only read when a row binds, after the activity
     * has been set up.
     */
    private RvBaseAdapter<AssociationBean> associationAdapter = new RvBaseAdapter<AssociationBean>(R.layout.item_rv_association_list, new RvBaseAdapter.OnBindViewListener<AssociationBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, AssociationBean associationBean, int position) {
            TextView introduce = holder.getView(R.id.association_list_introduce);
            ImageView fold = holder.getView(R.id.association_list_introduce_fold);
            introduce.setText(StringUtils.isEmpty(associationBean.getPersonalProfile()) ? "暂无个人简介" :
                    associationBean.getPersonalProfile());
            holder.setUrlImageList(mContext, R.id.association_list_avatar, associationBean.getHeadUrl(), R.drawable.ic_default_avatar)
                    .setText(R.id.association_list_nickname,associationBean.getNikeName());
            // The line count is only known after layout, so it is read just before the text is
            // first drawn rather than during binding.
            introduce.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing itself first makes the measurement run once per bind; otherwise
                    // every redraw would repeat it, and after setLines(1) it would count just one
                    // line.
                    introduce.getViewTreeObserver().removeOnPreDrawListener(this);
                    int introduceLineCount = introduce.getLineCount();
                    LogUtils.d("行数 --- "+introduceLineCount);
                    if(introduceLineCount > 1) {
                        // Longer profiles start collapsed under a down arrow, and the tag string
                        // records which arrow is shown; a three-line profile, for example, shows
                        // one line until the arrow is tapped.
                        introduce.setLines(1);
                        fold.setVisibility(View.VISIBLE);
                        fold.setImageResource(R.drawable.ic_arrow_down_gray);
                        fold.setTag("R.drawable.ic_arrow_down");
                    }else {
                        introduce.setLines(introduceLineCount);
                        fold.setVisibility(View.INVISIBLE);
                    }
                    fold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Switches between the full measured line count and one line, keeping
                            // the image and the tag in step.
                            if(((String)fold.getTag()).equals("R.drawable.ic_arrow_down")) {
                                fold.setImageResource(R.drawable.ic_arrow_up_gray);
                                fold.setTag("R.drawable.ic_arrow_up");
                                introduce.setLines(introduceLineCount);
                            }else {
                                fold.setImageResource(R.drawable.ic_arrow_down_gray);
                                fold.setTag("R.drawable.ic_arrow_down");
                                introduce.setLines(1);
                            }
                        }
                    });
                    // Returning true lets the current draw go ahead.
                    return true;
                }
            });
        }
    });


    @Override
    protected GpAssociationPresenter initPresenter() {
        return new GpAssociationPresenter(new GpAssociationModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(GpAssociationActivity.this, 0);
        bHeadView.setTitle("全科医生协会");
    }

    @Override
    protected void initValues() {
        // The course id arrives as the string extra ACTIVITY_STRING; the first page is requested
        // with the last flag true, while pull gestures pass false.
        courseId = getIntent().getStringExtra("ACTIVITY_STRING");
        association_list_rv.setLayoutManager(new LinearLayoutManager(mContext));
        association_list_rv.setAdapter(associationAdapter);
        mPresenter.getAssociationList(courseId, pageIndex, pageSize, true);
    }

    @Override
    protected void initListener() {
        association_list_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current pageIndex, which already points past the last non-empty page
                // received.
                mPresenter.getAssociationList(courseId, pageIndex, pageSize, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again at page 1 makes the success callback clear the stored rows before
                // adding the new ones.
                pageIndex = 1;
                mPresenter.getAssociationList(courseId, pageIndex, pageSize, false);
            }
        });
    }

    @Override
    public void headOperate(int flag) {
        // Any header action closes the screen; the flag is not checked.
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_gp_association;
    }

    @Override
    public void getAssociationListSuc(List<AssociationBean> list) {
        int size = list.size();

        // Page 1 replaces rather than appends, which covers both the first load and refreshes.
        if(pageIndex == 1)
            associationBeanArrayList.clear();

        if(size != 0) {
            pageIndex ++;
            associationBeanArrayList.addAll(list);
        }

        // With nothing stored, the empty image shows and both the refresh and load-more animations
        // are stopped.
        if(associationBeanArrayList.size() == 0) {
            association_empty.setVisibility(View.VISIBLE);
            association_list_refreshlayout.finishRefresh();
            association_list_refreshlayout.finishLoadMore();
        }else {
            association_empty.setVisibility(View.GONE);
            // An empty page after earlier ones keeps the rows already shown and ends loading with
            // no more data.
            if(size != 0) {
                associationAdapter.setData(associationBeanArrayList);

                // Together the two tests mean size is below pageSize: with pageSize 15, a page of
                // 7 marks no more data, while a full page of 15 leaves load-more open.
                if(size <= pageSize && size != pageSize)
                    association_list_refreshlayout.finishLoadMoreWithNoMoreData();
                else
                    association_list_refreshlayout.finishLoadMore();

            }else
                association_list_refreshlayout.finishLoadMoreWithNoMoreData();

            association_list_refreshlayout.finishRefresh();
            association_list_refreshlayout.setNoMoreData(false);
        }
    }
}
