/*
 * Assigns the six result-screen views of SubTestResultActivity by id when constructed, and nulls
 * them again in unbind, which may run only once per binding object. The one-argument constructor
 * searches the activity window's decor view, so it must run after the content view is set.
 */
package com.jalrevo.txyuu.activity.college.subtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.RoundProgressBar;

public class SubTestResultActivity_ViewBinding implements Unbinder {
  private SubTestResultActivity target;

  @UiThread
  public SubTestResultActivity_ViewBinding(SubTestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubTestResultActivity_ViewBinding(SubTestResultActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the description
    // string names the field in that message.
    target.test_result_pb = Utils.findRequiredViewAsType(source, R.id.test_result_pb, "field 'test_result_pb'", RoundProgressBar.class);
    target.test_result_tv = Utils.findRequiredViewAsType(source, R.id.test_result_tv, "field 'test_result_tv'", TextView.class);
    target.test_result_rv = Utils.findRequiredViewAsType(source, R.id.test_result_rv, "field 'test_result_rv'", RecyclerView.class);
    target.test_result_bean = Utils.findRequiredViewAsType(source, R.id.test_result_bean, "field 'test_result_bean'", TextView.class);
    target.test_result_analys = Utils.findRequiredViewAsType(source, R.id.test_result_analys, "field 'test_result_analys'", Button.class);
    target.sub_test_result_share = Utils.findRequiredViewAsType(source, R.id.sub_test_result_share, "field 'sub_test_result_share'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTestResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.test_result_pb = null;
    target.test_result_tv = null;
    target.test_result_rv = null;
    target.test_result_bean = null;
    target.test_result_analys = null;
    target.sub_test_result_share = null;
  }
}
