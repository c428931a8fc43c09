/*
 * Butter Knife view binding for VersionInfoActivity: finds the version text and check button by id
 * and assigns them to the activity's fields. unbind releases them, and a second unbind throws.
 */
package com.jalrevo.txyuu.activity.my.systemset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class VersionInfoActivity_ViewBinding implements Unbinder {
  private VersionInfoActivity target;

  @UiThread
  public VersionInfoActivity_ViewBinding(VersionInfoActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionInfoActivity_ViewBinding(VersionInfoActivity target, View source) {
    this.target = target;

    // Throws if an id is missing from the layout or the view has a different type.
    target.version_info = Utils.findRequiredViewAsType(source, R.id.version_info, "field 'version_info'", TextView.class);
    target.version_info_check = Utils.findRequiredViewAsType(source, R.id.version_info_check, "field 'version_info_check'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.version_info = null;
    target.version_info_check = null;
  }
}
