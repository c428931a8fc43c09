/*
 * Connects the two views of the avatar viewer layout to the activity's fields and disconnects them
 * again. Binding looks each id up under a root view and casts it to the field's type. Unbinding
 * clears the fields once and refuses a second call.
 */
package com.jalrevo.txyuu.activity.college.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.jalrevo.txyuu.R;

public class IdentityAvatarDetailActivity_ViewBinding implements Unbinder {
  private IdentityAvatarDetailActivity target;

  @UiThread
  public IdentityAvatarDetailActivity_ViewBinding(IdentityAvatarDetailActivity target) {
    // With no explicit root, the search starts at the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAvatarDetailActivity_ViewBinding(IdentityAvatarDetailActivity target,
      View source) {
    this.target = target;

    target.identity_avatar_detail_back = Utils.findRequiredViewAsType(source, R.id.identity_avatar_detail_back, "field 'identity_avatar_detail_back'", ImageView.class);
    target.identity_avatar_detail_avatar = Utils.findRequiredViewAsType(source, R.id.identity_avatar_detail_avatar, "field 'identity_avatar_detail_avatar'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityAvatarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any further unbind call hits the exception
    // above.
    this.target = null;

    target.identity_avatar_detail_back = null;
    target.identity_avatar_detail_avatar = null;
  }
}
