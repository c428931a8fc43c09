/*
 * Shows two challenge entries, a standard one (machine frame) and a master one, each with a
 * player-count label and the user's game and win totals. onResume re-enables both entries, rerolls
 * the counts and, when logged in, asks the presenter for ChallengeInfoBean; getChallengeInfoSuc
 * stores that bean and fills the totals. The click handlers pass the stored bean on to the match
 * screens, and the master entry first checks the cure-bean balance against the master cost,
 * showing NoCurebeanDialog when it is short.
 */
package com.jalrevo.txyuu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.contract.challenge.ChallengeFragmentContract;
import com.jalrevo.txyuu.model.challenge.ChallengeFragmentModel;
import com.jalrevo.txyuu.presenter.challenge.ChallengeFragmentPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.NoCurebeanDialog;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.RandomUtils;

public class ChallengeFragment extends BaseFragment<ChallengeFragmentPresenter> implements ChallengeFragmentContract.View {

    private static final String TAG = "ChallengeFragment";

    @BindView(R.id.machine_challenge_frame)
    FrameLayout machine_challenge_frame;
    @BindView(R.id.fc_tv_machine_count)
    TextView fc_tv_machine_count;
    @BindView(R.id.machine_info)
    TextView machine_info;
    @BindView(R.id.master_challenge_frame)
    FrameLayout master_challenge_frame;
    @BindView(R.id.fc_tv_person_count)
    TextView fc_tv_person_count;
    @BindView(R.id.master_info)
    TextView master_info;

    /**
     * Created in initValues; its confirm listener is attached in initListeners.
     */
    private NoCurebeanDialog noCurebeanDialog;

    @Override
    protected ChallengeFragmentPresenter initPresenter() {
        return new ChallengeFragmentPresenter(new ChallengeFragmentModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_challenge;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initValues() {
        LogUtils.d("切换到了ChallengeFragment");

        noCurebeanDialog = new NoCurebeanDialog(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each click handler disables the other entry, so both are turned back on whenever the
        // screen resumes.
        machine_challenge_frame.setEnabled(true);
        master_challenge_frame.setEnabled(true);

        // Info is fetched only for a logged-in user; otherwise challengeInfoBean keeps its last
        // value.
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            mPresenter.getChallengeInfo(HeaderUtils.getHeader());
        }


        // Counts are random numbers between 1000 and 3000, not server data, and change on every
        // resume.
        fc_tv_machine_count.setText(RandomUtils.getRandom(1000, 3000) + "人正在挑战");
        fc_tv_person_count.setText(RandomUtils.getRandom(1000, 3000) + "人正在挑战");

    }

    @Override
    public void initListeners() {
        machine_challenge_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the standard entry disables the master entry until the next onResume.
                master_challenge_frame.setEnabled(false);

                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    // Passes the last bean received, which is null before the first response.
                    ARouterUtils.toChallengeMatchActivity(challengeInfoBean);
                } else {
                    ((MainActivity) getActivity()).toLoginActivity();
                }

            }
        });

        master_challenge_frame.setOnClickListener(v -> {
            machine_challenge_frame.setEnabled(false);
            // Checks loginBean directly; a logged-out user is sent to login and the machine entry
            // stays disabled until resume.
            if (ProObjectUtils.INSTANCE.loginBean == null) {//未登录
                ((MainActivity) getActivity()).toLoginActivity();
                return;
            }

            // Without info yet, the click only leaves the machine entry disabled.
            if (challengeInfoBean == null) {
                return;
            }
            int curebeans = challengeInfoBean.getCureBean();
            int masterChallengeBeans = challengeInfoBean.getMasterChallengeBean();

            // Example: balance 50, master cost 100 opens the dialog with 100; balance 150 opens
            // the master match.
            if (curebeans < masterChallengeBeans) {//弹出对话框
                noCurebeanDialog.showDialog(masterChallengeBeans);
            } else {//跳转大师赛
                ARouterUtils.toMasterChallengeMatchActivity(challengeInfoBean);
            }
        });

        // Confirming the dialog closes every activity except MainActivity, then opens the standard
        // match with the stored bean.
        noCurebeanDialog.setOnSureClickListener(() -> {
            ((MainActivity) getActivity()).finishAllActivityExcept(MainActivity.class);
            ARouterUtils.toChallengeMatchActivity(challengeInfoBean);
        });
    }

    /**
     * Last ChallengeInfoBean from the presenter, shared by all three click handlers.
     */
    private ChallengeInfoBean challengeInfoBean;

    @Override
    public void getChallengeInfoSuc(ChallengeInfoBean bean) {

        // Stored before the labels are set, and the labels read bean without a null check, so a
        // null bean throws here.
        challengeInfoBean=bean;

        machine_info.setText("对局" + bean.getPKTatolCount() + "  胜" + bean.getVictoryCount());
        master_info.setText("对局" + bean.getMasterPKTatolCount() + "  胜" + bean.getMasterVictoryCount());
    }
}
