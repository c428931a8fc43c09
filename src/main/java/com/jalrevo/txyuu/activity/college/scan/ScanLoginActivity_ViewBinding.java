/*
 * Connects ScanLoginActivity's four annotated view fields to the views in its layout with
 * ButterKnife's Utils lookup, and clears those fields again in unbind.
 */
package com.jalrevo.txyuu.activity.college.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class ScanLoginActivity_ViewBinding implements Unbinder {
  private ScanLoginActivity target;

  @UiThread
  public ScanLoginActivity_ViewBinding(ScanLoginActivity target) {
    // With no root view given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanLoginActivity_ViewBinding(ScanLoginActivity target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view is not of the given type; the
    // string names the field in that error.
    target.scan_login_iv = Utils.findRequiredViewAsType(source, R.id.scan_login_iv, "field 'scan_login_iv'", ImageView.class);
    target.scan_login_tv = Utils.findRequiredViewAsType(source, R.id.scan_login_tv, "field 'scan_login_tv'", TextView.class);
    target.scan_login_sure = Utils.findRequiredViewAsType(source, R.id.scan_login_sure, "field 'scan_login_sure'", TextView.class);
    target.scan_login_cancel = Utils.findRequiredViewAsType(source, R.id.scan_login_cancel, "field 'scan_login_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanLoginActivity target = this.target;
    // A second call to unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan_login_iv = null;
    target.scan_login_tv = null;
    target.scan_login_sure = null;
    target.scan_login_cancel = null;
  }
}
