/*
 * Password-reset screen that reads a phone number, an SMS code and a new password entered twice,
 * checks them with CheckUtils and hands them to ForgetPwdPresenter. The code button asks for a
 * code for the entered phone. The presenter drives that button's state back through updateSendTv.
 * The modify button re-reads all four fields when clicked, so the string fields only hold the
 * values from the latest click. Each input has a clear icon that shows only while the field has
 * text, and on success the screen shows a toast and closes.
 */
package com.jalrevo.txyuu.activity;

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
import com.jalrevo.txyuu.contract.ForgetPwdContract;
import com.jalrevo.txyuu.model.ForgetPwdModel;
import com.jalrevo.txyuu.presenter.ForgetPwdPresenter;
import com.jalrevo.txyuu.utils.CheckUtils;

import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.able.MyTextWatcher;

@Route(path = "/activity/forget_pwd")
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {

    @BindView(R.id.afp_et_phone)
    EditText afp_et_phone;
    @BindView(R.id.afp_iv_delete_phone)
    ImageView afp_iv_delete_phone;
    @BindView(R.id.afp_et_code)
    EditText afp_et_code;
    @BindView(R.id.afp_tv_code)
    TextView afp_tv_code;
    @BindView(R.id.afp_iv_delete_code)
    ImageView afp_iv_delete_code;
    @BindView(R.id.afp_et_pwd)
    EditText afp_et_pwd;
    @BindView(R.id.afp_iv_delete_pwd)
    ImageView afp_iv_delete_pwd;
    @BindView(R.id.afp_et_confirm)
    EditText afp_et_confirm;
    @BindView(R.id.afp_iv_delete_confirm)
    ImageView afp_iv_delete_confirm;
    @BindView(R.id.afp_btn_modify)
    Button afp_btn_modify;

    /**
     * Fixed request type sent with every verification-code request; nothing in this class changes
     * it.
     */
    private int type = 5;
    private String phone;
    private String code;
    private String pwd;
    private String confirmPwd;

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected ForgetPwdPresenter initPresenter() {
        // The presenter receives this activity as its view, so its callbacks come back to
        // updateSendTv and forgetPwdSuc below.
        return new ForgetPwdPresenter(new ForgetPwdModel(), this);
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle(getString(R.string.forget_pwd));

    }

    @Override
    protected void initListener() {
        // Only the phone is checked here; if CheckUtils.checkPhone rejects it, no code request is
        // made.
        afp_tv_code.setOnClickListener(v -> {
            phone = afp_et_phone.getText().toString();
            if (CheckUtils.checkPhone(mContext, phone))
                mPresenter.getCheckCode(phone, type);
        });
        // Values are read fresh on each click, so edits made after a failed attempt are used.
        // confirmPwd takes part in validation, but only phone, code and pwd are sent to the
        // presenter.
        afp_btn_modify.setOnClickListener(v -> {
            phone = afp_et_phone.getText().toString();
            code = afp_et_code.getText().toString();
            pwd = afp_et_pwd.getText().toString();
            confirmPwd = afp_et_confirm.getText().toString();
            //手机号、短信验证码、密码
            if (CheckUtils.checkForgetPwd(mContext, phone, code, pwd, confirmPwd))
                mPresenter.forgetPwd(phone, code, pwd);
        });
        afp_et_phone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    afp_iv_delete_phone.setVisibility(View.VISIBLE);
                } else {
                    afp_iv_delete_phone.setVisibility(View.GONE);
                }
            }
        });
        afp_iv_delete_phone.setOnClickListener(v -> {
            // setText("") also fires the watcher above with empty text, which hides the icon as
            // well.
            afp_et_phone.setText("");
            afp_iv_delete_phone.setVisibility(View.GONE);
        });
        // This clear icon switches between VISIBLE and INVISIBLE rather than GONE, as the other
        // three do, so it keeps its space in the layout while hidden.
        afp_et_code.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    afp_iv_delete_code.setVisibility(View.VISIBLE);
                } else {
                    afp_iv_delete_code.setVisibility(View.INVISIBLE);
                }
            }
        });
        afp_iv_delete_code.setOnClickListener(v -> {
            afp_et_code.setText("");
            afp_iv_delete_code.setVisibility(View.INVISIBLE);
        });
        afp_et_pwd.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    afp_iv_delete_pwd.setVisibility(View.VISIBLE);
                } else {
                    afp_iv_delete_pwd.setVisibility(View.GONE);
                }
            }
        });
        afp_iv_delete_pwd.setOnClickListener(v -> {
            afp_et_pwd.setText("");
            afp_iv_delete_pwd.setVisibility(View.GONE);
        });
        afp_et_confirm.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    afp_iv_delete_confirm.setVisibility(View.VISIBLE);
                } else {
                    afp_iv_delete_confirm.setVisibility(View.GONE);
                }
            }
        });
        afp_iv_delete_confirm.setOnClickListener(v -> {
            afp_et_confirm.setText("");
            afp_iv_delete_confirm.setVisibility(View.GONE);
        });
    }

    /**
     * Every head operation, whatever its value, closes the screen.
     */
    @Override
    public void headOperate(int operate) {
        finish();
    }

    /**
     * With enabled false the button can't be pressed and shows the given text in white on the gray
     * shape; with true it shows green text on the green-and-white shape. The text is replaced by
     * time in both states, so callers must pass the label to show each time.
     */
    @Override
    public void updateSendTv(boolean enabled, String time) {
        afp_tv_code.setEnabled(enabled);
        afp_tv_code.setText(time);
        afp_tv_code.setTextColor(enabled ? getResources().getColor(R.color.tv_19e889) : getResources().getColor(R.color.white));
        afp_tv_code.setBackground(enabled ? getResources().getDrawable(R.drawable.bg_shape_green_white2) : getResources().getDrawable(R.drawable.bg_shape_gray4));
    }

    /**
     * The msg argument is not used; a fixed success toast is shown and then the screen closes.
     */
    @Override
    public void forgetPwdSuc(String msg) {
        ToastUtils.showToast(mContext, "密码修改成功");
        finish();
    }

}
