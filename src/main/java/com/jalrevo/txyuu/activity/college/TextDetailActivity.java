/*
 * Shows one text course. initValues asks the presenter for the course detail and the first page of
 * comments, and the presenter answers through the Suc callbacks, which fill the title, the WebView
 * body and the view, comment, collect and share counters. Posting, collecting and sharing call the
 * presenter from click listeners; on success they change the local counters instead of fetching
 * the detail again. Comments are paged with pageIndex, which getCommentInfoSuc advances only when
 * a page comes back non-empty. The login state picks the login or guest variant of each request,
 * and the time between initValues and leaving is reported only for logged-in users.
 */
package com.jalrevo.txyuu.activity.college;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.CourseTextDetailBean;
import com.jalrevo.txyuu.contract.college.detail.TextDetailContract;
import com.jalrevo.txyuu.model.college.detail.TextDetailModel;
import com.jalrevo.txyuu.presenter.college.detail.TextDetailPresenter;
import com.jalrevo.txyuu.share.ShareHelper;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.HtmlUtils;
import com.jalrevo.txyuu.utils.PhoneUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.DateUtils;
import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;

/**
 * @Description : 文本详情
 */
@Route(path = "/activity/text_detail")
public class TextDetailActivity extends BaseActivity<TextDetailPresenter> implements
        TextDetailContract.View {

    //标题
    @BindView(R.id.text_detail_title)
    TextView text_detail_title;
    //内容
    @BindView(R.id.text_detail_webview)
    WebView text_detail_webview;
    //发布者
    @BindView(R.id.text_detail_publish)
    TextView text_detail_publish;
    //浏览数量
    @BindView(R.id.text_detail_watch_num)
    TextView text_detail_watch_num;
    //评论数量
    @BindView(R.id.text_detail_comment_num)
    TextView text_detail_comment_num;
    //收藏数量
    @BindView(R.id.text_detail_collect)
    TextView text_detail_collect;
    //分享数量
    @BindView(R.id.text_detail_share)
    TextView text_detail_share;
    //评论内容编辑框
    @BindView(R.id.et_publish_content)
    EditText et_publish_content;
    //发表评论
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    //评论刷新加载
    @BindView(R.id.comment_refreshlayout)
    SmartRefreshLayout comment_refreshlayout;
    //评论展示布局
    @BindView(R.id.comment_rv)
    RecyclerView comment_rv;
    //暂无评论
    @BindView(R.id.comment_empty)
    TextView comment_empty;
    //根据参数传递课程id
    private String courseId;
    //评论的数据集合
    private ArrayList<CommentBean> commentBeanArrayList = new ArrayList<>();
    //当前页
    private int pageIndex = 1;
    //每页显示条数
    private int pageSize = 10;
    //评论内容
    private String commentContent = "";
    //课程标题
    private String title = "";
    //课程封面图片
    private String imageUrl = "";
    //评论数量
    private int commentCount;
    //收藏数量
    private int collectCount;
    //转发数量
    private int forwardCount;
    //开始时间
    private String startTime;

    /**
     * Builds the presenter with its model and this view; every mPresenter call in the other
     * methods goes through this instance.
     */
    @Override
    protected TextDetailPresenter initPresenter() {
        return new TextDetailPresenter(new TextDetailModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_text_detail;
    }

    /**
     * The header title is fixed text; the course's own title goes into text_detail_title once the
     * detail arrives.
     */
    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 2);
        bHeadView.setTitle("资讯详情");
    }

    @Override
    protected void initValues() {

        // statisticsStayTime compares this start time with the time of leaving to get the stay
        // length, so it has to be set before any exit path can run.
        startTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        //获取传递过来的数据（课程id）
        courseId = getIntent().getStringExtra("ACTIVITY_STRING");
        // courseId comes from the ACTIVITY_STRING extra and is null if the caller did not put it
        // there; it is passed unchanged to every presenter request on this screen.
        LogUtils.d("courseId :" + courseId);

        //判断是否已登录
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            //已登陆
            mPresenter.getCourseTextDetailInfoLogin(HeaderUtils.getHeader(), courseId);
            //保存浏览记录
            mPresenter.saveHistoryInfo(HeaderUtils.getHeader(), courseId, 0, 0, 0, 0, 3);
        } else {
            //未登陆
            mPresenter.getCourseTextDetailInfoNotLogin(courseId);
        }

        //评论展示布局
        comment_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is a field initializer, so it already exists when it is attached here,
        // before the first comment request fills it. The initial comment request passes true,
        // while load-more passes false.
        comment_rv.setAdapter(commentAdapter);

        //获取评论内容
        mPresenter.getCommentInfo(courseId, pageIndex, pageSize, true);
    }

    //评论展示适配器
    private RvBaseAdapter<CommentBean> commentAdapter = new RvBaseAdapter<CommentBean>(R.layout.item_comment_list, (holder, data, position) -> {
        // Each row shows the commenter's avatar (with a default drawable), name, time and text;
        // the text is decoded with EncryptionUtils, mirroring the textEncode applied when a
        // comment is posted.
        holder.setUrlImage(this, R.id.comment_avatar, data.getUserHeadUrl(), R.drawable.ic_default_avatar).
                setText(R.id.comment_user, data.getUserName()).
                setText(R.id.comment_time, data.getCommentDateTime()).
                setText(R.id.comment_content, EncryptionUtils.decode(data.getContent()));
        // An isReply value of 1 shows the reply block with the replier's details; any other value
        // hides it, which also resets a recycled row that showed a reply before.
        if (data.getIsReply() == 1) {
            holder.setVisibility(R.id.reply_relative, View.VISIBLE).
                    setUrlImage(this, R.id.reply_avatar, data.getReplyUserHeadUrl(), R.drawable.ic_default_avatar).
                    setText(R.id.reply_user, data.getReplyUserName()).
                    setText(R.id.reply_time, data.getReplyCommentDateTime()).
                    setText(R.id.reply_content, EncryptionUtils.decode(data.getReplyContent()));
        } else {
            holder.setVisibility(R.id.reply_relative, View.GONE);
        }
    });

    /**
     * Nothing is done with the result of saving the browsing history.
     */
    @Override
    public void saveHistoryInfoSuc(String result) {

    }

    /**
     * Nothing is done with the result of the stay-time report.
     */
    @Override
    public void statisticsStayTimeSuc(String result) {

    }

    @Override
    protected void initListener() {

        //发表评论
        tv_publish.setOnClickListener((view) -> {
            // Posting requires login; guests are sent to the login screen and nothing is
            // submitted.
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                //已登陆
                commentContent = EncryptionUtils.textEncode(et_publish_content.getText().toString().trim());
                // The input is trimmed before encoding; if the encoded result is empty, a toast
                // asks for text and no request is sent.
                if (StringUtils.isEmpty(commentContent)) {
                    ToastUtils.showToast(mContext, "写点什么吧!");
                    return;
                }
                // On success, submitCommentSuc raises the comment count and reloads the first
                // page.
                mPresenter.submitComment(HeaderUtils.getHeader(), courseId, commentContent);
            } else {
                //未登陆
                toLoginActivity();
            }
        });

        //评论刷新加载
        comment_refreshlayout.setEnableRefresh(false);
        // Pull-to-refresh is disabled just above, so only onLoadMore does any work.
        comment_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageIndex already points at the next page, because getCommentInfoSuc advances it
                // after each non-empty page.
                mPresenter.getCommentInfo(courseId, pageIndex, pageSize, false);
            }
        });

        //收藏课程
        text_detail_collect.setOnClickListener(view -> {
            // The server toggles the collection; collectCourseSuc reads the reply text to tell
            // whether the course was added or removed.
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                //已登陆
                //请求收藏
                mPresenter.collectCourse(HeaderUtils.getHeader(), courseId);
            } else {
                //未登陆
                toLoginActivity();
            }


        });

        //分享课程
        text_detail_share.setOnClickListener(v -> {
            // title stays empty until getCourseTextDetailInfoSuc runs, so taps before the detail
            // loads do nothing.
            if (!StringUtils.isEmpty(title)) {
                // The cover URL is URL-encoded before it is handed to the share dialog.
                String shareImageUrl = EncryptionUtils.urlEncode(imageUrl);
                ShareHelper.getInstant().showShareUrlDialog(this, title,
                        "“新E疗”APP是同心圆工程利用互联网技术开发的一款村医培训手机应用程序", shareImageUrl);
            }
        });

        //分享成功回调
        ShareHelper.getInstant().setOnShareSucListener(() -> {
            // Counting a share uses the login or guest request variant; shareSuc then increments
            // the displayed count.
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                //调用统计接口
                mPresenter.shareLogin(HeaderUtils.getHeader(), courseId);
            } else {
                mPresenter.shareNotLogin(courseId);
            }
        });

    }

    /**
     * Three codes set the WebView text size in steps, and the back code reports the stay time
     * before finishing; any other code is ignored.
     */
    @Override
    public void headOperate(int operate) {
        //操作事件回调
        switch (operate) {

            //初始化文本大小
            case -9106:
                text_detail_webview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;

            //设置文本小一号
            case -9105:
                text_detail_webview.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                break;

            //设置文本小两号
            case -9104:
                text_detail_webview.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                break;

            // This runs the same stay-time report as the hardware back key in onKeyDown, so both
            // exit paths are counted.
            case -9102:
                //返回
                statisticsStayTime();
                finish();
                break;

        }
    }

    /**
     * Title, imageUrl and the three counters are kept in fields because the share, comment and
     * collect handlers update them later without fetching the detail again.
     */
    @Override
    public void getCourseTextDetailInfoSuc(CourseTextDetailBean bean) {
        //课程封面图片
        imageUrl = bean.getImageUrl();
        LogUtils.d("文本课程封面图片：" + imageUrl);

        //课程标题
        title = bean.getTitle();
        text_detail_title.setText(title);

        //加载文本内容
        text_detail_webview.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        // A null or empty body becomes an empty string before HtmlUtils processes it; the text
        // size is set to SMALLER just before, the same size as the -9105 header option.
        String content = HtmlUtils.getNewContent(StringUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        // A null base URL loads the HTML as data with about:blank as its base.
        text_detail_webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        //发布者
        String publisher = StringUtils.isEmpty(bean.getUserId()) ? "" : bean.getUserId();
        // The publisher line shows the bean's userId, or only the label if that is empty.
        text_detail_publish.setText("发布者：" + publisher);

        //课程观看人数
        text_detail_watch_num.setText("" + bean.getViewCount());

        //评论数量
        commentCount = bean.getCommentCount();
        text_detail_comment_num.setText("" + commentCount);

        //收藏数量
        collectCount = bean.getCollectCount();
        text_detail_collect.setText("" + collectCount);

        //判断当前课程是否被用户收藏
        if (bean.getIsCollection() == 1) {
            //收藏
            text_detail_collect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_like_press), null, null, null);
        } else {
            //未收藏
            text_detail_collect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_like), null, null, null);
        }
        //分享数量
        forwardCount = bean.getForwardedCount();
        text_detail_share.setText("" + forwardCount);
    }

    /**
     * Example with pageSize 10: page 1 returns 10 rows, the list is cleared, pageIndex becomes 2
     * and load-more stays open. Page 2 returns 3 rows, pageIndex becomes 3, and because 3 is below
     * 10 load-more is closed. An empty page leaves pageIndex unchanged.
     */
    @Override
    public void getCommentInfoSuc(List<CommentBean> list) {
        int size = list.size();

        if (pageIndex == 1) {
            commentBeanArrayList.clear();
        }
        if (size != 0) {
            ++pageIndex;
            commentBeanArrayList.addAll(list);
        }

        // With no comments at all, the list area is hidden and the empty message is shown.
        if (commentBeanArrayList.size() == 0) {
            comment_refreshlayout.setVisibility(View.GONE);
            comment_empty.setVisibility(View.VISIBLE);
        } else {
            comment_refreshlayout.setVisibility(View.VISIBLE);
            comment_empty.setVisibility(View.GONE);

            if (size != 0) {
                commentAdapter.addData(commentBeanArrayList);

                // The condition reduces to size < pageSize: a short page is taken as the last one.
                if (size <= pageSize && size != pageSize) {
                    comment_refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    comment_refreshlayout.finishLoadMore();
                }
            } else {
                comment_refreshlayout.finishLoadMoreWithNoMoreData();
            }
            comment_refreshlayout.finishRefresh();
            comment_refreshlayout.setNoMoreData(false);
        }
    }

    /**
     * The count rises locally without fetching the detail again; resetting pageIndex to 1 makes
     * getCommentInfoSuc clear the list and reload from the top, so the new comment appears.
     */
    @Override
    public void submitCommentSuc(CommentBean bean) {
        commentCount++;
        text_detail_comment_num.setText("" + commentCount);
        //清空编辑框中的数据
        et_publish_content.setText("");
        //重新加载评论数据
        pageIndex = 1;
        mPresenter.getCommentInfo(courseId, pageIndex, pageSize, true);
    }

    @Override
    public void collectCourseSuc(String result) {
        // The reply text decides the direction: if it contains 取消 (cancel), the course was removed
        // from the collection, so the count drops and the outline icon returns; otherwise the
        // count rises and the filled icon shows.
        if (result.contains("取消")) {
            collectCount--;
            text_detail_collect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_like), null, null, null);
        } else {
            collectCount++;
            text_detail_collect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_like_press), null, null, null);
        }
        text_detail_collect.setText("" + collectCount);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The stay time is reported on the back key, and then the key is passed on to the
        // superclass unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            statisticsStayTime();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the start time, end time, their difference from DateUtils.calDateDifferent, the device
     * ID and the phone model, for logged-in users only; guests send nothing.
     */
    @SuppressLint("MissingPermission")
    private void statisticsStayTime() {
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            //仅在登陆状态下统计页面停留时间
            String regId = PhoneUtils.getUUID(getApplicationContext());
            String phoneModel = PhoneUtils.getMod(getApplicationContext());

            String endTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            long stayTime = DateUtils.calDateDifferent(startTime, endTime);
            LogUtils.d("进入页面开始时间：" + startTime + ",退出页面结束时间：" + endTime + ",停留时长：" + stayTime + "s");
            mPresenter.statisticsStayTime(HeaderUtils.getHeader(), startTime, endTime, stayTime, courseId, regId, phoneModel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Tencent SDK so its flow can finish; all three callbacks
        // are empty, so the outcome is not used here.
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {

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
    protected void onDestroy() {
        // Clears the share success listener set in initListener so it stops calling into this
        // activity after it is destroyed.
        ShareHelper.getInstant().setOnShareSucListener(null);
        super.onDestroy();
    }

    @Override
    public void shareSuc(String result) {
        // Only the local counter changes once the presenter confirms the share.
        forwardCount++;
        text_detail_share.setText("" + forwardCount);
    }

}
