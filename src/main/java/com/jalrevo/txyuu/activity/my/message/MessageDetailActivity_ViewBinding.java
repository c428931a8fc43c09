/*
 * Binds the message detail screen's title, content and time TextViews to the activity's fields and
 * nulls them on unbind.
 */
package com.jalrevo.txyuu.activity.my.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.amd_tv_title = Utils.findRequiredViewAsType(source, R.id.amd_tv_title, "field 'amd_tv_title'", TextView.class);
    target.amd_tv_content = Utils.findRequiredViewAsType(source, R.id.amd_tv_content, "field 'amd_tv_content'", TextView.class);
    target.amd_tv_time = Utils.findRequiredViewAsType(source, R.id.amd_tv_time, "field 'amd_tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Clearing twice is an error. The target is nulled before the fields so the binding holds no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amd_tv_title = null;
    target.amd_tv_content = null;
    target.amd_tv_time = null;
  }
}
