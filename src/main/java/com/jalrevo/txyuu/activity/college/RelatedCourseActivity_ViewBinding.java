/*
 * Binds the related course screen's refresh layout and list into the activity's fields, and clears
 * them on unbind. The one-argument constructor searches the window's decor view. The other assigns
 * each required view by id and type. unbind nulls both fields once and throws if called again.
 */
package com.jalrevo.txyuu.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelatedCourseActivity_ViewBinding implements Unbinder {
    private RelatedCourseActivity target;

    @UiThread
    public RelatedCourseActivity_ViewBinding(RelatedCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RelatedCourseActivity_ViewBinding(RelatedCourseActivity target, View source) {
        this.target = target;

        // Either lookup fails if its id is missing from the layout or the view has a different
        // type.
        target.related_course_refreshlayout = Utils.findRequiredViewAsType(source, R.id.related_course_refreshlayout, "field 'related_course_refreshlayout'", SmartRefreshLayout.class);
        target.all_related_course_rv = Utils.findRequiredViewAsType(source, R.id.all_related_course_rv, "field 'all_related_course_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelatedCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.related_course_refreshlayout = null;
        target.all_related_course_rv = null;
    }
}
