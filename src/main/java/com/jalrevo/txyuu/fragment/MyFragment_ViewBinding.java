/*
 * Connects MyFragment's view fields to the views of an inflated layout and disconnects them again.
 * The constructor looks up each resource id in the given source view, checks its type and assigns
 * it to the matching field of the fragment. unbind reverses this by setting the same fields to
 * null. It must be called at most once per instance, and the fragment must not touch these fields
 * after it returns.
 */
package com.jalrevo.txyuu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which also marks the binding as
   * cleared.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup passes the resource id, a description naming the field for Utils to use in the
    // error it raises when the view is missing, and the class the view is cast to.
    target.fm_relative1 = Utils.findRequiredViewAsType(source, R.id.fm_relative1, "field 'fm_relative1'", RelativeLayout.class);
    target.fm_iv_avatar = Utils.findRequiredViewAsType(source, R.id.fm_iv_avatar, "field 'fm_iv_avatar'", CircleImageView.class);
    target.fm_tv_realname = Utils.findRequiredViewAsType(source, R.id.fm_tv_realname, "field 'fm_tv_realname'", TextView.class);
    target.fm_tv_study_hour = Utils.findRequiredViewAsType(source, R.id.fm_tv_study_hour, "field 'fm_tv_study_hour'", TextView.class);
    target.fm_linear_beans = Utils.findRequiredViewAsType(source, R.id.fm_linear_beans, "field 'fm_linear_beans'", LinearLayout.class);
    target.fm_tv_medical_bean = Utils.findRequiredViewAsType(source, R.id.fm_tv_medical_bean, "field 'fm_tv_medical_bean'", TextView.class);
    target.fm_linear_focus = Utils.findRequiredViewAsType(source, R.id.fm_linear_focus, "field 'fm_linear_focus'", LinearLayout.class);
    target.fm_tv_focus = Utils.findRequiredViewAsType(source, R.id.fm_tv_focus, "field 'fm_tv_focus'", TextView.class);
    target.fm_linear_my_publish = Utils.findRequiredViewAsType(source, R.id.fm_linear_my_publish, "field 'fm_linear_my_publish'", LinearLayout.class);
    target.fm_tv_my_publish = Utils.findRequiredViewAsType(source, R.id.fm_tv_my_publish, "field 'fm_tv_my_publish'", TextView.class);
    target.quick_go = Utils.findRequiredViewAsType(source, R.id.quick_go, "field 'quick_go'", TextView.class);
    target.fm_apply_get = Utils.findRequiredViewAsType(source, R.id.fm_apply_get, "field 'fm_apply_get'", RelativeLayout.class);
    target.fm_tv_apply_unread = Utils.findRequiredViewAsType(source, R.id.fm_tv_apply_unread, "field 'fm_tv_apply_unread'", TextView.class);
    target.fm_message = Utils.findRequiredViewAsType(source, R.id.fm_message, "field 'fm_message'", RelativeLayout.class);
    target.fm_tv_message_unread = Utils.findRequiredViewAsType(source, R.id.fm_tv_message_unread, "field 'fm_tv_message_unread'", TextView.class);
    target.fm_address = Utils.findRequiredViewAsType(source, R.id.fm_address, "field 'fm_address'", RelativeLayout.class);
    target.fm_system_setting = Utils.findRequiredViewAsType(source, R.id.fm_system_setting, "field 'fm_system_setting'", RelativeLayout.class);
    target.fm_bean_rules = Utils.findRequiredViewAsType(source, R.id.fm_bean_rules, "field 'fm_bean_rules'", RelativeLayout.class);
    target.fm_history = Utils.findRequiredViewAsType(source, R.id.fm_history, "field 'fm_history'", RelativeLayout.class);
    target.fm_about_us = Utils.findRequiredViewAsType(source, R.id.fm_about_us, "field 'fm_about_us'", RelativeLayout.class);
    target.tv_wdoc = Utils.findRequiredViewAsType(source, R.id.tv_wdoc, "field 'tv_wdoc'", TextView.class);
    target.contribute_linear = Utils.findRequiredViewAsType(source, R.id.contribute_linear, "field 'contribute_linear'", LinearLayout.class);
    target.contribute_tv = Utils.findRequiredViewAsType(source, R.id.contribute_tv, "field 'contribute_tv'", TextView.class);
    target.contribute_pb = Utils.findRequiredViewAsType(source, R.id.contribute_pb, "field 'contribute_pb'", ProgressBar.class);
    target.wdoc_intro_time_linear = Utils.findRequiredViewAsType(source, R.id.wdoc_intro_time_linear, "field 'wdoc_intro_time_linear'", LinearLayout.class);
    target.wdoc_introduce_tv = Utils.findRequiredViewAsType(source, R.id.wdoc_introduce_tv, "field 'wdoc_introduce_tv'", TextView.class);
    target.wdoc_time_tv = Utils.findRequiredViewAsType(source, R.id.wdoc_time_tv, "field 'wdoc_time_tv'", TextView.class);
    target.my_hot_linear = Utils.findRequiredViewAsType(source, R.id.my_hot_linear, "field 'my_hot_linear'", LinearLayout.class);
    target.fm_tv_publish = Utils.findRequiredViewAsType(source, R.id.fm_tv_publish, "field 'fm_tv_publish'", TextView.class);
    target.fm_tv_study_h = Utils.findRequiredViewAsType(source, R.id.fm_tv_study_h, "field 'fm_tv_study_h'", TextView.class);
    target.fm_apply_get_tv = Utils.findRequiredViewAsType(source, R.id.fm_apply_get_tv, "field 'fm_apply_get_tv'", TextView.class);
    target.fm_address_tv = Utils.findRequiredViewAsType(source, R.id.fm_address_tv, "field 'fm_address_tv'", TextView.class);
    target.fm_iv3 = Utils.findRequiredViewAsType(source, R.id.fm_iv3, "field 'fm_iv3'", ImageView.class);
    target.fm_iv1 = Utils.findRequiredViewAsType(source, R.id.fm_iv1, "field 'fm_iv1'", ImageView.class);
    target.fm_study_hour_linear = Utils.findRequiredViewAsType(source, R.id.fm_study_hour_linear, "field 'fm_study_hour_linear'", LinearLayout.class);
    // Both roles need this badge view present in the layout, because the binding requires every
    // listed id.
    target.fm_tv_auth_unread = Utils.findRequiredViewAsType(source, R.id.fm_tv_auth_unread, "field 'fm_tv_auth_unread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws, so the binding cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance no longer refers to the fragment even while the
    // fields below are being nulled.
    this.target = null;

    // Nulls the same fields the constructor set, in the same order, so no view references stay on
    // the fragment after unbinding.
    target.fm_relative1 = null;
    target.fm_iv_avatar = null;
    target.fm_tv_realname = null;
    target.fm_tv_study_hour = null;
    target.fm_linear_beans = null;
    target.fm_tv_medical_bean = null;
    target.fm_linear_focus = null;
    target.fm_tv_focus = null;
    target.fm_linear_my_publish = null;
    target.fm_tv_my_publish = null;
    target.quick_go = null;
    target.fm_apply_get = null;
    target.fm_tv_apply_unread = null;
    target.fm_message = null;
    target.fm_tv_message_unread = null;
    target.fm_address = null;
    target.fm_system_setting = null;
    target.fm_bean_rules = null;
    target.fm_history = null;
    target.fm_about_us = null;
    target.tv_wdoc = null;
    target.contribute_linear = null;
    target.contribute_tv = null;
    target.contribute_pb = null;
    target.wdoc_intro_time_linear = null;
    target.wdoc_introduce_tv = null;
    target.wdoc_time_tv = null;
    target.my_hot_linear = null;
    target.fm_tv_publish = null;
    target.fm_tv_study_h = null;
    target.fm_apply_get_tv = null;
    target.fm_address_tv = null;
    target.fm_iv3 = null;
    target.fm_iv1 = null;
    target.fm_study_hour_linear = null;
    target.fm_tv_auth_unread = null;
  }
}
