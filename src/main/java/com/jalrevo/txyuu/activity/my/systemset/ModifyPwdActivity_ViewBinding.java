/*
 * Binds the ten views of ModifyPwdActivity's layout, four inputs, their four clear icons, the
 * modify button and the forget-password link, to the activity's fields, and clears them on unbind.
 * The constructor looks each one up by id under a source view, or under the window's decor view
 * when only the activity is given. unbind clears the stored activity first and then each field, so
 * a second call throws.
 */
package com.jalrevo.txyuu.activity.my.systemset;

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

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; that null value marks the binding as
   * already cleared.
   */
  private ModifyPwdActivity target;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // The decor view covers the whole window, so lookups succeed only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field name,
    // so renaming an id in the layout requires changing it here and in the activity.
    target.amp_et_phone = Utils.findRequiredViewAsType(source, R.id.amp_et_phone, "field 'amp_et_phone'", EditText.class);
    target.amp_delete_phone = Utils.findRequiredViewAsType(source, R.id.amp_delete_phone, "field 'amp_delete_phone'", ImageView.class);
    target.amp_et_old_pwd = Utils.findRequiredViewAsType(source, R.id.amp_et_old_pwd, "field 'amp_et_old_pwd'", EditText.class);
    target.amp_delete_old_pwd = Utils.findRequiredViewAsType(source, R.id.amp_delete_old_pwd, "field 'amp_delete_old_pwd'", ImageView.class);
    target.amp_et_new_pwd = Utils.findRequiredViewAsType(source, R.id.amp_et_new_pwd, "field 'amp_et_new_pwd'", EditText.class);
    target.amp_delete_new_pwd = Utils.findRequiredViewAsType(source, R.id.amp_delete_new_pwd, "field 'amp_delete_new_pwd'", ImageView.class);
    target.amp_et_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.amp_et_confirm_pwd, "field 'amp_et_confirm_pwd'", EditText.class);
    target.amp_delete_confirm = Utils.findRequiredViewAsType(source, R.id.amp_delete_confirm, "field 'amp_delete_confirm'", ImageView.class);
    target.amp_btn_modify = Utils.findRequiredViewAsType(source, R.id.amp_btn_modify, "field 'amp_btn_modify'", Button.class);
    target.amp_forget_pwd = Utils.findRequiredViewAsType(source, R.id.amp_forget_pwd, "field 'amp_forget_pwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // After this check, a double unbind fails loudly instead of nulling fields on an activity that
    // was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; keep both lists in step when adding or
    // removing a view.
    target.amp_et_phone = null;
    target.amp_delete_phone = null;
    target.amp_et_old_pwd = null;
    target.amp_delete_old_pwd = null;
    target.amp_et_new_pwd = null;
    target.amp_delete_new_pwd = null;
    target.amp_et_confirm_pwd = null;
    target.amp_delete_confirm = null;
    target.amp_btn_modify = null;
    target.amp_forget_pwd = null;
  }
}
