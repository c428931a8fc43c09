/*
 * Binds MedicalBeanRuleActivity's annotated fields to views found by id with ButterKnife's
 * helpers, and clears them on unbind; a binding can be unbound only once.
 */
package com.jalrevo.txyuu.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class MedicalBeanRuleActivity_ViewBinding implements Unbinder {
  private MedicalBeanRuleActivity target;

  @UiThread
  public MedicalBeanRuleActivity_ViewBinding(MedicalBeanRuleActivity target) {
    // With no source given, lookups run against the activity window's decor view, so the layout
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalBeanRuleActivity_ViewBinding(MedicalBeanRuleActivity target, View source) {
    this.target = target;

    target.ambr_recyclerview = Utils.findRequiredViewAsType(source, R.id.ambr_recyclerview, "field 'ambr_recyclerview'", RecyclerView.class);
    target.ambr_line = Utils.findRequiredView(source, R.id.ambr_line, "field 'ambr_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalBeanRuleActivity target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ambr_recyclerview = null;
    target.ambr_line = null;
  }
}
