/*
 * Attaches the refresh layout, list and empty-state image of a GpAssociationActivity to its fields
 * and detaches them again, searching under a given root view or the window's decor view.
 */
package com.jalrevo.txyuu.activity.college.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GpAssociationActivity_ViewBinding implements Unbinder {
  private GpAssociationActivity target;

  @UiThread
  public GpAssociationActivity_ViewBinding(GpAssociationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpAssociationActivity_ViewBinding(GpAssociationActivity target, View source) {
    this.target = target;

    // Lookups are required: a missing id or a view of another class stops binding with an error
    // that names the field.
    target.association_list_refreshlayout = Utils.findRequiredViewAsType(source, R.id.association_list_refreshlayout, "field 'association_list_refreshlayout'", SmartRefreshLayout.class);
    target.association_list_rv = Utils.findRequiredViewAsType(source, R.id.association_list_rv, "field 'association_list_rv'", RecyclerView.class);
    target.association_empty = Utils.findRequiredViewAsType(source, R.id.association_empty, "field 'association_empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpAssociationActivity target = this.target;
    // Clearing this.target first makes any later unbind call throw, so the fields are nulled at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.association_list_refreshlayout = null;
    target.association_list_rv = null;
    target.association_empty = null;
  }
}
