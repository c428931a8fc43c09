/*
 * Fills CircleMainActivity's search bar, tab layout and view pager by layout id and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view. A missing or
 * mistyped view throws an error naming the field. unbind may run only once.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class CircleMainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null value is what blocks a second call.
     */
    private CircleMainActivity target;

    @UiThread
    public CircleMainActivity_ViewBinding(CircleMainActivity target) {
        // Uses the decor view so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleMainActivity_ViewBinding(CircleMainActivity target, View source) {
        this.target = target;

        target.view_search1 = Utils.findRequiredViewAsType(source, R.id.view_search1, "field 'view_search1'", RelativeLayout.class);
        target.circle_main_tablayout = Utils.findRequiredViewAsType(source, R.id.circle_main_tablayout, "field 'circle_main_tablayout'", TabLayout.class);
        target.circle_main_viewpager = Utils.findRequiredViewAsType(source, R.id.circle_main_viewpager, "field 'circle_main_viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleMainActivity target = this.target;
        // Repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_search1 = null;
        target.circle_main_tablayout = null;
        target.circle_main_viewpager = null;
    }
}
