/*
 * Connects ShowIllnessActivity's WebView field to the view with its id, searching the window's
 * decor view by default, and nulls it on unbind.
 */
package com.jalrevo.txyuu.activity.college.quick;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class ShowIllnessActivity_ViewBinding implements Unbinder {
  private ShowIllnessActivity target;

  @UiThread
  public ShowIllnessActivity_ViewBinding(ShowIllnessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowIllnessActivity_ViewBinding(ShowIllnessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a WebView.
    target.illness_webview = Utils.findRequiredViewAsType(source, R.id.illness_webview, "field 'illness_webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowIllnessActivity target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.illness_webview = null;
  }
}
