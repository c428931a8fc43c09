/*
 * Connects RankSignActivity's view fields to layout views by id, and disconnects them again.
 * Construction looks up each required view in the source view, which is the window's decor view by
 * default, and assigns it to the matching field. unbind sets every field to null and drops the
 * target, so a second unbind throws.
 */
package com.jalrevo.txyuu.activity.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import wzp.libs.widget.CircleImageView;

public class RankSignActivity_ViewBinding implements Unbinder {
  private RankSignActivity target;

  @UiThread
  public RankSignActivity_ViewBinding(RankSignActivity target) {
    // Using the decor view as the source means the ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankSignActivity_ViewBinding(RankSignActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not of the given class; the quoted field name
    // appears in that failure's message.
    target.sign_avatar_one = Utils.findRequiredViewAsType(source, R.id.sign_avatar_one, "field 'sign_avatar_one'", CircleImageView.class);
    target.sign_name_one = Utils.findRequiredViewAsType(source, R.id.sign_name_one, "field 'sign_name_one'", TextView.class);
    target.sign_day_one = Utils.findRequiredViewAsType(source, R.id.sign_day_one, "field 'sign_day_one'", TextView.class);
    target.sign_avatar_two = Utils.findRequiredViewAsType(source, R.id.sign_avatar_two, "field 'sign_avatar_two'", CircleImageView.class);
    target.sign_name_two = Utils.findRequiredViewAsType(source, R.id.sign_name_two, "field 'sign_name_two'", TextView.class);
    target.sign_day_two = Utils.findRequiredViewAsType(source, R.id.sign_day_two, "field 'sign_day_two'", TextView.class);
    target.sign_avatar_three = Utils.findRequiredViewAsType(source, R.id.sign_avatar_three, "field 'sign_avatar_three'", CircleImageView.class);
    target.sign_name_three = Utils.findRequiredViewAsType(source, R.id.sign_name_three, "field 'sign_name_three'", TextView.class);
    target.sign_day_three = Utils.findRequiredViewAsType(source, R.id.sign_day_three, "field 'sign_day_three'", TextView.class);
    target.rank_sign_refreshlayout = Utils.findRequiredViewAsType(source, R.id.rank_sign_refreshlayout, "field 'rank_sign_refreshlayout'", SmartRefreshLayout.class);
    target.rank_sign_rv = Utils.findRequiredViewAsType(source, R.id.rank_sign_rv, "field 'rank_sign_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankSignActivity target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to the bound views.
    target.sign_avatar_one = null;
    target.sign_name_one = null;
    target.sign_day_one = null;
    target.sign_avatar_two = null;
    target.sign_name_two = null;
    target.sign_day_two = null;
    target.sign_avatar_three = null;
    target.sign_name_three = null;
    target.sign_day_three = null;
    target.rank_sign_refreshlayout = null;
    target.rank_sign_rv = null;
  }
}
