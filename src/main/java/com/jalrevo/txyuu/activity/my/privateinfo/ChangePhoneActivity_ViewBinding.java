/*
 * Binds the four ChangePhoneActivity widgets to their layout views and clears them again, as a
 * Butter Knife Unbinder.
 */
package com.jalrevo.txyuu.activity.my.privateinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    target.acp_et_new_phone = Utils.findRequiredViewAsType(source, R.id.acp_et_new_phone, "field 'acp_et_new_phone'", EditText.class);
    target.acp_et_code = Utils.findRequiredViewAsType(source, R.id.acp_et_code, "field 'acp_et_code'", EditText.class);
    target.acp_tv_get_code = Utils.findRequiredViewAsType(source, R.id.acp_tv_get_code, "field 'acp_tv_get_code'", TextView.class);
    target.acp_btn_sure = Utils.findRequiredViewAsType(source, R.id.acp_btn_sure, "field 'acp_btn_sure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acp_et_new_phone = null;
    target.acp_et_code = null;
    target.acp_tv_get_code = null;
    target.acp_btn_sure = null;
  }
}
