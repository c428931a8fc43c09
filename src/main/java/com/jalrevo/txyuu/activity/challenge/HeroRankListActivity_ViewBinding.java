/*
 * Connects the activity's view fields to the views in its layout by id, and disconnects them
 * again. Each field is filled through a required, type-checked lookup, so a missing or wrongly
 * typed view fails when binding. unbind nulls every field and can run only once.
 */
package com.jalrevo.txyuu.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

public class HeroRankListActivity_ViewBinding implements Unbinder {
  private HeroRankListActivity target;

  @UiThread
  public HeroRankListActivity_ViewBinding(HeroRankListActivity target) {
    // With no source view given, the activity window's decor view is searched, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeroRankListActivity_ViewBinding(HeroRankListActivity target, View source) {
    this.target = target;

    // The quoted field descriptions are used in the error thrown when a view is missing or has the
    // wrong type.
    target.avatar_rank_one = Utils.findRequiredViewAsType(source, R.id.avatar_rank_one, "field 'avatar_rank_one'", CircleImageView.class);
    target.name_rank_one = Utils.findRequiredViewAsType(source, R.id.name_rank_one, "field 'name_rank_one'", TextView.class);
    target.bean_rank_one = Utils.findRequiredViewAsType(source, R.id.bean_rank_one, "field 'bean_rank_one'", TextView.class);
    target.avatar_rank_two = Utils.findRequiredViewAsType(source, R.id.avatar_rank_two, "field 'avatar_rank_two'", CircleImageView.class);
    target.name_rank_two = Utils.findRequiredViewAsType(source, R.id.name_rank_two, "field 'name_rank_two'", TextView.class);
    target.bean_rank_two = Utils.findRequiredViewAsType(source, R.id.bean_rank_two, "field 'bean_rank_two'", TextView.class);
    target.avatar_rank_three = Utils.findRequiredViewAsType(source, R.id.avatar_rank_three, "field 'avatar_rank_three'", CircleImageView.class);
    target.name_rank_three = Utils.findRequiredViewAsType(source, R.id.name_rank_three, "field 'name_rank_three'", TextView.class);
    target.bean_rank_three = Utils.findRequiredViewAsType(source, R.id.bean_rank_three, "field 'bean_rank_three'", TextView.class);
    target.rank_two_three = Utils.findRequiredViewAsType(source, R.id.rank_two_three, "field 'rank_two_three'", LinearLayout.class);
    target.rank_three = Utils.findRequiredViewAsType(source, R.id.rank_three, "field 'rank_three'", FrameLayout.class);
    target.rv_hero_rank = Utils.findRequiredViewAsType(source, R.id.rv_hero_rank, "field 'rv_hero_rank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeroRankListActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.avatar_rank_one = null;
    target.name_rank_one = null;
    target.bean_rank_one = null;
    target.avatar_rank_two = null;
    target.name_rank_two = null;
    target.bean_rank_two = null;
    target.avatar_rank_three = null;
    target.name_rank_three = null;
    target.bean_rank_three = null;
    target.rank_two_three = null;
    target.rank_three = null;
    target.rv_hero_rank = null;
  }
}
