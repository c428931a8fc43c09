/*
 * Matching screen for the new rank challenge: it shows the player's avatar, nickname and cure-bean
 * count, plays a looping animation and asks the server for an opponent over the shared WebSocket.
 * onResume starts a one-second timer and registers a match listener, and both feed mHandler, so
 * the timeout countdown and the server results are all handled in one place. A match or reconnect
 * result stops the timer and opens the PK screen. If 15 ticks pass with no result, a failure
 * dialog offers to leave or to retry. Every way out of the page first sends a cancel request and
 * closes the socket.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.MatchSucBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.ReConnectSucBean;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.http.ParamHelper;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.TimerUtils;
import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.dialog.ShowSwitchOperateDialog;

/**
 * 新段位挑战赛-匹配页面
 */
@Route(path = "/activity/master_challenge_match")
public class NewMasterChallengeMatchActivity extends BaseActivity {
    @BindView(R.id.challenge_master_match_avatar)
    CircleImageView challenge_master_match_avatar;
    @BindView(R.id.challenge_master_match_nickname)
    TextView challenge_master_match_nickname;
    @BindView(R.id.challenge_master_match_curebean)
    TextView challenge_master_match_curebean;
    @BindView(R.id.master_challenge_match_anim_iv)
    ImageView master_challenge_match_anim_iv;

    /**
     * Passed in under the extra "ACTIVITY_DATA"; it feeds the header views and is forwarded
     * unchanged to the PK screen or to a retry.
     */
    private ChallengeInfoBean challengeInfoBean;
    /**
     * Countdown in timer ticks, reset to 15 on each onResume; the timeout fires only when it
     * reaches exactly 0.
     */
    private int second = 15;
    private static final int MATCH_SUC = 4; // 匹配成功
    private static final int RECONNECT_SUC = 5; // 重连匹配成功
    /**
     * Non-null once a match result has arrived, which stops a tick that is already queued from
     * also showing the timeout dialog.
     */
    private MatchSucBean matchSucVo = null;
    private ReConnectSucBean reConnectSucVo = null;
    private TimerUtils timerUtils;
    private AnimationDrawable anim;
    private String appUserId;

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
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("匹配对手");
        bHeadView.setBackgroundColor(mContext.getResources().getColor(R.color.color_00AC64));
        bHeadView.setTitleColor(mContext.getResources().getColor(R.color.white));
        bHeadView.setBackArrow(R.drawable.ic_back1);
    }

    @Override
    protected void initValues() {
        // getExtras() must be non-null here; if the bean itself is missing, the three views just
        // keep their layout defaults.
        challengeInfoBean = (ChallengeInfoBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");
        if (challengeInfoBean != null) {
            GlideUtils.getInstance().loadPic(mContext, challengeInfoBean.getHeadUrl(), challenge_master_match_avatar, R.drawable.ic_default_avatar);
            challenge_master_match_nickname.setText(challengeInfoBean.getNikeName());
            // Concatenating with "" turns the value into text whatever its type, so setText never
            // reads a number as a string resource id.
            challenge_master_match_curebean.setText("" + challengeInfoBean.getCureBean());
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The animation is reset on every resume, so coming back to the page restarts the matching
        // visuals as well as the request.
        master_challenge_match_anim_iv.setBackgroundResource(R.drawable.challenge_match);
        anim = (AnimationDrawable) master_challenge_match_anim_iv.getBackground();
        anim.start();
        second = 15;
        // Closing the previous timer first stops two timers from both ticking the same countdown
        // after the page resumes again.
        if (timerUtils != null) {
            timerUtils.closeTimer();
        }
        timerUtils = new TimerUtils(mHandler);
        // The notify code 3 is the value that case 3 in mHandler handles, which makes each tick
        // one decrement of second.
        timerUtils.setTriggerLimit(-1).setTime(0l, 1000l).setNotifyWhat(3);
        timerUtils.startTimer();
        // Results are cleared so a match from an earlier visit cannot stop the new countdown from
        // timing out.
        matchSucVo = null;
        reConnectSucVo = null;
        LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
        if (loginBean != null) {
            appUserId = loginBean.getAppuserId();
        }
        LogUtils.d("appUserId:" + appUserId);
        // If no login is cached, appUserId keeps its old value, which may be null on a first
        // visit.
        final String challengeMessage = ParamHelper.challenge(appUserId);
        WebSocketInstance.getInstance().sendMessage(challengeMessage);
        // Server callbacks are only wrapped in Messages here and sent to mHandler, so navigation
        // happens on the handler's thread and in order with the timer ticks.
        WebSocketInstance.getInstance().setOnSocketMatchLinstner(new WebSocketInstance.OnSocketMatchLinstner() {
            @Override
            public void onMatchSuccess(MatchSucBean result) {
                Message msg = new Message();
                msg.what = MATCH_SUC;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onReConnectSuccess(ReConnectSucBean result) {
                Message msg = new Message();
                msg.what = RECONNECT_SUC;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
    }

    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    second--;
                    // Both result fields must still be null. With 15 as the start value, the
                    // fifteenth tick brings second to 0 and shows the dialog once; later ticks go
                    // below zero and never match.
                    if (matchSucVo == null && reConnectSucVo == null && second == 0) {
                        if (anim != null) {
                            anim.stop();
                        }
                        if (timerUtils != null) {
                            timerUtils.closeTimer();
                        }
                        // 匹配超时，弹出匹配失败对话框
                        new ShowSwitchOperateDialog.Builder(mContext).setCancelOnTouchOutside(false).
                                setOnOperateClickListener(which -> {
                                    sendCancelMatch();
                                    // Option 1 just closes this page. Any other option clears the
                                    // stack down to MainActivity and opens the match screen again
                                    // with the same challenge data.
                                    if (which == 1) {
                                        finish();
                                    } else {
                                        finishAllActivityExcept(MainActivity.class);
                                        ARouterUtils.toChallengeMatchActivity(challengeInfoBean);
                                    }
                                }).
                                setOnBackListener(() -> {
                                    sendCancelMatch();
                                    finish();
                                }).create(R.layout.dialog_match_fail).showDialog();
                    }
                    break;
                case MATCH_SUC: // 匹配成功
                    if (anim != null) {
                        anim.stop();
                    }

                    if (timerUtils != null) {
                        timerUtils.closeTimer();
                    }

                    MatchSucBean matchSucVo = (MatchSucBean) msg.obj;
                    // The local variable shadows the field, so the qualified name is needed to
                    // store the result on the activity.
                    NewMasterChallengeMatchActivity.this.matchSucVo = matchSucVo;
                    ARouterUtils.toMasterChallengePkActivity(challengeInfoBean, matchSucVo);
                    break;
                case RECONNECT_SUC: // 重连匹配成功
                    if (anim != null) {
                        anim.stop();
                    }

                    if (timerUtils != null) {
                        timerUtils.closeTimer();
                    }
                    ReConnectSucBean reConnectSucVo = (ReConnectSucBean) msg.obj;
                    NewMasterChallengeMatchActivity.this.reConnectSucVo = reConnectSucVo;
                    ARouterUtils.toMasterChallengePkActivity(challengeInfoBean, reConnectSucVo);
                    break;
            }
        }
    };

    /**
     * Sends the cancel request with code 4 before closing the socket, so the server learns the
     * player left while the connection is still open.
     */
    private void sendCancelMatch() {
        // 取消发送匹配请求
        String msg = ParamHelper.masterChallengeCloseRequest(4, appUserId);
        LogUtils.d("发起 - 取消发起匹配请求：" + msg);
        WebSocketInstance.getInstance().sendMessageQuick(msg);
        WebSocketInstance.getInstance().closeWebSocket();
    }

    @Override
    public void headOperate(int operate) {
        // Every header action is treated as leaving, whatever the operate value.
        sendCancelMatch();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 实体返回键
            // Only the cancel is sent here; super still handles the back key itself and closes the
            // page.
            sendCancelMatch();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Dropping queued ticks and results stops a late message from navigating away or
            // showing the dialog after the page is destroyed.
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
}
