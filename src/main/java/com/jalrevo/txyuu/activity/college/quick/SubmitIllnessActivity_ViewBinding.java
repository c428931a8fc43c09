/*
 * Connects SubmitIllnessActivity's description EditText, media RecyclerView and prompt TextView to
 * the views with matching ids, and clears them on unbind.
 */
package com.jalrevo.txyuu.activity.college.quick;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class SubmitIllnessActivity_ViewBinding implements Unbinder {
  private SubmitIllnessActivity target;

  @UiThread
  public SubmitIllnessActivity_ViewBinding(SubmitIllnessActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitIllnessActivity_ViewBinding(SubmitIllnessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or the view has another
    // type.
    target.submit_illness_et = Utils.findRequiredViewAsType(source, R.id.submit_illness_et, "field 'submit_illness_et'", EditText.class);
    target.submit_illness_rv = Utils.findRequiredViewAsType(source, R.id.submit_illness_rv, "field 'submit_illness_rv'", RecyclerView.class);
    target.submit_illness_hint = Utils.findRequiredViewAsType(source, R.id.submit_illness_hint, "field 'submit_illness_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitIllnessActivity target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit_illness_et = null;
    target.submit_illness_rv = null;
    target.submit_illness_hint = null;
  }
}
