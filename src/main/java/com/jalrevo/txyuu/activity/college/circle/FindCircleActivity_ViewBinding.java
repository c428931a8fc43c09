/*
 * Wires FindCircleActivity's three view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches whatever root it is given.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindCircleActivity_ViewBinding implements Unbinder {
  private FindCircleActivity target;

  @UiThread
  public FindCircleActivity_ViewBinding(FindCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCircleActivity_ViewBinding(FindCircleActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to be present and of the stated type; the quoted field name
    // labels the lookup if it fails.
    target.find_circle_empty = Utils.findRequiredViewAsType(source, R.id.find_circle_empty, "field 'find_circle_empty'", LinearLayout.class);
    target.find_circle_refreshlayout = Utils.findRequiredViewAsType(source, R.id.find_circle_refreshlayout, "field 'find_circle_refreshlayout'", SmartRefreshLayout.class);
    target.find_circle_rv = Utils.findRequiredViewAsType(source, R.id.find_circle_rv, "field 'find_circle_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCircleActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.find_circle_empty = null;
    target.find_circle_refreshlayout = null;
    target.find_circle_rv = null;
  }
}
