/*
 * Shows one circle, passed in through the launching Intent, and a paged list of the posts under it
 * that the presenter fetches. initValues reads the circle and the logged-in user's id, fills the
 * header, join button and publish button, attaches the post adapter and requests page 1. Results
 * come back through getCircleBelowInvitationSuc, which grows the shared post list, advances
 * pageIndex and ends the refresh layout's refresh and load-more states. pageIndex is shared by the
 * first load, pull-to-refresh, load-more and the return from publishing: refresh and the return
 * reset it to 1, and load-more reuses it. Join, close and publish actions go to the presenter or
 * router, and the presenter reports back through joinExitCircleSuc and closeCircleSuc.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.InvitationAdapter3;
import com.jalrevo.txyuu.bean.college.circle.CircleBelowInvitationBean;
import com.jalrevo.txyuu.bean.college.circle.CircleDetailBean;
import com.jalrevo.txyuu.contract.college.circle.CircleDetailContract;
import com.jalrevo.txyuu.model.college.circle.CircleDetailModel;
import com.jalrevo.txyuu.presenter.college.circle.CircleDetailPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.CircleDetailDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

/**
 * 圈子详情
 */
@Route(path = "/activity/circle_detail")
public class CircleDetailActivity extends BaseActivity<CircleDetailPresenter> implements CircleDetailContract.View {

    @BindView(R.id.circle_detail_cover)             ImageView circle_detail_cover;
    @BindView(R.id.circle_detail_title)             TextView  circle_detail_title;
    @BindView(R.id.circle_detail_introduce)         TextView  circle_detail_introduce;
    @BindView(R.id.circle_detail_spread_iv)         ImageView circle_detail_spread_iv;
    @BindView(R.id.circle_detail_apply_join)        TextView  circle_detail_apply_join;
    @BindView(R.id.circle_detail_refreshlayout)     SmartRefreshLayout  circle_detail_refreshlayout;
    @BindView(R.id.circle_detail_rv)                RecyclerView circle_detail_rv;
    @BindView(R.id.circle_detail_empty)             LinearLayout circle_detail_empty;
    @BindView(R.id.circle_detail_publish_invitation) TextView circle_detail_publish_invitation;//发布帖子按钮

    /**
     * Menu dialog opened from headOperate for code -9107, where the circle's creator also gets the
     * close-circle entry.
     */
    private CircleDetailDialog circleDetailDialog;
    /**
     * Circle read from the Intent under "ACTIVITY_DATA"; when it is null, initValues returns early
     * and the views keep their layout defaults.
     */
    private CircleDetailBean   circleDetailBean;

    /**
     * Posts accumulated across pages. It is cleared when a response arrives while pageIndex is 1,
     * and the whole list is handed to the adapter after each non-empty page.
     */
    public ArrayList<CircleBelowInvitationBean> circleBelowInvitationBeanArrayList = new ArrayList<>();//帖子内容


    /**
     * Stays the literal string "null" when no one is logged in; it is compared with the circle
     * creator and sent with every post request.
     */
    private String userGuid = "null";
    /**
     * Next page to request. It starts at 1, rises only after a non-empty page arrives, and is
     * reset to 1 by pull-to-refresh and by a RESULT_OK return for request 10007.
     */
    private int pageIndex = 1;
    /**
     * A page with fewer than this many posts marks the end of the list in
     * getCircleBelowInvitationSuc.
     */
    private int pageSize = 10;


    @Override
    protected CircleDetailPresenter initPresenter() {
        // The presenter gets this activity as its view, so its results arrive in the ...Suc
        // callbacks below.
        return new CircleDetailPresenter(new CircleDetailModel(), this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_circle_detail;
    }


    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 3);
        bHeadView.setBackgroundColor(mContext.getResources().getColor(R.color.color_00BAAC));
        bHeadView.setBackArrow(R.drawable.ic_back1);
        bHeadView.setTitle("");
        // Clicks on this header are handled in headOperate, by codes -9102 and -9107.
        bHeadView.setRightIv(R.drawable.ic_more);
    }


    @Override
    protected void initValues() {
        circleDetailDialog = new CircleDetailDialog(mContext);

        if (ProObjectUtils.INSTANCE.loginBean != null) {
            // Replaces the "null" default only when a login bean exists.
            userGuid = ProObjectUtils.INSTANCE.loginBean.getAppuserId();
        }
        circleDetailBean = (CircleDetailBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");
        if (circleDetailBean == null) return;


        GlideUtils.getInstance().loadPic(mContext, circleDetailBean.getCircleCover(), circle_detail_cover, R.drawable.ic_error1);
        // Title and introduction are passed through EncryptionUtils.decode before display, like
        // each post's title and content in the adapter.
        circle_detail_title.setText(EncryptionUtils.decode(circleDetailBean.getCircleTitle()));
        // Runs 200 ms later so that the TextView has been laid out; before layout, getLineCount
        // reports 0. For example, an introduction that wraps to 5 lines is cut to 2 and gets a
        // down arrow, while one of 2 lines or fewer leaves the arrow as the layout has it.
        new Handler().postDelayed(() -> {
            circle_detail_introduce.setText("简介：" + EncryptionUtils.decode(circleDetailBean.getCircleContent()));
            introduceLineCount = circle_detail_introduce.getLineCount();
            LogUtils.d("简介内容行数：" + introduceLineCount);
            if (introduceLineCount > 2) {
                circle_detail_introduce.setLines(2);
                circle_detail_spread_iv.setVisibility(View.VISIBLE);
                circle_detail_spread_iv.setImageResource(R.drawable.ic_arrow_down);
                // The tag string records which arrow is showing, and the arrow's click listener
                // compares against it to decide between expanding and collapsing.
                circle_detail_spread_iv.setTag("R.drawable.ic_arrow_down");
            }
        }, 200);

        // The creator gets no join button. For anyone else, a join status of 0 shows "申请加入" and
        // any other value shows "退出加入".
        if (circleDetailBean.getCircleCreator().equals(userGuid)) {
            circle_detail_apply_join.setVisibility(View.GONE);
        } else {
            circle_detail_apply_join.setVisibility(View.VISIBLE);
            if (circleDetailBean.getCircleJoinStatus() == 0) {
                circle_detail_apply_join.setText("申请加入");
            } else {
                circle_detail_apply_join.setText("退出加入");
            }
        }

        LogUtils.d("圈子创建人guid：" + circleDetailBean.getCircleCreator() + ",登录用户guid:" + userGuid);
        // Publishing is shown only to the creator or to a status of exactly 1. A status of 2 would
        // show the exit label but leave the publish button at its layout default.
        if (circleDetailBean.getCircleCreator().equals(userGuid) || circleDetailBean.getCircleJoinStatus() == 1) {
            circle_detail_publish_invitation.setVisibility(View.VISIBLE);
        }

        circle_detail_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is a field created with the activity, so it already exists here.
        circle_detail_rv.setAdapter(circleBelowInvitationAdapter);

        LogUtils.d("userGuid:" + userGuid + "CircleGuid():" + circleDetailBean.getCircleGuid());
        // The last argument is true for this first load and after returning from publishing, and
        // false for pull-to-refresh and load-more.
        mPresenter.getCircleBelowInvitation(userGuid, circleDetailBean.getCircleGuid(), pageIndex, pageSize, true);
    }



    /**
     * Full line count of the introduction, measured by the delayed task; it stays 0 until that
     * task runs and is used to expand the text again.
     */
    private int introduceLineCount;

    @Override
    protected void initListener() {

        //查看大图
        circle_detail_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the cover URL to the router to open it on its own screen.
                ARouterUtils.toIdentityDetailAvatarActivity(circleDetailBean.getCircleCover());
            }
        });


        //展开、收起简介
        circle_detail_spread_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between showing 2 lines and showing the measured full count, and swaps
                // the arrow image and tag together.
                if (((String) circle_detail_spread_iv.getTag()).equals("R.drawable.ic_arrow_down")) {
                    circle_detail_spread_iv.setImageResource(R.drawable.ic_arrow_up);
                    circle_detail_spread_iv.setTag("R.drawable.ic_arrow_up");
                    circle_detail_introduce.setLines(introduceLineCount);
                } else {
                    circle_detail_spread_iv.setImageResource(R.drawable.ic_arrow_down);
                    circle_detail_spread_iv.setTag("R.drawable.ic_arrow_down");
                    circle_detail_introduce.setLines(2);
                }
            }
        });

        //发布帖子
        circle_detail_publish_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the circle's guid, its cover and its title (still encoded) to the router.
                // The list reloads on return through onActivityResult for request code 10007.
                ARouterUtils.toPublishInvitationActivity(CircleDetailActivity.this, circleDetailBean.getCircleGuid(), circleDetailBean.getCircleCover(), circleDetailBean.getCircleTitle());
            }
        });

        //申请加入、退出
        circle_detail_apply_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joining or leaving needs a login; otherwise the user is sent to the login screen
                // and no request is made.
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    mPresenter.joinExitCircle(HeaderUtils.getHeader(), circleDetailBean.getCircleGuid());
                } else {
                    toLoginActivity();
                }
            }
        });

        //关闭圈子
        circleDetailDialog.setOnItemClickListener(new CircleDetailDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int key) {
                // Only the CLOSE_CIRCLE key triggers a request; other keys are ignored here.
                if (key == CircleDetailDialog.CLOSE_CIRCLE) {
                    mPresenter.closeCircle(HeaderUtils.getHeader(), circleDetailBean.getCircleGuid());
                }
            }
        });


        //刷新、加载更多
        circle_detail_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current pageIndex, which was already moved past the last non-empty
                // page.
                mPresenter.getCircleBelowInvitation(userGuid, circleDetailBean.getCircleGuid(), pageIndex, pageSize, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With pageIndex reset to 1, the response clears the accumulated list before
                // adding the new page.
                pageIndex = 1;
                mPresenter.getCircleBelowInvitation(userGuid, circleDetailBean.getCircleGuid(), pageIndex, pageSize, false);
            }
        });
    }


    @Override
    public void headOperate(int code) {
        // -9102 closes the screen. -9107 opens the dialog, and only the creator gets the "关闭圈子"
        // option.
        if (code == -9102) {
            finish();
        } else if (code == -9107) {
            if (circleDetailBean.getCircleCreator().equals(userGuid)) {
                circleDetailDialog.showDialog(true, "关闭圈子", circleDetailBean);
            } else {
                circleDetailDialog.showDialog(false, "", circleDetailBean);
            }
        }
    }


    /**
     * 圈子底下帖子内容
     */
    private RvBaseAdapter<CircleBelowInvitationBean> circleBelowInvitationAdapter = new RvBaseAdapter<CircleBelowInvitationBean>(
            R.layout.item_rv_circle_below_invitation, new RvBaseAdapter.OnBindViewListener<CircleBelowInvitationBean>() {
        // Binds one post: avatar, name, time, the "擅长：" line (only when goodAt is non-empty),
        // decoded title and content, and a click that opens the post detail by its guid.
        @Override
        public void onBindView(RvBaseViewHolder holder, final CircleBelowInvitationBean data, int position) {
            holder.setUrlImageList(CircleDetailActivity.this, R.id.circle_below_invitation_avatar, data.getHeadUrl(), R.drawable.ic_default_avatar)
                    .setText(R.id.circle_below_invitation_nickname, data.getRealName())
                    .setText(R.id.circle_below_invitation_time, data.getCreateTime())
                    .setText(R.id.circle_below_invitation_goodat, StringUtils.isEmpty(data.getGoodAt()) ? "" : "擅长：" + data.getGoodAt())
                    .setText(R.id.circle_below_invitation_title, EncryptionUtils.decode(data.getTitle()))
                    .setText(R.id.circle_below_invitation_content, EncryptionUtils.decode(data.getContext()))
                    .setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouterUtils.toInvitationDetailActivity(CircleDetailActivity.this, data.getGuid());
                        }
                    });
            //初始化帖子图片跟视频
            RecyclerView rv = (RecyclerView) holder.itemView.findViewById(R.id.item_circle_below_invitation_rv);
            // Each bind builds a new nested adapter for the post's media. Images use a 3-column
            // grid and anything else uses a vertical list.
            InvitationAdapter3 adapter = new InvitationAdapter3(data);
            rv.setAdapter(adapter);
            if (data.isImg()) {
                rv.setLayoutManager(new GridLayoutManager(mContext, 3));
            } else {
                rv.setLayoutManager(new LinearLayoutManager(mContext));
            }
            // The media list is set after the layout manager, so the nested RecyclerView has both
            // before it shows items.
            adapter.setDatas(data.getImgOrVideoList());
        }
    });


    @Override
    public void getCircleBelowInvitationSuc(List<CircleBelowInvitationBean> datas) {
        // Example: on page 1, 10 posts clear and fill the list, pageIndex becomes 2, and because
        // 10 equals pageSize, load-more stays open. Next, 4 posts make the list 14, pageIndex
        // becomes 3, and no more data is flagged. An empty page changes neither the list nor
        // pageIndex.
        int dataSize = datas.size();
        if (pageIndex == 1) {
            circleBelowInvitationBeanArrayList.clear();
        }
        if (dataSize != 0) {
            pageIndex++;
            circleBelowInvitationBeanArrayList.addAll(datas);
        }

        if (circleBelowInvitationBeanArrayList.size() == 0) {
            // When nothing has been loaded at all, only the refresh is finished, and the list is
            // swapped for the empty view.
            circle_detail_refreshlayout.finishRefresh();
            circle_detail_refreshlayout.setVisibility(View.GONE);
            circle_detail_empty.setVisibility(View.VISIBLE);
        } else {
            circle_detail_refreshlayout.setVisibility(View.VISIBLE);
            circle_detail_empty.setVisibility(View.GONE);

            if (dataSize != 0) {
                // The whole accumulated list is passed here, not just the newest page.
                circleBelowInvitationAdapter.addData(circleBelowInvitationBeanArrayList);
                // The condition amounts to dataSize < pageSize, meaning a short page is the last
                // one.
                if (dataSize <= pageSize && dataSize != pageSize) {
                    circle_detail_refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    circle_detail_refreshlayout.finishLoadMore();
                }
            } else {
                circle_detail_refreshlayout.finishLoadMoreWithNoMoreData();
            }
            circle_detail_refreshlayout.finishRefresh();
            // Resets the layout's no-more-data flag after the finish calls above have run.
            circle_detail_refreshlayout.setNoMoreData(false);
        }
    }

    @Override
    public void joinExitCircleSuc(String msg) {
        // A reply containing "取消" counts as having left, so the screen closes. Any other reply
        // counts as joined, so the button switches to exit and publishing becomes visible.
        if (msg.contains("取消")) {
            finish();
        } else {
            circle_detail_apply_join.setText("退出加入");
            circle_detail_publish_invitation.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void closeCircleSuc(String msg) {
        // Shows only the server message; the screen stays open and the list is not reloaded.
        ToastUtils.showToast(mContext, msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10007 with RESULT_OK reloads from page 1; every other result is ignored.
        if (requestCode == 10007) {
            boolean isNeedRefresh = Activity.RESULT_OK == resultCode;
            if (isNeedRefresh) {
                LogUtils.d("发布、删除帖子回来了======================================");
                pageIndex = 1;
                mPresenter.getCircleBelowInvitation(userGuid, circleDetailBean.getCircleGuid(), pageIndex, pageSize, true);
            }
        }
    }
}
