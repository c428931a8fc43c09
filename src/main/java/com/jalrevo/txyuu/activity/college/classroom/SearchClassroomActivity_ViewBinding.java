/*
 * Binds the five views that SearchClassroomActivity declares with @BindView. Each one is looked up
 * by id under the given root view and cast to its field's type. The single-argument constructor
 * takes the activity window's decor view as the root, so the layout must already be set as
 * content. Utils.findRequiredViewAsType fails if any id is absent or holds another view type.
 * unbind sets each bound field back to null and clears target. That makes the unbinder single-use,
 * since a second unbind throws IllegalStateException.
 */
package com.jalrevo.txyuu.activity.college.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchClassroomActivity_ViewBinding implements Unbinder {
  private SearchClassroomActivity target;

  @UiThread
  public SearchClassroomActivity_ViewBinding(SearchClassroomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchClassroomActivity_ViewBinding(SearchClassroomActivity target, View source) {
    this.target = target;

    target.search_classroom_empty = Utils.findRequiredViewAsType(source, R.id.search_classroom_empty, "field 'search_classroom_empty'", LinearLayout.class);
    target.classroom_search_cancel = Utils.findRequiredViewAsType(source, R.id.classroom_search_cancel, "field 'classroom_search_cancel'", TextView.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.classroom_search_refreshLayout = Utils.findRequiredViewAsType(source, R.id.classroom_search_refreshLayout, "field 'classroom_search_refreshLayout'", SmartRefreshLayout.class);
    target.classroom_search_rv = Utils.findRequiredViewAsType(source, R.id.classroom_search_rv, "field 'classroom_search_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchClassroomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_classroom_empty = null;
    target.classroom_search_cancel = null;
    target.search_view = null;
    target.classroom_search_refreshLayout = null;
    target.classroom_search_rv = null;
  }
}
