/*
 * Binds the three views of a SearchInvitationFragment to its fields and releases them through
 * ButterKnife's Unbinder contract. The constructor fills the empty view, refresh layout and list
 * from source, and throws if any id is absent or names a view of another class. unbind nulls the
 * same fields once; a second call throws because target is cleared first.
 */
package com.jalrevo.txyuu.fragment.circle.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public class SearchInvitationFragment_ViewBinding implements Unbinder {
  private SearchInvitationFragment target;

  @UiThread
  public SearchInvitationFragment_ViewBinding(SearchInvitationFragment target, View source) {
    this.target = target;

    target.search_invitation_empty = Utils.findRequiredViewAsType(source, R.id.search_invitation_empty, "field 'search_invitation_empty'", LinearLayout.class);
    target.search_invitation_refreshlayout = Utils.findRequiredViewAsType(source, R.id.search_invitation_refreshlayout, "field 'search_invitation_refreshlayout'", SmartRefreshLayout.class);
    target.search_invitation_rv = Utils.findRequiredViewAsType(source, R.id.search_invitation_rv, "field 'search_invitation_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInvitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any later unbind.
    this.target = null;

    target.search_invitation_empty = null;
    target.search_invitation_refreshlayout = null;
    target.search_invitation_rv = null;
  }
}
