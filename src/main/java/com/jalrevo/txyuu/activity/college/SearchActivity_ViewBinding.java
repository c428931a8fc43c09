/*
 * Connects SearchActivity's view fields to the views in its layout. The constructor looks each
 * view up by id under a root view and assigns it to the matching field, and unbind later clears
 * those fields. The views must already be in the tree when the constructor runs, since every
 * lookup is required.
 */
package com.jalrevo.txyuu.activity.college;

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

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // The one-argument form uses the window's decor view as the root, so the whole activity
        // layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each lookup needs the id to exist as a view of the given class. The quoted text names
        // the field in the error reported when it doesn't.
        target.search_empty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'search_empty'", LinearLayout.class);
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.search_tv_cancel = Utils.findRequiredViewAsType(source, R.id.search_tv_cancel, "field 'search_tv_cancel'", TextView.class);
        target.search_keyword_whole_linear = Utils.findRequiredViewAsType(source, R.id.search_keyword_whole_linear, "field 'search_keyword_whole_linear'", LinearLayout.class);
        target.search_tv_use = Utils.findRequiredViewAsType(source, R.id.search_tv_use, "field 'search_tv_use'", TextView.class);
        target.search_keyword_rv = Utils.findRequiredViewAsType(source, R.id.search_keyword_rv, "field 'search_keyword_rv'", RecyclerView.class);
        target.search_refreshlayout = Utils.findRequiredViewAsType(source, R.id.search_refreshlayout, "field 'search_refreshlayout'", SmartRefreshLayout.class);
        target.search_recyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'search_recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding its views after it is unbound.
        target.search_empty = null;
        target.search_view = null;
        target.search_tv_cancel = null;
        target.search_keyword_whole_linear = null;
        target.search_tv_use = null;
        target.search_keyword_rv = null;
        target.search_refreshlayout = null;
        target.search_recyclerView = null;
    }
}
