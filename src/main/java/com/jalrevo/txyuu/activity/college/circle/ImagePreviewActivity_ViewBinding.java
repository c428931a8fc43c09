/*
 * Assigns ImagePreviewActivity's pager, two title labels and back view from a layout root, and
 * sets them back to null on unbind.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.viewpager.ControlScrollViewPager;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    // Uses the window's decor view as the root that the lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ControlScrollViewPager.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", TextView.class);
    // ivBack is fetched with findRequiredView and no type check, matching its plain View field.
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // Unbind may run only once, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.ivBack = null;
  }
}
