/*
 * Finds ChallengeRankListFragment's refresh layout and list view by id in the inflated layout and
 * stores them in its fields, and unbind clears those fields again.
 */
package com.jalrevo.txyuu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChallengeRankListFragment_ViewBinding implements Unbinder {
  private ChallengeRankListFragment target;

  @UiThread
  public ChallengeRankListFragment_ViewBinding(ChallengeRankListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.fra_rank_list_refreshlayout =
        Utils.findRequiredViewAsType(source, R.id.fra_rank_list_refreshlayout, "field 'fra_rank_list_refreshlayout'", SmartRefreshLayout.class);
    target.fra_rank_list_rv = Utils.findRequiredViewAsType(source, R.id.fra_rank_list_rv, "field 'fra_rank_list_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeRankListFragment target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.fra_rank_list_refreshlayout = null;
    target.fra_rank_list_rv = null;
  }
}
