/*
 * Connects SubTestAnalysActivity's ViewPager field to its view in the layout, and sets that field
 * back to null when unbind is called.
 */
package com.jalrevo.txyuu.activity.college.subtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class SubTestAnalysActivity_ViewBinding implements Unbinder {
  private SubTestAnalysActivity target;

  @UiThread
  public SubTestAnalysActivity_ViewBinding(SubTestAnalysActivity target) {
    // The window's decor view is used as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubTestAnalysActivity_ViewBinding(SubTestAnalysActivity target, View source) {
    this.target = target;

    target.test_analys_vp = Utils.findRequiredViewAsType(source, R.id.test_analys_vp, "field 'test_analys_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTestAnalysActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.test_analys_vp = null;
  }
}
