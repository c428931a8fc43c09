/*
 * Binds the three views of the course auth list screen to the activity's fields by id and clears
 * them again in unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Each lookup fails with an exception if the id is
 * absent or the view has another type.
 */
package com.jalrevo.txyuu.activity.my.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseAuthListActivity_ViewBinding implements Unbinder {
  private CourseAuthListActivity target;

  @UiThread
  public CourseAuthListActivity_ViewBinding(CourseAuthListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAuthListActivity_ViewBinding(CourseAuthListActivity target, View source) {
    this.target = target;

    target.course_auth_refreshLayout = Utils.findRequiredViewAsType(source, R.id.course_auth_refreshLayout, "field 'course_auth_refreshLayout'", SmartRefreshLayout.class);
    target.course_auth_rv = Utils.findRequiredViewAsType(source, R.id.course_auth_rv, "field 'course_auth_rv'", RecyclerView.class);
    target.course_auth_empty = Utils.findRequiredViewAsType(source, R.id.course_auth_empty, "field 'course_auth_empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAuthListActivity target = this.target;
    // A second unbind call throws instead of nulling the fields again, so each binding instance
    // can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_auth_refreshLayout = null;
    target.course_auth_rv = null;
    target.course_auth_empty = null;
  }
}
