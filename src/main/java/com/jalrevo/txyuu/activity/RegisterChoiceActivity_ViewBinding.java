/*
 * Fills and clears the four view fields of RegisterChoiceActivity: the two tappable frames and the
 * two choice icons. The constructors follow the same pattern as the other bindings: a required,
 * typed lookup per id under the decor view or a given root, and a one-time unbind that nulls every
 * field.
 */
package com.jalrevo.txyuu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class RegisterChoiceActivity_ViewBinding implements Unbinder {
  private RegisterChoiceActivity target;

  @UiThread
  public RegisterChoiceActivity_ViewBinding(RegisterChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterChoiceActivity_ViewBinding(RegisterChoiceActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not the stated
    // type. The click listeners set later depend on these frames being non-null.
    target.register_choice_general = Utils.findRequiredViewAsType(source, R.id.register_choice_general, "field 'register_choice_general'", FrameLayout.class);
    target.ic_register_general = Utils.findRequiredViewAsType(source, R.id.ic_register_general, "field 'ic_register_general'", ImageView.class);
    target.register_choice_village = Utils.findRequiredViewAsType(source, R.id.register_choice_village, "field 'register_choice_village'", FrameLayout.class);
    target.ic_register_village = Utils.findRequiredViewAsType(source, R.id.ic_register_village, "field 'ic_register_village'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterChoiceActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_choice_general = null;
    target.ic_register_general = null;
    target.register_choice_village = null;
    target.ic_register_village = null;
  }
}
