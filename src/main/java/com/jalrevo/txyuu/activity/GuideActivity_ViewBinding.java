/*
 * Connects GuideActivity's five annotated view fields to their views by id on creation, and sets
 * them back to null in unbind; a second unbind throws IllegalStateException.
 */
package com.jalrevo.txyuu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Binds under the window decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // names the field in the message.
    target.ag_iv_default = Utils.findRequiredViewAsType(source, R.id.ag_iv_default, "field 'ag_iv_default'", ImageView.class);
    target.ag_viewpager = Utils.findRequiredViewAsType(source, R.id.ag_viewpager, "field 'ag_viewpager'", ViewPager.class);
    target.ag_point_linear = Utils.findRequiredViewAsType(source, R.id.ag_point_linear, "field 'ag_point_linear'", LinearLayout.class);
    target.ag_point_move = Utils.findRequiredViewAsType(source, R.id.ag_point_move, "field 'ag_point_move'", ImageView.class);
    target.guide_experience = Utils.findRequiredViewAsType(source, R.id.guide_experience, "field 'guide_experience'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.ag_iv_default = null;
    target.ag_viewpager = null;
    target.ag_point_linear = null;
    target.ag_point_move = null;
    target.guide_experience = null;
  }
}
