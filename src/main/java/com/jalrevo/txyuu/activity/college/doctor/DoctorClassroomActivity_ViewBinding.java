/*
 * Connects the four views of a DoctorClassroomActivity layout to that activity's fields, and later
 * clears them. Each lookup is by resource id under a source view and is required. unbind may run
 * only once per binding object.
 */
package com.jalrevo.txyuu.activity.college.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorClassroomActivity_ViewBinding implements Unbinder {
  private DoctorClassroomActivity target;

  @UiThread
  public DoctorClassroomActivity_ViewBinding(DoctorClassroomActivity target) {
    // With no explicit source, the window's decor view is searched, so the ids may sit anywhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorClassroomActivity_ViewBinding(DoctorClassroomActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class; the quoted
    // field name goes into that error text.
    target.doc_classroom_tablayout = Utils.findRequiredViewAsType(source, R.id.doc_classroom_tablayout, "field 'doc_classroom_tablayout'", TabLayout.class);
    target.doc_classroom_refreshLayout = Utils.findRequiredViewAsType(source, R.id.doc_classroom_refreshLayout, "field 'doc_classroom_refreshLayout'", SmartRefreshLayout.class);
    target.doc_classroom_rv = Utils.findRequiredViewAsType(source, R.id.doc_classroom_rv, "field 'doc_classroom_rv'", RecyclerView.class);
    target.doc_class_empty = Utils.findRequiredViewAsType(source, R.id.doc_class_empty, "field 'doc_class_empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorClassroomActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doc_classroom_tablayout = null;
    target.doc_classroom_refreshLayout = null;
    target.doc_classroom_rv = null;
    target.doc_class_empty = null;
  }
}
