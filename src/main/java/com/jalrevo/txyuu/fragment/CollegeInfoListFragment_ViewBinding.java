/*
 * Connects CollegeInfoListFragment's refresh layout, list and empty-state image to the views with
 * the same ids, and nulls them again in unbind. Each lookup throws if its id is missing or holds
 * another class, and unbind throws on a second call.
 */
package com.jalrevo.txyuu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollegeInfoListFragment_ViewBinding implements Unbinder {
  private CollegeInfoListFragment target;

  @UiThread
  public CollegeInfoListFragment_ViewBinding(CollegeInfoListFragment target, View source) {
    this.target = target;

    target.fra_rank_list_refreshlayout = Utils.findRequiredViewAsType(source, R.id.fra_rank_list_refreshlayout, "field 'fra_rank_list_refreshlayout'", SmartRefreshLayout.class);
    target.fra_rank_list_rv = Utils.findRequiredViewAsType(source, R.id.fra_rank_list_rv, "field 'fra_rank_list_rv'", RecyclerView.class);
    target.rank_list_empty = Utils.findRequiredViewAsType(source, R.id.rank_list_empty, "field 'rank_list_empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeInfoListFragment target = this.target;
    // target is nulled right after this check, which is how a repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fra_rank_list_refreshlayout = null;
    target.fra_rank_list_rv = null;
    target.rank_list_empty = null;
  }
}
