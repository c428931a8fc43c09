/*
 * Change-password screen with four text fields, each paired with a clear icon that shows only
 * while its field holds text. Tapping an icon empties that field and hides the icon. The modify
 * button reads all four fields as typed, and calls the presenter's modifyPwd with the request
 * header only when CheckUtils.checkChangePwd returns true. On success the user is told to sign in
 * again and sent on through modifySucToLoginActivity. The forget-password link opens that screen
 * through ARouterUtils.
 */
package com.jalrevo.txyuu.activity.my.systemset;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.contract.ModifyPwdContract;
import com.jalrevo.txyuu.model.ModifyPwdModel;
import com.jalrevo.txyuu.presenter.ModifyPwdPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.CheckUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.able.MyTextWatcher;

/**
 * -------------------------------------------------
 * 文 件 名： ModifyPwdActivity
 * 描    述： 修改密码
 * -------------------------------------------------
 */
@Route(path = "/activity/modify_pwd")
public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdContract.View {

    @BindView(R.id.amp_et_phone)
    EditText amp_et_phone;

    @BindView(R.id.amp_delete_phone)
    ImageView amp_delete_phone;

    @BindView(R.id.amp_et_old_pwd)
    EditText amp_et_old_pwd;

    @BindView(R.id.amp_delete_old_pwd)
    ImageView amp_delete_old_pwd;

    @BindView(R.id.amp_et_new_pwd)
    EditText amp_et_new_pwd;

    @BindView(R.id.amp_delete_new_pwd)
    ImageView amp_delete_new_pwd;

    @BindView(R.id.amp_et_confirm_pwd)
    EditText amp_et_confirm_pwd;

    @BindView(R.id.amp_delete_confirm)
    ImageView amp_delete_confirm;

    @BindView(R.id.amp_btn_modify)
    Button amp_btn_modify;

    @BindView(R.id.amp_forget_pwd)
    TextView amp_forget_pwd;

    /**
     * Values read at the last modify click; they are passed on to the presenter and not read again
     * afterwards.
     */
    private String phone;
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    @Override
    protected ModifyPwdPresenter initPresenter() {
        return new ModifyPwdPresenter(new ModifyPwdModel(),this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this,0);
        bHeadView.setTitle(getString(R.string.modify_pwd));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initValues() {
    }

    @Override
    protected void initListener() {
        // Each of the four watchers follows the same rule: the icon is visible when the length is
        // above zero and gone at zero.
        amp_et_phone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    amp_delete_phone.setVisibility(View.VISIBLE);
                } else {
                    amp_delete_phone.setVisibility(View.GONE);
                }
            }
        });

        amp_delete_phone.setOnClickListener(v -> {
            // setText fires afterTextChanged with empty text, and the watcher then also sets the
            // icon to GONE.
            amp_et_phone.setText("");
            amp_delete_phone.setVisibility(View.GONE);
        });

        amp_et_old_pwd.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    amp_delete_old_pwd.setVisibility(View.VISIBLE);
                } else {
                    amp_delete_old_pwd.setVisibility(View.GONE);
                }
            }
        });

        amp_delete_old_pwd.setOnClickListener(v -> {
            amp_et_old_pwd.setText("");
            amp_delete_old_pwd.setVisibility(View.GONE);
        });

        amp_et_new_pwd.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    amp_delete_new_pwd.setVisibility(View.VISIBLE);
                } else {
                    amp_delete_new_pwd.setVisibility(View.GONE);
                }
            }
        });

        amp_delete_new_pwd.setOnClickListener(v -> {
            amp_et_new_pwd.setText("");
            amp_delete_new_pwd.setVisibility(View.GONE);
        });

        amp_et_confirm_pwd.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    amp_delete_confirm.setVisibility(View.VISIBLE);
                } else {
                    amp_delete_confirm.setVisibility(View.GONE);
                }
            }
        });

        amp_delete_confirm.setOnClickListener(v -> {
            amp_et_confirm_pwd.setText("");
            amp_delete_confirm.setVisibility(View.GONE);
        });

        amp_btn_modify.setOnClickListener(v -> {
            // The values are taken as typed, with no trimming, so leading or trailing spaces reach
            // the check and the request.
            phone = amp_et_phone.getText().toString();
            oldPassword = amp_et_old_pwd.getText().toString();
            newPassword = amp_et_new_pwd.getText().toString();
            confirmPassword = amp_et_confirm_pwd.getText().toString();
            // When the check returns false, no request is sent and the fields stay as they are.
            if (CheckUtils.checkChangePwd(mContext,phone,oldPassword,newPassword,confirmPassword)) {
                mPresenter.modifyPwd(HeaderUtils.getHeader(),phone,oldPassword,newPassword,confirmPassword);
            }
        });

        amp_forget_pwd.setOnClickListener(v -> {
            ARouterUtils.toForgetPwdActivity();
        });
    }

    @Override
    public void headOperate(int operate) {
        // Every header action closes the screen.
        finish();
    }

    @Override
    public void modifyPwdSuc() {
        // The toast is shown first, then modifySucToLoginActivity from the base class takes over
        // navigation.
        ToastUtils.showToast(mContext,"密码修改成功，请重新登录");
        modifySucToLoginActivity();
    }
}
