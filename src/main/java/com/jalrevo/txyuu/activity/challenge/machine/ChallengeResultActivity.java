/*
 * Shows the outcome of a quiz match against a computer opponent and reports it to the server. On
 * setup the activity reads a ChallengeInfoBean from the launching intent and compares the player's
 * and the machine's correct-answer counts. It fills a lower-score column and a higher-score column
 * with avatar, nickname, score and reward, then hands roomKey and isVictory to the presenter. The
 * challengeResult and personCorrectCount values set there are read again when the share button
 * builds its text. The header action, the back key and both navigation buttons all end in a call
 * to finishAllActivityExcept.
 */
package com.jalrevo.txyuu.activity.challenge.machine;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.contract.challenge.ChallengeResultContract;
import com.jalrevo.txyuu.model.challenge.ChallengeResultModel;
import com.jalrevo.txyuu.presenter.challenge.ChallengeResultPresenter;
import com.jalrevo.txyuu.share.ShareHelper;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import wzp.libs.utils.LogUtils;
import wzp.libs.widget.CircleImageView;

/**
 * 人机对战答题结果
 */
@Route(path = "/activity/challenge_result")
public class ChallengeResultActivity extends BaseActivity<ChallengeResultPresenter> implements ChallengeResultContract.View {
    /**
     * The *_failure views form the column for the lower score and the *_suc views the column for
     * the higher score; on a tie the player is placed in the failure column.
     */
    @BindView(R.id.result_tv_failure)
    TextView result_tv_failure;
    @BindView(R.id.result_avatar_failure)
    CircleImageView result_avatar_failure;
    @BindView(R.id.result_nickname_failure)
    TextView result_nickname_failure;
    @BindView(R.id.result_score_failure)
    TextView result_score_failure;
    @BindView(R.id.result_curebean_failure)
    TextView result_curebean_failure;
    @BindView(R.id.result_tv_suc)
    TextView result_tv_suc;
    @BindView(R.id.result_avatar_suc)
    CircleImageView result_avatar_suc;
    @BindView(R.id.result_nickname_suc)
    TextView result_nickname_suc;
    @BindView(R.id.result_score_suc)
    TextView result_score_suc;
    @BindView(R.id.result_curebean_suc)
    TextView result_curebean_suc;
    @BindView(R.id.result_correct_count)
    TextView result_correct_count;
    @BindView(R.id.challenge_share)
    Button challenge_share;
    @BindView(R.id.continue_challenge)
    Button continue_challenge;
    @BindView(R.id.to_challenge_index)
    Button to_challenge_index;

    /**
     * Null when the intent carried no ACTIVITY_DATA object; then the fields below keep their
     * defaults and only the submit call runs.
     */
    private ChallengeInfoBean challengeInfoBean;
    /**
     * challengeResult holds the outcome word appended to the share title; roomKey starts as an
     * empty string so the submit call gets a non-null key even without a bean.
     */
    private String challengeResult, roomKey = "";
    private int personCorrectCount = 0;
    private int machineCorrectCount = 0;

    /**
     * Sent to the server as the match outcome; it stays false on a loss, on a tie and when no bean
     * arrived.
     */
    private boolean isVictory = false;
    @Override
    protected ChallengeResultPresenter initPresenter() {
        // The presenter receives this activity as its View, so submitMachineResultSuc below is the
        // callback it reaches.
        return new ChallengeResultPresenter(new ChallengeResultModel(),this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this,0);
        bHeadView.setTitleColor(mContext.getResources().getColor(R.color.white));
        bHeadView.setBackgroundColor(mContext.getResources().getColor(R.color.color_00AC64));
        bHeadView.setBackArrow(R.drawable.ic_back1);
        bHeadView.setTitle("对战");
    }

    @Override
    protected void initValues() {
        // The launching intent must carry an extras bundle; if the bundle lacks ACTIVITY_DATA the
        // cast yields null and the whole display block is skipped.
        challengeInfoBean = (ChallengeInfoBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");
        if (challengeInfoBean!=null){
            roomKey = challengeInfoBean.getRoomKey();
            personCorrectCount = challengeInfoBean.getPersonCorrectCount();
            machineCorrectCount = challengeInfoBean.getMachineCorrectCount();
            // Player behind: the player goes in the failure column and the machine, with an empty
            // image URL and the default avatar, in the success column. Scores are ten points per
            // correct answer, so 3 correct shows 30, and neither side earns beans.
            if (personCorrectCount < machineCorrectCount){
                GlideUtils.getInstance().loadPic(mContext,challengeInfoBean.getHeadUrl(),result_avatar_failure,R.drawable.ic_default_avatar);
                result_nickname_failure.setText(challengeInfoBean.getNikeName());
                result_score_failure.setText(""+personCorrectCount * 10);
                result_curebean_failure.setText("+0");

                GlideUtils.getInstance().loadPic(mContext,"",result_avatar_suc,R.drawable.ic_default_avatar);
                result_nickname_suc.setText("机器人");
                result_score_suc.setText(""+machineCorrectCount * 10);
                result_curebean_suc.setText("+0");
                // The headline count is the winner's correct answers, here the machine's.
                result_correct_count.setText("最高答对" + machineCorrectCount +"题");
                isVictory = false;
                challengeResult = "失败";
            }else if (personCorrectCount > machineCorrectCount){
                GlideUtils.getInstance().loadPic(mContext,"",result_avatar_failure,R.drawable.ic_default_avatar);
                result_nickname_failure.setText("机器人");
                result_score_failure.setText(""+machineCorrectCount * 10);
                result_curebean_failure.setText("+0");

                GlideUtils.getInstance().loadPic(mContext,challengeInfoBean.getHeadUrl(),result_avatar_suc,R.drawable.ic_default_avatar);
                result_nickname_suc.setText(challengeInfoBean.getNikeName());
                result_score_suc.setText(""+personCorrectCount * 10);
                result_curebean_suc.setText("+" + challengeInfoBean.getMachineChallengeBean());
                result_correct_count.setText("最高答对" + personCorrectCount +"题");
                isVictory = true;
                challengeResult = "胜利";
            }else if (personCorrectCount == machineCorrectCount){
                result_tv_failure.setText("平手");
                result_tv_suc.setText("平手");
                GlideUtils.getInstance().loadPic(mContext,challengeInfoBean.getHeadUrl(),result_avatar_failure,R.drawable.ic_default_avatar);
                result_nickname_failure.setText(challengeInfoBean.getNikeName());
                result_score_failure.setText(""+personCorrectCount * 10);
                result_curebean_failure.setText("+0");

                GlideUtils.getInstance().loadPic(mContext,"",result_avatar_suc,R.drawable.ic_default_avatar);
                result_nickname_suc.setText("机器人");
                result_score_suc.setText(""+machineCorrectCount * 10);
                result_curebean_suc.setText("+0");
                result_correct_count.setText("最高答对" + machineCorrectCount +"题");
                isVictory = false;
                challengeResult = "平手";
            }

        }
        // Runs even with no bean, in which case an empty roomKey is submitted with isVictory
        // false.
        LogUtils.d("提交人机挑战结果-参数 - roomKey：" + roomKey +",isVictory:" + isVictory);
        mPresenter.submitMachineResult(HeaderUtils.getHeader(),roomKey,isVictory);

    }

    @Override
    protected void initListener() {
        challenge_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is built at click time from the fields set in initValues, and the score
                // is again correct answers times ten, so 4 correct reads 40.
                String title = "“新E疗”人机挑战"+challengeResult;
                String content = "我在新e疗的挑战中获得了" + (personCorrectCount * 10) +"分，赶快来新E疗跟我一起挑战吧";
                // Passes the player's avatar URL as the last argument, or null when no bean was
                // received.
                String url = challengeInfoBean == null ? null : challengeInfoBean.getHeadUrl();
                ShareHelper.getInstant().showShareUrlDialog(ChallengeResultActivity.this,title,content,url);
            }
        });
        continue_challenge.setOnClickListener(v -> {
            // Also passes ChallengeMatchActivity, which no other exit path does.
            finishAllActivityExcept(MainActivity.class,ChallengeMatchActivity.class);
        });

        to_challenge_index.setOnClickListener(v -> {
            finishAllActivityExcept(MainActivity.class);
        });

    }

    @Override
    public void headOperate(int operate) {
        // Any header operation takes the same path as the back key and the index button, whatever
        // value operate holds.
        finishAllActivityExcept(MainActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This call runs before super.onKeyDown, so the default back-key handling still follows
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAllActivityExcept(MainActivity.class);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_result;
    }

    @Override
    public void submitMachineResultSuc(String data) {

    }
}
