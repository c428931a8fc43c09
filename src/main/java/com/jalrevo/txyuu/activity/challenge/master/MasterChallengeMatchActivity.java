/*
 * Shows the player's avatar, nickname and cure-bean count, then on each resume starts a waiting
 * animation, a one-second countdown and a match request over the shared WebSocket. The socket
 * listener hands a match result to mHandler as message 6, which stops the animation and timer and
 * opens the PK screen with both beans. Message 3 counts the 15 seconds down and stops the waiting
 * if no match has arrived. Answer and escape replies are kept in static fields for other screens.
 * Leaving through the header or the back key sends a cancel request first.
 */
package com.jalrevo.txyuu.activity.challenge.master;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.bean.challenge.MasterEscapeBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkAnswerBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkBean;
import com.jalrevo.txyuu.http.ParamHelper;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.utils.WebSocketUtils;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.TimerUtils;
import wzp.libs.widget.CircleImageView;

/**
 * 开始匹配，带倒计时
 */
public class MasterChallengeMatchActivity extends BaseActivity {

    @BindView(R.id.challenge_master_match_avatar)
    CircleImageView challenge_master_match_avatar;
    @BindView(R.id.challenge_master_match_nickname)
    TextView challenge_master_match_nickname;
    @BindView(R.id.challenge_master_match_curebean)
    TextView challenge_master_match_curebean;

    @BindView(R.id.master_challenge_match_anim_iv)
    ImageView master_challenge_match_anim_iv;
    /**
     * Taken from the image view's background in onResume and null until then, so every stop call
     * checks it first.
     */
    private AnimationDrawable anim;

    private TimerUtils timerUtils;
    private WebSocketUtils webSocketUtils;
    private ChallengeInfoBean challengeInfoBean;
    private MasterPkBean masterPkBean = null;
    private String userId = "";
    /**
     * Reset to 15 on every resume and decremented once per timer tick, so after 15 ticks without a
     * match it reaches 0 and the waiting ends.
     */
    private int second = 15; //匹配超时时间
    //与服务器交互数据：匹配成功、提交答案、退出（放弃答题）
    public static MasterPkAnswerBean masterPkAnswerBean;
    public static MasterEscapeBean masterEscapeBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_master_challenge_match;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(MasterChallengeMatchActivity.this, 0);
        bHeadView.setBackgroundColor(mContext.getResources().getColor(R.color.color_00AC64));
        bHeadView.setTitleColor(mContext.getResources().getColor(R.color.white));
        bHeadView.setBackArrow(R.drawable.ic_back1);
        bHeadView.setTitle("匹配对手");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initValues() {
        // Reads the challenge info passed under ACTIVITY_DATA; when it is absent the three views
        // keep their layout content, and the same bean is later forwarded to the PK screen.
        challengeInfoBean = (ChallengeInfoBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");
        if (challengeInfoBean != null) {
            GlideUtils.getInstance().loadPic(mContext, challengeInfoBean.getHeadUrl(), challenge_master_match_avatar, R.drawable.ic_default_avatar);
            challenge_master_match_nickname.setText(challengeInfoBean.getNikeName());
            challenge_master_match_curebean.setText(challengeInfoBean.getCureBean() + "");
        }
        LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
        if (loginBean != null) {
            // Without a stored login, userId keeps its initial value, and that value is what both
            // the match and cancel requests carry.
            userId = loginBean.getAppuserId();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt and restarted on every resume, so returning to this screen shows the animation
        // running again after a timeout or match has stopped it.
        master_challenge_match_anim_iv.setBackgroundResource(R.drawable.challenge_match);
        anim = (AnimationDrawable) master_challenge_match_anim_iv.getBackground();
        anim.start();
        second = 15;
        // Any earlier timer is closed first so it does not keep posting ticks into mHandler
        // alongside the new one, which posts what 3 at a 1000 ms period.
        if (timerUtils != null) {
            timerUtils.closeTimer();
        }
        timerUtils = new TimerUtils(mHandler);
        timerUtils.setTriggerLimit(-1).setTime(0, 1000).setNotifyWhat(3);
        timerUtils.startTimer();
        // Clearing the previous result lets the timeout check in case 3 apply again to this new
        // request.
        masterPkBean = null;
        String message = ParamHelper.challenge(userId);
        LogUtils.d("发送匹配message:" + message);
        webSocketUtils = WebSocketUtils.getInstance();
        webSocketUtils.sendMessage(message);
        webSocketUtils.setOnWebSocketListener(new WebSocketUtils.OnWebSocketLinstner() {
            @Override
            public void onMatchSuccess(MasterPkBean masterPkBean) {
                MasterChallengeMatchActivity.this.masterPkBean = masterPkBean;
                // Copied to a local because onDestroy sets mHandler to null; a match reported
                // after destruction is dropped instead of posted, and posting moves the navigation
                // onto the handler's thread.
                Handler handler = mHandler;
                if (masterPkBean != null && handler != null) {
                    handler.obtainMessage(6, masterPkBean).sendToTarget();
                }
            }

            @Override
            public void onAnswerSuccess(MasterPkAnswerBean bean) { //提交答案后，在这里传递数据给其他页面
                masterPkAnswerBean = bean;
            }

            @Override
            public void onEscapeSuccess(MasterEscapeBean bean) {
                masterEscapeBean = bean;
            }
        });
    }

    @Override
    public void headOperate(int operate) {
        // Every header operation, whatever its code, is treated as leaving: cancel the match, then
        // close.
        cancelMatch();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key sends the cancel; the event still falls through to the default
            // handling, so the usual back behaviour follows.
            cancelMatch();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks and match messages are removed and the handler nulled so no late message
        // opens the PK screen from a destroyed activity.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (timerUtils != null) {
            timerUtils.closeTimer();
            timerUtils = null;
        }
        if (anim != null) {
            anim.stop();
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Example: second starts at 15, each tick subtracts one, and the 15th tick makes
                // it 0; only if masterPkBean is still null then are the animation and timer
                // stopped, while the screen stays open.
                case 3: //倒计时，匹配超时
                    second--;
                    if (masterPkBean == null && second == 0) { //匹配超时
                        if (anim != null) {
                            anim.stop();
                        }
                        if (timerUtils != null) {
                            timerUtils.closeTimer();
                        }
                    }
                    break;
                // Match found: stop waiting and open the PK screen with the challenge info and the
                // stored match data, which is the same object sent as msg.obj.
                case 6:
                    if (anim != null) {
                        anim.stop();
                    }
                    if (timerUtils != null) {
                        timerUtils.closeTimer();
                    }
                    ARouterUtils.toMasterChallengePkActivity(challengeInfoBean, masterPkBean);
                    break;
            }
        }
    };

    /**
     * 取消匹配
     */
    private void cancelMatch() {
        String message = ParamHelper.masterChallengeCloseRequest(4, userId);
        LogUtils.d("发送取消匹配请求：" + message);
        // Uses the instance obtained in onResume, so this relies on onResume having run before the
        // header or back key is handled.
        webSocketUtils.sendMessage(message);
    }

}
