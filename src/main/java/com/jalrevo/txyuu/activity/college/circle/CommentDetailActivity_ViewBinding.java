/*
 * ButterKnife binding for CommentDetailActivity: the constructor finds each @BindView field's view
 * by id under the source view and assigns it to the activity, and unbind sets those fields back to
 * null. The one-argument constructor uses the window's decor view as the source, so it has to run
 * after the activity's content view is set. unbind can run only once; a second call throws.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import wzp.libs.widget.CircleImageView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; it is nulled on unbind, which also marks
     * this binding as used up.
     */
    private CommentDetailActivity target;

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted field name appears in that error message.
        target.comment_detail_publisher_title = Utils.findRequiredViewAsType(source, R.id.comment_detail_publisher_title, "field 'comment_detail_publisher_title'", TextView.class);
        target.comment_detail_publisher_avatar = Utils.findRequiredViewAsType(source, R.id.comment_detail_publisher_avatar, "field 'comment_detail_publisher_avatar'", CircleImageView.class);
        target.comment_detail_publisher_nickname = Utils.findRequiredViewAsType(source, R.id.comment_detail_publisher_nickname, "field 'comment_detail_publisher_nickname'", TextView.class);
        target.comment_detail_publisher_time = Utils.findRequiredViewAsType(source, R.id.comment_detail_publisher_time, "field 'comment_detail_publisher_time'", TextView.class);
        target.comment_detail_comment_et = Utils.findRequiredViewAsType(source, R.id.comment_detail_comment_et, "field 'comment_detail_comment_et'", EditText.class);
        target.comment_detail_publish_tv = Utils.findRequiredViewAsType(source, R.id.comment_detail_publish_tv, "field 'comment_detail_publish_tv'", TextView.class);
        target.comment_detail_refreshLayout = Utils.findRequiredViewAsType(source, R.id.comment_detail_refreshLayout, "field 'comment_detail_refreshLayout'", SmartRefreshLayout.class);
        target.comment_detail_rv = Utils.findRequiredViewAsType(source, R.id.comment_detail_rv, "field 'comment_detail_rv'", RecyclerView.class);
        target.comment_detail_repay_count = Utils.findRequiredViewAsType(source, R.id.comment_detail_repay_count, "field 'comment_detail_repay_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailActivity target = this.target;
        // A second unbind finds target already null and fails here rather than clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected with their layout even if the
        // activity object itself stays alive.
        target.comment_detail_publisher_title = null;
        target.comment_detail_publisher_avatar = null;
        target.comment_detail_publisher_nickname = null;
        target.comment_detail_publisher_time = null;
        target.comment_detail_comment_et = null;
        target.comment_detail_publish_tv = null;
        target.comment_detail_refreshLayout = null;
        target.comment_detail_rv = null;
        target.comment_detail_repay_count = null;
    }
}
