/*
 * Binds the four views that MyClassroomActivity declares with @BindView by looking each one up by
 * id under the given root view and casting it to the field's type. The single-argument constructor
 * uses the activity window's decor view as that root, so the content view must already be set.
 * Utils.findRequiredViewAsType fails if an id is absent or holds another view type. unbind nulls
 * the fields, and it may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.jalrevo.txyuu.activity.college.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyClassroomActivity_ViewBinding implements Unbinder {
  private MyClassroomActivity target;

  @UiThread
  public MyClassroomActivity_ViewBinding(MyClassroomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassroomActivity_ViewBinding(MyClassroomActivity target, View source) {
    this.target = target;

    target.my_classroom_empty = Utils.findRequiredViewAsType(source, R.id.my_classroom_empty, "field 'my_classroom_empty'", ImageView.class);
    target.classroom_tablayout = Utils.findRequiredViewAsType(source, R.id.classroom_tablayout, "field 'classroom_tablayout'", TabLayout.class);
    target.classroom_refreshLayout = Utils.findRequiredViewAsType(source, R.id.classroom_refreshLayout, "field 'classroom_refreshLayout'", SmartRefreshLayout.class);
    target.classroom_rv = Utils.findRequiredViewAsType(source, R.id.classroom_rv, "field 'classroom_rv'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassroomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_classroom_empty = null;
    target.classroom_tablayout = null;
    target.classroom_refreshLayout = null;
    target.classroom_rv = null;
  }
}
