/*
 * Connects SignActivity's annotated view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the activity's decor view. The two-argument constructor
 * looks up each id in the given view and assigns it to the matching field. unbind sets every field
 * to null and can run only once.
 */
package com.jalrevo.txyuu.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.widget.CalendarView;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind so a second call can be detected.
   */
  private SignActivity target;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the window's root view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or is not of the given type; the quoted field name
    // goes into that error message.
    target.sign_relative_back = Utils.findRequiredViewAsType(source, R.id.sign_relative_back, "field 'sign_relative_back'", RelativeLayout.class);
    target.sign_tv_current_data = Utils.findRequiredViewAsType(source, R.id.sign_tv_current_data, "field 'sign_tv_current_data'", TextView.class);
    target.sign_tv_count = Utils.findRequiredViewAsType(source, R.id.sign_tv_count, "field 'sign_tv_count'", TextView.class);
    target.sign_iv_arrow_left = Utils.findRequiredViewAsType(source, R.id.sign_iv_arrow_left, "field 'sign_iv_arrow_left'", ImageView.class);
    target.sign_iv_arrow_right = Utils.findRequiredViewAsType(source, R.id.sign_iv_arrow_right, "field 'sign_iv_arrow_right'", ImageView.class);
    target.sign_calendarview = Utils.findRequiredViewAsType(source, R.id.sign_calendarview, "field 'sign_calendarview'", CalendarView.class);
    target.sign_btn = Utils.findRequiredViewAsType(source, R.id.sign_btn, "field 'sign_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind reaches this check and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.sign_relative_back = null;
    target.sign_tv_current_data = null;
    target.sign_tv_count = null;
    target.sign_iv_arrow_left = null;
    target.sign_iv_arrow_right = null;
    target.sign_calendarview = null;
    target.sign_btn = null;
  }
}
