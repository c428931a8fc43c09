/*
 * Binds the protocol screen's single WebView field and clears it again. It uses the same required
 * lookup and one-time unbind as the other bindings.
 */
package com.jalrevo.txyuu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class RegisterProtocolActivity_ViewBinding implements Unbinder {
  private RegisterProtocolActivity target;

  @UiThread
  public RegisterProtocolActivity_ViewBinding(RegisterProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterProtocolActivity_ViewBinding(RegisterProtocolActivity target, View source) {
    this.target = target;

    // If the layout lacks this id, or it is not a WebView, binding fails with an error naming the
    // field.
    target.register_protocol_webview = Utils.findRequiredViewAsType(source, R.id.register_protocol_webview, "field 'register_protocol_webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.register_protocol_webview = null;
  }
}
