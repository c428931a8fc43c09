/*
 * Shows the outcome of a finished master-challenge PK. It reads the player's profile and a
 * PKResultBean from the launching intent and fills a loser panel and a winner panel from them. It
 * then offers share, rematch and back-to-index actions, and the share handler reads fields that
 * initValues sets. The head button, the back key and the index button each finish every activity
 * except MainActivity. The rematch button also keeps NewMasterChallengeMatchActivity and discards
 * the shared PK socket, so the next match opens a new connection.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade;

import android.content.Intent;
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
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.PKResultBean;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.share.ShareHelper;
import com.jalrevo.txyuu.utils.GlideUtils;

import wzp.libs.widget.CircleImageView;

/**
 * 大师挑战结果页
 */
@Route(path = "/activity/master_challenge_result")
public class NewMasterChallengeResultActivity extends BaseActivity {

    /**
     * Loser panel: result label, avatar, nickname, score and curebean text, all bound by the
     * _ViewBinding class.
     */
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

    /**
     * Winner panel, with the same five parts as the loser panel; correct_count below also belongs
     * to this side.
     */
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

    /**
     * Shared line that shows the correct-answer count of whichever side setSuccess is given, which
     * is not always the player.
     */
    @BindView(R.id.correct_count)
    TextView correct_count;

    @BindView(R.id.master_challenge_share)
    Button master_challenge_share;
    @BindView(R.id.master_continue_challenge)
    Button master_continue_challenge;
    @BindView(R.id.master_to_challenge_index)
    Button master_to_challenge_index;

    /**
     * The player's own head URL and nickname, used for the panels and the share image; read from
     * extra ACTIVITY_DATA1.
     */
    private ChallengeInfoBean challengeInfoBean;
    /**
     * Opponent avatar URL and nickname come from the string extras ACTIVITY_STRING1 and
     * ACTIVITY_STRING2 and may be null.
     */
    private String opponentHeadUrl;
    private String opponentNickName;
    private PKResultBean pkResultBean;

    /**
     * Outcome word appended to the share title. It is set only inside the branches of initValues,
     * so it stays null when no branch matches.
     */
    private String challengeResult;

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitleColor(mContext.getResources().getColor(R.color.white));
        bHeadView.setBackgroundColor(mContext.getResources().getColor(R.color.color_00AC64));
        bHeadView.setBackArrow(R.drawable.ic_back1);
        bHeadView.setTitle("对战");
    }

    @Override
    protected void initValues() {
        Intent intent = getIntent();

        challengeInfoBean = (ChallengeInfoBean) intent.getExtras().getSerializable("ACTIVITY_DATA1");
        opponentHeadUrl = intent.getStringExtra("ACTIVITY_STRING1");
        opponentNickName = intent.getStringExtra("ACTIVITY_STRING2");
        pkResultBean = (PKResultBean) intent.getSerializableExtra("ACTIVITY_DATA2");

        // Every branch below needs both beans; when either is missing the method returns and the
        // panels keep their layout defaults.
        if (null == challengeInfoBean || pkResultBean == null)
            return;

        // cuean_num is shown with a sign. With 5, the winner panel reads +5 and the loser panel
        // -5, and in a draw both read +5. Values named my come from the His getters and values
        // named other from the Opponent getters.
        int cuean_num = pkResultBean.getCuean();
        int my_score = pkResultBean.getHisTotalScore();
        int my_rightCount = pkResultBean.getHisRightAmount();
        int other_score = pkResultBean.getOpponentsScore();
        int other_rightCount = pkResultBean.getOpponentRightAmount();

        // ResState 7 is a completed match, and State picks the outcome: 2 is a draw, 1 a player
        // win, 3 an opponent win. Any other State sets nothing.
        if (pkResultBean.getResState() == 7) {  //正常PK
            if (pkResultBean.getState() == 2) {    //平局
                challengeResult = "平手";
                // In a draw the player fills the loser panel and the opponent the winner panel, so
                // correct_count shows the opponent's count.
                setFailure("平手", challengeInfoBean.getHeadUrl(), challengeInfoBean.getNikeName(), my_score, "+" + cuean_num);
                setSuccess("平手", opponentHeadUrl, opponentNickName, other_score, "+" + cuean_num, other_rightCount);

            } else if (pkResultBean.getState() == 1) {  //我胜利
                challengeResult = "胜利";
                setFailure("失败方", opponentHeadUrl, opponentNickName, other_score, "-" + cuean_num);
                setSuccess("胜利方", challengeInfoBean.getHeadUrl(), challengeInfoBean.getNikeName(), my_score, "+" + cuean_num, my_rightCount);

            } else if (pkResultBean.getState() == 3) {  //对方胜利失败
                challengeResult = "失败";
                setFailure("失败方", challengeInfoBean.getHeadUrl(), challengeInfoBean.getNikeName(), my_score, "-" + cuean_num);
                setSuccess("胜利方", opponentHeadUrl, opponentNickName, other_score, "+" + cuean_num, other_rightCount);

            }

        } else if (pkResultBean.getResState() == 3) { //对方逃跑
            // ResState 3 always counts as a player win; the opponent's panel is labelled 逃跑
            // instead of 失败方.
            challengeResult = "胜利";
            setFailure("逃跑", opponentHeadUrl, opponentNickName, other_score, "-" + cuean_num);
            setSuccess("胜利方", challengeInfoBean.getHeadUrl(), challengeInfoBean.getNikeName(), my_score, "+" + cuean_num, my_rightCount);

        }

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; the screen works only from intent data and the shared socket.
        return null;
    }

    @Override
    protected void initListener() {
        // The title ends with challengeResult, the text quotes the player's own total score, and
        // the image is the player's avatar. With a score of 80 the text contains 获得了80分.
        master_challenge_share.setOnClickListener(view -> {
            String title = "“新E疗”大师挑战" + challengeResult;
            String content = "我在新e疗的挑战中获得了" + pkResultBean.getHisTotalScore() + "分，赶快来新E疗跟我一起挑战吧";

            String imgUrl = challengeInfoBean.getHeadUrl();
            ShareHelper.getInstant().showShareUrlDialog(this, title, content, imgUrl);
        });

        master_continue_challenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves only MainActivity and the match screen open, then drops the shared socket
                // instance, so the next WebSocketInstance.getInstance() builds a new connection.
                finishAllActivityExcept(MainActivity.class, NewMasterChallengeMatchActivity.class);
                WebSocketInstance.getInstance().closeWebSocket();
            }
        });

        // Returns to MainActivity only; unlike the rematch button, it leaves the PK socket open.
        master_to_challenge_index.setOnClickListener(v -> finishAllActivityExcept(MainActivity.class));

    }

    //设置失败者的区域内容
    private void setFailure(String resultTV, String headUrl, String nickName, int score, String curean) {
        // The loser panel has no correct-count line. Below, the score is made into a String, so
        // setText shows the number instead of reading it as a resource id.
        tv_failure.setText(resultTV);
        GlideUtils.getInstance().loadPic(mContext, headUrl, avatar_failure, R.drawable.ic_default_avatar);
        nickname_failure.setText(nickName);
        score_failure.setText(score + "");
        curebean_failure.setText(curean);
    }

    //设置成功者的区域内容
    private void setSuccess(String resultTV, String headUrl, String nickName,
                            int score, String curean, int rightCount) {
        tv_suc.setText(resultTV);
        GlideUtils.getInstance().loadPic(mContext, headUrl, avatar_suc, R.drawable.ic_default_avatar);
        nickname_suc.setText(nickName);
        score_suc.setText(score + "");
        curebean_suc.setText(curean);

        // Overwrites the shared line on each call; with rightCount 7 it reads 最高答对7题.
        correct_count.setText("最高答对" + rightCount + "题");
    }

    @Override
    public void headOperate(int which) {
        // Any header action, whatever which is, clears back to MainActivity.
        finishAllActivityExcept(MainActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clears down to MainActivity, then still hands the key to super, which runs the
            // default back handling on this activity.
            finishAllActivityExcept(MainActivity.class);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_master_challenge_result;
    }
}
