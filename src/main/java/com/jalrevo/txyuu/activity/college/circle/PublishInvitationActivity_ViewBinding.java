/*
 * Connects PublishInvitationActivity's view fields to its layout and later releases them. The
 * constructor looks up each id in the given root view and stores the view in the matching field.
 * unbind nulls the same fields and can run only once, so the activity holds no view references
 * after it.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class PublishInvitationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Its null state is how a second unbind is
     * detected.
     */
    private PublishInvitationActivity target;

    @UiThread
    public PublishInvitationActivity_ViewBinding(PublishInvitationActivity target) {
        // With only the activity given, the lookups use the window's decor view, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishInvitationActivity_ViewBinding(PublishInvitationActivity target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated type. The quoted field name is used to
        // identify the field in the error raised when the id is missing or has the wrong type.
        target.publish_invitation_back = Utils.findRequiredViewAsType(source, R.id.publish_invitation_back, "field 'publish_invitation_back'", ImageView.class);
        target.publish_invitation_circle_cover = Utils.findRequiredViewAsType(source, R.id.publish_invitation_circle_cover, "field 'publish_invitation_circle_cover'", ImageView.class);
        target.publish_invitation_circle_title = Utils.findRequiredViewAsType(source, R.id.publish_invitation_circle_title, "field 'publish_invitation_circle_title'", TextView.class);
        target.publish_invitation_publish = Utils.findRequiredViewAsType(source, R.id.publish_invitation_publish, "field 'publish_invitation_publish'", TextView.class);
        target.publish_invitation_et_title = Utils.findRequiredViewAsType(source, R.id.publish_invitation_et_title, "field 'publish_invitation_et_title'", EditText.class);
        target.publish_invitation_title_count = Utils.findRequiredViewAsType(source, R.id.publish_invitation_title_count, "field 'publish_invitation_title_count'", TextView.class);
        target.publish_invitation_et_content = Utils.findRequiredViewAsType(source, R.id.publish_invitation_et_content, "field 'publish_invitation_et_content'", EditText.class);
        target.publish_invitation_content_count = Utils.findRequiredViewAsType(source, R.id.publish_invitation_content_count, "field 'publish_invitation_content_count'", TextView.class);
        target.publish_invitation_rv = Utils.findRequiredViewAsType(source, R.id.publish_invitation_rv, "field 'publish_invitation_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishInvitationActivity target = this.target;
        // A second call fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publish_invitation_back = null;
        target.publish_invitation_circle_cover = null;
        target.publish_invitation_circle_title = null;
        target.publish_invitation_publish = null;
        target.publish_invitation_et_title = null;
        target.publish_invitation_title_count = null;
        target.publish_invitation_et_content = null;
        target.publish_invitation_content_count = null;
        target.publish_invitation_rv = null;
    }
}
