/*
 * Connects the ten annotated view fields of ForgetPwdActivity to their views by id, and releases
 * them again. Creating the binding looks each view up under a source view, by default the
 * activity's window decor view. unbind sets every field back to null.
 */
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type. A layout change that drops or retypes one of these views therefore fails
    // at binding time.
    target.afp_et_phone = Utils.findRequiredViewAsType(source, R.id.afp_et_phone, "field 'afp_et_phone'", EditText.class);
    target.afp_iv_delete_phone = Utils.findRequiredViewAsType(source, R.id.afp_iv_delete_phone, "field 'afp_iv_delete_phone'", ImageView.class);
    target.afp_et_code = Utils.findRequiredViewAsType(source, R.id.afp_et_code, "field 'afp_et_code'", EditText.class);
    target.afp_tv_code = Utils.findRequiredViewAsType(source, R.id.afp_tv_code, "field 'afp_tv_code'", TextView.class);
    target.afp_iv_delete_code = Utils.findRequiredViewAsType(source, R.id.afp_iv_delete_code, "field 'afp_iv_delete_code'", ImageView.class);
    target.afp_et_pwd = Utils.findRequiredViewAsType(source, R.id.afp_et_pwd, "field 'afp_et_pwd'", EditText.class);
    target.afp_iv_delete_pwd = Utils.findRequiredViewAsType(source, R.id.afp_iv_delete_pwd, "field 'afp_iv_delete_pwd'", ImageView.class);
    target.afp_et_confirm = Utils.findRequiredViewAsType(source, R.id.afp_et_confirm, "field 'afp_et_confirm'", EditText.class);
    target.afp_iv_delete_confirm = Utils.findRequiredViewAsType(source, R.id.afp_iv_delete_confirm, "field 'afp_iv_delete_confirm'", ImageView.class);
    target.afp_btn_modify = Utils.findRequiredViewAsType(source, R.id.afp_btn_modify, "field 'afp_btn_modify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines any listener that still touches these fields will meet null.
    target.afp_et_phone = null;
    target.afp_iv_delete_phone = null;
    target.afp_et_code = null;
    target.afp_tv_code = null;
    target.afp_iv_delete_code = null;
    target.afp_et_pwd = null;
    target.afp_iv_delete_pwd = null;
    target.afp_et_confirm = null;
    target.afp_iv_delete_confirm = null;
    target.afp_btn_modify = null;
  }
}
