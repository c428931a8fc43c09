/*
 * Shows one post and its comments, and lets the user like, share, report, delete and comment on
 * it. initValues reads the post id from the intent and asks the presenter for the detail.
 * getInvitationDetailSuc then fills the header, the picture grid or video player, and the like and
 * forward counts, and only after that requests the first page of comments. Comment paging shares
 * pageIndex and pageSize across refresh, load-more and post-comment success. CommentGuid and
 * QuoteContentGuid are set by whichever click opened the comment dialog and are read when it
 * publishes, so one submit call serves all three kinds of comment.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationCommentInfoBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationDetailBean;
import com.jalrevo.txyuu.contract.college.circle.InvitationDetailContract;
import com.jalrevo.txyuu.model.college.circle.InvitationDetailModel;
import com.jalrevo.txyuu.presenter.college.circle.InvitationDetailPresenter;
import com.jalrevo.txyuu.share.ShareHelper;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.TxyuuJzvdstd;
import com.jalrevo.txyuu.widget.dialog.PublishCommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

/**
 * 帖子详情
 */
@Route(path = "/activity/invitation_detail")
public class InvitationDetailActivity extends BaseActivity<InvitationDetailPresenter> implements InvitationDetailContract.View, View.OnClickListener {

    @BindView(R.id.invitation_detail_back)
    ImageView invitation_detail_back;
    @BindView(R.id.invitation_detail_circle_cover)
    ImageView invitation_detail_circle_cover;
    @BindView(R.id.invitation_detail_circle_title)
    TextView invitation_detail_circle_title;
    @BindView(R.id.invitation_detail_title)
    TextView invitation_detail_title;
    @BindView(R.id.invitation_detail_avatar)
    CircleImageView invitation_detail_avatar;
    @BindView(R.id.invitation_detail_nickname)
    TextView invitation_detail_nickname;
    @BindView(R.id.invitation_detail_time)
    TextView invitation_detail_time;
    @BindView(R.id.invitation_detail_more)
    ImageView invitation_detail_more;
    @BindView(R.id.invitation_detail_content)
    TextView invitation_detail_content;
    @BindView(R.id.invitation_detail_video_player_frame)
    FrameLayout invitation_detail_video_player_frame;
    /**
     * Custom player subclass; its completion listener and setShadeGone are used below.
     */
    @BindView(R.id.invitation_detail_video_player)
    TxyuuJzvdstd invitation_detail_video_player;
    @BindView(R.id.invitation_detail_like)
    TextView invitation_detail_like;
    @BindView(R.id.invitation_detail_forwarding)
    TextView invitation_detail_forwarding;
    @BindView(R.id.invitation_detail_comment_tv)
    TextView invitation_detail_comment_tv;
    @BindView(R.id.invitation_detail_comment_refreshlayout)
    SmartRefreshLayout invitation_detail_comment_refreshlayout;
    @BindView(R.id.invitation_detail_comment_count)
    TextView invitation_detail_comment_count;
    @BindView(R.id.invitation_detail_comment_empty)
    TextView invitation_detail_comment_empty;
    @BindView(R.id.invitation_detail_pic_rv)
    RecyclerView invitation_detail_pic_rv;
    @BindView(R.id.invitation_detail_rv)
    RecyclerView invitation_detail_rv;
    @BindView(R.id.invitation_detail_comment_relative)
    RelativeLayout invitation_detail_comment_relative;

    /**
     * Post id from the intent; every presenter call in this screen passes it.
     */
    private String invitationGuid;
    /**
     * Null until getInvitationDetailSuc runs, so handlePopupWindow skips the author check before
     * then, and the comment-detail link passes whatever is held.
     */
    private InvitationDetailBean invitationDetailBean;
    private EasyPopup easyPopup;
    private PublishCommentDialog publishCommentDialog;
    /**
     * Copied from the loaded detail and only read by the report menu item.
     */
    private boolean isReported;
    /**
     * Stays null if nobody was logged in when initValues ran; it is compared with the post
     * creator's id to decide whether delete is offered.
     */
    private String userGuid;
    /**
     * Holds every comment page loaded so far; it is cleared whenever a page arrives while
     * pageIndex is 1.
     */
    public ArrayList<InvitationCommentInfoBean> invitationCommentInfoBeanArrayList = new ArrayList<>();
    /**
     * Seeded from the detail and then moved by one on each like toggle, so the shown count changes
     * without reloading the post.
     */
    private int likeCount;
    /**
     * Together with QuoteContentGuid this picks the comment's target: both empty means a comment
     * on the post, only CommentGuid means a reply to a comment, and both set means a reply to a
     * reply.
     */
    private String CommentGuid = "";
    private String QuoteContentGuid = "";
    /**
     * Next page to request, starting at 1; it is reset to 1 on pull-to-refresh and after posting a
     * comment.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Title, content and imageUrl feed the share dialog; title stays null until the detail loads,
     * which blocks sharing.
     */
    private String title;
    private String content;
    private String headUrl;
    /**
     * Picture for the share card: the first post image, the video thumbnail, or the author avatar
     * when the post has no media.
     */
    private String imageUrl;

    @Override
    protected InvitationDetailPresenter initPresenter() {
        return new InvitationDetailPresenter(new InvitationDetailModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invitation_detail;
    }

    @Override
    protected void initView() {
        // initListener registers the publish callback on this dialog, so it has to exist before
        // that runs.
        publishCommentDialog = new PublishCommentDialog(mContext);
    }

    @Override
    protected void initValues() {
        // The post id comes in under this extra key; a missing extra leaves it null and it is
        // still sent to the presenter.
        invitationGuid = getIntent().getStringExtra("ACTIVITY_STRING");
        // A null login leaves userGuid null, and the detail is still requested for a guest.
        LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
        if (loginBean != null) {
            userGuid = loginBean.getAppuserId();
        }
        LogUtils.d("userGuid:" + userGuid + ",invitationGuid:" + invitationGuid);
        // The result arrives asynchronously in getInvitationDetailSuc, which then chains the first
        // comment request.
        mPresenter.getInvitationDetail(userGuid, invitationGuid);
        invitation_detail_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The comment adapter is a field built at declaration, so it already exists when it is
        // attached here.
        invitation_detail_rv.setAdapter(invitationCommentInfoAdapter);
    }

    @Override
    protected void initListener() {
        invitation_detail_back.setOnClickListener(v -> finish());
        invitation_detail_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap, so handlePopupWindow must run right after it
                // to find and wire that popup's views; onClick later dismisses the same instance.
                easyPopup = EasyPopup.create()
                        .setContentView(InvitationDetailActivity.this, R.layout.popupwindow_invitation_detail)
                        .setBackgroundDimEnable(true)
                        .setDimValue(0.6f)
                        .apply();
                // The negative y offset pulls the popup 30 pixels up so it overlaps the more
                // button.
                easyPopup.showAsDropDown(invitation_detail_more, 0, -30);
                handlePopupWindow();
            }
        });

        invitation_detail_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking needs a login; a guest is sent to the login screen instead.
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    mPresenter.invitationLikeOrCancel(HeaderUtils.getHeader(), invitationGuid);
                } else {
                    toLoginActivity();
                }
            }
        });

        invitation_detail_forwarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title is empty until the detail has loaded, so a tap before that does nothing.
                if (!StringUtils.isEmpty(title)){
                    ShareHelper.getInstant().showShareUrlDialog(InvitationDetailActivity.this, title, content, imageUrl);
                }
            }
        });

        invitation_detail_comment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    // Clearing both ids makes the next publish a top-level comment on the post
                    // rather than a reply.
                    CommentGuid = "";
                    QuoteContentGuid = "";
                    publishCommentDialog.showDialog("");
                } else {
                    toLoginActivity();
                }
            }
        });
        publishCommentDialog.setOnPublishClickListener(new PublishCommentDialog.OnPublishClickListener() {
            @Override
            public void onPublishClick(String commentText) {
                // The text is encoded before sending, the reverse of the decode used when comments
                // are shown.
                mPresenter.submitCircleComment(HeaderUtils.getHeader(), invitationGuid, CommentGuid, QuoteContentGuid, EncryptionUtils.textEncode(commentText));
            }
        });
        invitation_detail_comment_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the pageIndex already advanced by the last successful page; it passes false
                // where the first load and the post-comment reload pass true.
                mPresenter.getInvitationCommentInfo(invitationGuid, pageIndex, pageSize, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page 1, which makes the success handler clear
                // the accumulated list.
                pageIndex = 1;
                mPresenter.getInvitationCommentInfo(invitationGuid, pageIndex, pageSize, false);
            }
        });

        invitation_detail_video_player.setOnCompleteListener(() -> {
            LogUtils.d("视频播放完了 -- ");
            // When playback ends, the player's shade is hidden.
            invitation_detail_video_player.setShadeGone();
        });
        // ShareHelper is shared through getInstant, so this listener is removed in onDestroy;
        // until then each successful share reports one forward of this post.
        ShareHelper.getInstant().setOnShareSucListener(() -> {
            mPresenter.forwardInvitation(invitationGuid);
        });
    }

    @Override
    public void getInvitationDetailSuc(InvitationDetailBean invitationDetailBean) {
        // Kept for the popup's author check and for the comment-detail link.
        this.invitationDetailBean = invitationDetailBean;
        // Circle name, title and content come encoded and are decoded for display, while nickname
        // and time are shown as received.
        invitation_detail_circle_title.setText(EncryptionUtils.decode(invitationDetailBean.getCircleName()));
        GlideUtils.getInstance().loadPic(mContext, invitationDetailBean.getCircleImgUrl(), invitation_detail_circle_cover, R.drawable.ic_error1);
        // Tapping the circle cover opens that cover image in the avatar detail screen.
        invitation_detail_circle_cover.setOnClickListener(v -> {
            ARouterUtils.toIdentityDetailAvatarActivity(invitationDetailBean.getCircleImgUrl());
        });
        title = invitationDetailBean.getTitle();
        invitation_detail_title.setText(EncryptionUtils.decode(title));
        headUrl = invitationDetailBean.getHeadUrl();
        GlideUtils.getInstance().loadPic(mContext, headUrl, invitation_detail_avatar, R.drawable.ic_default_avatar);
        invitation_detail_nickname.setText(invitationDetailBean.getRealName());
        invitation_detail_time.setText(invitationDetailBean.getCreateTime());
        content = invitationDetailBean.getContext();
        invitation_detail_content.setText(EncryptionUtils.decode(content));
        // imgOrVideo is a comma-separated list. For images, at most the first six are shown, so
        // "a,b,c,d,e,f,g" shows a to f in a three-column grid and a becomes the share image. For
        // video, only the first entry is played.
        if (!StringUtils.isEmpty(invitationDetailBean.getImgOrVideo())) {
            if (invitationDetailBean.isImg()) {
                final String[] result = invitationDetailBean.getImgOrVideo().split(",");
                ArrayList<String> resultList = new ArrayList<>();
                for (int i = 0; i < result.length; i++) {
                    // Caps the grid at six pictures; any extra entries are dropped.
                    if (i < 6) {
                        resultList.add(result[i]);
                    }
                }
                imageUrl = result[0];
                invitation_detail_video_player_frame.setVisibility(View.GONE);
                invitation_detail_pic_rv.setVisibility(View.VISIBLE);
                invitation_detail_pic_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                invitation_detail_pic_rv.setAdapter(invitationDetailPicAdapter);
                invitationDetailPicAdapter.setData(resultList);
            } else {
                final String[] result = invitationDetailBean.getImgOrVideo().split(",");
                ArrayList<String> resultList = new ArrayList<>();
                for (int i = 0; i < result.length; i++) {
                    // Only the first entry is kept for video.
                    if (i < 1) {
                        resultList.add(result[i]);
                    }
                }
                invitation_detail_pic_rv.setVisibility(View.GONE);
                invitation_detail_video_player_frame.setVisibility(View.VISIBLE);
                // A failure while setting up the video is printed and swallowed, so likes, counts
                // and the comment request below still run.
                try {
                    LogUtils.d("视频播放地址：" + invitationDetailBean.getImgOrVideo());
                    LogUtils.d("编码后的视频地址：" + EncryptionUtils.urlEncode(invitationDetailBean.getImgOrVideo()));
                    // The URL is encoded before being handed to the player; the thumbnail comes
                    // from a separate field, which also becomes the share image.
                    invitation_detail_video_player.setUp(EncryptionUtils.urlEncode(resultList.get(0)), "");
                    imageUrl = invitationDetailBean.getVideoImage();
                    GlideUtils.getInstance().loadPic(mContext, invitationDetailBean.getVideoImage(), invitation_detail_video_player.thumbImageView, R.drawable.ic_error2);
                    invitation_detail_video_player.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    invitation_detail_video_player.setShadeGone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With no media, the author avatar becomes the share picture.
            imageUrl = headUrl;
        }
        // The like icon shows the highlighted drawable when the current user already likes the
        // post.
        if (invitationDetailBean.isIsLike()) {
            invitation_detail_like.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.ic_like1_press), null, null);
        } else {
            invitation_detail_like.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.ic_like1), null, null);
        }
        likeCount = invitationDetailBean.getSpotFabulousNumber();
        invitation_detail_like.setText("点赞 " + likeCount);
        invitation_detail_forwarding.setText("转发 " + invitationDetailBean.getShareNumber());
        isReported = invitationDetailBean.isIsReported();
        LogUtils.d("帖子guid：" + invitationGuid);
        // pageIndex is 1 on the first load, so this fetches page one and, through the success
        // handler, clears any earlier list.
        mPresenter.getInvitationCommentInfo(invitationGuid, pageIndex, pageSize, true);
    }

    @Override
    public void invitationLikeOrCancelSuc(String result) {
        // The server message decides the new state: text containing "取消" means the like was
        // removed, so the count drops by one; any other text counts as a new like.
        if (result.contains("取消")) {
            invitation_detail_like.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.ic_like1), null, null);
            likeCount--;
            invitation_detail_like.setText("点赞 " + likeCount);
        } else {
            invitation_detail_like.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.ic_like1_press), null, null);
            likeCount++;
            invitation_detail_like.setText("点赞 " + likeCount);
        }
    }

    /**
     * 处理popupWindow
     */
    private void handlePopupWindow() {
        // These views live in the freshly built popup, not in the activity layout, so they are
        // looked up on easyPopup.
        LinearLayout invitation_detail_delete_linear = easyPopup.findViewById(R.id.invitation_detail_delete_linear);
        TextView invitation_detail_delete = easyPopup.findViewById(R.id.invitation_detail_delete);
        TextView invitation_detail_report = easyPopup.findViewById(R.id.invitation_detail_report);
        TextView invitation_detail_share = easyPopup.findViewById(R.id.invitation_detail_share);
        if (invitationDetailBean != null) {
            LogUtils.d("自己的用户guid:" + userGuid + ",帖子创建人的guid：" + invitationDetailBean.getCreateAppUersId());
            // The delete row is shown only to the post's creator; a null userGuid never equals the
            // creator id, so guests never see it. Before the detail loads, the row keeps its
            // layout default.
            if (invitationDetailBean.getCreateAppUersId().equals(userGuid)) {
                invitation_detail_delete_linear.setVisibility(View.VISIBLE);
            } else {
                invitation_detail_delete_linear.setVisibility(View.GONE);
            }
        }
        // All three items go to this activity's onClick, which tells them apart by view id.
        invitation_detail_delete.setOnClickListener(this);
        invitation_detail_report.setOnClickListener(this);
        invitation_detail_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invitation_detail_delete:
                // Each branch dismisses the popup first, then acts.
                easyPopup.dismiss();
                mPresenter.deleteInvitation(HeaderUtils.getHeader(), invitationGuid);
                break;
            case R.id.invitation_detail_report:
                easyPopup.dismiss();
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    // A post already flagged as reported in the loaded detail only shows a toast
                    // instead of calling the server.
                    if (isReported) {
                        ToastUtils.showToast(mContext, "您已经举报过改帖子");
                    } else {
                        LogUtils.d("invitationGuid:" + invitationGuid);
                        mPresenter.invitationReport(HeaderUtils.getHeader(), invitationGuid);
                    }
                } else {
                    toLoginActivity();
                }
                break;
            case R.id.invitation_detail_share:
                easyPopup.dismiss();
                // Same share path as the forward button, with the same guard on an empty title.
                if (!StringUtils.isEmpty(title)){
                    ShareHelper.getInstant().showShareUrlDialog(InvitationDetailActivity.this, title, content, imageUrl);
                }
                break;
        }
    }

    @Override
    public void invitationReportSuc(String s) {
        ToastUtils.showToast(mContext, "举报成功");
    }

    @Override
    public void deleteInvitationSuc(String msg) {
        ToastUtils.showToast(mContext, msg);
        // RESULT_OK tells the screen that opened this one that the post was deleted before this
        // screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void submitCircleCommentSuc(String msg) {
        // After posting, the input is cleared and comments reload from page 1, so the new comment
        // appears in the list.
        publishCommentDialog.clearEditText();
        pageIndex = 1;
        mPresenter.getInvitationCommentInfo(invitationGuid, pageIndex, pageSize, true);
    }

    @Override
    public void getInvitationCommentInfoSuc(List<InvitationCommentInfoBean> invitationCommentInfoBeans, int totalRecord) {
        // Paging works like this: a page arriving while pageIndex is 1 replaces the list, and a
        // non-empty page is appended and advances pageIndex. With 23 comments and a page size of
        // 10, pages return 10, 10 and 3, pageIndex goes to 2, 3 and 4, and the short last page
        // ends load-more.
        int cnt = invitationCommentInfoBeans.size();
        if (pageIndex == 1) {
            invitationCommentInfoBeanArrayList.clear();
        }
        if (cnt != 0) {
            pageIndex++;
            invitationCommentInfoBeanArrayList.addAll(invitationCommentInfoBeans);
        }

        // When nothing has been loaded at all, the list and count header are hidden and the empty
        // text is shown.
        if (invitationCommentInfoBeanArrayList.size() == 0) {
            invitation_detail_comment_refreshlayout.setVisibility(View.GONE);
            invitation_detail_comment_relative.setVisibility(View.GONE);
            invitation_detail_comment_empty.setVisibility(View.VISIBLE);
        } else {
            invitation_detail_comment_refreshlayout.setVisibility(View.VISIBLE);
            invitation_detail_comment_relative.setVisibility(View.VISIBLE);
            // Shows the server's total, not the number of comments loaded so far.
            invitation_detail_comment_count.setText("" + totalRecord);
            invitation_detail_comment_empty.setVisibility(View.GONE);
            if (cnt != 0) {
                invitationCommentInfoAdapter.addData(invitationCommentInfoBeanArrayList);
                // A full page, 10 or more rows, means more may exist, so load-more stays open; a
                // shorter page ends it.
                if (cnt > pageSize || cnt == pageSize) {
                    invitation_detail_comment_refreshlayout.finishLoadMore();
                } else {
                    invitation_detail_comment_refreshlayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty page after earlier pages means the end was reached.
                invitation_detail_comment_refreshlayout.finishLoadMoreWithNoMoreData();
            }
            // Ends the refresh animation for every non-empty outcome, whether it came from a
            // refresh or a load-more.
            invitation_detail_comment_refreshlayout.finishRefresh();
            invitation_detail_comment_refreshlayout.setNoMoreData(false);
        }
    }

    /**
     * 帖子图片适配器
     */
    private RvBaseAdapter<String> invitationDetailPicAdapter = new RvBaseAdapter<>(R.layout.item_rv_invitation_detail_pic, new RvBaseAdapter.OnBindViewListener<String>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, String data, int position) {
            // Each cell loads one URL; a tap opens the full-screen preview over all shown
            // pictures, starting at the tapped position.
            holder.setUrlImageList(InvitationDetailActivity.this, R.id.invitation_detail_iv, data, R.drawable.ic_error1)
                    .setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePreviewActivity.open(InvitationDetailActivity.this, (ArrayList<String>) invitationDetailPicAdapter.getData(), position);
                        }
                    });
        }
    });

    /**
     * 帖子评论适配器
     */
    private RvBaseAdapter<InvitationCommentInfoBean> invitationCommentInfoAdapter = new RvBaseAdapter<>(R.layout.item_rv_invitation_comment_info, new RvBaseAdapter.OnBindViewListener<InvitationCommentInfoBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, InvitationCommentInfoBean data, int position) {
            // Comment text is decoded for display; nickname and time are shown as received.
            holder.setUrlImageList(InvitationDetailActivity.this, R.id.invitation_comment_avatar, data.getUserHeadUrl(), R.drawable.ic_default_avatar)
                    .setText(R.id.invitation_comment_nickname, data.getNikeName())
                    .setText(R.id.invitation_comment_time, data.getCommentTime())
                    .setText(R.id.invitation_comment_content, EncryptionUtils.decode(data.getContext()));
            holder.setOnClickListener(R.id.invitation_comment_linear, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ProObjectUtils.INSTANCE.isLoginBean()) {
                        // Tapping a comment sets it as the reply target with no quoted reply, and
                        // the dialog is shown with that commenter's nickname.
                        CommentGuid = data.getGuid();
                        QuoteContentGuid = "";
                        publishCommentDialog.showDialog(data.getNikeName());
                    } else {
                        toLoginActivity();
                    }
                }
            });
            // At most two replies are shown inline: a null or empty list hides both rows, one
            // reply fills the first row, and two replies fill both rows.
            List<InvitationCommentInfoBean.RepliesBean> replies = data.getReplies();
            if (replies != null) {
                if (replies.size() == 0) {
                    holder.setVisibility(R.id.first_reply_linear, View.GONE)
                            .setVisibility(R.id.second_reply_linear, View.GONE)
                            .setVisibility(R.id.second_reply_look, View.GONE);
                } else if (replies.size() == 1) {
                    holder.setVisibility(R.id.first_reply_linear, View.VISIBLE)
                            .setVisibility(R.id.second_reply_linear, View.GONE)
                            .setVisibility(R.id.second_reply_look, View.GONE);
                    holder.setUrlImageList(InvitationDetailActivity.this, R.id.first_reply_avatar, replies.get(0).getUserHeadUrl(), R.drawable.ic_default_avatar)
                            .setText(R.id.first_reply_nickname, replies.get(0).getNikeName())
                            .setText(R.id.first_reply_time, replies.get(0).getCommentTime())
                            .setText(R.id.first_reply_content, "回复@" + replies.get(0).getQuoteNikeName() + "：" + EncryptionUtils.decode(replies.get(0).getContext()));
                } else if (replies.size() == 2) {
                    holder.setVisibility(R.id.first_reply_linear, View.VISIBLE)
                            .setVisibility(R.id.second_reply_linear, View.VISIBLE)
                            .setVisibility(R.id.second_reply_look, View.GONE);
                    holder.setUrlImageList(InvitationDetailActivity.this, R.id.first_reply_avatar, replies.get(0).getUserHeadUrl(), R.drawable.ic_default_avatar)
                            .setText(R.id.first_reply_nickname, replies.get(0).getNikeName())
                            .setText(R.id.first_reply_time, replies.get(0).getCommentTime())
                            .setText(R.id.first_reply_content, "回复@" + replies.get(0).getQuoteNikeName() + "：" + EncryptionUtils.decode(replies.get(0).getContext()));
                    holder.setUrlImageList(InvitationDetailActivity.this, R.id.second_reply_avatar, replies.get(1).getUserHeadUrl(), R.drawable.ic_default_avatar)
                            .setText(R.id.second_reply_nickname, replies.get(1).getNikeName())
                            .setText(R.id.second_reply_time, replies.get(1).getCommentTime())
                            .setText(R.id.second_reply_content, "回复@" + replies.get(1).getQuoteNikeName() + ":" + EncryptionUtils.decode(replies.get(1).getContext()))
                            .setText(R.id.second_reply_look, "查看全部" + data.getReplyCount() + "条");
                }
            } else {
                holder.setVisibility(R.id.first_reply_linear, View.GONE)
                        .setVisibility(R.id.second_reply_linear, View.GONE)
                        .setVisibility(R.id.second_reply_look, View.GONE);
            }
            // The see-all link depends only on the reply count, overriding the branches above:
            // with a count of 5 and two inline replies, both rows show plus "查看全部5条", while a
            // count of 2 hides the link.
            if (data.getReplyCount() == 3 || data.getReplyCount() > 3) {
                holder.setVisibility(R.id.second_reply_look, View.VISIBLE)
                        .setText(R.id.second_reply_look, "查看全部" + data.getReplyCount() + "条");
            } else {
                holder.setVisibility(R.id.second_reply_look, View.GONE);
            }
            holder.setOnClickListener(R.id.first_reply_linear, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ProObjectUtils.INSTANCE.isLoginBean()) {
                        // Replying to the first inline reply uses its parent comment as
                        // CommentGuid and the reply itself as QuoteContentGuid.
                        CommentGuid = replies.get(0).getCommentGuid();
                        QuoteContentGuid = replies.get(0).getGuid();
                        publishCommentDialog.showDialog(replies.get(0).getNikeName());
                    } else {
                        toLoginActivity();
                    }
                }
            });
            holder.setOnClickListener(R.id.second_reply_look, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full reply list for this comment, passing the loaded post detail
                    // with it.
                    ARouterUtils.toCommentDetailActivity(invitationDetailBean, data);
                }
            });
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
        // The video player is resumed and paused with the activity's lifecycle.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen's share callback from the shared helper, then frees the player.
        ShareHelper.getInstant().setOnShareSucListener(null);
        JzvdStd.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the player handles back itself, the key is reported as not consumed here and
            // the activity does not finish.
            if (Jzvd.backPress()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share result is passed to the Tencent SDK so a share it started can complete; its
        // callbacks do nothing here.
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(UiError uiError) {
            }
        });
    }

    @Override
    public void forwardInvitationSuc(String result) {
        // The server returns the new forward count as text; an empty result leaves the shown count
        // unchanged.
        if (!StringUtils.isEmpty(result)){
            invitation_detail_forwarding.setText("转发 " + result);
        }
    }
}
