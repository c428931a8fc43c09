/*
 * Shows the outcome of a quiz. initValues reads the score, bean count, wrong count, the
 * course-result JSON and a result message from intent extras, loads the logged-in user's avatar
 * and switches between the pass and fail layouts. Listeners open the bean ranking, return
 * RESULT_OK to the caller for reviewing wrong answers, close this screen together with the quiz to
 * retry, or share the score. A share-success listener on ShareHelper reports the share through the
 * presenter, and onDestroy removes that listener again.
 */
package com.jalrevo.txyuu.activity.college;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.QuickTestResultBean;
import com.jalrevo.txyuu.contract.college.QuickTestResultContract;
import com.jalrevo.txyuu.model.college.QuickTestResultModel;
import com.jalrevo.txyuu.presenter.college.QuickTestResultPresenter;
import com.jalrevo.txyuu.share.ShareHelper;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.reflect.Type;

import wzp.libs.utils.LogUtils;
import wzp.libs.widget.CircleImageView;

/**
 * 快速测验结果
 */
@Route(path = "/activity/quick_test_result")
public class QuickTestResultActivity extends BaseActivity<QuickTestResultPresenter> implements QuickTestResultContract.View {

    @BindView(R.id.test_result_avatar)
    CircleImageView test_result_avatar;
    @BindView(R.id.test_result_title)
    TextView test_result_title;
    @BindView(R.id.test_result_ll)
    LinearLayout test_result_ll;
    @BindView(R.id.test_result_error_count)
    TextView test_result_error_count;
    @BindView(R.id.test_result_again)
    TextView test_result_again;
    @BindView(R.id.test_result_score)
    TextView test_result_score;
    @BindView(R.id.test_result_bean)
    TextView test_result_bean;
    @BindView(R.id.test_result_look_rank)
    TextView test_result_look_rank;
    @BindView(R.id.test_result_look_error)
    TextView test_result_look_error;

    @BindView(R.id.quick_test_result_share)
    TextView quick_test_result_share;


    private String json; //QuickTestResultBean 的json


    private String result;


    private int score = 0;//测试成绩
    private int errorCount = 0; //错题数量
    private int bean = 0;//医豆数量

    private QuickTestResultBean quickTestResultBean;

    private String courseId;//课程id


    @Override
    protected QuickTestResultPresenter initPresenter() {
        return new QuickTestResultPresenter(new QuickTestResultModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_quick_test_result;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("测验结果");


    }

    @Override
    protected void initValues() {

        // The logged-in user comes from a shared holder. It must be set before this screen opens,
        // since getHeadUrl is called on it directly.
        LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;

//        头像
        GlideUtils.getInstance().loadPic(mContext, loginBean.getHeadUrl(), test_result_avatar, R.drawable.ic_default_avatar3);

        Intent intent = getIntent();
        // Missing int extras default to 0, so an absent score shows 0 and leaves the wrong-answers
        // button visible.
        score = intent.getIntExtra("ACTIVITY_INT1", 0);
        bean = intent.getIntExtra("ACTIVITY_INT2", 0);
        errorCount = intent.getIntExtra("ACTIVITY_INT3", 0);
        LogUtils.d("测验得分：" + score + ",答错题数：" + errorCount + ",测验所得医豆：" + bean);
        json = intent.getStringExtra("ACTIVITY_STRING1");

        Gson gson = new Gson();
        Type listTypes = new TypeToken<QuickTestResultBean>() {
        }.getType();

        // The parsed record supplies the course id for the share report and the title and image
        // for the share dialog, so json must parse to a non-null value.
        quickTestResultBean = gson.fromJson(json, listTypes);
        courseId = quickTestResultBean.getCourseId();


        result = intent.getStringExtra("ACTIVITY_STRING2");


        // Pass or fail is decided only by whether the message contains 成功, not by the score. The
        // fail branch shows the wrong count and the retry button, and result must not be null.
        if (result.contains("成功")) {
            test_result_title.setText("恭喜您，通过测试");
            test_result_ll.setVisibility(View.GONE);
            test_result_again.setVisibility(View.GONE);
        } else {
            test_result_title.setText("很遗憾，测试未通过");
            test_result_ll.setVisibility(View.VISIBLE);
            test_result_error_count.setText("本次考核答错 " + errorCount + " 题");
            test_result_again.setVisibility(View.VISIBLE);
        }

        // Only a perfect score hides the wrong-answers button, whether or not the test was passed.
        if (score == 100){
            test_result_look_error.setVisibility(View.GONE);
        }else {
            test_result_look_error.setVisibility(View.VISIBLE);
        }


        // Appending an empty string turns the int into text, so setText receives a string rather
        // than an int resource id.
        test_result_score.setText(score + "");
        test_result_bean.setText(bean + "");


    }

    @Override
    protected void initListener() {


//        查看医豆榜
        test_result_look_rank.setOnClickListener(view -> {
            ARouterUtils.toRankBeanActivity();
        });

//        测验错题
        test_result_look_error.setOnClickListener(view -> {

            // RESULT_OK goes back to the activity that started this one for a result, and
            // finishing returns control to it.
            setResult(RESULT_OK);
            finish();

        });


//        再试一次
        test_result_again.setOnClickListener(view -> {
            // Passes both this class and QuickTestActivity to the base class's
            // finishSpecifiedActivity. The header button and the back key make the same call.
            finishSpecifiedActivity(QuickTestResultActivity.class, QuickTestActivity.class);

        });


//        分享
        quick_test_result_share.setOnClickListener(view -> {
            // The share title combines the course title from the parsed record with the displayed
            // score.
            String msgTitle = "我在“" + quickTestResultBean.getTitle() + "”的课堂测验中得了" + score + "分";

            String msgText = "赶快来跟我一起加入新E疗吧";

            String picUrl = quickTestResultBean.getImageUrl();

            ShareHelper.getInstant().showShareUrlDialog(
                    this, msgTitle, msgText, picUrl);
        });


        ShareHelper.getInstant().setOnShareSucListener(new ShareHelper.ShareSucListener() {
            @Override
            public void onShareSuc() {
                // Reports a completed share for this course, using the course id from the result
                // record.
                mPresenter.shareQuickTest(HeaderUtils.getHeader(), courseId);
            }
        });

    }

    @Override
    public void headOperate(int flag) {
        finishSpecifiedActivity(QuickTestResultActivity.class, QuickTestActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the header button, and super.onKeyDown still runs
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishSpecifiedActivity(QuickTestResultActivity.class, QuickTestActivity.class);
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is handed to the Tencent SDK so it can complete a share started
        // from this screen. The outcome callbacks are left empty.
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
    public void shareQuickTestSuc(String msg) {

    }

    @Override
    protected void onDestroy() {
        // Removes the listener that initListener set on the helper, so a later share success is
        // not reported through this screen's presenter.
        ShareHelper.getInstant().setOnShareSucListener(null);
        super.onDestroy();
    }
}
