/*
 * Binds the views of a SearchCircleFragment to its fields from a given root view, and clears them
 * again through ButterKnife's Unbinder contract. The constructor looks up nine views by id and
 * stores each one, cast to its expected type, straight into the fragment's fields. unbind later
 * sets those same nine fields to null. The binding holds the fragment in target between the two
 * calls, and the null check on target allows only one unbind per binding.
 */
package com.jalrevo.txyuu.fragment.circle.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import wzp.libs.widget.viewpager.AdjustHeightViewPager;

@SuppressWarnings("all")
public class SearchCircleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set in the constructor and nulled by the first unbind,
   * which marks the binding as spent.
   */
  private SearchCircleFragment target;

  @UiThread
  public SearchCircleFragment_ViewBinding(SearchCircleFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the named class,
    // so the layout must contain all nine. The quoted text names the field in that error.
    target.search_my_circle_whole_linear = Utils.findRequiredViewAsType(source, R.id.search_my_circle_whole_linear, "field 'search_my_circle_whole_linear'", LinearLayout.class);
    target.search_my_circle_empty = Utils.findRequiredViewAsType(source, R.id.search_my_circle_empty, "field 'search_my_circle_empty'", TextView.class);
    target.search_circle_viewpager = Utils.findRequiredViewAsType(source, R.id.search_circle_viewpager, "field 'search_circle_viewpager'", AdjustHeightViewPager.class);
    target.search_circle_point_whole = Utils.findRequiredViewAsType(source, R.id.search_circle_point_whole, "field 'search_circle_point_whole'", RelativeLayout.class);
    target.search_circle_point_linear = Utils.findRequiredViewAsType(source, R.id.search_circle_point_linear, "field 'search_circle_point_linear'", LinearLayout.class);
    target.search_circle_point_move = Utils.findRequiredViewAsType(source, R.id.search_circle_point_move, "field 'search_circle_point_move'", ImageView.class);
    target.search_find_circle_empty = Utils.findRequiredViewAsType(source, R.id.search_find_circle_empty, "field 'search_find_circle_empty'", TextView.class);
    target.search_find_circle_refreshlayout = Utils.findRequiredViewAsType(source, R.id.search_find_circle_refreshlayout, "field 'search_find_circle_refreshlayout'", SmartRefreshLayout.class);
    target.search_circle_rv = Utils.findRequiredViewAsType(source, R.id.search_circle_rv, "field 'search_circle_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a second unbind fails the null check above
    // rather than touching the fragment again.
    this.target = null;

    // Dropping these references lets the views be collected while the fragment object itself lives
    // on.
    target.search_my_circle_whole_linear = null;
    target.search_my_circle_empty = null;
    target.search_circle_viewpager = null;
    target.search_circle_point_whole = null;
    target.search_circle_point_linear = null;
    target.search_circle_point_move = null;
    target.search_find_circle_empty = null;
    target.search_find_circle_refreshlayout = null;
    target.search_circle_rv = null;
  }
}
