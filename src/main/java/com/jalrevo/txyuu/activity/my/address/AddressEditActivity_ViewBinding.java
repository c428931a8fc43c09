/*
 * Connects AddressEditActivity's five view fields to the views with matching ids under a root
 * view, and clears them on unbind. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.jalrevo.txyuu.activity.my.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so the edit layout
    // must contain all five views.
    target.aae_tv_name = Utils.findRequiredViewAsType(source, R.id.aae_tv_name, "field 'aae_tv_name'", TextView.class);
    target.aae_tv_phone = Utils.findRequiredViewAsType(source, R.id.aae_tv_phone, "field 'aae_tv_phone'", TextView.class);
    target.aae_tv_address = Utils.findRequiredViewAsType(source, R.id.aae_tv_address, "field 'aae_tv_address'", TextView.class);
    target.aae_et_detail_address = Utils.findRequiredViewAsType(source, R.id.aae_et_detail_address, "field 'aae_et_detail_address'", EditText.class);
    target.btn_edit_address = Utils.findRequiredViewAsType(source, R.id.btn_edit_address, "field 'btn_edit_address'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // Because target is cleared first, a second unbind throws. The fields are then nulled so the
    // activity keeps no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aae_tv_name = null;
    target.aae_tv_phone = null;
    target.aae_tv_address = null;
    target.aae_et_detail_address = null;
    target.btn_edit_address = null;
  }
}
