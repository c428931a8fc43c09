/*
 * Binds RankBeanActivity's view fields with ButterKnife. The constructor looks up each id in the
 * source view and stores the view on the activity, and unbind clears the same fields so the
 * activity no longer holds them. The target field records whether this instance is still bound, so
 * each instance serves one bind and one unbind.
 */
package com.jalrevo.txyuu.activity.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

public class RankBeanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private RankBeanActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public RankBeanActivity_ViewBinding(RankBeanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankBeanActivity_ViewBinding(RankBeanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the quoted field text goes into that error message.
    target.avatar_one = Utils.findRequiredViewAsType(source, R.id.avatar_one, "field 'avatar_one'", CircleImageView.class);
    target.name_one = Utils.findRequiredViewAsType(source, R.id.name_one, "field 'name_one'", TextView.class);
    target.bean_one = Utils.findRequiredViewAsType(source, R.id.bean_one, "field 'bean_one'", TextView.class);
    target.avatar_two = Utils.findRequiredViewAsType(source, R.id.avatar_two, "field 'avatar_two'", CircleImageView.class);
    target.name_two = Utils.findRequiredViewAsType(source, R.id.name_two, "field 'name_two'", TextView.class);
    target.bean_two = Utils.findRequiredViewAsType(source, R.id.bean_two, "field 'bean_two'", TextView.class);
    target.avatar_three = Utils.findRequiredViewAsType(source, R.id.avatar_three, "field 'avatar_three'", CircleImageView.class);
    target.name_three = Utils.findRequiredViewAsType(source, R.id.name_three, "field 'name_three'", TextView.class);
    target.bean_three = Utils.findRequiredViewAsType(source, R.id.bean_three, "field 'bean_three'", TextView.class);
    target.rank_bean_tablayout = Utils.findRequiredViewAsType(source, R.id.rank_bean_tablayout, "field 'rank_bean_tablayout'", TabLayout.class);
    target.rank_bean_vp = Utils.findRequiredViewAsType(source, R.id.rank_bean_vp, "field 'rank_bean_vp'", ViewPager.class);
  }

  /**
   * Subclasses that override this must call super. A second call throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankBeanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call sees this instance as unbound.
    this.target = null;

    target.avatar_one = null;
    target.name_one = null;
    target.bean_one = null;
    target.avatar_two = null;
    target.name_two = null;
    target.bean_two = null;
    target.avatar_three = null;
    target.name_three = null;
    target.bean_three = null;
    target.rank_bean_tablayout = null;
    target.rank_bean_vp = null;
  }
}
