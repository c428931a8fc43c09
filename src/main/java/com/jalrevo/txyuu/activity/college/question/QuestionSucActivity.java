/*
 * Shows the submit-result screen with the user's avatar and a confirm button. The confirm button,
 * the header action and the back key all close every activity except MainActivity and
 * QuestionListActivity, so the user lands back on the list, which reloads in its onResume.
 */
package com.jalrevo.txyuu.activity.college.question;

import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;

import wzp.libs.widget.CircleImageView;

@Route(path = "/activity/question_suc")
public class QuestionSucActivity extends BaseActivity {

    @BindView(R.id.question_suc_avatar)
    CircleImageView question_suc_avatar;//用户头像
    @BindView(R.id.question_suc_sure)
    TextView question_suc_sure;//确定按钮

    @Override
    protected BasePresenter initPresenter() {
        // This screen uses no presenter and makes no requests of its own.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_question_suc;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("提交结果");
    }

    @Override
    protected void initValues() {
        // Loads the logged-in user's head image into the round avatar view, with
        // ic_default_avatar3 passed as the default image.
        GlideUtils.getInstance().loadPic(mContext, ProObjectUtils.INSTANCE.loginBean.getHeadUrl(), question_suc_avatar, R.drawable.ic_default_avatar3);
    }

    @Override
    protected void initListener() {
        question_suc_sure.setOnClickListener(view -> finishAllActivityExcept(MainActivity.class, QuestionListActivity.class));
    }

    @Override
    public void headOperate(int operation) {
        finishAllActivityExcept(MainActivity.class, QuestionListActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After closing the other activities, the key is still passed to super.
            finishAllActivityExcept(MainActivity.class, QuestionListActivity.class);
        }
        return super.onKeyDown(keyCode, event);
    }
}
