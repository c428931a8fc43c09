/*
 * Binds the pager view of SubTestLookActivity from its inflated layout and clears that reference
 * again on unbind. The one-argument constructor looks the view up in the activity window's decor
 * view, so it needs the content view already set.
 */
package com.jalrevo.txyuu.activity.college.subtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class SubTestLookActivity_ViewBinding implements Unbinder {
  private SubTestLookActivity target;

  @UiThread
  public SubTestLookActivity_ViewBinding(SubTestLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubTestLookActivity_ViewBinding(SubTestLookActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a ViewPager, so the id must
    // stay in the layout.
    target.subtest_look_viewpager = Utils.findRequiredViewAsType(source, R.id.subtest_look_viewpager, "field 'subtest_look_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTestLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtest_look_viewpager = null;
  }
}
