/*
 * Fills the dialog's dpb_tv field by looking up its id in a source view. The one-argument
 * constructor uses the dialog window's decor view as that source. unbind detaches the binding and
 * clears the field again.
 */
package com.jalrevo.txyuu.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class ProgressBarDialog_ViewBinding implements Unbinder {
  private ProgressBarDialog target;

  @UiThread
  public ProgressBarDialog_ViewBinding(ProgressBarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressBarDialog_ViewBinding(ProgressBarDialog target, View source) {
    this.target = target;

    target.dpb_tv = Utils.findRequiredViewAsType(source, R.id.dpb_tv, "field 'dpb_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressBarDialog target = this.target;
    // unbind may run only once per binding: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dpb_tv = null;
  }
}
