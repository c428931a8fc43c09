/*
 * Connects MyPublishFragment's annotated fields to views inside its inflated layout. The
 * constructor looks up each view by id, checks its type and stores it on the fragment. unbind
 * clears the fields again and may be called only once.
 */
package com.jalrevo.txyuu.fragment.circle.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPublishFragment_ViewBinding implements Unbinder {
  private MyPublishFragment target;

  @UiThread
  public MyPublishFragment_ViewBinding(MyPublishFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. A layout without one of these six views fails at bind time.
    target.my_publish_whole_linear = Utils.findRequiredViewAsType(source, R.id.my_publish_whole_linear, "field 'my_publish_whole_linear'", LinearLayout.class);
    target.my_create_circle_rv = Utils.findRequiredViewAsType(source, R.id.my_create_circle_rv, "field 'my_create_circle_rv'", RecyclerView.class);
    target.my_publish_refreshlayout = Utils.findRequiredViewAsType(source, R.id.my_publish_refreshlayout, "field 'my_publish_refreshlayout'", SmartRefreshLayout.class);
    target.main_my_invitation_rv = Utils.findRequiredViewAsType(source, R.id.main_my_invitation_rv, "field 'main_my_invitation_rv'", RecyclerView.class);
    target.my_publish_empty = Utils.findRequiredViewAsType(source, R.id.my_publish_empty, "field 'my_publish_empty'", LinearLayout.class);
    target.my_publish_nologin = Utils.findRequiredViewAsType(source, R.id.my_publish_nologin, "field 'my_publish_nologin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_publish_whole_linear = null;
    target.my_create_circle_rv = null;
    target.my_publish_refreshlayout = null;
    target.main_my_invitation_rv = null;
    target.my_publish_empty = null;
    target.my_publish_nologin = null;
  }
}
