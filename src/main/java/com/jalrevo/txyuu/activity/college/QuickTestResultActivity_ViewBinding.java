/*
 * Binds the quick test result screen's views into the activity's fields and clears them again. The
 * one-argument constructor uses the window's decor view as the search root and delegates to the
 * two-argument one, which looks up each view by id and assigns it to the matching field. unbind
 * then nulls the same fields. The stored target is the only shared state: it is set at
 * construction and cleared on the first unbind, so a second unbind throws.
 */
package com.jalrevo.txyuu.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

public class QuickTestResultActivity_ViewBinding implements Unbinder {
    private QuickTestResultActivity target;

    @UiThread
    public QuickTestResultActivity_ViewBinding(QuickTestResultActivity target) {
        // The whole window is searched, so the activity's content must already be in place when
        // this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuickTestResultActivity_ViewBinding(QuickTestResultActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and of the given type; the quoted field name
        // only describes the failure when the view is missing.
        target.test_result_avatar = Utils.findRequiredViewAsType(source, R.id.test_result_avatar, "field 'test_result_avatar'", CircleImageView.class);
        target.test_result_title = Utils.findRequiredViewAsType(source, R.id.test_result_title, "field 'test_result_title'", TextView.class);
        target.test_result_score = Utils.findRequiredViewAsType(source, R.id.test_result_score, "field 'test_result_score'", TextView.class);
        target.test_result_ll = Utils.findRequiredViewAsType(source, R.id.test_result_ll, "field 'test_result_ll'", LinearLayout.class);
        target.test_result_error_count = Utils.findRequiredViewAsType(source, R.id.test_result_error_count, "field 'test_result_error_count'", TextView.class);
        target.test_result_bean = Utils.findRequiredViewAsType(source, R.id.test_result_bean, "field 'test_result_bean'", TextView.class);
        target.test_result_look_rank = Utils.findRequiredViewAsType(source, R.id.test_result_look_rank, "field 'test_result_look_rank'", TextView.class);
        target.test_result_look_error = Utils.findRequiredViewAsType(source, R.id.test_result_look_error, "field 'test_result_look_error'", TextView.class);
        target.test_result_again = Utils.findRequiredViewAsType(source, R.id.test_result_again, "field 'test_result_again'", TextView.class);
        target.quick_test_result_share = Utils.findRequiredViewAsType(source, R.id.quick_test_result_share, "field 'quick_test_result_share'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickTestResultActivity target = this.target;
        // The reference is read and cleared before the fields are nulled, so a repeated call finds
        // null here and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.test_result_avatar = null;
        target.test_result_title = null;
        target.test_result_score = null;
        target.test_result_ll = null;
        target.test_result_error_count = null;
        target.test_result_bean = null;
        target.test_result_look_rank = null;
        target.test_result_look_error = null;
        target.test_result_again = null;
        target.quick_test_result_share = null;
    }
}
