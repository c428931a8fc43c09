/*
 * Fills CircleDetailActivity's nine view fields by layout id and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as the root to search.
 * findRequiredViewAsType throws when an id has no view or the view has a different type, and the
 * error message names the field. unbind empties every field and can run only once per binding.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its being null marks the binding as already cleared.
     */
    private CircleDetailActivity target;

    @UiThread
    public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
        // Delegates with the window's decor view, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
        this.target = target;

        // Each lookup casts to the field's declared type, so the layout's view type must match it.
        target.circle_detail_cover = Utils.findRequiredViewAsType(source, R.id.circle_detail_cover, "field 'circle_detail_cover'", ImageView.class);
        target.circle_detail_title = Utils.findRequiredViewAsType(source, R.id.circle_detail_title, "field 'circle_detail_title'", TextView.class);
        target.circle_detail_introduce = Utils.findRequiredViewAsType(source, R.id.circle_detail_introduce, "field 'circle_detail_introduce'", TextView.class);
        target.circle_detail_spread_iv = Utils.findRequiredViewAsType(source, R.id.circle_detail_spread_iv, "field 'circle_detail_spread_iv'", ImageView.class);
        target.circle_detail_apply_join = Utils.findRequiredViewAsType(source, R.id.circle_detail_apply_join, "field 'circle_detail_apply_join'", TextView.class);
        target.circle_detail_refreshlayout = Utils.findRequiredViewAsType(source, R.id.circle_detail_refreshlayout, "field 'circle_detail_refreshlayout'", SmartRefreshLayout.class);
        target.circle_detail_rv = Utils.findRequiredViewAsType(source, R.id.circle_detail_rv, "field 'circle_detail_rv'", RecyclerView.class);
        target.circle_detail_empty = Utils.findRequiredViewAsType(source, R.id.circle_detail_empty, "field 'circle_detail_empty'", LinearLayout.class);
        target.circle_detail_publish_invitation = Utils.findRequiredViewAsType(source, R.id.circle_detail_publish_invitation, "field 'circle_detail_publish_invitation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind fails at the check above.
        this.target = null;

        target.circle_detail_cover = null;
        target.circle_detail_title = null;
        target.circle_detail_introduce = null;
        target.circle_detail_spread_iv = null;
        target.circle_detail_apply_join = null;
        target.circle_detail_refreshlayout = null;
        target.circle_detail_rv = null;
        target.circle_detail_empty = null;
        target.circle_detail_publish_invitation = null;
    }
}
