/*
 * Shows how a quiz duel between the user and a master ended, using a MasterPkSubmitBean passed in
 * the starting Intent, and reports that outcome through the presenter. initValues uses the escape
 * flag, or else compares the two correct-answer counts, to decide which side fills the failure
 * views and which the success views. It then sets IsVictory and challengeResult and submits either
 * the escape result or the normal result. The share listener later reads challengeResult,
 * personCorrectCount and the bean, so those only hold meaningful values after initValues received
 * a non-null bean. The back key and the header action both call finishAllActivityExcept with
 * MainActivity.
 */
package com.jalrevo.txyuu.activity.challenge.master;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.bean.challenge.MasterPkSubmitBean;
import com.jalrevo.txyuu.contract.challenge.ChallengeMasterResultContract;
import com.jalrevo.txyuu.model.challenge.ChallengeMasterResultModel;
import com.jalrevo.txyuu.presenter.challenge.ChallengeMasterResultPresenter;
import com.jalrevo.txyuu.share.ShareHelper;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import wzp.libs.utils.LogUtils;
import wzp.libs.widget.CircleImageView;

/**
 * Describe:大师PK结果界面
 */

public class MasterChallengeResultActivity extends BaseActivity<ChallengeMasterResultPresenter> implements
        ChallengeMasterResultContract.View {

    private String roomKey;//房间号
    private String userGuid;//用户id
    /**
     * Left at 0 on the escape path, which submits a literal 1 instead of this field.
     */
    private int IsVictory;//Integer	是否胜利，1-胜利，2-平手，3-失败
    private String answer;//答案
    private String masterAnswer;//大师答案
    /**
     * Shown and submitted scores are these counts times 10, so 7 correct answers become 70.
     */
    private int personCorrectCount;//个人答对题目数
    private int masterCorrectCount;//大师答对题目数
    /**
     * Appended to the share title; null until initValues sets it in one of its three outcomes or
     * the escape case.
     */
    private String challengeResult;//挑战结果
    @BindView(R.id.tv_failure)
    TextView tv_failure;
    @BindView(R.id.avatar_failure)
    CircleImageView avatar_failure;
    @BindView(R.id.nickname_failure)
    TextView nickname_failure;
    @BindView(R.id.score_failure)
    TextView score_failure;
    @BindView(R.id.curebean_failure)
    TextView curebean_failure;
    @BindView(R.id.tv_suc)
    TextView tv_suc;
    @BindView(R.id.avatar_suc)
    CircleImageView avatar_suc;
    @BindView(R.id.nickname_suc)
    TextView nickname_suc;
    @BindView(R.id.score_suc)
    TextView score_suc;
    @BindView(R.id.curebean_suc)
    TextView curebean_suc;
    @BindView(R.id.correct_count)
    TextView correct_count;
    @BindView(R.id.master_challenge_share)
    Button master_challenge_share;
    @BindView(R.id.master_continue_challenge)
    Button master_continue_challenge;
    @BindView(R.id.master_to_challenge_index)
    Button master_to_challenge_index;
    /**
     * Holds the Intent payload for the life of the screen; the share listener reads its head URL.
     */
    private MasterPkSubmitBean masterPkSubmitBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_master_challenge_result;
    }

    @Override
    protected ChallengeMasterResultPresenter initPresenter() {
        return new ChallengeMasterResultPresenter(new ChallengeMasterResultModel(), this);
    }

    @Override
    protected void initView() {
        // The header is created with type 0, then its title, colours and back arrow are set here.
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitleColor(mContext.getResources().getColor(R.color.white));
        bHeadView.setBackgroundColor(mContext.getResources().getColor(R.color.color_00AC64));
        bHeadView.setBackArrow(R.drawable.ic_back1);
        bHeadView.setTitle("对战");

    }

    @Override
    protected void initValues() {
        // Reads the Serializable stored under "ACTIVITY_DATA"; when it is null, none of the views
        // below are filled and no result is submitted. Any bound view used here relies on
        // mPresenter and the view fields being set before this method runs.
        masterPkSubmitBean = (MasterPkSubmitBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");
        LogUtils.d("页面传递过来的数据 - masterPkSubmitBean:" + masterPkSubmitBean);
        if (masterPkSubmitBean != null) {
            roomKey = masterPkSubmitBean.getRoomKey();
            userGuid = masterPkSubmitBean.getUserGuid();
            answer = masterPkSubmitBean.getAnswer();//用户提交的答案
            masterAnswer = masterPkSubmitBean.getMasterAnswer();//大师回答的答案
            personCorrectCount = masterPkSubmitBean.getCorrectCount();//个人答对题目数
            masterCorrectCount = masterPkSubmitBean.getMasterCorrectCount();//大师答对题目数
            // An escape takes priority over the counts: the user goes into the success views
            // whatever the two scores are.
            if (masterPkSubmitBean.isEscape()) {
                tv_failure.setText("逃跑");
                tv_suc.setText("胜利方");
                GlideUtils.getInstance().loadPic(mContext, masterPkSubmitBean.getMasterHeadUrl(), avatar_failure, R.drawable
                        .ic_default_avatar);//大师头像
                nickname_failure.setText(masterPkSubmitBean.getMasterNickName());//大师昵称
                score_failure.setText((masterCorrectCount * 10) + "");//大师得分
                // The same master challenge bean amount is shown as a loss on the failure side and
                // as a gain on the success side.
                curebean_failure.setText("-" + masterPkSubmitBean.getMasterChallengeBean());//大师对战消耗的小豆数
                GlideUtils.getInstance().loadPic(mContext, masterPkSubmitBean.getHeadUrl(), avatar_suc, R.drawable
                        .ic_default_avatar);//个人头像
                nickname_suc.setText(masterPkSubmitBean.getNickName());//个人昵称
                score_suc.setText((personCorrectCount * 10) + "");//个人得分
                curebean_suc.setText("+" + masterPkSubmitBean.getMasterChallengeBean());//获得的小豆数
                correct_count.setText("最高答对" + personCorrectCount + "题");//最高答对题目数
                challengeResult = "胜利";
                //提交PK逃跑结果
                LogUtils.d("逃跑提交PK结果参数 - roomKey：" + roomKey + ",userGuid:" + userGuid);
                // The escape submission sends a fixed victory value of 1 and a reason text, not
                // the IsVictory field.
                mPresenter.submitMasterEscapeResult(HeaderUtils.getHeader(), roomKey, userGuid, 1, "对手逃跑");
            } else {
                // Strictly fewer correct answers than the master is a loss: the user's data goes
                // into the failure views and IsVictory becomes 3. Example: 4 versus 6 shows 40 on
                // the failure side, 60 on the success side and "最高答对6题".
                if (personCorrectCount < masterCorrectCount) {//大师答对更多
                    GlideUtils.getInstance().loadPic(mContext, masterPkSubmitBean.getHeadUrl(), avatar_failure, R.drawable
                            .ic_default_avatar);//个人头像
                    nickname_failure.setText(masterPkSubmitBean.getNickName());//个人昵称
                    score_failure.setText((personCorrectCount * 10) + "");//个人得分
                    curebean_failure.setText("-" + masterPkSubmitBean.getMasterChallengeBean());//大师对战消耗的小豆数
                    GlideUtils.getInstance().loadPic(mContext, masterPkSubmitBean.getMasterHeadUrl(), avatar_suc,
                            R.drawable.ic_default_avatar);//大师头像
                    nickname_suc.setText(masterPkSubmitBean.getMasterNickName());//大师昵称
                    score_suc.setText((masterCorrectCount * 10) + "");//大师得分
                    curebean_suc.setText("+" + masterPkSubmitBean.getMasterChallengeBean());//获得的小豆数
                    correct_count.setText("最高答对" + masterCorrectCount + "题");//最高答对题目数
                    IsVictory = 3;
                    challengeResult = "失败";
                } else if (personCorrectCount > masterCorrectCount) {//个人答对更多
                    GlideUtils.getInstance().loadPic(mContext, masterPkSubmitBean.getMasterHeadUrl(), avatar_failure,
                            R.drawable.ic_default_avatar);//大师头像
                    nickname_failure.setText(masterPkSubmitBean.getMasterNickName());//大师昵称
                    score_failure.setText((masterCorrectCount * 10) + "");//大师得分
                    curebean_failure.setText("-" + masterPkSubmitBean.getMasterChallengeBean());//大师对战消耗的小豆数
                    GlideUtils.getInstance().loadPic(mContext, masterPkSubmitBean.getHeadUrl(), avatar_suc, R.drawable
                            .ic_default_avatar);//个人头像
                    nickname_suc.setText(masterPkSubmitBean.getNickName());//个人昵称
                    score_suc.setText((personCorrectCount * 10) + "");//个人得分
                    curebean_suc.setText("+" + masterPkSubmitBean.getMasterChallengeBean());//获得的小豆数
                    correct_count.setText("最高答对" + personCorrectCount + "题");//最高答对题目数
                    IsVictory = 1;
                    challengeResult = "胜利";
                } else {//个人大师平手
                    tv_failure.setText("平手");
                    tv_suc.setText("平手");
                    GlideUtils.getInstance().loadPic(mContext, masterPkSubmitBean.getHeadUrl(), avatar_failure, R.drawable
                            .ic_default_avatar);//个人头像
                    nickname_failure.setText(masterPkSubmitBean.getNickName());//个人昵称
                    score_failure.setText((personCorrectCount * 10) + "");//个人得分
                    curebean_failure.setText("+" + 0);//获得的小豆数
                    GlideUtils.getInstance().loadPic(mContext, masterPkSubmitBean.getMasterHeadUrl(), avatar_suc, R.drawable
                            .ic_default_avatar);//大师头像
                    nickname_suc.setText(masterPkSubmitBean.getMasterNickName());//大师昵称
                    score_suc.setText((masterCorrectCount * 10) + "");//大师得分
                    curebean_suc.setText("+" + 0);//获得的小豆数
                    // The counts are equal here, so the personal count is also the master's.
                    correct_count.setText("最高答对" + personCorrectCount + "题");//最高答对题目数
                    IsVictory = 2;
                    challengeResult = "平手";
                }

                //提交PK结果
                LogUtils.d("正常提交PK结果参数 - header:" + HeaderUtils.getHeader() + ",roomKey:" + roomKey + ",userGuid:" + userGuid +
                        ",IsVictory:" + IsVictory + ",answer:" + answer + ",masterAnswer:" + masterAnswer + ",personCorrectCount:" + personCorrectCount + ",masterCorrectCount:" + masterCorrectCount);
                // Sends both answer strings, an empty string for the parameter after them, and
                // both counts times 10. Example: 5 and 3 correct send 50 and 30 with IsVictory 1.
                mPresenter.submitMasterNormalResult(HeaderUtils.getHeader(), roomKey, userGuid, IsVictory, answer, masterAnswer, "", personCorrectCount * 10, masterCorrectCount * 10);

            }


        }

    }

    @Override
    protected void initListener() {
        //分享
        master_challenge_share.setOnClickListener(view -> {
            // The title ends with challengeResult, such as "胜利", "失败" or "平手"; the content uses
            // only the user's score.
            String title = "“新E疗”大师挑战" + challengeResult;
            String content = "我在新e疗的挑战中获得了" + personCorrectCount * 10 + "分，赶快来新E疗跟我一起挑战吧";
            // Dereferences the bean, so sharing relies on initValues having received a non-null
            // payload.
            String icon = masterPkSubmitBean.getHeadUrl();
            ShareHelper.getInstant().showShareUrlDialog(this, title, content, icon);
        });
        // Continue passes both MainActivity and MasterChallengeMatchActivity to
        // finishAllActivityExcept, while the index button passes MainActivity alone.
        master_continue_challenge.setOnClickListener(view ->
                finishAllActivityExcept(MainActivity.class, MasterChallengeMatchActivity.class));//继续挑战
        master_to_challenge_index.setOnClickListener(view -> finishAllActivityExcept(MainActivity.class));//返回挑战主页
    }

    /**
     * Responses to either submission are not used; every view is already set before the submission
     * call.
     */
    @Override
    public void submitMasterNormalResultSuc(String result) {

    }

    @Override
    public void submitMasterEscapeResultSuc(String result) {

    }

    /**
     * Messages from the presenter are dropped.
     */
    @Override
    public void showToast(String msg) {

    }

    //返回键跳返挑战主页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finishAllActivityExcept runs, the event still goes to super, so the default back
        // handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAllActivityExcept(MainActivity.class);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void headOperate(int type) {
        // Every header action type takes the same path as the back key.
        finishAllActivityExcept(MainActivity.class);
    }
}
