/*
 * Looks up MyFansActivity's refresh layout, recycler view and empty-state text by id, assigns them
 * to its fields, and sets them back to null on unbind. Each lookup is required and typed, so a
 * missing view or a view of the wrong class fails at binding time rather than later.
 */
package com.jalrevo.txyuu.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    this.target = target;

    target.my_fans_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_fans_refreshLayout, "field 'my_fans_refreshLayout'", SmartRefreshLayout.class);
    target.my_fans_rv = Utils.findRequiredViewAsType(source, R.id.my_fans_rv, "field 'my_fans_rv'", RecyclerView.class);
    target.my_fans_empty = Utils.findRequiredViewAsType(source, R.id.my_fans_empty, "field 'my_fans_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansActivity target = this.target;
    // Guards against unbinding twice; this.target is cleared first, so the guard trips on the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_fans_refreshLayout = null;
    target.my_fans_rv = null;
    target.my_fans_empty = null;
  }
}
