/*
 * Wires SubTestListActivity's list field to the RecyclerView with the matching id and clears it on
 * unbind; the one-argument constructor searches the activity's decor view.
 */
package com.jalrevo.txyuu.activity.college.subtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class SubTestListActivity_ViewBinding implements Unbinder {
  private SubTestListActivity target;

  @UiThread
  public SubTestListActivity_ViewBinding(SubTestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubTestListActivity_ViewBinding(SubTestListActivity target, View source) {
    this.target = target;

    // Throws naming the field if the id is missing or not a RecyclerView.
    target.sub_test_list_rv = Utils.findRequiredViewAsType(source, R.id.sub_test_list_rv, "field 'sub_test_list_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTestListActivity target = this.target;
    // A second unbind throws, because the first nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub_test_list_rv = null;
  }
}
