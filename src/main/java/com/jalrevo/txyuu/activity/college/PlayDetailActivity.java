/*
 * Shows one video course with its stats, comments and related courses. It loads the course named
 * by intent extras and keeps the screen's counters in fields. Presenter requests for detail, watch
 * history, comments and related courses each answer through a matching *Suc callback that fills
 * views and updates those fields. Login state picks between the logged-in and anonymous presenter
 * calls, and actions that need an account open the login screen instead. Opening a related course
 * swaps courseId and type and reruns initDatas; paid, unbought courses first go through a balance
 * query, a confirm dialog and a purchase. Leaving through the back icon or back key runs
 * finishOperate, which reports stay time and saves watch progress.
 */
package com.jalrevo.txyuu.activity.college;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.QuickTestResultBean;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.CourseTextDetailBean;
import com.jalrevo.txyuu.bean.college.QuickTestBean;
import com.jalrevo.txyuu.bean.college.RelatedCourseBean;
import com.jalrevo.txyuu.bean.my.watchhistory.HistoryInfoBean;
import com.jalrevo.txyuu.contract.college.detail.PlayDetailContract;
import com.jalrevo.txyuu.model.college.detail.PlayDetailModel;
import com.jalrevo.txyuu.presenter.college.detail.PlayDetailPresenter;
import com.jalrevo.txyuu.share.ShareHelper;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.PhoneUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.TxyuuJzvdstd;
import com.jalrevo.txyuu.widget.dialog.UseCurebeanDialog;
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
import wzp.libs.widget.adapter.RvBaseViewHolder;

/**
 * Opened by route path, and expects the PLAY_DETAIL_COURSEID and PLAY_DETAIL_TYPE intent extras
 * read in initValues.
 */
@Route(path = "/activity/play_detail")
public class PlayDetailActivity extends BaseActivity<PlayDetailPresenter> implements PlayDetailContract.View {

    @BindView(R.id.play_detail_scrollview)
    NestedScrollView play_detail_scrollview;

    @BindView(R.id.play_detail_iv_back)
    ImageView play_detail_iv_back;

    @BindView(R.id.video_player)
    TxyuuJzvdstd video_player;

    @BindView(R.id.play_detail_title)
    TextView play_detail_title;

    @BindView(R.id.play_detail_watch_num1)
    TextView play_detail_watch_num1;

    @BindView(R.id.play_detail_watch_num2)
    TextView play_detail_watch_num2;

    @BindView(R.id.play_detail_publisher)
    TextView play_detail_publisher;

    @BindView(R.id.play_detail_comment_num1)
    TextView play_detail_comment_num1;

    @BindView(R.id.play_detail_comment_num2)
    TextView play_detail_comment_num2;

    @BindView(R.id.play_detail_collect_num)
    TextView play_detail_collect_num;

    @BindView(R.id.play_detail_share_num1)
    TextView play_detail_share_num1;

    @BindView(R.id.play_detail_share_num2)
    TextView play_detail_share_num2;

    @BindView(R.id.comment_whole)
    LinearLayout comment_whole;

    @BindView(R.id.play_detail_courseware)
    Button play_detail_courseware;

    @BindView(R.id.play_detail_test)
    Button play_detail_test;

    @BindView(R.id.play_detail_study_linear)
    LinearLayout play_detail_study_linear;

    @BindView(R.id.play_detail_not_study_linear)
    LinearLayout play_detail_not_study_linear;

    @BindView(R.id.play_detail_linear_two_button)
    LinearLayout play_detail_linear_two_button;

    @BindView(R.id.play_et_publish_content)
    EditText play_et_publish_content;

    @BindView(R.id.play_tv_publish)
    TextView play_tv_publish;

    @BindView(R.id.related_course_rv)
    RecyclerView related_course_rv;

    @BindView(R.id.related_course_all)
    TextView related_course_all;

    @BindView(R.id.empty_related_course)
    TextView empty_related_course;

    @BindView(R.id.play_detail_comment_refreshlayout)
    SmartRefreshLayout play_detail_comment_refreshlayout;

    @BindView(R.id.play_detail_comment_rv)
    RecyclerView play_detail_comment_rv;

    @BindView(R.id.play_detail_comment_empty)
    TextView play_detail_comment_empty;

    /**
     * Course currently shown. relatedCourseRefresh replaces it, so every later request (comments,
     * collect, test, share, stay time, history) targets the replacement.
     */
    private String courseId;

    /**
     * Comes from the intent with -1 as the default. A value of 1 or 2 picks which section
     * controlViews shows and which type id getCourseTextDetailInfoSuc stores in typeId; any other
     * value changes neither.
     */
    private int type;

    private CourseTextDetailBean courseTextDetailBean;

    /**
     * Last related course tapped in the list. The buy dialog purchases it, or falls back to
     * courseId while it is still null.
     */
    private RelatedCourseBean currentRelatedCourseItemBean;

    /**
     * Comments gathered across pages. It is cleared when pageIndex is 1 and grows with each
     * non-empty page.
     */
    private ArrayList<CommentBean> commentBeanArrayList = new ArrayList<>();

    private String imageUrl;

    private int collectNum = 0;

    /**
     * Copied from the detail response; 1 makes the test button show a toast instead of requesting
     * questions.
     */
    private int IsTest = 0;

    private String subjectsTypeId;

    /**
     * Next comment page to request. It starts at 1 and only getCommentInfoSuc advances it, and
     * only when a page returns rows.
     */
    private int pageIndex = 1;

    private int pageSize = 10;

    private int commentCount;

    private int forwardCount;

    private String coursewareUrl;

    private String title;

    private String commentContent = "";

    /**
     * Set once in initValues and not reset by relatedCourseRefresh, so the reported stay covers
     * the whole visit to this screen.
     */
    private String startTime;
    private String endTime;
    private long differTime;
    private HistoryInfoBean historyInfoBean;
    /**
     * Stays empty until the detail arrives, so the "all related" link sends an empty id before
     * that.
     */
    private String typeId = "";


    @Override
    protected PlayDetailPresenter initPresenter() {
        // The presenter gets a new model and this activity as its view; its results come back
        // through the *Suc methods below.
        return new PlayDetailPresenter(new PlayDetailModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_play_detail;
    }

    @Override
    protected void initView() {

        // initListener registers the confirm listener on this instance, so it has to exist before
        // listeners are attached.
        useCurebeanDialog = new UseCurebeanDialog(mContext);

    }

    @Override
    protected void initValues() {

        Intent intent = getIntent();
        courseId = intent.getStringExtra("PLAY_DETAIL_COURSEID");
        type = intent.getIntExtra("PLAY_DETAIL_TYPE",-1);

        LogUtils.d("courseId :" + courseId + ",type:" + type);

        // Uses the same pattern as endTime in finishOperate, so DateUtils.calDateDifferent
        // compares like with like.
        startTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");

        // Requests go out before controlViews adjusts sections; the two are independent because
        // callbacks arrive later.
        initDatas(courseId);

        controlViews(type);


    }

    /**
     * Logged-in users get the detail through the header-based call and also get a history request;
     * anonymous users get only the plain detail. The comment list is rebound and page 1 requested
     * on every call, including when a related course is opened.
     */
    private void initDatas(String courseId) {
        if (ProObjectUtils.INSTANCE.isLoginBean()){
            mPresenter.getCourseTextDetailInfoLogin(HeaderUtils.getHeader(),
                    courseId);

            LogUtils.d("获取课程历史信息 courseId：" + courseId + ",HeaderUtils.getHeader()" +HeaderUtils.getHeader());
            mPresenter.getHistoryInfo(HeaderUtils.getHeader(),courseId);
        }else {
            mPresenter.getCourseTextDetailInfoNotLogin(courseId);
        }

        play_detail_comment_rv.setLayoutManager(new LinearLayoutManager(this));
        play_detail_comment_rv.setAdapter(commentAdapter);

        mPresenter.getCommentInfo(courseId,pageIndex,pageSize,true);
    }

    /**
     * Type 1 shows the study section with the courseware/test buttons. Type 2 shows the other
     * section and hides the buttons.
     */
    private void controlViews(int type) {
        if (type == 1){
            play_detail_study_linear.setVisibility(View.VISIBLE);
            play_detail_not_study_linear.setVisibility(View.GONE);
            play_detail_linear_two_button.setVisibility(View.VISIBLE);
        }else if (type == 2){
            play_detail_study_linear.setVisibility(View.GONE);
            play_detail_not_study_linear.setVisibility(View.VISIBLE);
            play_detail_linear_two_button.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // finishOperate runs before finish so stay time and progress are read while the player
        // still exists.
        play_detail_iv_back.setOnClickListener(view -> {
            finishOperate();
            finish();
        });

        play_detail_collect_num.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()){
                // The reply message, not a local flag, decides in collectCourseSuc whether this
                // collected or uncollected.
                mPresenter.collectCourse(0,HeaderUtils.getHeader(),courseId);
            }else {
                toLoginActivity();
            }

        });

        play_detail_courseware.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()){
                if (StringUtils.isEmpty(coursewareUrl)){
                    ToastUtils.showToast(mContext,"抱歉！该课程暂无课件讲义");
                    return;
                }
                // The URL is encoded before it is passed as a route argument to the PDF screen.
                ARouterUtils.toPdfActivity(EncryptionUtils.urlEncode(coursewareUrl));
            }else {
                toLoginActivity();
            }

        });

        play_detail_test.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()){
                // IsTest comes from the detail response; the server can still report completion in
                // getQuickTestListSuc.
                if (IsTest == 1) {
                    ToastUtils.showToast(mContext, "您已通过测验,无需再次测验！");
                } else {
                    mPresenter.getQuickTestList(HeaderUtils.getHeader(), courseId);
                }
            }else {
                toLoginActivity();
            }

        });

        related_course_all.setOnClickListener(view -> {
            ARouterUtils.toRelatedCourseActivity(type,typeId,courseId);
        });

        play_tv_publish.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()){
                // The text is trimmed and encoded before the empty check; commentAdapter decodes
                // it when showing comments.
                commentContent = EncryptionUtils.textEncode(play_et_publish_content.getText().toString().trim());

                if (StringUtils.isEmpty(commentContent)) {
                    ToastUtils.showToast(mContext, "写点什么吧!");

                } else {

                    mPresenter.submitComment(HeaderUtils.getHeader(),courseId,commentContent);
                }
            }else {
                toLoginActivity();
            }

        });

        play_detail_comment_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Uses pageIndex, which getCommentInfoSuc already advanced past the last non-empty
                // page.
                mPresenter.getCommentInfo(courseId,pageIndex,pageSize,false);
            }
        });

        // Confirming the dialog buys the related course tapped last, or the current course if none
        // was tapped.
        useCurebeanDialog.setOnSureClickListener(() -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()){
                //购买的是当前点击的相关课程
                mPresenter.buyCourse(HeaderUtils.getHeader(),
                        currentRelatedCourseItemBean != null ? currentRelatedCourseItemBean.getCourseId() : courseId);
            }else {
                toLoginActivity();
            }
        });

        play_detail_share_num1.setOnClickListener(view -> {
            share();
        });

        play_detail_share_num2.setOnClickListener(view -> {
            share();
        });

        // ShareHelper is a shared instance, so this listener is cleared in onDestroy. Either
        // branch reports the share, and shareSuc then bumps forwardCount.
        ShareHelper.getInstant().setOnShareSucListener(() -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()){
                if (mPresenter != null) {
                    mPresenter.shareLogin(HeaderUtils.getHeader(), courseId);
                }
            }else {
                if (mPresenter != null) {
                    mPresenter.shareNotLogin(courseId);
                }
            }

        });

        // On completion the full video length is stored, which makes saveHistoryInfo keep it
        // instead of reading the player position.
        video_player.setOnCompleteListener(() -> {
            if (courseTextDetailBean != null){
                Lastviewingtime = courseTextDetailBean.getVideoLength();
                LogUtils.d("视频播放完了 -- 播放进度：" + courseTextDetailBean.getVideoLength());
            }
        });
    }

    /**
     * Does nothing until the detail has set title; the cover URL is encoded before it goes to the
     * share dialog.
     */
    private void share() {
        if (!StringUtils.isEmpty(title)) {
            String title = this.title;
            String coverM = EncryptionUtils.urlEncode(imageUrl);
            ShareHelper.getInstant().showShareUrlDialog(this, title, "“新E疗”APP是同心圆工程利用互联网技术开发的一款村医培训手机应用程序", coverM);
        }
    }

    /**
     * Player setup sits in its own try block, so an exception from the URL, cover image or player
     * still lets the title and counters below be filled.
     */
    @Override
    public void getCourseTextDetailInfoSuc(CourseTextDetailBean courseTextDetailBean) {
        this.courseTextDetailBean = courseTextDetailBean;
        //标题，封面图，发布者，播放次数，状态标识（常驻状态）
        try {
            LogUtils.d("视频播放地址：" + courseTextDetailBean.getVideoUrl());
            LogUtils.d("编码后的视频地址：" + EncryptionUtils.urlEncode(courseTextDetailBean.getVideoUrl()));
            video_player.setUp(EncryptionUtils.urlEncode(courseTextDetailBean.getVideoUrl()), "");
            imageUrl = courseTextDetailBean.getImageUrl();
            GlideUtils.getInstance().loadPic(mContext, imageUrl, video_player.thumbImageView, R.drawable.ic_error2);
            video_player.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            video_player.setShadeGone();

            video_player.setListener(() -> {
                // Callback from the custom player scrolls the page back to the top.
                play_detail_scrollview.scrollTo(0,0);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        title = courseTextDetailBean.getTitle();
        play_detail_title.setText(title);

        // The publisher label shows the user id, or nothing when it is empty.
        String publisher = StringUtils.isEmpty(courseTextDetailBean.getUserId()) ? "" : courseTextDetailBean.getUserId();
        play_detail_publisher.setText("发布者：" + publisher);

        play_detail_watch_num1.setText(courseTextDetailBean.getViewCount() + "");
        play_detail_watch_num2.setText(courseTextDetailBean.getViewCount() + "");

        commentCount = courseTextDetailBean.getCommentCount();
        play_detail_comment_num1.setText(commentCount + "");
        play_detail_comment_num2.setText(commentCount + "");

        collectNum = courseTextDetailBean.getCollectCount();
        play_detail_collect_num.setText(collectNum + "");

        forwardCount = courseTextDetailBean.getForwardedCount();

        play_detail_share_num1.setText(forwardCount + "");
        play_detail_share_num2.setText(forwardCount + "");

        LogUtils.d("收藏数量：" + collectNum + ",收藏状态(0没收藏、1已收藏)：" + courseTextDetailBean.getIsCollection());

        // getIsCollection() 1 means already collected, shown with the pressed icon; any other
        // value shows the plain one.
        if (courseTextDetailBean.getIsCollection() == 1) {
            play_detail_collect_num.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_like_press),
                    null, null);

        } else {
            play_detail_collect_num.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_like),
                    null, null);
        }

        IsTest = courseTextDetailBean.getIsTest();
        subjectsTypeId = courseTextDetailBean.getSubjectsTypeId();


        coursewareUrl = courseTextDetailBean.getCoursewareNotesUrl();
        LogUtils.d("课件讲义地址：" +coursewareUrl );

        // Type 1 uses the subject type id and type 2 the headline video type id; both the related
        // query below and the "all" link use this.
        if (type == 1){
            typeId = courseTextDetailBean.getSubjectsTypeId();
        }else if (type == 2){
            typeId = courseTextDetailBean.getHeadlineVideoTypeId();
        }

        LogUtils.d("获取相关课程信息-接口参数-subjectsTypeId:" + courseTextDetailBean.getSubjectsTypeId() + ",courseId:" + courseId);

        // Fetches the first page of 10 related courses, excluding nothing here beyond passing the
        // current courseId.
        if (ProObjectUtils.INSTANCE.isLoginBean()){
            mPresenter.getRelatedCourseLogin(HeaderUtils.getHeader(),type, typeId,courseId,1,10);
        }else {
            mPresenter.getRelatedCourseNotLogin(type, typeId,courseId,1,10);
        }
    }

    /**
     * Toggles on the message text: one containing "取消" counts as an uncollect. For example,
     * collectNum 5 with such a message becomes 4 with the plain icon; any other message makes it 6
     * with the pressed icon.
     */
    @Override
    public void collectCourseSuc(int operate, String message) {
        if (message.contains("取消")) {
            collectNum--;
            play_detail_collect_num.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_like),
                    null, null);

        } else {
            collectNum++;
            play_detail_collect_num.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_like_press),
                    null, null);
        }
        play_detail_collect_num.setText(collectNum + "");
    }

    @Override
    public void getQuickTestListSuc(QuickTestBean quickTestBean) {

        // The server's completion flag overrides the local IsTest check.
        if (quickTestBean.getIsCompletedQuiz() ==1){
            ToastUtils.showToast(mContext, "您已通过测验,无需再次测验！");
            return;
        }

        List<QuickTestBean.SubjectsBean> subjectsBeanList = quickTestBean.getSubjects();

        // Only a null list stops here; an empty list still goes on to the test screen.
        if (subjectsBeanList == null){
            ToastUtils.showToast(mContext,"暂无测验信息");
            return;
        }

        // Both the questions and the course summary are serialized to JSON strings so they can
        // travel as route arguments.
        Gson gson = new Gson();
        String subjectsBeanListJson = gson.toJson(subjectsBeanList);

        QuickTestResultBean quickTestResultBean = new QuickTestResultBean();
        // Without a loaded detail the summary can't be filled, so nothing opens.
        if (courseTextDetailBean == null) {
            return;
        }
        quickTestResultBean.setCourseId(courseTextDetailBean.getCourseId());
        quickTestResultBean.setTitle(courseTextDetailBean.getTitle());
        quickTestResultBean.setImageUrl(courseTextDetailBean.getImageUrl());

        String quickTestResultBeanJson = gson.toJson(quickTestResultBean);

        ARouterUtils.toQuickTestActivity(subjectsBeanListJson,quickTestResultBeanJson);
    }

    /**
     * Layout manager and adapter are set again on every call, since related courses reload
     * whenever another course is opened. An empty list shows the empty text and hides the "all"
     * link.
     */
    @Override
    public void getRelatedCourseSuc(List<RelatedCourseBean> relatedCourseBeanList) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        related_course_rv.setLayoutManager(layoutManager);
        related_course_rv.setAdapter(relatedCourseAdapter);

        relatedCourseAdapter.setData(relatedCourseBeanList);

        if (relatedCourseBeanList.size() == 0){
            empty_related_course.setVisibility(View.VISIBLE);
            related_course_all.setVisibility(View.GONE);

        }else {
            empty_related_course.setVisibility(View.GONE);
            related_course_all.setVisibility(View.VISIBLE);
        }
    }

    private RvBaseAdapter<RelatedCourseBean> relatedCourseAdapter = new RvBaseAdapter<RelatedCourseBean>(R.layout.item_rv_related_course,
            new RvBaseAdapter.OnBindViewListener<RelatedCourseBean>() {
                @Override
                public void onBindView(RvBaseViewHolder holder, RelatedCourseBean data, int position) {
                    holder.setUrlImageList(PlayDetailActivity.this, R.id.related_course_iv, data.getImageUrl(), R.drawable.ic_error1)
                            .setText(R.id.related_course_title, data.getTitle())
                            .setText(R.id.related_course_play_count, data.getViewCount() + "次播放")
                    ;

                    // Only priced courses show a price label; INVISIBLE keeps the row layout the
                    // same for free ones.
                    if (data.getCurebean() > 0) {
                        holder.setVisibility(R.id.related_course_curebean,View.VISIBLE)
                                .setText(R.id.related_course_curebean,"医豆："+data.getCurebean())
                        ;
                    }else {
                        holder.setVisibility(R.id.related_course_curebean,View.INVISIBLE);
                    }

                    holder.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Remembered before branching so the buy dialog and buyCourseSuc act
                            // on this course.
                            currentRelatedCourseItemBean = data;
                            int curebean = data.getCurebean();
                            if (curebean > 0){
                                //如果相关推荐课程需要消耗医豆
                                if (data.getIsBuy() == 1 ){
                                    //此课程已购买
                                    relatedCourseRefresh(data);
                                }else {
                                    //此课程未购买，先查询用户的医豆数量
                                    if (ProObjectUtils.INSTANCE.isLoginBean()){
                                        mPresenter.getActualCount(curebean,HeaderUtils.getHeader());
                                    }else {
                                        toLoginActivity();
                                    }

                                }
                            }else {
                                //如果相关推荐课程不需要消耗医豆
                                relatedCourseRefresh(data);
                            }
                        }
                    });

                }
            });

    /**
     * Resets comment paging and swaps courseId and type, then reruns initDatas so detail, history,
     * comments and related courses all reload for the new course.
     */
    private void relatedCourseRefresh(RelatedCourseBean data) {
        commentBeanArrayList.clear();
        pageIndex = 1;
        courseId = data.getCourseId();
        type = data.getType();
        initDatas(courseId);
    }

    @Override
    public void getActualCountSuc(int curebean, ActualCountBean actualCountBean) {
        // The dialog gets the course price and the user's current balance, turned into a string.
        useCurebeanDialog.showDialog(curebean,"" + actualCountBean.getCureBean());
    }

    private UseCurebeanDialog useCurebeanDialog;

    @Override
    public void buyCourseSuc(String message) {
        ToastUtils.showToast(mContext,message);

        // Reloads the screen for the course just bought, then marks that item bought so later taps
        // skip the purchase path.
        relatedCourseRefresh(currentRelatedCourseItemBean);

        currentRelatedCourseItemBean.setIsBuy(1);
    }

    /**
     * With pageSize 10, a first page of 7 rows fills the list, moves pageIndex to 2 and ends
     * loading with no more data. A page of exactly 10 keeps load-more open. An empty page leaves
     * pageIndex alone and shows the empty text if nothing was gathered.
     */
    @Override
    public void getCommentInfoSuc(List<CommentBean> commentBeanList) {

        int datasSize = commentBeanList.size();
        if (pageIndex == 1){
            commentBeanArrayList.clear();
        }

        if (datasSize != 0){
            pageIndex ++;
            commentBeanArrayList.addAll(commentBeanList);
        }

        // With nothing gathered at all, load-more is disabled and the empty message shown.
        if (commentBeanArrayList.size() == 0){
            play_detail_comment_refreshlayout.setEnableLoadMore(false);
            play_detail_comment_empty.setVisibility(View.VISIBLE);
            play_detail_comment_refreshlayout.finishRefresh();
        }else {
            play_detail_comment_refreshlayout.setEnableLoadMore(true);
            play_detail_comment_empty.setVisibility(View.GONE);
            if (datasSize != 0 ){
                // Hands the adapter the whole gathered list, not just the new page.
                commentAdapter.addData(commentBeanArrayList);
                // Together the two tests mean fewer than pageSize rows came back, which is taken
                // as the last page.
                if (datasSize <= pageSize && datasSize != pageSize){
                    play_detail_comment_refreshlayout.finishLoadMoreWithNoMoreData();
                }else {
                    play_detail_comment_refreshlayout.finishLoadMore();
                }
            }else {
                play_detail_comment_refreshlayout.finishLoadMoreWithNoMoreData();
            }
            play_detail_comment_refreshlayout.finishRefresh();
            play_detail_comment_refreshlayout.setNoMoreData(false);
        }

    }

    private RvBaseAdapter<CommentBean> commentAdapter = new RvBaseAdapter<CommentBean>(R.layout.item_comment_list,
            (holder, data, position) -> {
                // Content is decoded here to reverse the encoding applied before submitComment.
                holder.setUrlImage(PlayDetailActivity.this, R.id.comment_avatar, data.getUserHeadUrl(), R.drawable.ic_default_avatar)
                        .setText(R.id.comment_user, data.getUserName())
                        .setText(R.id.comment_time, data.getCommentDateTime())
                        .setText(R.id.comment_content, EncryptionUtils.decode(data.getContent()));

                // The reply block is shown only when getIsReply() is 1 and hidden otherwise,
                // because row views are reused.
                if (data.getIsReply() == 1) {
                    //显示回复内容
                    holder.setVisibility(R.id.reply_relative, View.VISIBLE)
                            .setUrlImage(PlayDetailActivity.this, R.id.reply_avatar, data.getReplyUserHeadUrl(), R.drawable.ic_default_avatar)
                            .setText(R.id.reply_user, data.getReplyUserName())
                            .setText(R.id.reply_time, data.getReplyCommentDateTime())
                            .setText(R.id.reply_content, EncryptionUtils.decode(data.getReplyContent()));
                } else {
                    holder.setVisibility(R.id.reply_relative, View.GONE);
                }
            });

    @Override
    public void submitCommentSuc(CommentBean commentBean) {

        // Counters move up locally without another detail request; the list then reloads from page
        // 1 with the new comment.
        commentCount ++;
        play_detail_comment_num1.setText(commentCount+"");
        play_detail_comment_num2.setText(commentCount+"");

        play_et_publish_content.setText("");

        pageIndex = 1;

        mPresenter.getCommentInfo(courseId,pageIndex,pageSize,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player pauses and resumes with the activity lifecycle through the library's static
        // helpers.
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
        // Releases all players and drops the share listener held by the shared ShareHelper.
        JzvdStd.releaseAllVideos();
        ShareHelper.getInstant().setOnShareSucListener(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When Jzvd.backPress() reports it handled the key, the page scrolls to the top and the
        // activity stays. Otherwise stay and progress are recorded before default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()){
                play_detail_scrollview.scrollTo(0,0);
                return false;
            }
            finishOperate();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * endTime and differTime must be set before the two reports, since both read them.
     */
    private void finishOperate() {
        endTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        differTime = DateUtils.calDateDifferent(startTime, endTime);

        LogUtils.d("进入页面开始时间：" + startTime +
                ",退出页面结束时间：" + endTime +
                ",停留时长：" + differTime + "s");

        statisticsStayTime();
        saveHistoryInfo();
    }


    @SuppressLint("MissingPermission")
    private void statisticsStayTime() {
        // Only logged-in users are reported, together with a device id and model from PhoneUtils.
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            String deviceId = PhoneUtils.getUUID(getApplicationContext());
            String deviceType = PhoneUtils.getMod(getApplicationContext());
            mPresenter.statisticsStayTime(HeaderUtils.getHeader(),
                    startTime, endTime, differTime,
                    courseId,
                    deviceId,
                    deviceType);
        }
    }

    @Override
    public void statisticsStayTimeSuc(String message) {

    }

    @Override
    public void getHistoryInfoSuc(HistoryInfoBean historyInfoBean) {
        this.historyInfoBean = historyInfoBean;
        if (historyInfoBean != null) {
        LogUtils.d("获取课程历史信息 - onSuccess:" + historyInfoBean.toString());
        }else {
            LogUtils.d("获取课程历史信息 - onSuccess ------- 数据为null" );
        }
    }

    /**
     * Both are seconds: the length comes from the detail, and the position is the player's
     * position divided by 1000.
     */
    int Videolength = 0;
    int Lastviewingtime = 0;
    @Override
    public void saveHistoryInfoSuc(String message) {

    }

    private void saveHistoryInfo() {

        if (ProObjectUtils.INSTANCE.isLoginBean()){

            if (courseTextDetailBean != null){
                Videolength = courseTextDetailBean.getVideoLength();
            }

            if (video_player != null && video_player.mediaInterface != null){

                // For example, if completion set Lastviewingtime to 300 and the length is 300, 300
                // is kept. Otherwise a player position of 125000 gives 125.
                if (Lastviewingtime == Videolength){
                    Lastviewingtime = Videolength;
                }else {
                    Lastviewingtime = (int) (video_player.mediaInterface.getCurrentPosition() / 1000);
                }
            }


            // The stay time is cast to int for the request; the last two arguments are fixed at 0
            // and 1.
            int differTimeCast = (int) differTime;
            int progress = 0;
            LogUtils.d("保存历史记录信息 -- 视频总长度："+Videolength + ",视频进度条进度:" + Lastviewingtime + ",页面停留时长:" + differTimeCast + ",进度传递" + progress);

            mPresenter.saveHistoryInfo(HeaderUtils.getHeader(),
                    courseId,
                    Videolength, Lastviewingtime,
                    differTimeCast, 0, 1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results back to the Tencent SDK so its share flow can finish; the listener
        // callbacks do nothing here.
        Tencent.onActivityResultData(requestCode,resultCode,data, new IUiListener() {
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
    public void shareSuc(String message) {
        // Only the on-screen counter changes, mirrored in both share labels.
        forwardCount ++;
        play_detail_share_num1.setText(forwardCount + "");
        play_detail_share_num2.setText(forwardCount + "");
    }

}
