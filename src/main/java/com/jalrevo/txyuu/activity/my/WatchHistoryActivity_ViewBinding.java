/*
 * Connects WatchHistoryActivity's tab strip and pager fields to its layout and clears them again.
 * Each lookup throws when a view is missing or of the wrong type. unbind nulls both fields and can
 * run only once.
 */
package com.jalrevo.txyuu.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class WatchHistoryActivity_ViewBinding implements Unbinder {
  private WatchHistoryActivity target;

  @UiThread
  public WatchHistoryActivity_ViewBinding(WatchHistoryActivity target) {
    // Searches the window's root view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchHistoryActivity_ViewBinding(WatchHistoryActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not this type.
    target.awh_tablayout = Utils.findRequiredViewAsType(source, R.id.awh_tablayout, "field 'awh_tablayout'", TabLayout.class);
    target.awh_viewpager = Utils.findRequiredViewAsType(source, R.id.awh_viewpager, "field 'awh_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchHistoryActivity target = this.target;
    // Stops a second unbind with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awh_tablayout = null;
    target.awh_viewpager = null;
  }
}
