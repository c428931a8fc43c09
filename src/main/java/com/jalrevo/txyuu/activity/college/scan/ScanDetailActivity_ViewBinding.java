/*
 * Binds the seven views of the activity detail layout to ScanDetailActivity's fields and releases
 * them. The view with id asd_tv_title goes into the field asd_tv_title1, so ids and field names do
 * not always match.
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

public class ScanDetailActivity_ViewBinding implements Unbinder {
  private ScanDetailActivity target;

  @UiThread
  public ScanDetailActivity_ViewBinding(ScanDetailActivity target) {
    // The decor view covers the whole window, so every id in the content layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDetailActivity_ViewBinding(ScanDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, so a
    // layout change that drops one of these views fails at bind time.
    target.asd_iv = Utils.findRequiredViewAsType(source, R.id.asd_iv, "field 'asd_iv'", ImageView.class);
    target.asd_tv_title1 = Utils.findRequiredViewAsType(source, R.id.asd_tv_title, "field 'asd_tv_title1'", TextView.class);
    target.asd_tv_sign = Utils.findRequiredViewAsType(source, R.id.asd_tv_sign, "field 'asd_tv_sign'", TextView.class);
    target.asd_tv_time = Utils.findRequiredViewAsType(source, R.id.asd_tv_time, "field 'asd_tv_time'", TextView.class);
    target.asd_tv_address = Utils.findRequiredViewAsType(source, R.id.asd_tv_address, "field 'asd_tv_address'", TextView.class);
    target.asd_tv_person = Utils.findRequiredViewAsType(source, R.id.asd_tv_person, "field 'asd_tv_person'", TextView.class);
    target.asd_tv_attention = Utils.findRequiredViewAsType(source, R.id.asd_tv_attention, "field 'asd_tv_attention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDetailActivity target = this.target;
    // Repeat unbinds throw; the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asd_iv = null;
    target.asd_tv_title1 = null;
    target.asd_tv_sign = null;
    target.asd_tv_time = null;
    target.asd_tv_address = null;
    target.asd_tv_person = null;
    target.asd_tv_attention = null;
  }
}
