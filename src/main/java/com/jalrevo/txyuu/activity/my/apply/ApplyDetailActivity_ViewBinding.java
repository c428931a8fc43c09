/*
 * Connects the detail activity's four view fields to the views with matching ids, either from the
 * window's decor view or from a supplied root. unbind releases those references.
 */
package com.jalrevo.txyuu.activity.my.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class ApplyDetailActivity_ViewBinding implements Unbinder {
  private ApplyDetailActivity target;

  @UiThread
  public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target) {
    // With no root view given, lookup searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required and cast to the field's type, so a missing id or wrong view type in
    // the layout fails here at bind time.
    target.apply_detail_scrollview = Utils.findRequiredViewAsType(source, R.id.apply_detail_scrollview, "field 'apply_detail_scrollview'", ScrollView.class);
    target.apply_detail_iv = Utils.findRequiredViewAsType(source, R.id.apply_detail_iv, "field 'apply_detail_iv'", ImageView.class);
    target.apply_detail_gift_content = Utils.findRequiredViewAsType(source, R.id.apply_detail_gift_content, "field 'apply_detail_gift_content'", TextView.class);
    target.apply_btn = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'apply_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDetailActivity target = this.target;
    // Releasing twice is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_detail_scrollview = null;
    target.apply_detail_iv = null;
    target.apply_detail_gift_content = null;
    target.apply_btn = null;
  }
}
