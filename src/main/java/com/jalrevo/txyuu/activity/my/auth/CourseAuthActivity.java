/*
 * Shows one course that is awaiting the user's approval and lets the user approve it. initValues
 * reads a CourseAuthListBean from the launching intent under "ACTIVITY_DATA" and asks the
 * presenter for the course details. getDocClassroomDetailSuc then fills in the video player or
 * image, the author's avatar, name and foldable profile, the title, the time and the HTML body,
 * and sets the approve button's state from isApprove. Tapping the button sends the bean's approve
 * GUID, and authSuc then greys the button out and disables it. The lifecycle overrides pause,
 * resume and release the shared Jzvd player along with the screen.
 */
package com.jalrevo.txyuu.activity.my.auth;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomDetailBean;
import com.jalrevo.txyuu.bean.my.auth.CourseAuthListBean;
import com.jalrevo.txyuu.contract.my.auth.CourseAuthContract;
import com.jalrevo.txyuu.model.my.auth.CourseAuthModel;
import com.jalrevo.txyuu.presenter.my.auth.CourseAuthPresenter;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.HtmlUtils;
import com.jalrevo.txyuu.widget.TxyuuJzvdstd;

import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.GlideUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.CircleImageView;

@Route(path = "/activity/course_auth")
public class CourseAuthActivity extends BaseActivity<CourseAuthPresenter> implements CourseAuthContract.View {

    @BindView(R.id.course_auth_player)
    TxyuuJzvdstd course_auth_player;
    @BindView(R.id.course_auth_pic)
    ImageView course_auth_pic;
    @BindView(R.id.course_auth_avatar)
    CircleImageView course_auth_avatar;
    @BindView(R.id.course_auth_nickname)
    TextView course_auth_nickname;
    @BindView(R.id.course_auth_introduce)
    TextView course_auth_introduce;
    @BindView(R.id.course_auth_introduce_fold)
    ImageView course_auth_introduce_fold;
    @BindView(R.id.course_auth_title)
    TextView course_auth_title;
    @BindView(R.id.course_auth_time)
    TextView course_auth_time;
    @BindView(R.id.course_auth_webview)
    WebView course_auth_webview;
    @BindView(R.id.course_auth_auth)
    TextView course_auth_auth;

    /**
     * Holds the launch data. The approve button's click handler reads its approve GUID, so it
     * depends on initValues having set this field.
     */
    private CourseAuthListBean courseAuthListBean;
    private String courseId;
    private String userId;
    /**
     * Set from the detail result. Only the values 4 and 5 make a media view visible; any other
     * value shows neither the player nor the image.
     */
    private int courseType;
    /**
     * Holds the full line count of the profile text, measured before the text is collapsed;
     * expanding restores this many lines.
     */
    private int introduceLineCount;

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("认证内容");
    }

    @Override
    protected void initValues() {
        courseAuthListBean = (CourseAuthListBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");
        // Without launch data no detail request is sent, so the views stay unfilled.
        if (courseAuthListBean == null) return;
        courseId = courseAuthListBean.getCourseId();
        userId = courseAuthListBean.getUserId();
        LogUtils.d("courseId:" + courseId + ",userId:" + userId);
        // The result arrives in getDocClassroomDetailSuc.
        mPresenter.getDocClassroomDetail(HeaderUtils.getHeader(), courseId, userId);
    }

    @Override
    protected void initListener() {
        course_auth_introduce_fold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow's tag string records the fold state. The down tag means collapsed, so
                // a tap expands the text to introduceLineCount lines and flips the tag to up; any
                // other tag collapses the text back to one line.
                if (((String) course_auth_introduce_fold.getTag()).equals("R.drawable.ic_arrow_down")) {
                    course_auth_introduce_fold.setImageResource(R.drawable.ic_arrow_up_gray);
                    course_auth_introduce_fold.setTag("R.drawable.ic_arrow_up");
                    course_auth_introduce.setLines(introduceLineCount);
                } else {
                    course_auth_introduce_fold.setImageResource(R.drawable.ic_arrow_down_gray);
                    course_auth_introduce_fold.setTag("R.drawable.ic_arrow_down");
                    course_auth_introduce.setLines(1);
                }
            }
        });
        course_auth_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back in authSuc.
                mPresenter.auth(HeaderUtils.getHeader(), courseAuthListBean.getApproveGuid());
            }
        });
    }

    @Override
    public void headOperate(int type) {
        finish();
    }

    @Override
    public void getDocClassroomDetailSuc(DocClassroomDetailBean result) {
        courseType = result.getType();
        if (courseType == 4) {//视频
            course_auth_player.setVisibility(View.VISIBLE);
            // The video URL is URL-encoded before it is handed to the player.
            course_auth_player.setUp(EncryptionUtils.urlEncode(result.getVideoUrl()), "");
            GlideUtils.getInstance().loadPicList(mContext, result.getImageUrl(), course_auth_player.thumbImageView, R.drawable.ic_error5);
            course_auth_player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            course_auth_player.setShadeGone();
        } else if (courseType == 5) {//图文
            course_auth_pic.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().loadPicList(mContext, result.getImageUrl(), course_auth_pic, R.drawable.ic_error5);
        }

        GlideUtils.getInstance().loadPicList(mContext, result.getHeadUrl(), course_auth_avatar, R.drawable.ic_default_avatar);
        course_auth_nickname.setText(result.getNikeName());
        // An empty profile is replaced by a fixed placeholder after the same label prefix.
        course_auth_introduce.setText(StringUtils.isEmpty(result.getPersonalProfile()) ? "个人简介：暂无个人简介" : ("个人简介：" + result.getPersonalProfile()));
        // The count is taken after setText and before any setLines call, so it covers the full
        // text. For example, 3 lines collapse to 1 and the fold arrow is shown with the down tag,
        // while 1 line leaves the arrow untouched.
        introduceLineCount = course_auth_introduce.getLineCount();
        if (introduceLineCount > 1) {
            course_auth_introduce.setLines(1);
            course_auth_introduce_fold.setVisibility(View.VISIBLE);
            course_auth_introduce_fold.setImageResource(R.drawable.ic_arrow_down_gray);
            course_auth_introduce_fold.setTag("R.drawable.ic_arrow_down");
        }
        LogUtils.d("简介行数---------------" + introduceLineCount);
        course_auth_title.setText(result.getTitle());
        course_auth_time.setText(result.getPublishTime());
        // A text zoom of 80 renders the body at 80% of the default text size.
        course_auth_webview.getSettings().setTextZoom(80);
        // The base URL and history URL are both null. Empty content is passed to HtmlUtils as an
        // empty string rather than null.
        course_auth_webview.loadDataWithBaseURL(
                null,
                HtmlUtils.getNewContent(StringUtils.isEmpty(result.getContent()) ? "" : result.getContent())
                , "text/html", "utf-8", null);

        // An isApprove of 1 gives a grey, disabled button; any other value gives a green,
        // clickable one.
        course_auth_auth.setBackgroundColor(result.getIsApprove() == 1 ? getResources().getColor(R.color.color_d4) : getResources().getColor(R.color.color_51BDA3));
        course_auth_auth.setEnabled(!(result.getIsApprove() == 1));
    }

    @Override
    public void authSuc(String msg) {
        ToastUtils.showToast(mContext, "认证成功");
        // This is the same grey, disabled state as an already-approved course, so a second
        // approval cannot be sent from this screen.
        course_auth_auth.setBackgroundColor(getResources().getColor(R.color.color_d4));
        course_auth_auth.setEnabled(false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键先交给播放器处理，已处理则不再继续
            if (Jzvd.backPress()) {
                return false;
            }
        }
        // Keys other than back, and back presses the player did not consume, go to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the shared player that onPause paused.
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
        // Releases every player instance so that playback does not outlive the screen.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_course_auth;
    }

    @Override
    protected CourseAuthPresenter initPresenter() {
        return new CourseAuthPresenter(new CourseAuthModel(), this);
    }

}
