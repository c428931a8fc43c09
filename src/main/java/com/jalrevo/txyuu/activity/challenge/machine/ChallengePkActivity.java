/*
 * Runs a timed quiz against a machine opponent. initValues fills the player's header from the
 * intent bean and asks the presenter for the questions. getMachinePkSuc stores the room key, the
 * seconds per question and the questions, then startTimer drives one CountDownTimer across all of
 * them. Each tick derives the question number and phase from the remaining seconds, resetting
 * state at a question's start and revealing answers at its end. The adapter draws the current
 * question's options, records the player's tap and shows the machine's pick. The scores kept in
 * fields are passed on by toChallengeResultActivity, which is reached from the timer or a tap on
 * the last question.
 */
package com.jalrevo.txyuu.activity.challenge.machine;

import android.os.CountDownTimer;
import android.os.Handler;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.bean.challenge.MachinePkBean;
import com.jalrevo.txyuu.contract.challenge.ChallengePkContract;
import com.jalrevo.txyuu.model.challenge.ChallengePkModel;
import com.jalrevo.txyuu.presenter.challenge.ChallengePkPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.SplitUtils;
import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.RoundProgressBar;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

/**
 * 人机对战
 */
@Route(path = "/activity/challenge_pk")
public class ChallengePkActivity extends BaseActivity<ChallengePkPresenter> implements ChallengePkContract.View {

    /**
     * Seconds allowed per question, taken from the reply's progress value. The progress formula
     * divides 100 by it, so it must not be zero.
     */
    private int ableSecond;

    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_pk;
    }

    @Override
    protected void initListener() {

    }

    @BindView(R.id.pk_avatar)
    CircleImageView pk_avatar;
    @BindView(R.id.pk_nickname)
    TextView pk_nickname;
    @BindView(R.id.pk_score)
    TextView pk_score;
    @BindView(R.id.machine_score)
    TextView machine_score;
    @BindView(R.id.pk_progressbar)
    RoundProgressBar pk_progressbar;
    @BindView(R.id.challenge_pk_time)
    TextView challenge_pk_time;
    @BindView(R.id.machine_pk_index)
    TextView machine_pk_index;
    @BindView(R.id.machine_pk_rv)
    RecyclerView machine_pk_rv;
    /**
     * The questions wrapped one per inner list, read as splitLists.get(questionIndex - 1).
     */
    private List<List<MachinePkBean.ListBean>> splitLists;

    @Override
    protected ChallengePkPresenter initPresenter() {
        // The presenter reports back through getMachinePkSuc.
        return new ChallengePkPresenter(new ChallengePkModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitleColor(mContext.getResources().getColor(R.color.white));
        bHeadView.setBackgroundColor(mContext.getResources().getColor(R.color.color_00AC64));
        bHeadView.setBackArrow(R.drawable.ic_back1);
        bHeadView.setTitle("人机对战");
    }

    private ChallengeInfoBean challengeInfoBean;

    @Override
    protected void initValues() {
        // getExtras() must not be null. toChallengeResultActivity later writes into this bean, so
        // the quiz needs it to be non-null.
        challengeInfoBean = (ChallengeInfoBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");
        if (challengeInfoBean != null) {
            GlideUtils.getInstance().loadPic(mContext, challengeInfoBean.getHeadUrl(), pk_avatar, R.drawable
                    .ic_default_avatar);
            pk_nickname.setText(challengeInfoBean.getNikeName());
            pk_score.setText("0");
        }
        machine_pk_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; the timer feeds it one question at a time.
        machine_pk_rv.setAdapter(machinePkAdapter);
        // The reply arrives in getMachinePkSuc, which starts the timer.
        mPresenter.getMachinePk(HeaderUtils.getHeader());
    }

    @Override
    public void getMachinePkSuc(MachinePkBean machinePkBean) {
        // Kept only to be passed on to the result screen.
        roomKey = machinePkBean.getRootKey();
        ableSecond = machinePkBean.getProgress();
        List<MachinePkBean.ListBean> list = machinePkBean.getList();
        //将问题拆分，一个数组一道题
        splitLists = SplitUtils.splitList(list, 1);
        // startTimer reads this to size the single timer, so it must be set first.
        questionCount = list.size();
        //开启倒计时
        startTimer(ableSecond);
    }

    /**
     * One timer for the whole quiz, cancelled by toChallengeResultActivity and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Runs the delayed skip after a tapped answer; its callbacks are cleared in onDestroy.
     */
    private final Handler pkHandler = new Handler();
    /**
     * 1-based number of the current question, recomputed on every tick.
     */
    int questionIndex;
    /**
     * When true, the adapter draws results (correct option, machine pick, player pick) and
     * disables the options.
     */
    private boolean showPkResult = false;
    private int machineCorrectCount = 0;
    private int personCorrectCount = 0;
    /**
     * answerId of the option the player tapped. The adapter marks it when it redraws in result
     * mode.
     */
    private String choiceGuid = "";
    /**
     * True once the player has tapped an option in the current question. It stops the
     * end-of-question reveal from redrawing that question.
     */
    private boolean isClickAnswer = false;
    /**
     * False after a wrong tap, so the click loop highlights the correct option.
     */
    private boolean isClickTrue = true;
    private String roomKey;
    //当前题目剩余的倒计时秒数
    int currentCountdownTime;
    //当答题快速跳转到下一题的时候，会有递增的减掉几秒
    int reduceTime = 0;

    int questionCount;

    /**
     * Each question gets ableSecond counting seconds plus two closing ticks, thisTime 1 and 0,
     * during which results are shown. For example, ableSecond 10 gives singleTime 12, and with 3
     * questions the timer runs 36 seconds, ticking once a second.
     */
    private void startTimer(final int ableSecond) {
        int singleTime = ableSecond + 1 + 1;
        countDownTimer = new CountDownTimer(singleTime * questionCount * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // reduceTime shifts the count after a quick answer so later phases arrive sooner.
                // With singleTime 12 and 3 questions, currentSeconds 35 gives thisTime 11 and
                // question 3 - 35 / 12 = 1. A value of 25 gives thisTime 1, the reveal for
                // question 1, and 23 gives thisTime 11 and question 2.
                int currentSeconds = (int) (l / 1000)-reduceTime;
                int thisTime = currentSeconds % (singleTime);
                //刚好处于上一道答题倒计时结束的时候
                if (thisTime == 1 || thisTime == 0) {
                    // Still the question that is ending: at currentSeconds 24, 3 - 24 / 12 = 1.
                    questionIndex = questionCount - (currentSeconds / (singleTime));
                    if (thisTime == 1) {
                        challenge_pk_time.setText(0 + "");
                        pk_progressbar.setProgress(100);
                        List<MachinePkBean.ListBean> listBeans = splitLists.get(questionIndex - 1);
                        // A tapped question already shows its results from the click handler, so
                        // only an unanswered one is redrawn in result mode.
                        if (!isClickAnswer) {
                            showPkResult = true;
                            machinePkAdapter.setData(listBeans);
                        }
                    }
                    //刚好处于最后一道题，且最后一秒。倒计时结束了
                    if (questionIndex == questionCount && thisTime == 0) {
                        toChallengeResultActivity();
                    }

                } else {
                    // Shown seconds are thisTime - 1, so 10 down to 1 when ableSecond is 10.
                    challenge_pk_time.setText((thisTime - 1) + "");
                    // Integer math: ableSecond 10 gives 10 per elapsed second, so thisTime 11
                    // shows 0 and thisTime 2 shows 90. The thisTime 1 branch sets 100.
                    pk_progressbar.setProgress(100 / ableSecond * (singleTime - 1 - thisTime));
                    //新一轮答题，新取一次集合
                    questionIndex = questionCount - (currentSeconds / (singleTime));
                    machine_pk_index.setText(questionIndex + "/" + questionCount);
                    //新一题刚开始的头两秒，重置所有答题状态
                    if (thisTime == singleTime - 1 || thisTime == singleTime - 2) {
                        isClickTrue = true;
                        isClickAnswer = false;
                        showPkResult = false;
                        List<MachinePkBean.ListBean> listBeans = splitLists.get(questionIndex - 1);
                        machinePkAdapter.setData(listBeans);
                        // covert enables an option only when this flag is set and showPkResult is
                        // false.
                        for (MachinePkBean.ListBean lb : listBeans) {
                            lb.setEnableClick(true);
                        }
                    }
                }
                // The click handler reads this to decide whether to skip ahead and by how much.
                currentCountdownTime = thisTime;
            }

            // Reached when the full duration runs out, unless toChallengeResultActivity already
            // cancelled the timer.
            @Override
            public void onFinish() {
                LogUtils.d("倒计时结束了....");
                //跳转到结果页
                toChallengeResultActivity();
            }
        };
        countDownTimer.start();
    }

    /**
     * Cancels the timer first so no further tick or onFinish calls this again. It then copies the
     * room key and both counts into the bean for the result screen.
     */
    final void toChallengeResultActivity() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //跳到结果页，并把值传过去
        LogUtils.d("人答对题数：" + personCorrectCount + "," + "机器人答对题数：" + machineCorrectCount);
        //把房间数据传过去
        challengeInfoBean.setRoomKey(roomKey);
        challengeInfoBean.setPersonCorrectCount(personCorrectCount);
        challengeInfoBean.setMachineCorrectCount(machineCorrectCount);
        ARouterUtils.toChallengeResultActivity(challengeInfoBean);
    }

    /**
     * Draws one question: its title, then one inflated row per option in the item's linear layout.
     * What a row shows depends on the activity's showPkResult and choiceGuid.
     */
    private RvBaseAdapter<MachinePkBean.ListBean> machinePkAdapter = new RvBaseAdapter<>(R.layout
            .item_rv_machine_pk, new RvBaseAdapter.RvWrapperListener<MachinePkBean.ListBean>() {
        @Override
        public void covert(final RvBaseViewHolder holder, final MachinePkBean.ListBean listBean, int position) {
            holder.setText(R.id.item_machine_pk_question, listBean.getTopci().getStitle());
            final List<MachinePkBean.ListBean.TopListBean> topList = listBean.getTopList();
            // Rows are rebuilt on each bind, so options do not pile up when setData redraws the
            // question.
            holder.removeAllLinearViews(R.id.item_machine_pk_answer_linear);
            // guide is the answerId the machine picked, and aBoolean tells whether that pick is
            // right.
            final String guide = listBean.getAutoSelect();
            final boolean aBoolean = listBean.isIsTrue();
            for (int i = 0; i < topList.size(); i++) {
                final MachinePkBean.ListBean.TopListBean s = topList.get(i);
                final String content = s.getContent();
                final String answerId = s.getAnswerId();
                final int isAnswer = s.getIsAnswer();
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rv_machine_pk_answer, null);
                final TextView choice = inflate.findViewById(R.id.machine_pk_choice);
                final RelativeLayout answerCircle = inflate.findViewById(R.id.machine_pk_relative_answer);
                final TextView answer = inflate.findViewById(R.id.machine_pk_answer);
                final ImageView answerStatus = inflate.findViewById(R.id.machine_pk_answer_status);
                answer.setText(content);
                // Options accept taps only while the question is open and not showing results.
                if (listBean.isEnableClick() && !showPkResult) {
                    answer.setEnabled(true);
                } else {
                    answer.setEnabled(false);
                }
                if (showPkResult) {
                    // isAnswer 1 marks the correct option, drawn in green.
                    if (isAnswer == 1) {
                        answer.setTextColor(mContext.getResources().getColor(R.color.white));
                        answerCircle.setBackgroundColor(mContext.getResources().getColor(R.color.tv_19e889));
                    }
                    if (answerId.equals(guide)) {
                        choice.setVisibility(View.VISIBLE);
                        if (aBoolean) {
                            // The displayed score is ten points per correct answer.
                            machineCorrectCount++;
                            machine_score.setText(machineCorrectCount * 10 + "");
                            choice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources()
                                    .getDrawable(R.drawable.ic_correct3), null);
                        } else {
                            choice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources()
                                    .getDrawable(R.drawable.ic_error3), null);
                        }
                    }
                    // The player's pick is drawn in red with a right or wrong icon.
                    if (answerId.equals(choiceGuid)) {
                        answer.setTextColor(mContext.getResources().getColor(R.color.white));
                        answerCircle.setBackgroundColor(mContext.getResources().getColor(R.color.bg_FB5667));
                        answerStatus.setVisibility(View.VISIBLE);
                        if (isAnswer == 1) {
                            personCorrectCount++;
                            pk_score.setText(personCorrectCount * 10 + "");
                            answerStatus.setBackgroundResource(R.drawable.ic_correct3);
                        } else {
                            answerStatus.setBackgroundResource(R.drawable.ic_error3);
                        }
                    }
                } else {
                    choice.setVisibility(View.GONE);
                }
                answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tells the timer's reveal step to leave this question's drawing as it is.
                        isClickAnswer = true;
                        //如果点击了对的答案，则不现实正确的
                        choiceGuid = answerId;
                        answer.setTextColor(mContext.getResources().getColor(R.color.white));
                        answerCircle.setBackgroundColor(mContext.getResources().getColor(R.color.bg_FB5667));
                        answerStatus.setVisibility(View.VISIBLE);
                        if (isAnswer == 1) {
                            isClickTrue = true;
                            personCorrectCount++;
                            pk_score.setText(personCorrectCount * 10 + "");
                            answerStatus.setBackgroundResource(R.drawable.ic_correct3);
                        } else {
                            isClickTrue = false;
                            answerStatus.setBackgroundResource(R.drawable.ic_error3);
                        }

                        // Disables every option of this question so only one tap counts.
                        for (int m = 0; m < ((LinearLayout) holder.getView(R.id.item_machine_pk_answer_linear))
                                .getChildCount(); m++) {
                            ((LinearLayout) holder.getView(R.id.item_machine_pk_answer_linear)).getChildAt(m)
                                    .findViewById(R.id.machine_pk_answer).setEnabled(false);
                        }
                        //循环答案，看是否有正确答案，有则显示
                        for (int j = 0; j < topList.size(); j++) {
                            // Child j of the linear layout is the row for option j, because rows
                            // are added in topList order.
                            final TextView answer = ((LinearLayout) holder.getView(R.id.item_machine_pk_answer_linear))
                                    .getChildAt(j).findViewById(R.id.machine_pk_answer);
                            final RelativeLayout answerCircle = ((LinearLayout) holder.getView
                                    (R.id.item_machine_pk_answer_linear)).getChildAt(j).findViewById(R.id
                                    .machine_pk_relative_answer);
                            final TextView choice = ((LinearLayout) holder.getView(R.id.item_machine_pk_answer_linear))
                                    .getChildAt(j).findViewById(R.id.machine_pk_choice);
                            MachinePkBean.ListBean.TopListBean s = topList.get(j);
                            String answerId = s.getAnswerId();
                            int isAnswer = s.getIsAnswer();
                            //点击错误答案的时候，且本条数据是true，需要标记出正确答案
                            if (!isClickTrue && isAnswer == 1) {
                                answer.setTextColor(mContext.getResources().getColor(R.color.white));
                                answerCircle.setBackgroundColor(mContext.getResources().getColor(R.color.tv_19e889));
                            }
                            // Shows the machine's pick as soon as the player answers.
                            if (answerId.equals(guide)) {
                                choice.setVisibility(View.VISIBLE);
                                if (aBoolean) {
                                    machineCorrectCount++;
                                    machine_score.setText(machineCorrectCount * 10 + "");
                                    choice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources()
                                            .getDrawable(R.drawable.ic_correct3), null);
                                } else {
                                    choice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources
                                            ().getDrawable(R.drawable.ic_error3), null);
                                }
                            }

                        }
                        //如果快速跳转到下一题的时候，记得把倒计时也提前
                        if (currentCountdownTime > 3) {
                            // With more than three seconds left, the question is cut short: after
                            // a three-second pause, the seconds remaining at that moment are added
                            // to reduceTime. For example, singleTime 12 and currentSeconds 29
                            // (thisTime 5) at run time adds 5, so the next tick gives 28 - 5 = 23,
                            // thisTime 11, the start of question 2.
                            pkHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    reduceTime = reduceTime + currentCountdownTime;
                                    // The last question has no next one, so the quiz ends here.
                                    if (questionIndex == questionCount) {
                                        toChallengeResultActivity();
                                    }

                                }
                            }, 3000);
                        }
                    }
                });
                // Rows are appended in topList order, which the click loop's index lookups rely
                // on.
                holder.linearAddView(R.id.item_machine_pk_answer_linear, inflate);
            }

        }
    });

    @Override
    public void headOperate(int type) {
        // The head's back control and the back key both call finishAllActivityExcept with
        // MainActivity.
        finishAllActivityExcept(MainActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAllActivityExcept(MainActivity.class);
        }
        // The key is still passed to super, so the default back handling runs as well.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and the skip runnable keeps either from opening the result screen
        // after this activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        pkHandler.removeCallbacksAndMessages(null);

    }
}
