/*
 * Shows one doctor-classroom course: a video lesson with a quick test, or an HTML article, plus
 * the author's card, vote, collect and share counters, and a paged comment list. The presenter
 * fetches the course detail and the first comment page in initValues and answers through the View
 * callbacks here; getDocClassroomDetailSuc fills every widget from one DocClassroomDetailBean.
 * Help, not-help, collect and share callbacks each refetch the whole detail, so counts and
 * highlight colours always come from the server. Leaving by either back path calls
 * saveHistoryInfo, which reports the stay time and video progress measured from startTime.
 */
package com.jalrevo.txyuu.activity.college.doctor;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.QuickTestResultBean;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.QuickTestBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomDetailBean;
import com.jalrevo.txyuu.contract.college.doctor.DocClassDetailContract;
import com.jalrevo.txyuu.model.college.doctor.DocClassDetailModel;
import com.jalrevo.txyuu.presenter.college.doctor.DocClassDetailPresenter;
import com.jalrevo.txyuu.share.ShareHelper;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.HtmlUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.TxyuuJzvdstd;
import com.jalrevo.txyuu.widget.dialog.PublishCommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.DateUtils;
import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.GlideUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.adapter.RvBaseAdapter;

/**
 * @description: 名医课堂 图文详情
 **/
@Route(path = "/activity/doc_class_detail")
public class DocClassDetailActivity extends BaseActivity<DocClassDetailPresenter> implements DocClassDetailContract.View {
    @BindView(R.id.gp_detail_back)
    ImageView gp_detail_back;
    @BindView(R.id.gp_detail_player)
    TxyuuJzvdstd gp_detail_player;
    @BindView(R.id.gp_detail_scrollview)
    NestedScrollView gp_detail_scrollview;
    @BindView(R.id.gp_detail_title)
    TextView gp_detail_title;
    @BindView(R.id.gp_detail_time)
    TextView gp_detail_time;
    @BindView(R.id.gp_detail_webview)
    WebView gp_detail_webview;
    @BindView(R.id.gp_private_introduce)
    TextView gp_private_introduce;
    @BindView(R.id.gp_detail_introduce_fold)
    ImageView gp_detail_introduce_fold;
    @BindView(R.id.doc_class_detail_avatar_linear)
    LinearLayout doc_class_detail_avatar_linear;
    @BindView(R.id.gp_detail_avatar)
    CircleImageView gp_detail_avatar;
    @BindView(R.id.gp_detail_nickname)
    TextView gp_detail_nickname;
    @BindView(R.id.gp_detail_frame)
    FrameLayout gp_detail_frame;
    @BindView(R.id.gp_detail_help_tv)
    TextView gp_detail_help_tv;
    @BindView(R.id.gp_detail_no_help_tv)
    TextView gp_detail_no_help_tv;
    @BindView(R.id.gp_detail_help_count)
    TextView gp_detail_help_count;
    @BindView(R.id.gp_detail_no_help_count)
    TextView gp_detail_no_help_count;
    @BindView(R.id.gp_detail_comment_count)
    TextView gp_detail_comment_count;

    @BindView(R.id.gp_detail_collect_tv)
    TextView gp_detail_collect_tv;
    @BindView(R.id.gp_detail_collect_count)
    TextView gp_detail_collect_count;
    @BindView(R.id.gp_detail_forward_count)
    TextView gp_detail_forward_count;
    @BindView(R.id.detail_private_chat)
    TextView detail_private_chat;
    @BindView(R.id.gp_detail_focus)
    TextView gp_detail_focus;
    @BindView(R.id.doc_class_detail_include)
    RelativeLayout doc_class_detail_include;

    @BindView(R.id.gp_detail_comment_rv)
    RecyclerView gp_detail_comment_rv;
    @BindView(R.id.gp_detail_refreshlayout)
    SmartRefreshLayout gp_detail_refreshlayout;
    @BindView(R.id.gp_detail_comment_empty)
    TextView gp_detail_comment_empty;
    @BindView(R.id.gp_detail_quick_test)
    TextView gp_detail_quick_test;

    @BindView(R.id.gp_detail_send_comment)
    TextView gp_detail_send_comment;

    @BindView(R.id.gp_detail_help_linear)
    LinearLayout gp_detail_help_linear;
    @BindView(R.id.gp_detail_no_help_linear)
    LinearLayout gp_detail_no_help_linear;
    @BindView(R.id.gp_detail_collect_linear)
    LinearLayout gp_detail_collect_linear;
    @BindView(R.id.gp_detail_share_linear)
    LinearLayout gp_detail_share_linear;
    @BindView(R.id.gp_detail_association)
    RelativeLayout gp_detail_association;

    /**
     * Course id, read from the ACTIVITY_STRING1 extra in initView and sent with every presenter
     * request.
     */
    private String courseId;
    /**
     * Id of the course author, read from ACTIVITY_STRING2; used for follow, private chat and the
     * detail request.
     */
    private String userId;
    /**
     * 1-based number of the next comment page to request; getCommentInfoSuc advances it only when
     * a page returned rows.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private PublishCommentDialog publishCommentDialog;
    /**
     * Stays null until the detail arrives, so the empty-title checks in the click handlers drop
     * taps made before loading finishes.
     */
    private String title;
    /**
     * Cover image URL from the detail; used as the video thumbnail and, URL-encoded, as the share
     * link argument.
     */
    private String imageUrl;
    private ArrayList<CommentBean> commentBeanArrayList = new ArrayList<>();
    /**
     * Binds one comment row: avatar, name, time, and content passed through
     * EncryptionUtils.decode, as stored on the bean.
     */
    private RvBaseAdapter<CommentBean> commentAdapter = new RvBaseAdapter<>(R.layout.item_comment_list, (holder, dataBean, p) -> {
        holder.setUrlImageList(this, R.id.comment_avatar,
                dataBean.getUserHeadUrl(), R.drawable.ic_default_avatar)
                .setText(R.id.comment_user, dataBean.getUserName())
                .setText(R.id.comment_time, dataBean.getCommentDateTime())
                .setText(R.id.comment_content, EncryptionUtils.decode(dataBean.getContent()));
        // Rows are recycled, so the reply block must be set in both branches; without the GONE
        // branch a reused row could show another comment's reply.
        if (dataBean.getIsReply() == 1) {
            holder.setVisibility(R.id.reply_relative, View.VISIBLE)
                    .setUrlImageList(this, R.id.reply_avatar, dataBean.getReplyUserHeadUrl(), R.drawable.ic_default_avatar)
                    .setText(R.id.reply_user, dataBean.getReplyUserName())
                    .setText(R.id.reply_time, dataBean.getReplyCommentDateTime())
                    .setText(R.id.reply_content, EncryptionUtils.decode(dataBean.getReplyContent()));
        } else {
            holder.setVisibility(R.id.reply_relative, View.GONE);
        }
    });
    /**
     * Line count of the full personal profile, kept so the fold arrow can restore it after
     * collapsing to one line.
     */
    private int introduceLineCount;

    @Override
    protected DocClassDetailPresenter initPresenter() {
        return new DocClassDetailPresenter(new DocClassDetailModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_doc_class_detail;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("图文详情");
        // Both ids may be missing; the block below then leaves the author card visible.
        courseId = getIntent().getStringExtra("ACTIVITY_STRING1");
        userId = getIntent().getStringExtra("ACTIVITY_STRING2");
        LogUtils.d("传递过来的courseId：" + courseId + ",userId:" + userId);
        if (!StringUtils.isEmpty(courseId) && !StringUtils.isEmpty(userId)) {
            // When the author is the logged-in user, the author card (follow and chat) is hidden,
            // since it would point at the viewer.
            if (userId.equals(ProObjectUtils.INSTANCE.loginBean.getAppuserId())) {
                doc_class_detail_avatar_linear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Time the page finished setting up, formatted "yyyy-MM-dd HH:mm:ss"; saveHistoryInfo measures
     * the stay from it.
     */
    private String startTime;

    @Override
    protected void initValues() {
        LogUtils.d("courseId:" + courseId + ",userId:" + userId);
        gp_detail_comment_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is attached before any request so the first comment page has a list to fill.
        gp_detail_comment_rv.setAdapter(commentAdapter);
        publishCommentDialog = new PublishCommentDialog(mContext);
        publishCommentDialog.setCommentMaxCount(100);
        mPresenter.getDocClassroomDetail(HeaderUtils.getHeader(), courseId, userId);
        // pageIndex is still 1 here, so getCommentInfoSuc clears the list before adding the first
        // page.
        mPresenter.getCommentInfo(courseId, pageIndex, pageSize, false);
        startTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void initListener() {
        gp_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History must be saved before finish(), while the player and startTime are still
                // usable.
                saveHistoryInfo();
                finish();
            }
        });
        gp_detail_focus.setOnClickListener(v -> mPresenter.focusGP(HeaderUtils.getHeader(), userId));
        detail_private_chat.setOnClickListener(v -> {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(userId);
            // docClassroomDetailBean is set by getDocClassroomDetailSuc; the chat button only
            // becomes visible there, once the viewer follows the author.
            chatInfo.setChatName(docClassroomDetailBean.getNikeName());
            ARouterUtils.toChatActivity(chatInfo, null);
        });
        gp_detail_send_comment.setOnClickListener(v -> {
            if (StringUtils.isEmpty(title)) return;
            publishCommentDialog.showDialog("");
        });
        publishCommentDialog.setOnPublishClickListener(new PublishCommentDialog.OnPublishClickListener() {
            @Override
            public void onPublishClick(String content) {
                mPresenter.submitComment(HeaderUtils.getHeader(), courseId, content);
            }
        });
        gp_detail_introduce_fold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag string records the arrow state: the down tag means collapsed to one
                // line, the up tag means expanded.
                String state = (String) gp_detail_introduce_fold.getTag();
                if (state.equals("R.drawable.ic_arrow_down")) {
                    gp_detail_introduce_fold.setImageResource(R.drawable.ic_arrow_up_gray);
                    gp_detail_introduce_fold.setTag("R.drawable.ic_arrow_up");
                    // Expands to the line count measured when the profile text was set.
                    gp_private_introduce.setLines(introduceLineCount);
                } else {
                    gp_detail_introduce_fold.setImageResource(R.drawable.ic_arrow_down_gray);
                    gp_detail_introduce_fold.setTag("R.drawable.ic_arrow_down");
                    gp_private_introduce.setLines(1);
                }
            }
        });
        // Pull-to-refresh is off; only load-more paging is used.
        gp_detail_refreshlayout.setEnableRefresh(false);
        gp_detail_refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page held in pageIndex; if the last reply was empty, pageIndex did
                // not move and the same page is asked again.
                mPresenter.getCommentInfo(courseId, pageIndex, pageSize, false);
            }
        });

        gp_detail_help_linear.setOnClickListener(v -> {
            if (StringUtils.isEmpty(title)) return;
            // The highlight colour marks an existing vote, so a "helpful" vote is refused while
            // "not helpful" is highlighted; the two votes are mutually exclusive.
            if (gp_detail_no_help_tv.getCurrentTextColor() == getResources().getColor(R.color.color_51BDA3)) return;
            mPresenter.gpHelp(HeaderUtils.getHeader(), courseId);
        });
        gp_detail_no_help_linear.setOnClickListener(v -> {
            if (StringUtils.isEmpty(title)) return;
            // Mirror of the check above: "not helpful" is refused while "helpful" is highlighted.
            if (gp_detail_help_tv.getCurrentTextColor() == getResources().getColor(R.color.color_51BDA3)) return;
            mPresenter.gpNoHelp(HeaderUtils.getHeader(), courseId);
        });

        gp_detail_collect_linear.setOnClickListener(v -> {
            if (StringUtils.isEmpty(title)) return;
            mPresenter.collectCourse(HeaderUtils.getHeader(), courseId);
        });
        gp_detail_share_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(title)) return;
                // The cover image URL, URL-encoded, is passed as the third argument of the share
                // dialog, together with the title and a fixed app description.
                String urlEncode = EncryptionUtils.urlEncode(imageUrl);
                ShareHelper.getInstant().showShareUrlDialog(DocClassDetailActivity.this, title,
                        "“示例学堂”APP是示例公益项目利用互联网技术开发的一款村医培训手机应用程序", urlEncode);
            }
        });
        // ShareHelper.getInstant() returns a shared helper; after a successful share the presenter
        // records it and shareLoginSuc refetches the counters.
        ShareHelper.getInstant().setOnShareSucListener(() -> mPresenter.shareLogin(HeaderUtils.getHeader(), courseId));


        gp_detail_association.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(courseId)) {
                    return;
                }
                ARouterUtils.toGpAssociationActivity(courseId);
            }
        });


        gp_detail_quick_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the detail loads there is no isTest flag to check, so the tap is ignored.
                if (docClassroomDetailBean == null) return;
                // isTest == 1 means the test was already passed; no request is sent.
                if (docClassroomDetailBean.getIsTest() == 1) {
                    ToastUtils.showToast(mContext, "您已通过测验,无需再次测验！");
                    return;
                }
                mPresenter.getQuickTestList(HeaderUtils.getHeader(), courseId);
            }
        });

        // On playback completion the progress is set to the full video length, so saveHistoryInfo
        // reports the video as finished instead of reading the player position.
        gp_detail_player.setOnCompleteListener(() -> {
            if (docClassroomDetailBean != null) {
                Lastviewingtime = docClassroomDetailBean.getVideoLength();
                LogUtils.d("视频播放完了 -- 播放进度：" + docClassroomDetailBean.getVideoLength());
            }
        });
    }

    /**
     * Last detail received; replaced on every refetch and read by chat, quick test, completion and
     * history saving.
     */
    private DocClassroomDetailBean docClassroomDetailBean;
    /**
     * Course type from the detail: 4 is video, 5 is image-text; saveHistoryInfo maps it to the
     * history type.
     */
    private int courseType;

    @Override
    public void getDocClassroomDetailSuc(DocClassroomDetailBean dataBean) {
        docClassroomDetailBean = dataBean;
        courseType = dataBean.getType();
        imageUrl = dataBean.getImageUrl();
        // Video course: the player frame and quick-test button are shown and the image-text header
        // is hidden.
        if (courseType == 4) {//视频型
            doc_class_detail_include.setVisibility(View.GONE);
            gp_detail_frame.setVisibility(View.VISIBLE);
            gp_detail_quick_test.setVisibility(View.VISIBLE);
            // The video URL is URL-encoded before it is given to the player.
            String videoUrl = EncryptionUtils.urlEncode(dataBean.getVideoUrl());
            gp_detail_player.setUp(videoUrl, "");
            // Callback from the player that scrolls the page back to the top.
            gp_detail_player.setListener(() -> gp_detail_scrollview.scrollTo(0, 0));
            GlideUtils.getInstance().loadPicList(mContext, imageUrl, gp_detail_player.thumbImageView, R.drawable.ic_error5);
            gp_detail_player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            gp_detail_player.setShadeGone();
        } else if (courseType == 5) {//图文型
            gp_detail_frame.setVisibility(View.GONE);
            doc_class_detail_include.setVisibility(View.VISIBLE);
        }
        GlideUtils.getInstance().loadPicList(mContext, dataBean.getHeadUrl(), gp_detail_avatar, R.drawable.ic_default_avatar);
        gp_detail_nickname.setText(dataBean.getNikeName());
        String introduce = StringUtils.isEmpty(dataBean.getPersonalProfile()) ? "暂无个人简介" : dataBean.getPersonalProfile();
        gp_private_introduce.setText(introduce);
        // Once collapsed, the view shows one line, so measuring again on a refetch would give 1;
        // the count is only read while not collapsed, keeping the full count.
        if (!"R.drawable.ic_arrow_down".equals(gp_detail_introduce_fold.getTag())) {
            introduceLineCount = gp_private_introduce.getLineCount();
        }
        // A profile of one line or less gets no fold arrow; longer ones start collapsed with the
        // down arrow, e.g. 3 lines shows 1 until the arrow is tapped.
        if (introduceLineCount > 1) {
            gp_private_introduce.setLines(1);
            gp_detail_introduce_fold.setVisibility(View.VISIBLE);
            gp_detail_introduce_fold.setImageResource(R.drawable.ic_arrow_down_gray);
            gp_detail_introduce_fold.setTag("R.drawable.ic_arrow_down");
        }
        LogUtils.d("简介行数---------------" + introduceLineCount);
        gp_detail_focus.setVisibility(View.VISIBLE);
        // followType == 1 means already following: the button offers unfollow and private chat is
        // shown.
        gp_detail_focus.setText(dataBean.getFollowType() == 1 ? "取消关注" : "关注");
        detail_private_chat.setVisibility(dataBean.getFollowType() == 1 ? View.VISIBLE : View.GONE);
        title = dataBean.getTitle();
        gp_detail_title.setText(title);
        gp_detail_time.setText(dataBean.getPublishTime());
        WebSettings webSettings = gp_detail_webview.getSettings();
        webSettings.setTextZoom(80);
        // A null or empty content becomes "" before HtmlUtils.getNewContent; the HTML is loaded
        // with no base URL as UTF-8 text, after text zoom is set to 80 percent.
        gp_detail_webview.loadDataWithBaseURL(null, HtmlUtils.getNewContent
                (StringUtils.isEmpty(dataBean.getContent()) ? "" : dataBean.getContent()), "text/html", "utf-8", null);

        // Vote state from two flags: isHelp 1 with isNoHelp 0 highlights "helpful"; isHelp 0 with
        // isNoHelp 2 highlights "not helpful"; both 0 shows both neutral; any other pair leaves
        // the colours as they were.
        if (dataBean.getIsHelp() == 1 && dataBean.getIsNoHelp() == 0) {
            gp_detail_help_tv.setTextColor(getResources().getColor(R.color.color_51BDA3));
            gp_detail_no_help_tv.setTextColor(getResources().getColor(R.color.tv_c9));
        } else if (dataBean.getIsHelp() == 0 && dataBean.getIsNoHelp() == 2) {
            gp_detail_help_tv.setTextColor(getResources().getColor(R.color.tv_c9));
            gp_detail_no_help_tv.setTextColor(getResources().getColor(R.color.color_51BDA3));
        } else if (dataBean.getIsHelp() == 0 && dataBean.getIsNoHelp() == 0) {
            gp_detail_help_tv.setTextColor(getResources().getColor(R.color.tv_42));
            gp_detail_no_help_tv.setTextColor(getResources().getColor(R.color.tv_42));
        }
        gp_detail_help_count.setText(dataBean.getAvailCount() + "");
        gp_detail_no_help_count.setText(dataBean.getHelplessCount() + "");

        // The collect label is highlighted when isCollection == 1, otherwise neutral.
        gp_detail_collect_tv.setTextColor(dataBean.getIsCollection() == 1 ? getResources().getColor(R.color.color_51BDA3) : getResources().getColor(R.color.tv_42));
        gp_detail_collect_count.setText(dataBean.getCollectCount() + "");
        gp_detail_forward_count.setText(dataBean.getForwardedCount() + "");
    }

    @Override
    public void headOperate(int state) {
        finish();
    }

    @Override
    public void focusGPSuc(String msg) {
        // The server message decides the new state: if it contains "取消" the viewer has unfollowed,
        // so the button offers follow again and private chat is hidden.
        if (msg.contains("取消")) {
            gp_detail_focus.setText("关注");
            detail_private_chat.setVisibility(View.GONE);
        } else {
            gp_detail_focus.setText("取消关注");
            detail_private_chat.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getCommentInfoSuc(List<CommentBean> list, int allCount) {
        // The count label is only updated for a positive total, so a total of 0 leaves the
        // previous text.
        if (allCount > 0) {
            gp_detail_comment_count.setText(allCount + "");
        }
        // A null list leaves pageIndex, the rows and the load-more state as they are.
        if (list == null) return;
        int commentSize = list.size();
        // Page 1 replaces the list, which is how submitCommentSuc reloads from the top.
        if (pageIndex == 1) {
            commentBeanArrayList.clear();
        }
        // Only a non-empty page advances pageIndex; e.g. after a first page of 15 rows pageIndex
        // becomes 2.
        if (commentSize != 0) {
            pageIndex++;
            commentBeanArrayList.addAll(list);
        }
        // No rows at all shows the empty label and stops further load-more.
        if (commentBeanArrayList.size() == 0) {
            gp_detail_comment_empty.setVisibility(View.VISIBLE);
            gp_detail_refreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            gp_detail_comment_empty.setVisibility(View.GONE);
            if (commentSize != 0) {
                commentAdapter.setData(commentBeanArrayList);
                // A page shorter than pageSize is the last one; e.g. with pageSize 15, 15 rows
                // lead to finishLoadMore, while a following page of 7 rows (list of 22, pageIndex
                // 3) ends paging.
                if (commentSize <= pageSize && commentSize != pageSize) {
                    gp_detail_refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    gp_detail_refreshlayout.finishLoadMore();
                }
            } else {
                gp_detail_refreshlayout.finishLoadMoreWithNoMoreData();
            }
            gp_detail_refreshlayout.finishRefresh();
            gp_detail_refreshlayout.setNoMoreData(false);
        }
    }

    @Override
    public void submitCommentSuc(CommentBean commentBean) {
        publishCommentDialog.clearEditText();
        // Resetting to page 1 makes getCommentInfoSuc clear the list, so the new comment appears
        // with a fresh first page.
        pageIndex = 1;
        mPresenter.getCommentInfo(courseId, pageIndex, pageSize, true);
    }

    /**
     * Total video length sent with history, copied from the detail in saveHistoryInfo.
     */
    int Videolength = 0;
    /**
     * Playback position sent with history; set to the full length by the completion listener,
     * otherwise read from the player in saveHistoryInfo.
     */
    int Lastviewingtime = 0;

    @Override
    public void gpHelpSuc(String msg) {
        // Refetching the detail redraws the vote colours and counts; the next three callbacks do
        // the same after collect and share.
        mPresenter.getDocClassroomDetail(HeaderUtils.getHeader(), courseId, userId);
    }

    @Override
    public void gpNoHelpSuc(String msg) {
        mPresenter.getDocClassroomDetail(HeaderUtils.getHeader(), courseId, userId);
    }

    @Override
    public void collectCourseSuc(String msg) {
        mPresenter.getDocClassroomDetail(HeaderUtils.getHeader(), courseId, userId);
    }

    @Override
    public void shareLoginSuc(String msg) {
        mPresenter.getDocClassroomDetail(HeaderUtils.getHeader(), courseId, userId);
    }

    @Override
    public void getQuickTestListSuc(QuickTestBean quickTestBean) {
        // isCompletedQuiz == 1 means the test was already passed, so no test screen is opened.
        if (quickTestBean.getIsCompletedQuiz() == 1) {
            ToastUtils.showToast(mContext, "您已通过测验,无需再次测验！");
        } else {
            List<QuickTestBean.SubjectsBean> subjectsList = quickTestBean.getSubjects();
            // A null subject list means there is no test to take; an empty list still opens the
            // test screen.
            if (subjectsList == null) {
                ToastUtils.showToast(mContext, "暂无测验信息");
                return;
            }
            // Subjects and a result seed (course id, title, cover) are passed to the test screen
            // as JSON strings; docClassroomDetailBean is non-null here since the request is only
            // sent after it loads.
            Gson gson = new Gson();
            String subjectsList_str = gson.toJson(subjectsList);
            QuickTestResultBean quickTestResultBean = new QuickTestResultBean();

            quickTestResultBean.setCourseId(courseId);
            quickTestResultBean.setTitle(docClassroomDetailBean.getTitle());
            quickTestResultBean.setImageUrl(docClassroomDetailBean.getImageUrl());

            String quickTestResult_str = gson.toJson(quickTestResultBean);
            ARouterUtils.toQuickTestActivity(subjectsList_str, quickTestResult_str);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result to the Tencent SDK so a QQ share started from this screen can
        // finish; the outcome callbacks do nothing.
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object response) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the player consumes the back press, the page scrolls to the top and the key is
            // marked unhandled without saving history; otherwise history is saved before the
            // normal back handling closes the page.
            if (Jzvd.backPress()) {
                gp_detail_scrollview.scrollTo(0, 0);
                return false;
            } else {
                saveHistoryInfo();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the player resume playback that was paused in onPause.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all player instances and removes the share listener, so a later share cannot
        // call this destroyed activity's presenter.
        JzvdStd.releaseAllVideos();
        ShareHelper.getInstant().setOnShareSucListener(null);
    }

    private String endTime;
    private long differTime;

    private void saveHistoryInfo() {
        // History is only sent for a logged-in user.
        if (ProObjectUtils.INSTANCE.isLoginBean()) {//已登录
            endTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            // Stay time between startTime and now, from DateUtils.calDateDifferent; it is cast to
            // int below as the dwell length.
            differTime = DateUtils.calDateDifferent(startTime, endTime);
            if (docClassroomDetailBean != null) {
                Videolength = docClassroomDetailBean.getVideoLength();
            }
            // Only when a player backend exists is the position read; getCurrentPosition is
            // divided by 1000, e.g. 95000 becomes 95.
            if (gp_detail_player != null && gp_detail_player.mediaInterface != null) {
                // When the completion listener already set the position to the full length it is
                // kept; any other value is replaced with the live position.
                if (Lastviewingtime == Videolength) {
                    Lastviewingtime = Videolength;
                } else {
                    Lastviewingtime = (int) (gp_detail_player.mediaInterface.getCurrentPosition() / 1000);
                }
            }
            int lengthPB = (int) differTime;

            LogUtils.d("保存历史记录信息 -- 视频总长度：" + Videolength + ",视频进度条进度:"
                    + Lastviewingtime + ",页面停留时长:"
                    + lengthPB + ",进度传0");

            // History type: video courses (4) and unknown types send 1, image-text courses (5)
            // send 3.
            int videotype = 1;
            if (courseType == 4) {
                videotype = 1;
            } else if (courseType == 5) {
                videotype = 3;
            }
            // The sixth argument is a fixed 0, as the log line above says.
            mPresenter.saveHistoryInfo(HeaderUtils.getHeader(), courseId, Videolength, Lastviewingtime
                    , lengthPB, 0, videotype);
        }
    }

    @Override
    public void saveHistoryInfoSuc(String msg) {
    }
}
