/*
 * Connects ChooseDoctorActivity's two RecyclerView fields and its confirm TextView to the views
 * with matching ids, and clears them again on unbind.
 */
package com.jalrevo.txyuu.activity.college.quick;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class ChooseDoctorActivity_ViewBinding implements Unbinder {
  private ChooseDoctorActivity target;

  @UiThread
  public ChooseDoctorActivity_ViewBinding(ChooseDoctorActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDoctorActivity_ViewBinding(ChooseDoctorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has a different
    // type, so a layout change breaks binding right away.
    target.choose_date_rv = Utils.findRequiredViewAsType(source, R.id.choose_date_rv, "field 'choose_date_rv'", RecyclerView.class);
    target.choose_doctor_rv = Utils.findRequiredViewAsType(source, R.id.choose_doctor_rv, "field 'choose_doctor_rv'", RecyclerView.class);
    target.choose_doctor_sure = Utils.findRequiredViewAsType(source, R.id.choose_doctor_sure, "field 'choose_doctor_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDoctorActivity target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binder no longer holds the
    // activity.
    this.target = null;

    target.choose_date_rv = null;
    target.choose_doctor_rv = null;
    target.choose_doctor_sure = null;
  }
}
