/*
 * Builds the college home screen: it binds the header, banner, eight module shortcuts,
 * announcement bar, paged subject-category grid and a tab grid over a non-swipeable pager of list
 * fragments. Most content arrives through the presenter, which initValues and onResume ask for
 * data; results return through the matching Suc and Fail callbacks, which fill the views.
 * bannerBeanArrayList is shared between the banner callback and the banner click listener, and
 * mPointSpace is shared between the dot layout listener and the category page-scroll listener.
 * fragList and collegeTabTvBeanArrayList share one index per tab, which the tab click handler
 * relies on. fc_cycleviewpager is null until initViews runs, so banner callbacks need initViews
 * first.
 */
package com.jalrevo.txyuu.fragment;

import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.adapter.SubjectClassifyCollegeAdapter;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.college.BannerBean;
import com.jalrevo.txyuu.bean.college.CollegeTabTvBean;
import com.jalrevo.txyuu.bean.college.PublicMessageBean;
import com.jalrevo.txyuu.bean.college.SixModuleBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyTabTvBean;
import com.jalrevo.txyuu.contract.college.CollegeFragmentContract;
import com.jalrevo.txyuu.model.college.CollegeFragmentModel;
import com.jalrevo.txyuu.presenter.college.CollegeFragmentPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.function.cycle.CycleViewPager;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.SplitUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.able.OnItemClickListener;
import wzp.libs.widget.adapter.FraViewPagerAdapter;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;
import wzp.libs.widget.adapter.ViewPagerAdapter;
import wzp.libs.widget.viewpager.AdjustHeightViewPager;
import wzp.libs.widget.viewpager.ControlScrollViewPager;

/**
 * Acts as the View side of CollegeFragmentContract, so the presenter created in initPresenter
 * calls back into the Suc and Fail methods below.
 */
public class CollegeFragment extends BaseFragment<CollegeFragmentPresenter> implements CollegeFragmentContract.View {
    @BindView(R.id.fc_linear_search)
    LinearLayout fc_linear_search;

    @BindView(R.id.fc_iv_scan)
    ImageView fc_iv_scan;

    @BindView(R.id.fc_tv_address)
    TextView fc_tv_address;

    @BindView(R.id.fc_iv_course)
    ImageView fc_iv_course;

    @BindView(R.id.fc_tv_course)
    TextView fc_tv_course;

    @BindView(R.id.fc_iv_my_classroom)
    ImageView fc_iv_my_classroom;

    @BindView(R.id.fc_tv_my_classroom)
    TextView fc_tv_my_classroom;

    @BindView(R.id.fv_iv_video_info)
    ImageView fv_iv_video_info;

    @BindView(R.id.fv_tv_video_info)
    TextView fv_tv_video_info;

    @BindView(R.id.fv_iv_doc_room)
    ImageView fv_iv_doc_room;

    @BindView(R.id.fv_tv_doc_room)
    TextView fv_tv_doc_room;

    @BindView(R.id.fv_iv_question)
    ImageView fv_iv_question;

    @BindView(R.id.fv_tv_question)
    TextView fv_tv_question;

    @BindView(R.id.fc_iv_circle)
    ImageView fc_iv_circle;

    @BindView(R.id.fc_tv_circle)
    TextView fc_tv_circle;

    @BindView(R.id.fc_iv_subject_test)
    ImageView fc_iv_subject_test;

    @BindView(R.id.fc_tv_subject_test)
    TextView fc_tv_subject_test;

    @BindView(R.id.fc_iv_quick_qa)
    ImageView fc_iv_quick_qa;

    @BindView(R.id.fc_tv_quick_qa)
    TextView fc_tv_quick_qa;

    @BindView(R.id.fc_tv_public_message)
    MarqueeView fc_tv_public_message;

    @BindView(R.id.relative_public_message)
    RelativeLayout relative_public_message;

    @BindView(R.id.fc_iv_public_message_close)
    ImageView fc_iv_public_message_close;

    @BindView(R.id.fc_linear_course)
    LinearLayout fc_linear_course;

    @BindView(R.id.fc_linear_my_classroom)
    LinearLayout fc_linear_my_classroom;

    @BindView(R.id.fv_linear_video_info)
    LinearLayout fv_linear_video_info;

    @BindView(R.id.fv_linear_doc_room)
    LinearLayout fv_linear_doc_room;

    @BindView(R.id.fv_linear_question)
    LinearLayout fv_linear_question;

    @BindView(R.id.fc_linear_circle)
    LinearLayout fc_linear_circle;

    @BindView(R.id.fc_linear_subject_test)
    LinearLayout fc_linear_subject_test;

    @BindView(R.id.fc_linear_quick_qa)
    LinearLayout fc_linear_quick_qa;

    @BindView(R.id.fc_classify_point_whole)
    RelativeLayout fc_classify_point_whole;

    @BindView(R.id.fc_point_linear)
    LinearLayout fc_point_linear;

    @BindView(R.id.fc_point_move)
    ImageView fc_point_move;

    @BindView(R.id.fc_subject_classify_viewpager)
    AdjustHeightViewPager fc_subject_classify_viewpager;

    @BindView(R.id.rank_challenge_vp)
    ControlScrollViewPager rank_challenge_vp;

    @BindView(R.id.fc_tablayout)
    RecyclerView fc_tablayout;

    @BindView(R.id.fc_barlayout)
    AppBarLayout fc_barlayout;
    /**
     * Not bound by ButterKnife; it is a child fragment looked up in initViews.
     */
    private CycleViewPager fc_cycleviewpager;
    /**
     * Replaced on every banner success; mCycleViewListener indexes it by banner position, so it
     * must hold the same entries, in the same order, as the pictures handed to startCycle.
     */
    private List<BannerBean> bannerBeanArrayList = new ArrayList<>();
    /**
     * Fallback labels for the eight module shortcuts; index i pairs with defaultPics[i] and with
     * slot i of the icon and text lists built in the module callbacks.
     */
    private String[] defaultTvs = {"视频课程", "我的课堂", "头条视讯", "医师讲堂", "调查问卷", "圈子", "科目测评", "快速问答"};
    private int[] defaultPics = {R.drawable.ic_course, R.drawable.ic_classroom, R.drawable.ic_video_message
            , R.drawable.ic_doc_room, R.drawable.ic_questionnaire, R.drawable.ic_circle, R.drawable.ic_subject_test, R.drawable.ic_quick_qa};

    /**
     * Announcement text is appended here by getPublicMessageSuc; no shown code resets it, so later
     * successes add to what earlier ones left.
     */
    private String message = "";

    /**
     * Reassigned for every category page, so after loading it refers to the last page's adapter
     * only.
     */
    public SubjectClassifyCollegeAdapter subjectClassifyAdapter;
    /**
     * Pixel distance between the first two indicator dots; measured once in operatePoint's layout
     * listener and 0 before that, so the moving dot stays at the left edge until measured.
     */
    private int mPointSpace;
    /**
     * One RecyclerView per page of up to six subject categories, in page order.
     */
    private ArrayList<View> recyclerViewArrayList = new ArrayList<>();
    private ArrayList<CollegeTabTvBean> collegeTabTvBeanArrayList = new ArrayList<>();
    /**
     * One CollegeInfoListFragment per college tab, at the same index as the tab bean in
     * collegeTabTvBeanArrayList.
     */
    private ArrayList<Fragment> fragList = new ArrayList<>();
    /**
     * Never changed in the shown code, so every list request asks for page 1.
     */
    private int pageIndex = 1;

    @Override
    protected CollegeFragmentPresenter initPresenter() {
        return new CollegeFragmentPresenter(new CollegeFragmentModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_college;
    }

    @Override
    public void initViews() {
        // The banner is a fragment nested in the layout, so it is found through the child fragment
        // manager rather than by view id.
        fc_cycleviewpager = (CycleViewPager) getChildFragmentManager().findFragmentById(R.id.fc_cycleviewpager);
    }

    @Override
    public void initValues() {

        // The province is shown only when a login bean exists; otherwise the address view keeps
        // its layout visibility, and setMarquee can hide it later.
        LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
        if (loginBean != null) {
            fc_tv_address.setVisibility(View.VISIBLE);
            fc_tv_address.setText(loginBean.getProvince());
        }
        // These requests are fired back to back; their results arrive independently through the
        // callbacks, so no callback may assume another has already run.
        mPresenter.getSixModuleIcon();
        // Announcements need the login header, so logged-out users get the bar hidden instead of a
        // request.
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            mPresenter.getPublicMessage(HeaderUtils.getHeader());
        } else {
            relative_public_message.setVisibility(View.GONE);
        }
        mPresenter.getSubjectClassifyTabTv();
        mPresenter.getCollegeTabTv();
        // When the host activity's isScroll is 11, the app bar collapses with animation after an
        // 800 ms delay; the cast assumes the host is MainActivity.
        if (((MainActivity) getActivity()).isScroll == 11) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fc_barlayout.setExpanded(false, true);
                }
            },800);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banners are refreshed on every resume; when no user is logged in, the literal string
        // "null" is sent as the user id.
        mPresenter.getBannerList(ProObjectUtils.INSTANCE.isLoginBean() ? ProObjectUtils.INSTANCE.loginBean.getAppuserId() : "null");
    }

    @Override
    public void initListeners() {
        // Shortcuts either open their screen directly or, when login is required and missing, send
        // the user to MainActivity's login flow.
        fc_linear_search.setOnClickListener(view -> {
            ARouterUtils.toSearchActivity();
        });
        fc_iv_scan.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toScanActivity();
            } else {
                ((MainActivity) (getActivity())).toLoginActivity();
            }
        });

        //视频课程
        fc_linear_course.setOnClickListener(view -> {
            ARouterUtils.toCourseActivity();
        });

        //我的课堂
        fc_linear_my_classroom.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toClassroomActivity();
            } else {
                ((MainActivity) (getActivity())).toLoginActivity();
            }
        });

        //头条视讯
        fv_linear_video_info.setOnClickListener(view -> {
            ARouterUtils.toVideoInfoActivity();
        });

        //医师讲堂
        fv_linear_doc_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gate: no login bean opens login; a general practitioner goes straight in; anyone
                // else must have a group code, and an empty one only shows a toast. Example:
                // logged in, not a general practitioner, group code empty gives the toast.
                LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
                if (loginBean != null) {
                    if (!loginBean.isGeneralPractitioner()) {
                        if (StringUtils.isEmpty(loginBean.getGroupCode())) {
                            ToastUtils.showToast(mContext, "该功能仅针对合作点村医使用，请在个人信息添加您的合作点编号");
                        } else {
                            ARouterUtils.toDocClassroomActivity(13);
                        }
                    } else {
                        ARouterUtils.toDocClassroomActivity(13);
                    }
                } else {
                    ((MainActivity) (getActivity())).toLoginActivity();
                }
            }
        });

        //调查问卷
        fv_linear_question.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toQuestionListActivity();
            } else {
                ((MainActivity) (getActivity())).toLoginActivity();
            }
        });

        //圈子
        fc_linear_circle.setOnClickListener(view -> {
            ARouterUtils.toCircleMainActivity(0);
        });

        //科目测评
        fc_linear_subject_test.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toSubTestListActivity();
            } else {
                ((MainActivity) (getActivity())).toLoginActivity();
            }
        });

        //快速问答
        fc_linear_quick_qa.setOnClickListener(view -> {
            // Same gate as the doctor lecture shortcut above, but a pass opens the illness
            // submission screen.
            LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
            if (loginBean != null) {
                if (!loginBean.isGeneralPractitioner()) {
                    if (StringUtils.isEmpty(loginBean.getGroupCode())) {
                        ToastUtils.showToast(mContext, "该功能仅针对合作点村医使用，请在个人信息添加您的合作点编号");
                    } else {
                        ARouterUtils.toSubmitIllnessActivity();
                    }
                } else {
                    ARouterUtils.toSubmitIllnessActivity();
                }
            } else {
                ((MainActivity) (getActivity())).toLoginActivity();
            }
        });

        //公告关闭按钮
        fc_iv_public_message_close.setOnClickListener(view -> {
            relative_public_message.setVisibility(View.GONE);
        });

        //科目分类TAB点添加页面滑动监听
        fc_subject_classify_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Places the moving dot between pages; the +0.5f rounds to nearest before the int
                // cast. Example: mPointSpace 25, position 1, offset 0.5 gives 12.5 + 25 + 0.5 =
                // 38.
                int marginLeft = (int) (mPointSpace * positionOffset + position * mPointSpace + 0.5f);
                // The cast requires fc_point_move to sit inside a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fc_point_move.getLayoutParams();
                layoutParams.leftMargin = marginLeft;
                fc_point_move.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * cycleViewPager点击监听
     */
    private OnItemClickListener mCycleViewListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // position indexes the banner list; this listener is only passed to startCycle when
            // that list is non-empty.
            final BannerBean bean = bannerBeanArrayList.get(position);
            int carouselval = bean.getCarouselval();
            int type = bean.getType();
            String courseId = bean.getCourseId();
            LogUtils.d("点击轮播图时获取的courseId:" + courseId + ",展示类型：" + type);
            // carouselval 4 wins over type and opens the apply detail screen behind a login check;
            // otherwise type 1 or 2 opens video playback, 3 opens text detail, and any other type
            // does nothing.
            if (carouselval == 4) {
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    ARouterUtils.toApplyDetailActivity(courseId);
                } else {
                    ((MainActivity) (getActivity())).toLoginActivity();
                }

            } else {
                if (type == 1 || type == 2) {//跳转到视频相关的页面
                    ARouterUtils.toPlayDetailActivity(courseId, type);
                } else if (type == 3) {//跳转到头条视讯
                    ARouterUtils.toTextDetailActivity(courseId);
                }
            }


        }
    };


    /**
     * presenter回调
     */
    @Override
    public void getBannerListSuc(List<BannerBean> list) {
        // The list is copied so the click listener sees exactly these banners.
        bannerBeanArrayList.clear();
        bannerBeanArrayList.addAll(list);
        int size = list.size();
        // With at least one banner, URLs feed a 4000 ms carousel; with none, a single local error
        // image is shown with no click listener, so clicks never index an empty list.
        if (size >= 1) {
            String[] pics = new String[size];
            for (int i = 0; i < size; i++) {
                pics[i] = list.get(i).getUrl();
            }
            fc_cycleviewpager.setCycleTime(4000);
            fc_cycleviewpager.startCycle(pics, R.drawable.shape_point_normal, R.drawable.shape_point_focus, mCycleViewListener);
        } else {
            int[] pics = {R.drawable.ic_error5};
            fc_cycleviewpager.startCycle(pics, R.drawable.shape_point_normal, R.drawable.shape_point_focus, null);
        }
    }

    @Override
    public void getBannerListFail() {

        // Failure shows the same single error image as an empty result, with no click listener.
        int[] pics = {R.drawable.ic_error5};
        fc_cycleviewpager.startCycle(pics, R.drawable.shape_point_normal, R.drawable.shape_point_focus, null);
    }

    @Override
    public void getSixModuleIconSuc(List<SixModuleBean> list) {
        // The order of both lists must match defaultTvs and defaultPics, since all four are read
        // by the same index i.
        ArrayList<ImageView> iconViews = new ArrayList<>();
        iconViews.add(fc_iv_course);
        iconViews.add(fc_iv_my_classroom);
        iconViews.add(fv_iv_video_info);
        iconViews.add(fv_iv_doc_room);
        iconViews.add(fv_iv_question);
        iconViews.add(fc_iv_circle);
        iconViews.add(fc_iv_subject_test);
        iconViews.add(fc_iv_quick_qa);

        ArrayList<TextView> textViews = new ArrayList<>();
        textViews.add(fc_tv_course);
        textViews.add(fc_tv_my_classroom);
        textViews.add(fv_tv_video_info);
        textViews.add(fv_tv_doc_room);
        textViews.add(fv_tv_question);
        textViews.add(fc_tv_circle);
        textViews.add(fc_tv_subject_test);
        textViews.add(fc_tv_quick_qa);

        // Server data is used only when exactly eight entries arrive; any other count, including
        // zero, falls back to all defaults rather than mixing. defaultPics[i] is also passed as
        // Glide's fallback.
        if (list.size() == iconViews.size()) {
            for (int i = 0; i < list.size(); i++) {
                textViews.get(i).setText(list.get(i).getName());
                GlideUtils.getInstance().loadPic(mContext, list.get(i).getUrl(), iconViews.get(i), defaultPics[i]);
            }
        } else {
            // Fallback path: every slot gets its fixed label and local drawable.
            for (int i = 0; i < iconViews.size(); i++) {
                textViews.get(i).setText(defaultTvs[i]);
                GlideUtils.getInstance().loadPic(mContext, "", iconViews.get(i), defaultPics[i]);
            }
        }

    }

    @Override
    public void getSixModuleIconFail() {
        // Failure rebuilds the same eight-slot lists and always uses the defaults.
        ArrayList<ImageView> iconViews = new ArrayList<>();
        iconViews.add(fc_iv_course);
        iconViews.add(fc_iv_my_classroom);
        iconViews.add(fv_iv_video_info);
        iconViews.add(fv_iv_doc_room);
        iconViews.add(fv_iv_question);
        iconViews.add(fc_iv_circle);
        iconViews.add(fc_iv_subject_test);
        iconViews.add(fc_iv_quick_qa);

        ArrayList<TextView> textViews = new ArrayList<>();
        textViews.add(fc_tv_course);
        textViews.add(fc_tv_my_classroom);
        textViews.add(fv_tv_video_info);
        textViews.add(fv_tv_doc_room);
        textViews.add(fv_tv_question);
        textViews.add(fc_tv_circle);
        textViews.add(fc_tv_subject_test);
        textViews.add(fc_tv_quick_qa);


        for (int i = 0; i < iconViews.size(); i++) {
            textViews.get(i).setText(defaultTvs[i]);
            GlideUtils.getInstance().loadPic(mContext, "", iconViews.get(i), defaultPics[i]);
        }
    }

    @Override
    public void getPublicMessageSuc(List<PublicMessageBean> list) {

        // Each entry is appended as two spaces, its index, a colon and its content. Example:
        // contents "a" and "b" give "  0:a  1:b".
        for (int i = 0; i < list.size(); i++) {
            message += "  " + i + ":" + list.get(i).getContent();
        }

        // The marquee needs its content set before continueRoll restarts scrolling.
        fc_tv_public_message.setContent(message);
        fc_tv_public_message.continueRoll();

    }

    /**
     * Hides the announcement bar and address when logged out; the null checks let it run when the
     * views are not bound.
     */
    public void setMarquee() {
        if (!ProObjectUtils.INSTANCE.isLoginBean()) {
            if (relative_public_message != null) {
                relative_public_message.setVisibility(View.GONE);
            }
            if (fc_tv_address != null) {
                fc_tv_address.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getSubjectClassifyTabTvSuc(List<SubjectClassifyTabTvBean> list) {
        //操作点
        int pagerCount;
        int dataCount = list.size();
        // pagerCount is the ceiling of dataCount / 6. Example: 13 categories give 2 + 1 = 3 pages,
        // 12 give 2, and 0 give no pages.
        if (dataCount % 6 == 0) {
            pagerCount = dataCount / 6;
        } else {
            pagerCount = dataCount / 6 + 1;
        }
        // Dots are shown only when there is more than one page; operatePoint needs at least two
        // dots to measure spacing.
        if (pagerCount > 1) {
            fc_classify_point_whole.setVisibility(View.VISIBLE);
            operatePoint(pagerCount);
        } else {
            //不需要滑动隐藏点
            fc_classify_point_whole.setVisibility(View.GONE);
        }
        // Splits into chunks of six, so lists.get(i) exists for every i below pagerCount.
        List<List<SubjectClassifyTabTvBean>> lists = SplitUtils.splitList(list, 6);
        for (int i = 0; i < pagerCount; i++) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            // Each page gets its own three-column adapter holding at most six items.
            subjectClassifyAdapter = new SubjectClassifyCollegeAdapter(mContext, lists.get(i));
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(subjectClassifyAdapter);
            recyclerViewArrayList.add(recyclerView);
            final int finalI = i;
            subjectClassifyAdapter.setOnItemClickLitener(position -> {
                // Converts a page-local position to the overall category index. Example: page i =
                // 1, position 3 gives 3 + 6 = 9.
                ARouterUtils.toSubjectClassifyActivity(position + finalI * 6);
            });
        }
        // The pager shows every page accumulated in recyclerViewArrayList and starts on the first.
        fc_subject_classify_viewpager.setAdapter(new ViewPagerAdapter(recyclerViewArrayList));
        fc_subject_classify_viewpager.setCurrentItem(0);
    }

    /**
     * Adds pagerCount unselected dots, each after the first with a 15 px left margin, then
     * measures their spacing once layout has run.
     */
    private void operatePoint(int pagerCount) {
        //动态添加点
        for (int i = 0; i < pagerCount; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.shape_point_normal);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.leftMargin = 15;
            }
            fc_point_linear.addView(imageView, layoutParams);
        }
        // 监听布局完成，获取点间距
        fc_point_move.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Spacing is the second dot's left minus the first's. Example: lefts 0 and 25 give
                // 25. The listener removes itself so the measurement happens once.
                mPointSpace = fc_point_linear.getChildAt(1).getLeft()
                        - fc_point_linear.getChildAt(0).getLeft();
                fc_point_move.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
            }
        });

    }

    @Override
    public void getCollegeTabTvSuc(List<CollegeTabTvBean> list) {
        // An empty tab list returns early, which keeps list.get(0) below in range.
        if (list.size() == 0) return;
        // Tabs are appended with one fragment each, keeping the two lists index-aligned.
        collegeTabTvBeanArrayList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            fragList.add(new CollegeInfoListFragment());
        }
        rank_challenge_vp.setAdapter(new FraViewPagerAdapter(getChildFragmentManager(), fragList));
        // Swiping is disabled, so pages change only through the tab grid.
        rank_challenge_vp.setScrollable(false);
        rank_challenge_vp.setCurrentItem(0);
        // Tabs are laid out in a four-column grid.
        fc_tablayout.setLayoutManager(new GridLayoutManager(mContext, 4));
        fc_tablayout.setAdapter(collegeTabAdapter);
        collegeTabAdapter.setData(list);
        // Marks the first tab selected and loads page 1 of its type into the first fragment.
        list.get(0).setChecked(true);
        ((CollegeInfoListFragment) fragList.get(0)).request(list.get(0).getTypeId(), pageIndex);

    }

    /**
     * Created with the fragment; each bind sets the tab label, its click handler and its color
     * from the checked flag.
     */
    private RvBaseAdapter<CollegeTabTvBean> collegeTabAdapter = new RvBaseAdapter<>(R.layout.item_rv_college_tab
            , new RvBaseAdapter.OnBindViewListener<CollegeTabTvBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, CollegeTabTvBean bean, int pos) {
            holder.setText(R.id.college_tab_tv, bean.getName())
                    .setOnItemClickListener(v -> {
                        // A click switches the pager, requests data for that tab's type, then
                        // clears every checked flag, sets this one, and refreshes all rows so the
                        // colors redraw.
                        rank_challenge_vp.setCurrentItem(pos);
                        ((CollegeInfoListFragment) fragList.get(pos)).request(collegeTabTvBeanArrayList.get(pos).getTypeId(), pageIndex);

                        //修改checked
                        for (CollegeTabTvBean b : collegeTabAdapter.getData())
                            b.setChecked(false);
                        bean.setChecked(true);
                        collegeTabAdapter.notifyDataSetChanged();
                    });
            // The checked tab gets the highlight color; all others get the normal text color.
            if (bean.isChecked()) {
                holder.setTextColor(R.id.college_tab_tv, getResources().getColor(R.color.color_51BDA3));
            } else {
                holder.setTextColor(R.id.college_tab_tv, getResources().getColor(R.color.tv_42));
            }
        }
    });

}
