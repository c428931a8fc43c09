/*
 * Connects CircleSquareFragment's seven view fields to the views in a given layout, and clears
 * them again on unbind so the fragment keeps no stale view references once its view is gone.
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

public class CircleSquareFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is also how a repeated unbind is detected.
   */
  private CircleSquareFragment target;

  @UiThread
  public CircleSquareFragment_ViewBinding(CircleSquareFragment target, View source) {
    this.target = target;

    // Each field is looked up by id and checked against its declared type; findRequiredViewAsType
    // throws if the view is missing or of another type, and its message names the field.
    target.main_find_circle = Utils.findRequiredViewAsType(source, R.id.main_find_circle, "field 'main_find_circle'", TextView.class);
    target.main_find_circle_rv = Utils.findRequiredViewAsType(source, R.id.main_find_circle_rv, "field 'main_find_circle_rv'", RecyclerView.class);
    target.circle_square_refreshlayout = Utils.findRequiredViewAsType(source, R.id.circle_square_refreshlayout, "field 'circle_square_refreshlayout'", SmartRefreshLayout.class);
    target.main_focus_circle_rv = Utils.findRequiredViewAsType(source, R.id.main_focus_circle_rv, "field 'main_focus_circle_rv'", RecyclerView.class);
    target.circle_square_empty = Utils.findRequiredViewAsType(source, R.id.circle_square_empty, "field 'circle_square_empty'", LinearLayout.class);
    target.empty_to_find_circle = Utils.findRequiredViewAsType(source, R.id.empty_to_find_circle, "field 'empty_to_find_circle'", TextView.class);
    target.circle_square_nologin = Utils.findRequiredViewAsType(source, R.id.circle_square_nologin, "field 'circle_square_nologin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSquareFragment target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.main_find_circle = null;
    target.main_find_circle_rv = null;
    target.circle_square_refreshlayout = null;
    target.main_focus_circle_rv = null;
    target.circle_square_empty = null;
    target.empty_to_find_circle = null;
    target.circle_square_nologin = null;
  }
}
