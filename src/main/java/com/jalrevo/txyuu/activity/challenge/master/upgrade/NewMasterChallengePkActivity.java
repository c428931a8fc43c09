/*
 * Runs a two-player quiz match screen. initValues fills the player and opponent panels from intent
 * extras. initListener registers a socket listener: its question, countdown and result callbacks
 * become handler messages, while the two response callbacks only store the latest beans in fields.
 * The handler rebuilds the answer rows for each question and sends the chosen answer over the
 * socket. It also updates the timer and progress bar on each countdown tick and reveals scores and
 * marks when the clock reaches zero. The back key or header action sends an escape message and
 * closes other activities, and onDestroy clears the listener and any pending messages.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.MatchSucBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.MyResponseBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.OtherResponseBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.PKCountdownBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.PKQABean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.PKResultBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.ReConnectSucBean;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.http.ParamHelper;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;

import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.RoundProgressBar;

/**
 * 大师对战的pk界面
 */
@Route(path = "/activity/master_challenge_pk")
public class NewMasterChallengePkActivity extends BaseActivity {
    @BindView(R.id.person_pk_avatar)
    CircleImageView person_pk_avatar;
    @BindView(R.id.person_pk_nickname)
    TextView person_pk_nickname;
    @BindView(R.id.person_pk_score)
    TextView person_pk_score;
    @BindView(R.id.master_pk_avatar)
    CircleImageView master_pk_avatar;
    @BindView(R.id.master_pk_nickname)
    TextView master_pk_nickname;
    @BindView(R.id.master_pk_score)
    TextView master_pk_score;
    @BindView(R.id.master_pk_progressbar)
    RoundProgressBar master_pk_progressbar;
    @BindView(R.id.master_pk_time)
    TextView master_pk_time;
    @BindView(R.id.master_pk_index)
    TextView master_pk_index;
    @BindView(R.id.master_pk_question)
    TextView master_pk_question;
    @BindView(R.id.master_pk_answer_linear)
    LinearLayout master_pk_answer_linear;

    /**
     * Latest question received. Countdown ticks read it for the progress value and for the answer
     * reveal, so both are skipped until the first question arrives.
     */
    private PKQABean pkqaBean;
    private MatchSucBean matchSucBean;
    private ChallengeInfoBean challengeInfoBean;
    private ReConnectSucBean reConnectSucBean;//重新连接之后返回的数据信息

    /**
     * Latest own and opponent answer results, written straight from the listener rather than
     * through the handler. They are read only when the clock reaches zero and are not reset in
     * this class, so an earlier question's result stays until a new one replaces it.
     */
    private MyResponseBean myResponseBean;
    private OtherResponseBean otherResponseBean;

    /**
     * Message codes that route listener callbacks to the matching case in the handler.
     */
    private static final int ONQASUCCESS = 1;
    private static final int ONPKCOUNTDOWN = 2;
    private static final int ONPKRESULT = 3;

    /**
     * Last countdown clock value seen. It is sent as the answer time, with 1 used instead when it
     * is zero or below.
     */
    private int answerTime;
    /**
     * Room used by the escape request. The answer request takes the room from the question bean
     * instead.
     */
    private String roomKey;
    /**
     * Starts empty, so no answer row matches it before a click. It is not cleared when a new
     * question arrives.
     */
    private String choiceGuid = "";//选择的选项的guid

    /**
     * Opponent details kept only to hand to the result screen.
     */
    private String opponentHeadUrl;
    private String opponentNickName;


    @Override
    protected int getLayout() {
        return R.layout.activity_master_challenge_pk_new;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; this screen talks to the socket singleton directly.
        return null;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("大师对战");
        bHeadView.setTitleColor(mContext.getResources().getColor(R.color.white));
        bHeadView.setBackgroundColor(mContext.getResources().getColor(R.color.color_00AC64));
        bHeadView.setBackArrow(R.drawable.ic_back1);
    }

    @Override
    protected void initValues() {
        //匹配到的大师数据
        Intent intent = getIntent();

        // Own profile comes from the first extra, and the own score starts at "0". getExtras() is
        // dereferenced before the null check.
        challengeInfoBean = (ChallengeInfoBean) intent.getExtras().getSerializable("ACTIVITY_DATA1");
        if (challengeInfoBean != null) {
            String headUrl = challengeInfoBean.getHeadUrl();
            GlideUtils.getInstance().loadPic(mContext, headUrl, person_pk_avatar, R.drawable.ic_default_avatar);
            String nikeName = challengeInfoBean.getNikeName();
            person_pk_nickname.setText(nikeName);
            person_pk_score.setText("0");
        }

        // Opponent data from a fresh match; it sets the room key and starts the opponent score at
        // "0".
        matchSucBean = (MatchSucBean) intent.getSerializableExtra("ACTIVITY_DATA2");
        if (matchSucBean != null) {
            String headUrl = matchSucBean.getHeadUrl();
            GlideUtils.getInstance().loadPic(mContext, headUrl, master_pk_avatar, R.drawable.ic_default_avatar);
            String nikeName = matchSucBean.getNikeName();
            master_pk_nickname.setText(nikeName);
            roomKey = matchSucBean.getRoomKey();
            opponentHeadUrl = matchSucBean.getHeadUrl();
            opponentNickName = matchSucBean.getNikeName();
            master_pk_score.setText("0");
        }

        // Read after the match extra, so when both are present the reconnect values overwrite the
        // opponent panel, room key and opponent details. It also restores both running scores
        // instead of zeros.
        reConnectSucBean = (ReConnectSucBean) intent.getSerializableExtra("ACTIVITY_DATA3");
        if (reConnectSucBean != null) {
            String headUrl = reConnectSucBean.getHeadUrl();
            GlideUtils.getInstance().loadPic(mContext, headUrl, master_pk_avatar, R.drawable.ic_default_avatar);
            String nikeName = reConnectSucBean.getNikeName();
            master_pk_nickname.setText(nikeName);
            roomKey = reConnectSucBean.getRoomKey();
            opponentHeadUrl = reConnectSucBean.getHeadUrl();
            opponentNickName = reConnectSucBean.getNikeName();
            person_pk_score.setText(reConnectSucBean.getOwnScore()+"");
            master_pk_score.setText(reConnectSucBean.getOpponentScore()+"");
        }
    }

    @Override
    protected void initListener() {
        // Setting the listener on the singleton replaces any earlier one; onDestroy sets it back
        // to null.
        WebSocketInstance.getInstance().setOnSocketPKListener(new WebSocketInstance.OnSocketPKListener() {
            @Override
            public void onQASuccess(PKQABean pkqaBean) {
                // Question, countdown and result callbacks post a message so that view changes run
                // on the handler's thread rather than inside the callback.
                Message message = new Message();
                message.what = ONQASUCCESS;
                message.obj = pkqaBean;
                handler.sendMessage(message);
            }

            @Override
            public void onPkCountdown(PKCountdownBean pkCountdownBean) {
                Message message = new Message();
                message.what = ONPKCOUNTDOWN;
                message.obj = pkCountdownBean;
                handler.sendMessage(message);
            }

            @Override
            public void onPKResult(PKResultBean pkResultBean) {
                Message message = new Message();
                message.what = ONPKRESULT;
                message.obj = pkResultBean;
                handler.sendMessage(message);
            }

            @Override
            public void onMyResponse(MyResponseBean bean) {
                // Stored directly with no handler message; these values only take effect at the
                // next countdown tick that reaches zero.
                myResponseBean = bean;
            }

            @Override
            public void onOtherResponse(OtherResponseBean bean) {
                otherResponseBean = bean;
            }
        });
    }

    private Handler handler = new Handler() {
        // Overrides dispatchMessage, so super first runs the default handleMessage and then the
        // switch below does the real work.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case ONQASUCCESS:
                    final PKQABean bean = (PKQABean) msg.obj;
                    pkqaBean = bean;
                    // An empty press string leaves the previous index text on screen.
                    if (!StringUtils.isEmpty(bean.getPressStr())) {
                        //显示的题目指数
                        master_pk_index.setText(bean.getPressStr());
                    }

                    //显示题目
                    String topciTitle = bean.getTopci() != null ? bean.getTopci().getStitle() : "";
                    master_pk_question.setText(topciTitle);

                    List<PKQABean.TopListBean> topList = bean.getTopList();

                    // Without an option list, the old rows and progress maximum stay as they were
                    // and the method returns early.
                    if (topList == null) return;
                    // Clears the previous question's rows so that row i always matches option i,
                    // which the reveal loop relies on.
                    master_pk_answer_linear.removeAllViews();
                    //布局答案选项
                    for (int i = 0; i < topList.size(); i++) {
                        // Inflated with no parent; addView below gives each row its layout params.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_master_pk_answer, null);
                        final TextView tv_answer = (TextView) view.findViewById(R.id.master_pk_answer);
                        final RelativeLayout master_pk_relative_answer = (RelativeLayout) view.findViewById(R.id.master_pk_relative_answer);

                        PKQABean.TopListBean topListBean = topList.get(i);
                        final String content = topListBean.getContent();
                        // Answer and topic ids are captured per row so each click sends its own
                        // option.
                        final String answerId = topListBean.getAnswerId();
                        final String topicId = topListBean.getTopicId();

                        tv_answer.setText(content);
                        tv_answer.setEnabled(true);
                        tv_answer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Records the pick so the reveal can find this row by answer id.
                                choiceGuid = answerId;

                                tv_answer.setTextColor(mContext.getResources().getColor(R.color.white));
                                master_pk_relative_answer.setBackgroundColor(mContext.getResources().getColor(R.color.bg_FB5667));
                                /**
                                 * 发起 - 发起答题请求
                                 * appuserId 用户ID
                                 * roomKey 房间号
                                 * answerId 回答的答案的ID
                                 * time 用户答题的时间
                                 * topicId 题目ID
                                 * status 答题状态
                                 * */
                                String pkAnswerQuestion = ParamHelper.pkAnswerQuestion(
                                        ProObjectUtils.INSTANCE.loginBean.getAppuserId(), bean.getRoomKey(), answerId, answerTime <= 0 ? 1 : answerTime, topicId, 2);
                                LogUtils.d("发起 - 发起答题请求:" + pkAnswerQuestion);
                                WebSocketInstance.getInstance().sendMessageQuick(pkAnswerQuestion);

                                // Disables every row's answer text, which carries the click
                                // listener, so only one answer can be sent per question.
                                for (int j = 0; j < master_pk_answer_linear.getChildCount(); j++) {
                                    View childView = master_pk_answer_linear.getChildAt(j);
                                    TextView textView = (TextView) childView.findViewById(R.id.master_pk_answer);
                                    textView.setEnabled(false);
                                }
                            }
                        });
                        master_pk_answer_linear.addView(view);
                    }
                    // The progress maximum is the question's press time, which countdown ticks
                    // measure elapsed time against.
                    master_pk_progressbar.setMax(bean.getPressTime());
                    break;
                case ONPKCOUNTDOWN:
                    PKCountdownBean countdownBean = (PKCountdownBean) msg.obj;
                    if (countdownBean == null) return;

                    // The same clock value drives the stored answer time, the label and the
                    // progress bar.
                    answerTime = countdownBean.getCountdownClock();
                    master_pk_progressbar.setVisibility(View.VISIBLE);
                    // Concatenating with "" passes a String, so the int is shown as text rather
                    // than taken as a resource id.
                    master_pk_time.setText(countdownBean.getCountdownClock() + "");
                    // Progress shows elapsed time against the max set from getPressTime(). For
                    // example, a press time of 10 with the clock at 7 gives progress 3 of 10. This
                    // is skipped until a question message has arrived.
                    if (pkqaBean != null) {
                        master_pk_progressbar.setProgress(pkqaBean.getPressTime() - countdownBean.getCountdownClock());
                    }

                    //答题结束
                    if (countdownBean.getCountdownClock() == 0) {
                        // A missing response leaves that side's score text unchanged.
                        if (myResponseBean != null) {
                            person_pk_score.setText(myResponseBean.getScore());
                        }

                        if (otherResponseBean != null) {
                            master_pk_score.setText(otherResponseBean.getGrossScore());
                        }

                        // Walks the options by index and reads the row at the same index, matching
                        // the order the rows were built in.
                        if (pkqaBean != null && pkqaBean.getTopList() != null) {
                            List<PKQABean.TopListBean> topList1 = pkqaBean.getTopList();
                            for (int i = 0; i < topList1.size(); i++) {
                                PKQABean.TopListBean bean1 = topList1.get(i);

                                View childView = master_pk_answer_linear.getChildAt(i);
                                TextView tv_content = (TextView) childView.findViewById(R.id.master_pk_answer);
                                RelativeLayout relativeLayout = (RelativeLayout) childView.findViewById(R.id.master_pk_relative_answer);

                                ImageView iv_status = (ImageView) childView.findViewById(R.id.master_pk_answer_status);
                                TextView tv_choice = (TextView) childView.findViewById(R.id.master_pk_choice);

                                // Own pick gets a visible status icon. Its image is set only when
                                // the own response has arrived, and the row keeps the red
                                // background from the click.
                                if (choiceGuid.equals(bean1.getAnswerId())) {
                                    //自己选的答案状态
                                    iv_status.setVisibility(View.VISIBLE);
                                    if (myResponseBean != null) {
                                        if (myResponseBean.isRight()) {//选择正确的
                                            iv_status.setBackgroundResource(R.drawable.ic_correct3);
                                        } else {//选择错误的
                                            iv_status.setBackgroundResource(R.drawable.ic_error3);
                                        }
                                    }
                                }

                                //大师选的答案的显示
                                if (otherResponseBean != null) {
                                    // The opponent's chosen option id is compared with each answer
                                    // id. A match gets a right or wrong mark drawn at the end of
                                    // the choice label.
                                    if (otherResponseBean.getOptions().equals(bean1.getAnswerId())) {
                                        tv_choice.setVisibility(View.VISIBLE);
                                        if (otherResponseBean.isRight()) {
                                            tv_choice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_correct3), null);
                                        } else {
                                            tv_choice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_error3), null);
                                        }
                                    }
                                }

                                //正确答案的显示
                                if (bean1.getIsAnswer() == 1) {
                                    if (!choiceGuid.equals(bean1.getAnswerId())) {
                                        tv_content.setTextColor(mContext.getResources().getColor(R.color.white));
                                        relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.tv_19e889));
                                    }
                                }
                            }
                        }
                    }
                    break;
                case ONPKRESULT:
                    PKResultBean pkResultBean = (PKResultBean) msg.obj;

                    // Opens the result screen with own profile, opponent head and nickname, and
                    // the result. This screen is not finished here.
                    ARouterUtils.toMasterChallengeResultActivity(challengeInfoBean, opponentHeadUrl,opponentNickName,pkResultBean);
                    break;
            }
        }
    };

    /**
     * Escape request of type 3 for the stored room, sent immediately through the socket singleton.
     */
    private void sendEscapeMessage() {
        /**
         * 发送逃跑请求
         * roomKey 房间号
         * wsType 逃跑 3
         * appuserId 用户ID
         * */
        String pkEscapeMessage = ParamHelper.masterChallengeEscape(roomKey, 3, ProObjectUtils.INSTANCE.loginBean.getAppuserId());
        LogUtils.d("发送逃跑请求:" + pkEscapeMessage);
        WebSocketInstance.getInstance().sendMessageQuick(pkEscapeMessage);
    }

    @Override
    public void headOperate(int type) {
        // Any header action, whatever its type, counts as leaving the match: escape first, then
        // close everything except the main screen.
        sendEscapeMessage();
        finishAllActivityExcept(MainActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the escape and closes other screens, yet super.onKeyDown still runs for this
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendEscapeMessage();
            finishAllActivityExcept(MainActivity.class);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener stops new callbacks from posting, and removing queued messages
        // keeps already posted ones from touching this destroyed screen's views.
        WebSocketInstance.getInstance().setOnSocketPKListener(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
