/*
 * Butter Knife view binding for SystemSettingActivity: the constructors look up the five setting
 * rows by id and assign them to the activity's package-private fields, and unbind clears them
 * again so the activity stops holding the views.
 */
package com.jalrevo.txyuu.activity.my.systemset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // With only the activity given, views are searched from the window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RelativeLayout; the
    // quoted field name appears in that error message.
    target.ass_modify_pwd = Utils.findRequiredViewAsType(source, R.id.ass_modify_pwd, "field 'ass_modify_pwd'", RelativeLayout.class);
    target.ass_idea_feedback = Utils.findRequiredViewAsType(source, R.id.ass_idea_feedback, "field 'ass_idea_feedback'", RelativeLayout.class);
    target.ass_version_info = Utils.findRequiredViewAsType(source, R.id.ass_version_info, "field 'ass_version_info'", RelativeLayout.class);
    target.ass_privacy_protocol = Utils.findRequiredViewAsType(source, R.id.ass_privacy_protocol, "field 'ass_privacy_protocol'", RelativeLayout.class);
    target.ass_share_app = Utils.findRequiredViewAsType(source, R.id.ass_share_app, "field 'ass_share_app'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second unbind fails here instead of doing nothing; target is cleared first, so any later
    // call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ass_modify_pwd = null;
    target.ass_idea_feedback = null;
    target.ass_version_info = null;
    target.ass_privacy_protocol = null;
    target.ass_share_app = null;
  }
}
