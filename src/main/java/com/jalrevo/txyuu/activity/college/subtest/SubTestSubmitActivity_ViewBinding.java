/*
 * Wires the notice text, its container, the question grid and the submit button of
 * SubTestSubmitActivity by id, and releases them in unbind. When the decor-view constructor is
 * used, construction must follow setting the content view, since the views are found there.
 */
package com.jalrevo.txyuu.activity.college.subtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class SubTestSubmitActivity_ViewBinding implements Unbinder {
  private SubTestSubmitActivity target;

  @UiThread
  public SubTestSubmitActivity_ViewBinding(SubTestSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubTestSubmitActivity_ViewBinding(SubTestSubmitActivity target, View source) {
    this.target = target;

    target.sub_test_submit_notice = Utils.findRequiredViewAsType(source, R.id.sub_test_submit_notice, "field 'sub_test_submit_notice'", TextView.class);
    // The container is looked up separately from the notice inside it because the activity hides
    // the whole container when every question is answered.
    target.test_submit_linear = Utils.findRequiredViewAsType(source, R.id.test_submit_linear, "field 'test_submit_linear'", LinearLayout.class);
    target.sub_test_submit_rv = Utils.findRequiredViewAsType(source, R.id.sub_test_submit_rv, "field 'sub_test_submit_rv'", RecyclerView.class);
    target.sub_test_submit_btn = Utils.findRequiredViewAsType(source, R.id.sub_test_submit_btn, "field 'sub_test_submit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTestSubmitActivity target = this.target;
    // Guards against a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub_test_submit_notice = null;
    target.test_submit_linear = null;
    target.sub_test_submit_rv = null;
    target.sub_test_submit_btn = null;
  }
}
