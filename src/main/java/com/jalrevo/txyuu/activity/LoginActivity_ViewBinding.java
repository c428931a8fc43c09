package com.jalrevo.txyuu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.al_et_phone = Utils.findRequiredViewAsType(source, R.id.al_et_phone, "field 'al_et_phone'", EditText.class);
    target.al_iv_delete_phone = Utils.findRequiredViewAsType(source, R.id.al_iv_delete_phone, "field 'al_iv_delete_phone'", ImageView.class);
    target.al_et_password = Utils.findRequiredViewAsType(source, R.id.al_et_password, "field 'al_et_password'", EditText.class);
    target.al_iv_delete_password = Utils.findRequiredViewAsType(source, R.id.al_iv_delete_password, "field 'al_iv_delete_password'", ImageView.class);
    target.al_btn_login = Utils.findRequiredViewAsType(source, R.id.al_btn_login, "field 'al_btn_login'", Button.class);
    target.al_tv_forget_pwd = Utils.findRequiredViewAsType(source, R.id.al_tv_forget_pwd, "field 'al_tv_forget_pwd'", TextView.class);
    target.al_btn_register = Utils.findRequiredViewAsType(source, R.id.al_btn_register, "field 'al_btn_register'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_et_phone = null;
    target.al_iv_delete_phone = null;
    target.al_et_password = null;
    target.al_iv_delete_password = null;
    target.al_btn_login = null;
    target.al_tv_forget_pwd = null;
    target.al_btn_register = null;
  }
}
