/*
 * Connects SearchCircleInvitationActivity's search box, cancel button, tab bar and pager fields to
 * its layout, and clears them again. The constructor fills the four fields from the root view, and
 * unbind nulls the same four. A second unbind call is refused.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.widget.SearchView;

import wzp.libs.widget.viewpager.ControlScrollViewPager;

public class SearchCircleInvitationActivity_ViewBinding implements Unbinder {
    private SearchCircleInvitationActivity target;

    @UiThread
    public SearchCircleInvitationActivity_ViewBinding(SearchCircleInvitationActivity target) {
        // The decor view is used as the lookup root when no other view is supplied.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCircleInvitationActivity_ViewBinding(SearchCircleInvitationActivity target, View source) {
        this.target = target;

        // The search box is looked up as the custom SearchView type, and the pager as
        // ControlScrollViewPager, so the layout must use exactly those classes for these ids.
        target.search_circle_invitation_searchview = Utils.findRequiredViewAsType(source, R.id.search_circle_invitation_searchview, "field 'search_circle_invitation_searchview'", SearchView.class);
        target.search_circle_invitation_cancel = Utils.findRequiredViewAsType(source, R.id.search_circle_invitation_cancel, "field 'search_circle_invitation_cancel'", TextView.class);
        target.search_circle_invitation_tablayout = Utils.findRequiredViewAsType(source, R.id.search_circle_invitation_tablayout, "field 'search_circle_invitation_tablayout'", TabLayout.class);
        target.search_circle_invitation_viewpager = Utils.findRequiredViewAsType(source, R.id.search_circle_invitation_viewpager, "field 'search_circle_invitation_viewpager'", ControlScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCircleInvitationActivity target = this.target;
        // target is nulled right after this check, so only the first call gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_circle_invitation_searchview = null;
        target.search_circle_invitation_cancel = null;
        target.search_circle_invitation_tablayout = null;
        target.search_circle_invitation_viewpager = null;
    }
}
