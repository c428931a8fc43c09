/*
 * Connects AddressActivity's address list field to the RecyclerView in its layout and clears it
 * again. The lookup throws if the view is missing or of the wrong type. unbind nulls the field and
 * can run only once.
 */
package com.jalrevo.txyuu.activity.my.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches the window's root view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.aa_rv_address = Utils.findRequiredViewAsType(source, R.id.aa_rv_address, "field 'aa_rv_address'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aa_rv_address = null;
  }
}
