/*
 * Wires SubTestContentActivity's five bound view fields to the views with matching ids and clears
 * them on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches the given root.
 */
package com.jalrevo.txyuu.activity.college.subtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.time.CountUpTimerView;

public class SubTestContentActivity_ViewBinding implements Unbinder {
  private SubTestContentActivity target;

  @UiThread
  public SubTestContentActivity_ViewBinding(SubTestContentActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubTestContentActivity_ViewBinding(SubTestContentActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if an id is missing or the view has the wrong type.
    target.test_content_close = Utils.findRequiredViewAsType(source, R.id.test_content_close, "field 'test_content_close'", ImageView.class);
    target.test_content_relative = Utils.findRequiredViewAsType(source, R.id.test_content_relative, "field 'test_content_relative'", RelativeLayout.class);
    target.test_content_countup = Utils.findRequiredViewAsType(source, R.id.test_content_countup, "field 'test_content_countup'", CountUpTimerView.class);
    target.test_content_viewpager = Utils.findRequiredViewAsType(source, R.id.test_content_viewpager, "field 'test_content_viewpager'", ViewPager.class);
    target.test_content_submit = Utils.findRequiredViewAsType(source, R.id.test_content_submit, "field 'test_content_submit'", Button.class);
  }

  /**
   * Clears the same five fields set in the constructor; a second call throws because the target is
   * nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubTestContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.test_content_close = null;
    target.test_content_relative = null;
    target.test_content_countup = null;
    target.test_content_viewpager = null;
    target.test_content_submit = null;
  }
}
