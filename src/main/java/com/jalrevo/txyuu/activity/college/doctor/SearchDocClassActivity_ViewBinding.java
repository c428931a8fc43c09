/*
 * Binds the five view fields of SearchDocClassActivity to views looked up by id, and clears them
 * again in unbind. The one-argument constructor searches the activity's whole window. Unbind may
 * run only once, because a second call throws.
 */
package com.jalrevo.txyuu.activity.college.doctor;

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

public class SearchDocClassActivity_ViewBinding implements Unbinder {
  private SearchDocClassActivity target;

  @UiThread
  public SearchDocClassActivity_ViewBinding(SearchDocClassActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDocClassActivity_ViewBinding(SearchDocClassActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing or the view has
    // another type, so removing any of these ids from the layout breaks construction.
    target.search_doc_class_view = Utils.findRequiredViewAsType(source, R.id.search_doc_class_view, "field 'search_doc_class_view'", SearchView.class);
    target.search_doc_class_cancel = Utils.findRequiredViewAsType(source, R.id.search_doc_class_cancel, "field 'search_doc_class_cancel'", TextView.class);
    target.doc_class_empty = Utils.findRequiredViewAsType(source, R.id.doc_class_empty, "field 'doc_class_empty'", LinearLayout.class);
    target.search_doc_class_refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_doc_class_refreshLayout, "field 'search_doc_class_refreshLayout'", SmartRefreshLayout.class);
    target.search_doc_class_rv = Utils.findRequiredViewAsType(source, R.id.search_doc_class_rv, "field 'search_doc_class_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDocClassActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released together with the activity.
    target.search_doc_class_view = null;
    target.search_doc_class_cancel = null;
    target.doc_class_empty = null;
    target.search_doc_class_refreshLayout = null;
    target.search_doc_class_rv = null;
  }
}
