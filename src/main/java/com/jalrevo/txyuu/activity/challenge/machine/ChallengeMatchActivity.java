/*
 * Shows the opponent's avatar, nickname and bean amount from the intent's ChallengeInfoBean, plays
 * a frame animation for six seconds, then opens the PK screen with the same bean. initValues fills
 * the views. onResume starts the animation and posts the delayed hand-off on mHandler. onPause and
 * onDestroy remove pending callbacks, so leaving the screen cancels the hand-off.
 */
package com.jalrevo.txyuu.activity.challenge.machine;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;

import wzp.libs.widget.CircleImageView;

@Route(path = "/activity/challenge_match")
public class ChallengeMatchActivity extends BaseActivity {

    @BindView(R.id.challenge_match_avatar)
    CircleImageView challenge_match_avatar;
    @BindView(R.id.challenge_match_nickname)
    TextView challenge_match_nickname;
    @BindView(R.id.challenge_match_curebean)
    TextView challenge_match_curebean;
    @BindView(R.id.challenge_match_anim_iv)
    ImageView challenge_match_anim_iv;
    /**
     * Frame animation read from the image view's background in onResume. It is null until the
     * first onResume, which is why onDestroy checks it.
     */
    private AnimationDrawable anim;
    private ChallengeInfoBean challengeInfoBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_match;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter, so this screen makes no requests of its own.
        return null;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setBackgroundColor(mContext.getResources().getColor(R.color.color_00AC64));
        bHeadView.setTitleColor(mContext.getResources().getColor(R.color.white));
        bHeadView.setBackArrow(R.drawable.ic_back1);
        bHeadView.setTitle("人机匹配");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initValues() {
        //获取PK人员的头像、昵称、支付的健康豆
        challengeInfoBean = (ChallengeInfoBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");
        // getExtras() must not be null or the cast line throws. If the bean itself is missing, the
        // views keep their layout contents, and the null bean is still handed on in onResume.
        if (challengeInfoBean != null) {
            GlideUtils.getInstance().loadPic(mContext, challengeInfoBean.getHeadUrl(), challenge_match_avatar
                    , R.drawable.ic_default_avatar);
            challenge_match_nickname.setText(challengeInfoBean.getNikeName());
            // Appended to an empty string so setText receives text rather than a number.
            challenge_match_curebean.setText(challengeInfoBean.getCureBean() + "");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The background is set again and the animation started anew on each resume.
        challenge_match_anim_iv.setBackgroundResource(R.drawable.challenge_match);
        anim = (AnimationDrawable) challenge_match_anim_iv.getBackground();
        anim.start();
        // Posted again on each resume and removed in onPause. The six seconds therefore count from
        // the latest resume, and navigation happens only while the screen is in front.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                anim.stop();
                //匹配完毕，进入人机对战
                ARouterUtils.toChallengePkActivity(challengeInfoBean);

            }
        }, 6000);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending hand-off so the PK screen is not opened while this one is in the
        // background.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void headOperate(int type) {
        finish();
    }

    /**
     * Handles no messages itself; it only serves as the queue for the delayed runnable posted in
     * onResume.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (anim != null) {
            anim.stop();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // Nulled after clearing, so later code must not post to it.
            mHandler = null;
        }
    }
}
