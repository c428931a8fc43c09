/*
 * Connects ChangePhoneCheckActivity's number label, code field, get-code text and next button to
 * their layout views, and releases them on unbind.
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

public class ChangePhoneCheckActivity_ViewBinding implements Unbinder {
  private ChangePhoneCheckActivity target;

  @UiThread
  public ChangePhoneCheckActivity_ViewBinding(ChangePhoneCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneCheckActivity_ViewBinding(ChangePhoneCheckActivity target, View source) {
    this.target = target;

    // Each view is required: a missing id or a view of another class raises an error naming the
    // quoted field.
    target.acpc_tv_phone = Utils.findRequiredViewAsType(source, R.id.acpc_tv_phone, "field 'acpc_tv_phone'", TextView.class);
    target.acpc_et_code = Utils.findRequiredViewAsType(source, R.id.acpc_et_code, "field 'acpc_et_code'", EditText.class);
    target.acpc_tv_get_code = Utils.findRequiredViewAsType(source, R.id.acpc_tv_get_code, "field 'acpc_tv_get_code'", TextView.class);
    target.acpc_next_step = Utils.findRequiredViewAsType(source, R.id.acpc_next_step, "field 'acpc_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acpc_tv_phone = null;
    target.acpc_et_code = null;
    target.acpc_tv_get_code = null;
    target.acpc_next_step = null;
  }
}
