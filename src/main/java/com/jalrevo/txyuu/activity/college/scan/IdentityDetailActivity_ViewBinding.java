/*
 * Ties the four profile views of the identity detail layout to the activity's fields, the avatar
 * as a round image and the rest as text views, and releases them on unbind. A lookup fails if an
 * id is absent or the view has a different type.
 */
package com.jalrevo.txyuu.activity.college.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

public class IdentityDetailActivity_ViewBinding implements Unbinder {
  private IdentityDetailActivity target;

  @UiThread
  public IdentityDetailActivity_ViewBinding(IdentityDetailActivity target) {
    // Uses the window's decor view as root so every view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityDetailActivity_ViewBinding(IdentityDetailActivity target, View source) {
    this.target = target;

    target.identity_detail_avatar = Utils.findRequiredViewAsType(source, R.id.identity_detail_avatar, "field 'identity_detail_avatar'", CircleImageView.class);
    target.identity_detail_name = Utils.findRequiredViewAsType(source, R.id.identity_detail_name, "field 'identity_detail_name'", TextView.class);
    target.identity_detail_work = Utils.findRequiredViewAsType(source, R.id.identity_detail_work, "field 'identity_detail_work'", TextView.class);
    target.identity_detail_tel = Utils.findRequiredViewAsType(source, R.id.identity_detail_tel, "field 'identity_detail_tel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityDetailActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.identity_detail_avatar = null;
    target.identity_detail_name = null;
    target.identity_detail_work = null;
    target.identity_detail_tel = null;
  }
}
