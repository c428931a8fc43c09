/*
 * Login screen that takes a phone number and password, adds a device identifier and model from
 * PhoneUtils, and passes them to LoginPresenter. On success it starts a Tencent IM login in the
 * background, stores the returned LoginBean, closes every open activity and routes to the main
 * screen. Links lead to the forget-password and registration-choice screens. Each input has a
 * clear icon that shows only while it holds text.
 */
package com.jalrevo.txyuu.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.chat.ChatUtils;
import com.jalrevo.txyuu.contract.LoginContract;
import com.jalrevo.txyuu.model.LoginModel;
import com.jalrevo.txyuu.presenter.LoginPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.PhoneUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.utils.SPUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.able.MyTextWatcher;

@Route(path = "/activity/login")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.al_et_phone)
    EditText al_et_phone;
    @BindView(R.id.al_iv_delete_phone)
    ImageView al_iv_delete_phone;
    @BindView(R.id.al_et_password)
    EditText al_et_password;
    @BindView(R.id.al_iv_delete_password)
    ImageView al_iv_delete_password;
    @BindView(R.id.al_btn_login)
    Button al_btn_login;
    @BindView(R.id.al_tv_forget_pwd)
    TextView al_tv_forget_pwd;
    @BindView(R.id.al_btn_register)
    TextView al_btn_register;

    private String phone;
    private String password;

    /**
     * Filled only when a login is attempted, with the values the device gives at that moment.
     */
    private String meid;
    private String model;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(new LoginModel(), this);
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initView() {

    }

    /**
     * The suppression covers this whole method, so lint raises no permission warning for the
     * device lookups in the login handler.
     */
    @Override
    @SuppressLint("MissingPermission")
    protected void initListener() {
        al_tv_forget_pwd.setOnClickListener(v -> ARouterUtils.toForgetPwdActivity());
        al_btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtils.toRegisterChoiceActivity();
            }
        });
        al_btn_login.setOnClickListener(v -> {
            phone = al_et_phone.getText().toString();
            password = al_et_password.getText().toString();
            // Both fields only need to be non-empty; no format check is made here. Otherwise a
            // toast is shown and nothing is sent.
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(password)) {
                meid = PhoneUtils.getUUID(getApplicationContext());
                model = PhoneUtils.getMod(getApplicationContext());
                LogUtils.d("手机唯一标识(meid):" + meid + ",手机型号(model):" + model);
                mPresenter.login(phone, password, meid, model);
            } else
                ToastUtils.showToast(mContext, "请输入手机号或者密码");
        });
        al_et_phone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    al_iv_delete_phone.setVisibility(View.VISIBLE);
                } else {
                    al_iv_delete_phone.setVisibility(View.GONE);
                }
            }
        });
        al_iv_delete_phone.setOnClickListener(v -> {
            // setText("") also fires the watcher with empty text, which hides the icon too.
            al_et_phone.setText("");
            al_iv_delete_phone.setVisibility(View.GONE);
        });
        al_et_password.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    al_iv_delete_password.setVisibility(View.VISIBLE);
                } else {
                    al_iv_delete_password.setVisibility(View.GONE);
                }
            }
        });
        al_iv_delete_password.setOnClickListener(v -> {
            al_et_password.setText("");
            al_iv_delete_password.setVisibility(View.GONE);
        });
    }

    /**
     * Called by the presenter after a successful login.
     */
    @Override
    public void loginSuc(LoginBean loginBean) {
        // TUIKit.login reports back asynchronously, and the rest of this method runs without
        // waiting. An IM failure is only logged, so the app login goes ahead even if the chat
        // login fails.
        TUIKit.login(loginBean.getAppuserId(), loginBean.getUserSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.d("腾讯云即时通讯 登录成功====================");
                // The chat profile's avatar and nickname are updated only after the IM login
                // succeeds.
                ChatUtils.modifyCommAvatarName(loginBean.getHeadUrl(), loginBean.getNikeName());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.d("腾讯云即时通讯 登录失败-errCode" + errCode + ",errMsg" + errMsg);
            }
        });

        ToastUtils.showToast(mContext, "登录成功");
        // The bean and the saved login state are written before the activities close, so they are
        // in place when the main screen is opened.
        ProObjectUtils.INSTANCE.setLoginBean(loginBean);
        SPUtils.loginMsgOperate(mContext, 0);
        finishAllActivity();
        // Same route and value 10 that the guide screen uses.
        ARouterUtils.toMainActivity(10);
    }

}
