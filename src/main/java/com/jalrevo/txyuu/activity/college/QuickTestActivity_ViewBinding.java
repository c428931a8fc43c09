/*
 * Binds the quiz screen's list and commit button to QuickTestActivity's fields, from the window's
 * decor view or a given root, and nulls them on unbind.
 */
package com.jalrevo.txyuu.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class QuickTestActivity_ViewBinding implements Unbinder {
  private QuickTestActivity target;

  @UiThread
  public QuickTestActivity_ViewBinding(QuickTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickTestActivity_ViewBinding(QuickTestActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field named in the
    // message.
    target.quick_test_rv = Utils.findRequiredViewAsType(source, R.id.quick_test_rv, "field 'quick_test_rv'", RecyclerView.class);
    target.quick_test_commit = Utils.findRequiredViewAsType(source, R.id.quick_test_commit, "field 'quick_test_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickTestActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quick_test_rv = null;
    target.quick_test_commit = null;
  }
}
