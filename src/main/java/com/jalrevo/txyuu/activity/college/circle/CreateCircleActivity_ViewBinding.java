/*
 * ButterKnife binding for CreateCircleActivity that works like the other binding: the constructor
 * assigns the six @BindView fields from views found by id under the source view, and unbind nulls
 * them again. The one-argument constructor takes the window's decor view as the source, so the
 * content view must already be set.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class CreateCircleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which also blocks a second unbind.
     */
    private CreateCircleActivity target;

    @UiThread
    public CreateCircleActivity_ViewBinding(CreateCircleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCircleActivity_ViewBinding(CreateCircleActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is of another class, naming the
        // field in the message.
        target.create_circle_upload_cover = Utils.findRequiredViewAsType(source, R.id.create_circle_upload_cover, "field 'create_circle_upload_cover'", LinearLayout.class);
        target.create_circle_cover = Utils.findRequiredViewAsType(source, R.id.create_circle_cover, "field 'create_circle_cover'", ImageView.class);
        target.create_circle_et_title = Utils.findRequiredViewAsType(source, R.id.create_circle_et_title, "field 'create_circle_et_title'", EditText.class);
        target.create_circle_title_count = Utils.findRequiredViewAsType(source, R.id.create_circle_title_count, "field 'create_circle_title_count'", TextView.class);
        target.create_circle_et_content = Utils.findRequiredViewAsType(source, R.id.create_circle_et_content, "field 'create_circle_et_content'", EditText.class);
        target.create_circle_content_count = Utils.findRequiredViewAsType(source, R.id.create_circle_content_count, "field 'create_circle_content_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCircleActivity target = this.target;
        // A repeated unbind fails here instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the layout be collected even if the activity object
        // lives on.
        target.create_circle_upload_cover = null;
        target.create_circle_cover = null;
        target.create_circle_et_title = null;
        target.create_circle_title_count = null;
        target.create_circle_et_content = null;
        target.create_circle_content_count = null;
    }
}
