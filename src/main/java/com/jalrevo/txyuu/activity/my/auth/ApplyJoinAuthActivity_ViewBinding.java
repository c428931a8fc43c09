/*
 * Binds the activity's single TextView field by id from a view tree and clears it again on unbind.
 * The one-argument constructor uses the window's decor view as that tree. unbind may be called
 * only once.
 */
package com.jalrevo.txyuu.activity.my.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class ApplyJoinAuthActivity_ViewBinding implements Unbinder {
  private ApplyJoinAuthActivity target;

  @UiThread
  public ApplyJoinAuthActivity_ViewBinding(ApplyJoinAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJoinAuthActivity_ViewBinding(ApplyJoinAuthActivity target, View source) {
    this.target = target;

    target.auth_apply_join_tv = Utils.findRequiredViewAsType(source, R.id.auth_apply_join_tv, "field 'auth_apply_join_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyJoinAuthActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth_apply_join_tv = null;
  }
}
