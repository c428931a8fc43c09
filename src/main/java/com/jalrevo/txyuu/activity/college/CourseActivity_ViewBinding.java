/*
 * Finds CourseActivity's two annotated views by id, assigns them to its fields, and clears them
 * again in unbind. findRequiredViewAsType throws an exception naming the field if a view is
 * missing or has another type, so the layout must contain both ids.
 */
package com.jalrevo.txyuu.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    this.target = target;

    target.course_refreshLayout = Utils.findRequiredViewAsType(source, R.id.course_refreshLayout, "field 'course_refreshLayout'", SmartRefreshLayout.class);
    target.ac_rv_course = Utils.findRequiredViewAsType(source, R.id.ac_rv_course, "field 'ac_rv_course'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_refreshLayout = null;
    target.ac_rv_course = null;
  }
}
