/*
 * Connects the list activity's tab layout, empty-state text, refresh layout and list to the views
 * with matching ids, either from the window's decor view or from a supplied root. unbind releases
 * those references.
 */
package com.jalrevo.txyuu.activity.my.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyGetActivity_ViewBinding implements Unbinder {
  private ApplyGetActivity target;

  @UiThread
  public ApplyGetActivity_ViewBinding(ApplyGetActivity target) {
    // With no root view given, lookup searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyGetActivity_ViewBinding(ApplyGetActivity target, View source) {
    this.target = target;

    // Each lookup is required and cast to the field's type, so a missing id or wrong view type in
    // the layout fails here at bind time.
    target.apply_tablayout = Utils.findRequiredViewAsType(source, R.id.apply_tablayout, "field 'apply_tablayout'", TabLayout.class);
    target.apply_detail_empty = Utils.findRequiredViewAsType(source, R.id.apply_detail_empty, "field 'apply_detail_empty'", TextView.class);
    target.aag_refreshLayout = Utils.findRequiredViewAsType(source, R.id.aag_refreshLayout, "field 'aag_refreshLayout'", SmartRefreshLayout.class);
    target.rv_apply_get = Utils.findRequiredViewAsType(source, R.id.rv_apply_get, "field 'rv_apply_get'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyGetActivity target = this.target;
    // Releasing twice is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_tablayout = null;
    target.apply_detail_empty = null;
    target.aag_refreshLayout = null;
    target.rv_apply_get = null;
  }
}
