/*
 * Runs a timed, question-by-question quiz duel between the logged-in user and a master opponent,
 * reading both players and the question set from the launching intent. One CountDownTimer drives
 * every phase: each question gets its answer seconds plus one second to show the result and one
 * more before the next question. The adapter draws the current question from the shared flags
 * showPkResult and resultCounted, sends each tap over the WebSocket, and adds to the score
 * counters and answer-id lists. When the timer ends, or the opponent is seen to have left, those
 * counters and lists go into a MasterPkSubmitBean for the result screen. Unlocking the screen
 * re-fetches the scores through the presenter, and getMasterPkInfoSuc overwrites the local
 * counters with them.
 */
package com.jalrevo.txyuu.activity.challenge.master;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkAnswerBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkInfoBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkSubmitBean;
import com.jalrevo.txyuu.broadcast.ScreenListener;
import com.jalrevo.txyuu.contract.challenge.MasterChallengePkContract;
import com.jalrevo.txyuu.http.ParamHelper;
import com.jalrevo.txyuu.model.challenge.MasterChallengePkModel;
import com.jalrevo.txyuu.presenter.challenge.MasterChallengePkPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.utils.WebSocketUtils;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.DateUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.SplitUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.RoundProgressBar;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

/**
 * 大师对战
 */
public class MasterChallengePkActivity extends BaseActivity<MasterChallengePkPresenter> implements MasterChallengePkContract.View {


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
    @BindView(R.id.master_machine_pk_rv)
    RecyclerView master_machine_pk_rv;

    private ChallengeInfoBean challengeInfoBean;
    private MasterPkBean masterPkBean;

    private CountDownTimer countDownTimer;
    /**
     * Seconds allowed to answer one question, taken from the master bean's progress value; the
     * timer and progress bar are sized from it.
     */
    private int ableSecond;
    /**
     * Time the current question was shown, set when each question starts; a tap measures its
     * answer time from it.
     */
    private String startTime;
    private String roomKey = "";
    /**
     * 是否显示结果
     */
    private boolean showPkResult=false;
    //当前题目结果是否已计分
    private boolean resultCounted=false;
    /**
     * Answer id the user last tapped; result mode compares each option's answerId against it to
     * mark the user's pick.
     */
    private String choiceGuid="";
    /**
     * Questions split with chunk size 1; entry index - 1 is the list the adapter shows for
     * question number index.
     */
    private List<List<MasterPkBean.TandABean>> splitLists;
    private int questionCount;
    //记录选对的个数
    private int personCorrectCount=0;
    private int masterCorrectCount=0;
    private ScreenListener screenListener;
    private ArrayList<String> answerList=new ArrayList<>();//答题id集合
    private ArrayList<String> masterAnswerList=new ArrayList<>();//大师答题id集合

    @Override
    protected MasterChallengePkPresenter initPresenter() {
        return new MasterChallengePkPresenter(new MasterChallengePkModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitleColor(mContext.getResources().getColor(R.color.white));
        bHeadView.setBackgroundColor(mContext.getResources().getColor(R.color.color_00AC64));
        bHeadView.setBackArrow(R.drawable.ic_back1);
        bHeadView.setTitle("大师对战");
    }

    @Override
    protected void initValues() {
        Intent intent = getIntent();
        // Reads "ACTIVITY_DATA1" from getExtras(), while the master bean below uses
        // getSerializableExtra; both come from the same intent extras.
        challengeInfoBean = (ChallengeInfoBean) intent.getExtras().getSerializable("ACTIVITY_DATA1");
        if (challengeInfoBean != null) {
            GlideUtils.getInstance().loadPic(mContext, challengeInfoBean.getHeadUrl(), person_pk_avatar, R.drawable.ic_default_avatar);
            person_pk_nickname.setText(challengeInfoBean.getNikeName());
            person_pk_score.setText("0");
        }
        masterPkBean = (MasterPkBean) intent.getSerializableExtra("ACTIVITY_DATA2");
        // Without the master bean, the rest of setup is skipped, so no questions are loaded and
        // the timer never starts.
        if (masterPkBean == null) return;
        GlideUtils.getInstance().loadPic(mContext, masterPkBean.getUserUrl(), master_pk_avatar, R.drawable.ic_default_avatar);
        master_pk_nickname.setText(masterPkBean.getUserName());
        master_pk_score.setText("0");
        ableSecond = masterPkBean.getProgress();
        roomKey = masterPkBean.getRoomKey();

        //取得题目
        List<MasterPkBean.TandABean> tandA = masterPkBean.getTandA();
        splitLists = SplitUtils.splitList(tandA, 1);
        questionCount = tandA.size();
        master_machine_pk_rv.setLayoutManager(new LinearLayoutManager(mContext));
        master_machine_pk_rv.setAdapter(masterPkAdapter);

        // The timer must start after splitLists and questionCount are set, because its length and
        // its ticks use both.
        startTimer(ableSecond);
    }

    /**
     * 逐题倒计时，结束后跳转结果页
     */
    private void startTimer(int ableSecond) {
        // Example: with 10 answer seconds, each question takes 12 seconds: 10 to answer, 1 to show
        // the result, 1 before the next question.
        int totalSecond = ableSecond + 1 + 1;//每一题总时间+显示时间+跳转时间
        // Total length is questionCount * totalSecond seconds with one tick per second, so 3
        // questions of 12 seconds run for 36 seconds.
        countDownTimer = new CountDownTimer(((questionCount) * totalSecond * 1000), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A non-null shared escape bean from the match screen means the opponent left, so
                // the game ends early with escape set and empty answer strings.
                if (MasterChallengeMatchActivity.masterEscapeBean != null) {//对方离开答题页面
                    if (countDownTimer != null) countDownTimer.cancel();

                    MasterPkSubmitBean resultBean = new MasterPkSubmitBean();
                    resultBean.setHeadUrl(challengeInfoBean.getHeadUrl());
                    resultBean.setNickName(challengeInfoBean.getNikeName());
                    resultBean.setCorrectCount(personCorrectCount);
                    resultBean.setUserGuid(ProObjectUtils.INSTANCE.loginBean.getAppuserId());
                    resultBean.setAnswer("");
                    resultBean.setMasterHeadUrl(masterPkBean.getUserUrl());
                    resultBean.setMasterNickName(masterPkBean.getUserName());
                    resultBean.setMasterCorrectCount(masterCorrectCount);
                    resultBean.setMasterAnswer("");
                    resultBean.setRoomKey(masterPkBean.getRoomKey());
                    resultBean.setMasterChallengeBean(challengeInfoBean.getMasterChallengeBean());
                    resultBean.setEscape(true);

                    // Clears the shared bean so later ticks and later games do not see the same
                    // escape again.
                    MasterChallengeMatchActivity.masterEscapeBean = null;
                    if (screenListener != null) {
                        screenListener.unregisterListener();
                        screenListener = null;
                    }
                    ARouterUtils.toMasterChallengeResultActivity(resultBean);
                }


                // Remaining whole seconds; every later value on this tick is derived from it.
                int leftTime = (int) (millisUntilFinished / 1000);
                // Position inside the current question's block: totalSecond - 1 down to 2 is
                // answering, 1 is the result second, 0 is the gap before the next question.
                int modeTime = (leftTime) % (totalSecond);
                // Example with 3 questions of 12 seconds: 35 seconds left gives modeTime 11 and
                // index 3 - 2 = 1; 23 seconds left gives modeTime 11 and index 2.
                int index = questionCount - (leftTime) / (totalSecond);
                if (modeTime!=1&&modeTime!=0){
                    // Shows modeTime - 1, so with 10 answer seconds the countdown goes 10 down to
                    // 1, and the result second shows 0.
                    master_pk_time.setText((modeTime - 1) + "");
                    // 100 / ableSecond is integer division, so with 10 seconds the bar moves 10
                    // per tick from 0 to 90; with 30 seconds it moves 3 per tick and stops at 87
                    // until the result second sets 100.
                    master_pk_progressbar.setProgress((100 / ableSecond) * ((totalSecond - 1) - modeTime));
                    master_pk_index.setText(index + "/" + questionCount);
                    // The first tick of a question block resets the result flags and enables the
                    // options of the next question.
                    if (modeTime == totalSecond - 1){
                        //开始倒计时
                        showPkResult=false;
                        resultCounted=false;
                        // index is 1-based here, so question 1 reads entry 0.
                        List<MasterPkBean.TandABean> beanList = splitLists.get(index - 1);
                        for (MasterPkBean.TandABean bean1 : beanList) {
                            bean1.setEnableClick(true);
                        }
                        masterPkAdapter.setData(beanList);
                        // Start time for this question, used on tap to compute seconds spent.
                        startTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                    }
                }else if(modeTime==1){
                    master_pk_time.setText("0");
                    master_pk_progressbar.setProgress(100);
                    // Turning on result mode before setData makes the rebind show correct, chosen
                    // and master-chosen options and add to the counters once.
                    showPkResult=true;
                    //展示结果
                    List<MasterPkBean.TandABean> beanList = splitLists.get(index - 1);
                    masterPkAdapter.setData(beanList);
                    // Disabling clicks after setData affects the next bind; the bind just started
                    // by setData can still show the options as enabled.
                    for (MasterPkBean.TandABean bean1 : beanList) {
                        bean1.setEnableClick(false);
                    }
                }
            }

            @Override
            public void onFinish() {
                LogUtils.d("倒计时结束了....");
                // Cancels the timer again before moving to the result screen; calling this on a
                // finished timer has no effect.
                if (countDownTimer != null) countDownTimer.cancel();

                // Joins the user's answer ids with commas, e.g. ["a","b"] becomes "a,b"; an empty
                // list gives "".
                String answerIds="";
                for (String answerId : answerList){
                    if (StringUtils.isEmpty(answerIds)){
                        answerIds=answerId;
                    }else {
                        answerIds+=","+answerId;
                    }
                }

                String masterAnswerIds="";
                for (String answerId : masterAnswerList){
                    if (StringUtils.isEmpty(masterAnswerIds)){
                        masterAnswerIds=answerId;
                    }else {
                        masterAnswerIds+=","+answerId;
                    }
                }

                MasterPkSubmitBean resultBean = new MasterPkSubmitBean();
                resultBean.setHeadUrl(challengeInfoBean.getHeadUrl());
                resultBean.setNickName(challengeInfoBean.getNikeName());
                resultBean.setCorrectCount(personCorrectCount);
                resultBean.setUserGuid(ProObjectUtils.INSTANCE.loginBean.getAppuserId());
                resultBean.setAnswer(answerIds);
                resultBean.setMasterHeadUrl(masterPkBean.getUserUrl());
                resultBean.setMasterNickName(masterPkBean.getUserName());
                resultBean.setMasterCorrectCount(masterCorrectCount);
                resultBean.setMasterAnswer(masterAnswerIds);
                resultBean.setRoomKey(masterPkBean.getRoomKey());
                resultBean.setMasterChallengeBean(challengeInfoBean.getMasterChallengeBean());
                resultBean.setEscape(false);

                // Stops listening for screen unlocks so no score refresh runs after the game has
                // ended.
                if (screenListener != null) {
                    screenListener.unregisterListener();
                    screenListener = null;
                }
                ARouterUtils.toMasterChallengeResultActivity(resultBean);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_master_challenge_pk;
    }


    /**
     * 大师对战-适配器
     */
    private RvBaseAdapter<MasterPkBean.TandABean> masterPkAdapter = new RvBaseAdapter<MasterPkBean.TandABean>(R.layout.item_rv_master_pk,
            new RvBaseAdapter.OnBindViewListener<MasterPkBean.TandABean>() {
                @Override
                public void onBindView(RvBaseViewHolder holder, MasterPkBean.TandABean pkBean, int position) {
                    // Binds one question: the title, then one inflated row per option, rebuilt
                    // from scratch on each bind.
                    String stitle = pkBean.getTopci().getStitle();
                    holder.setText(R.id.item_master_pk_question, stitle);

                    List<MasterPkBean.TandABean.TopListBean> topList = pkBean.getTopList();
                    // Old option rows are removed first, so rebinding does not add duplicate
                    // options.
                    holder.removeAllLinearViews(R.id.item_master_pk_answer_linear);
                    for (int i = 0; i < topList.size(); i++) {
                        MasterPkBean.TandABean.TopListBean bean = topList.get(i);
                        String content = bean.getContent();
                        int isAnswer = bean.getIsAnswer();
                        String answerId = bean.getAnswerId();
                        String topicId = bean.getTopicId();

                        View loadView = LayoutInflater.from(mContext).inflate(R.layout.item_rv_master_pk_answer, null);
                        RelativeLayout master_pk_relative_answer = (RelativeLayout) loadView.findViewById(R.id.master_pk_relative_answer);
                        TextView tv_answer = (TextView) loadView.findViewById(R.id.master_pk_answer);
                        ImageView master_pk_answer_status = (ImageView) loadView.findViewById(R.id.master_pk_answer_status);
                        TextView master_pk_choice = (TextView) loadView.findViewById(R.id.master_pk_choice);
                        tv_answer.setText(content);
                        // Options are enabled only while the question is open; the result phase
                        // disables them.
                        if (pkBean.isEnableClick()){
                            tv_answer.setEnabled(true);
                        }else {
                            tv_answer.setEnabled(false);
                        }
                        // The result view marks the correct option green, the user's pick red with
                        // a tick or cross, and the master's pick from the shared answer bean.
                        if (showPkResult){
                            //显示结果
                            if (isAnswer==1){
                                tv_answer.setTextColor(mContext.getResources().getColor(R.color.white));
                                master_pk_relative_answer.setBackgroundColor(mContext.getResources().getColor(R.color.tv_19e889));
                            }
                            // choiceGuid is not cleared between questions, so it only matches an
                            // option of this question if the user tapped one.
                            if (answerId.equals(choiceGuid)){
                                tv_answer.setTextColor(mContext.getResources().getColor(R.color.white));
                                master_pk_relative_answer.setBackgroundColor(mContext.getResources().getColor(R.color.bg_FB5667));
                                master_pk_answer_status.setVisibility(View.VISIBLE);
                                if (isAnswer==1){
                                    // resultCounted stops repeated binds of the same result from
                                    // counting the same answer twice; the score shows count * 10,
                                    // e.g. 3 correct shows 30.
                                    if (!resultCounted) personCorrectCount++;
                                    master_pk_answer_status.setBackgroundResource(R.drawable.ic_correct3);
                                    person_pk_score.setText(personCorrectCount*10+"");
                                }else {
                                    master_pk_answer_status.setBackgroundResource(R.drawable.ic_error3);
                                }
                                if (!resultCounted) answerList.add(choiceGuid);
                            }

                            // The master's latest answer comes from a static field on the match
                            // screen; if it is null, no master choice is shown or counted.
                            MasterPkAnswerBean masterPkAnswer = MasterChallengeMatchActivity.masterPkAnswerBean;
                            if (masterPkAnswer != null) {
                                masterPkAnswer.getUserId();
                                String choose = masterPkAnswer.getChoose();
                                if (answerId.equals(choose)) {
                                    //大师选择了该项
                                    master_pk_choice.setVisibility(View.VISIBLE);
                                    if (isAnswer==1) {
                                        if (!resultCounted) masterCorrectCount++;
                                        master_pk_choice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_correct3), null);
                                        master_pk_score.setText(masterCorrectCount*10+"");
                                    }else {
                                        master_pk_choice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_error3), null);
                                    }
                                    // Only the master's choice that matches an option of this
                                    // question is recorded for the final master answer string.
                                    if (!resultCounted) masterAnswerList.add(choose);
                                }
                            }
                        }else {
                            // Outside result mode, the master's choice marker is hidden.
                            master_pk_choice.setVisibility(View.GONE);
                        }

                        // A tap records the choice, highlights the option, disables every option
                        // in this question so only one answer is sent, then sends the answer to
                        // the room.
                        tv_answer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choiceGuid=answerId;
                                tv_answer.setTextColor(mContext.getResources().getColor(R.color.white));
                                master_pk_relative_answer.setBackgroundColor(mContext.getResources().getColor(R.color.bg_FB5667));
                                // Disables the views of every option row in this question's linear
                                // layout, including the one just tapped.
                                LinearLayout linear_answer = (LinearLayout) holder.getView(R.id.item_master_pk_answer_linear);
                                for (int j = 0; j < linear_answer.getChildCount(); j++) {
                                    linear_answer.getChildAt(j).findViewById(R.id.master_pk_answer).setEnabled(false);
                                }

                                // The sent score is 10 for the correct option and 0 otherwise;
                                // local counters change only in result mode, not here.
                                int correctScore=0;
                                if (isAnswer==1){
                                    correctScore=10;
                                }
                                String endTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                                // Seconds between question start and tap, computed from the two
                                // formatted timestamps and cast to int for the message.
                                long secondSpend = DateUtils.calDateDifferent(startTime, endTime);
                                String message= ParamHelper.masterChallengeAnswer(ProObjectUtils.INSTANCE.loginBean.getAppuserId(),
                                        roomKey,answerId,(int)secondSpend,topicId,correctScore);
                                LogUtils.d("发送答题message:"+message);
                                WebSocketUtils.getInstance().sendMessage(message);
                            }
                        });
                        holder.linearAddView(R.id.item_master_pk_answer_linear,loadView);
                    }
                    // Set after the whole option loop, so every option of this question can count
                    // once before further binds skip counting.
                    if (showPkResult) resultCounted=true;
                }
            });

    @Override
    protected void initListener() {
        screenListener = new ScreenListener(this);
        // Only onUserPresent does any work; turning the screen on or off is ignored.
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
            }

            @Override
            public void onScreenOff() {
            }

            @Override
            public void onUserPresent() {
                //解屏去重新获取对战信息
                LogUtils.d("解锁，回到当前页面了=============");
                String userId = ProObjectUtils.INSTANCE.loginBean.getAppuserId();
                // After the device is unlocked, the server's scores for this room are fetched;
                // getMasterPkInfoSuc then replaces the local counters.
                mPresenter.getMasterPkInfo(userId,roomKey);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick or finish runs after the activity is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        if (screenListener != null) {
            screenListener.unregisterListener();
            screenListener = null;
        }
    }

    @Override
    public void headOperate(int operate) {
        // Leaving by the header cancels the timer, tells the room the user escaped, and closes
        // every activity except MainActivity.
        if (countDownTimer != null) countDownTimer.cancel();
        //封装退出房间信息
        sendEscapeMessage();
        finishAllActivityExcept(MainActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the header back action; other keys only reach the superclass
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            //封装退出房间信息
            sendEscapeMessage();
            finishAllActivityExcept(MainActivity.class);
        }
        // The superclass still gets the back key after the escape message is sent and the
        // activities are finished.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 封装退出房间信息
     */
    private void sendEscapeMessage() {
        // Operation code 3 is the value passed to the escape message for leaving the room.
        int operate=3;
        String message = ParamHelper.masterChallengeEscape(roomKey,operate,ProObjectUtils.INSTANCE.loginBean.getAppuserId());
        LogUtils.d("发送逃跑请求:" + message);
        WebSocketUtils.getInstance().sendMessage(message);
    }

    @Override
    public void getMasterPkInfoSuc(MasterPkInfoBean bean) {
        String appUserOne = bean.getAppUserOne();
        int appUserOneScore = bean.getAppUserOneScore();
        bean.getAppUserTow();
        int appUserTowScore = bean.getAppUserTowScore();
        LogUtils.d("challengeScore1："+appUserOneScore+",challengeScore2:"+appUserTowScore);
        // Server scores are in points; the side whose user id matches the logged-in user is the
        // person, and the other side is the master.
        if (ProObjectUtils.INSTANCE.loginBean.getAppuserId().equals(appUserOne)) {
            // Points go back to correct counts by dividing by 10, e.g. 30 becomes 3, so later
            // correct answers add on from the server's total.
            personCorrectCount=appUserOneScore/10;
            person_pk_score.setText(appUserOneScore + "");
            masterCorrectCount=appUserTowScore/10;
            master_pk_score.setText(appUserTowScore + "");
        } else {
            personCorrectCount=appUserTowScore/10;
            person_pk_score.setText(appUserTowScore + "");
            masterCorrectCount=appUserOneScore/10;
            master_pk_score.setText(appUserOneScore + "");
        }
    }

    @Override
    public void showToast(String string) {

    }
}
