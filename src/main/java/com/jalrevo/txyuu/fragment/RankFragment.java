/*
 * Rank hub screen with three tappable tiles bound through ButterKnife. It loads no data and has no
 * presenter, so its only work is the click routing set up in initListeners. The beans and sign
 * tiles check the stored login state on each tap and either open their rank screen or ask the host
 * activity to start login. The challenge tile opens its rank screen with no login check.
 */
package com.jalrevo.txyuu.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;

public class RankFragment extends BaseFragment {

    @BindView(R.id.fra_rank_beans)
    FrameLayout fra_rank_beans;

    @BindView(R.id.fra_rank_challenge)
    FrameLayout fra_rank_challenge;

    @BindView(R.id.fra_rank_sign)
    FrameLayout fra_rank_sign;


    private static final String TAG = "RankFragment";

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is needed because this screen makes no requests.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_rank;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initValues() {

    }

    @Override
    public void initListeners() {
        fra_rank_beans.setOnClickListener(view->{
            // Login is checked at tap time, so a login made after the listeners were set is seen;
            // the cast in the else branch assumes the host is MainActivity.
            if (ProObjectUtils.INSTANCE.isLoginBean()){
                ARouterUtils.toRankBeanActivity();
            }else {
                ((MainActivity) getActivity()).toLoginActivity();
            }
        });

        fra_rank_challenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterUtils.toRankChallengeActivity();
            }
        });
        fra_rank_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ProObjectUtils.INSTANCE.isLoginBean()) {
                    ARouterUtils.toRankSignActivity();
                } else {
                    ((MainActivity) getActivity()).toLoginActivity();
                }
            }
        });
    }
}
