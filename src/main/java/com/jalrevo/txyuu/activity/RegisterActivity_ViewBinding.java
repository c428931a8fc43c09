/*
 * Binds the registration screen's views onto fields of a RegisterActivity, and clears them again
 * later. The one-argument constructor passes the window's decor view to the two-argument
 * constructor. That constructor looks up each view by id under that root, checks its type and
 * writes it into the matching activity field. unbind nulls those fields and drops the activity
 * reference. Every lookup is required, so the layout must already be set and must contain all
 * these ids when the binding is built. unbind may run only once.
 */
package com.jalrevo.txyuu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the root of the whole window, so lookups search the full hierarchy,
    // including the content layout the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class.
    // The quoted text names the field in the error thrown when the id is missing or the view has
    // another type. A layout edit that drops or retypes one of these views therefore fails here,
    // at bind time, rather than at first use.
    target.ar_avatar_relative = Utils.findRequiredViewAsType(source, R.id.ar_avatar_relative, "field 'ar_avatar_relative'", RelativeLayout.class);
    // The cast targets the library's CircleImageView, so the layout must declare that widget (or a
    // subclass) for this id, not a plain ImageView.
    target.ar_iv_avatar = Utils.findRequiredViewAsType(source, R.id.ar_iv_avatar, "field 'ar_iv_avatar'", CircleImageView.class);
    target.ar_et_phone = Utils.findRequiredViewAsType(source, R.id.ar_et_phone, "field 'ar_et_phone'", EditText.class);
    target.ar_iv_delete_phone = Utils.findRequiredViewAsType(source, R.id.ar_iv_delete_phone, "field 'ar_iv_delete_phone'", ImageView.class);
    target.ar_tv_get_code = Utils.findRequiredViewAsType(source, R.id.ar_tv_get_code, "field 'ar_tv_get_code'", TextView.class);
    target.ar_et_code = Utils.findRequiredViewAsType(source, R.id.ar_et_code, "field 'ar_et_code'", EditText.class);
    target.ar_iv_delete_code = Utils.findRequiredViewAsType(source, R.id.ar_iv_delete_code, "field 'ar_iv_delete_code'", ImageView.class);
    target.ar_et_name = Utils.findRequiredViewAsType(source, R.id.ar_et_name, "field 'ar_et_name'", EditText.class);
    target.ar_iv_delete_name = Utils.findRequiredViewAsType(source, R.id.ar_iv_delete_name, "field 'ar_iv_delete_name'", ImageView.class);
    target.whole_doctor_linear = Utils.findRequiredViewAsType(source, R.id.whole_doctor_linear, "field 'whole_doctor_linear'", LinearLayout.class);
    target.ar_et_identity = Utils.findRequiredViewAsType(source, R.id.ar_et_identity, "field 'ar_et_identity'", EditText.class);
    target.ar_iv_delete_identity = Utils.findRequiredViewAsType(source, R.id.ar_iv_delete_identity, "field 'ar_iv_delete_identity'", ImageView.class);
    target.ar_et_practisingid = Utils.findRequiredViewAsType(source, R.id.ar_et_practisingid, "field 'ar_et_practisingid'", EditText.class);
    target.ar_iv_delete_practisingid = Utils.findRequiredViewAsType(source, R.id.ar_iv_delete_practisingid, "field 'ar_iv_delete_practisingid'", ImageView.class);
    target.ar_et_gpnumber = Utils.findRequiredViewAsType(source, R.id.ar_et_gpnumber, "field 'ar_et_gpnumber'", EditText.class);
    target.ar_iv_delete_gpnumber = Utils.findRequiredViewAsType(source, R.id.ar_iv_delete_gpnumber, "field 'ar_iv_delete_gpnumber'", ImageView.class);
    target.ar_et_unitname = Utils.findRequiredViewAsType(source, R.id.ar_et_unitname, "field 'ar_et_unitname'", EditText.class);
    target.ar_iv_delete_unitname = Utils.findRequiredViewAsType(source, R.id.ar_iv_delete_unitname, "field 'ar_iv_delete_unitname'", ImageView.class);
    target.ar_et_detail_address = Utils.findRequiredViewAsType(source, R.id.ar_et_detail_address, "field 'ar_et_detail_address'", EditText.class);
    target.ar_iv_delete_detail_address = Utils.findRequiredViewAsType(source, R.id.ar_iv_delete_detail_address, "field 'ar_iv_delete_detail_address'", ImageView.class);
    target.ar_relative_address = Utils.findRequiredViewAsType(source, R.id.ar_relative_address, "field 'ar_relative_address'", RelativeLayout.class);
    target.ar_tv_region = Utils.findRequiredViewAsType(source, R.id.ar_tv_region, "field 'ar_tv_region'", TextView.class);
    target.ar_tv_location_address = Utils.findRequiredViewAsType(source, R.id.ar_tv_location_address, "field 'ar_tv_location_address'", TextView.class);
    target.register_detail_address = Utils.findRequiredViewAsType(source, R.id.register_detail_address, "field 'register_detail_address'", RelativeLayout.class);
    target.register_hint = Utils.findRequiredViewAsType(source, R.id.register_hint, "field 'register_hint'", TextView.class);
    target.ar_btn_register = Utils.findRequiredViewAsType(source, R.id.ar_btn_register, "field 'ar_btn_register'", Button.class);
    target.ar_checkbox = Utils.findRequiredViewAsType(source, R.id.ar_checkbox, "field 'ar_checkbox'", CheckBox.class);
    target.register_protocol = Utils.findRequiredViewAsType(source, R.id.register_protocol, "field 'register_protocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws instead of silently
    // doing nothing. Callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means this binding no longer holds the
    // activity, even though the local copy is still used below.
    this.target = null;

    // Nulling each field releases the activity's references to its views so they are not kept
    // alive after teardown. Any code that reads these fields after unbind gets null.
    target.ar_avatar_relative = null;
    target.ar_iv_avatar = null;
    target.ar_et_phone = null;
    target.ar_iv_delete_phone = null;
    target.ar_tv_get_code = null;
    target.ar_et_code = null;
    target.ar_iv_delete_code = null;
    target.ar_et_name = null;
    target.ar_iv_delete_name = null;
    target.whole_doctor_linear = null;
    target.ar_et_identity = null;
    target.ar_iv_delete_identity = null;
    target.ar_et_practisingid = null;
    target.ar_iv_delete_practisingid = null;
    target.ar_et_gpnumber = null;
    target.ar_iv_delete_gpnumber = null;
    target.ar_et_unitname = null;
    target.ar_iv_delete_unitname = null;
    target.ar_et_detail_address = null;
    target.ar_iv_delete_detail_address = null;
    target.ar_relative_address = null;
    target.ar_tv_region = null;
    target.ar_tv_location_address = null;
    target.register_detail_address = null;
    target.register_hint = null;
    target.ar_btn_register = null;
    target.ar_checkbox = null;
    target.register_protocol = null;
  }
}
