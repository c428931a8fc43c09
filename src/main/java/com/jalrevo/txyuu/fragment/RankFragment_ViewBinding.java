/*
 * Connects RankFragment's three tile fields to their views in a given layout, and clears them
 * again so the fragment keeps no view references after unbind.
 */
package com.jalrevo.txyuu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  @UiThread
  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source layout or the view is not a
    // FrameLayout.
    target.fra_rank_beans = Utils.findRequiredViewAsType(source, R.id.fra_rank_beans, "field 'fra_rank_beans'", FrameLayout.class);
    target.fra_rank_challenge = Utils.findRequiredViewAsType(source, R.id.fra_rank_challenge, "field 'fra_rank_challenge'", FrameLayout.class);
    target.fra_rank_sign = Utils.findRequiredViewAsType(source, R.id.fra_rank_sign, "field 'fra_rank_sign'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fra_rank_beans = null;
    target.fra_rank_challenge = null;
    target.fra_rank_sign = null;
  }
}
