/*
 * Lets the user pick one of two registration roles before moving on to the registration screen.
 * Tapping either frame marks its icon as pressed, resets the other icon, and opens the register
 * route, passing true for the general frame and false for the village frame. The header action
 * closes the screen. No presenter is created.
 */
package com.jalrevo.txyuu.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;

@Route(path = "/activity/register_choice")
public class RegisterChoiceActivity extends BaseActivity {

    @BindView(R.id.ic_register_general)
    ImageView ic_register_general;
    @BindView(R.id.ic_register_village)
    ImageView ic_register_village;
    @BindView(R.id.register_choice_general)
    FrameLayout register_choice_general;
    @BindView(R.id.register_choice_village)
    FrameLayout register_choice_village;

    @Override
    protected void initView() {
        // The header is built with 0 as its second argument. Any header action reaches
        // headOperate, which finishes the activity whatever the position is.
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("角色选择");
    }

    @Override
    protected void initListener() {
        register_choice_general.setOnClickListener(view -> {
            // Both icons are set on each tap, so exactly one shows the pressed state even after
            // repeated taps on either frame.
            ic_register_general.setImageResource(R.drawable.ic_choice_press);
            ic_register_village.setImageResource(R.drawable.ic_choice_normal);
            // true selects the general role. The icon update happens before navigating, so the
            // choice is still marked if the user comes back to this screen.
            ARouterUtils.toRegisterActivity(true);
        });

        register_choice_village.setOnClickListener(view -> {
            ic_register_village.setImageResource(R.drawable.ic_choice_press);
            ic_register_general.setImageResource(R.drawable.ic_choice_normal);
            // false selects the village role for the registration screen.
            ARouterUtils.toRegisterActivity(false);
        });
    }

    @Override
    protected void initValues() {

    }

    @Override
    public void headOperate(int position) {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register_choice;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
