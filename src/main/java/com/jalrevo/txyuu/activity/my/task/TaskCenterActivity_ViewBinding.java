/*
 * Connects TaskCenterActivity's nine view fields to views in a layout tree by looking up each id
 * in the given root view and storing the typed result. The one-argument constructor uses the
 * activity window's decor view as that root. unbind nulls the fields and the held activity, so the
 * activity can no longer reach those views through this object.
 */
package com.jalrevo.txyuu.activity.my.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // The decor view is the top of the window's hierarchy, so any view inflated into the activity
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view is not of
    // the requested class. The quoted field name is used in that error message.
    target.task_center_scrollview = Utils.findRequiredViewAsType(source, R.id.task_center_scrollview, "field 'task_center_scrollview'", NestedScrollView.class);
    target.choujiang_count = Utils.findRequiredViewAsType(source, R.id.choujiang_count, "field 'choujiang_count'", TextView.class);
    target.chou_jiang = Utils.findRequiredViewAsType(source, R.id.chou_jiang, "field 'chou_jiang'", TextView.class);
    target.succession_sign_day_tv = Utils.findRequiredViewAsType(source, R.id.succession_sign_day_tv, "field 'succession_sign_day_tv'", TextView.class);
    target.current_curebean_tv = Utils.findRequiredViewAsType(source, R.id.current_curebean_tv, "field 'current_curebean_tv'", TextView.class);
    target.retroactive_tv = Utils.findRequiredViewAsType(source, R.id.retroactive_tv, "field 'retroactive_tv'", TextView.class);
    target.sign_day_rv = Utils.findRequiredViewAsType(source, R.id.sign_day_rv, "field 'sign_day_rv'", RecyclerView.class);
    target.task_center_sign = Utils.findRequiredViewAsType(source, R.id.task_center_sign, "field 'task_center_sign'", TextView.class);
    target.task_rv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'task_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.task_center_scrollview = null;
    target.choujiang_count = null;
    target.chou_jiang = null;
    target.succession_sign_day_tv = null;
    target.current_curebean_tv = null;
    target.retroactive_tv = null;
    target.sign_day_rv = null;
    target.task_center_sign = null;
    target.task_rv = null;
  }
}
