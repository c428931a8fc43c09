/*
 * Binds RankChallengeActivity's view fields with ButterKnife. The constructor finds each podium,
 * tab and pager view by id in the source view and assigns it to the activity, and unbind sets
 * those same fields back to null. The target field tracks whether this instance is still bound, so
 * binding and unbinding happen once per instance.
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

public class RankChallengeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private RankChallengeActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout has to be in place before this
   * runs.
   */
  @UiThread
  public RankChallengeActivity_ViewBinding(RankChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankChallengeActivity_ViewBinding(RankChallengeActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the stated class, naming the
    // field from the quoted text.
    target.challenge_avatar_one = Utils.findRequiredViewAsType(source, R.id.challenge_avatar_one, "field 'challenge_avatar_one'", CircleImageView.class);
    target.challenge_name_one = Utils.findRequiredViewAsType(source, R.id.challenge_name_one, "field 'challenge_name_one'", TextView.class);
    target.challenge_winrate_one = Utils.findRequiredViewAsType(source, R.id.challenge_winrate_one, "field 'challenge_winrate_one'", TextView.class);
    target.challenge_avatar_two = Utils.findRequiredViewAsType(source, R.id.challenge_avatar_two, "field 'challenge_avatar_two'", CircleImageView.class);
    target.challenge_name_two = Utils.findRequiredViewAsType(source, R.id.challenge_name_two, "field 'challenge_name_two'", TextView.class);
    target.challenge_winrate_two = Utils.findRequiredViewAsType(source, R.id.challenge_winrate_two, "field 'challenge_winrate_two'", TextView.class);
    target.challenge_avatar_three = Utils.findRequiredViewAsType(source, R.id.challenge_avatar_three, "field 'challenge_avatar_three'", CircleImageView.class);
    target.challenge_name_three = Utils.findRequiredViewAsType(source, R.id.challenge_name_three, "field 'challenge_name_three'", TextView.class);
    target.challenge_winrate_three = Utils.findRequiredViewAsType(source, R.id.challenge_winrate_three, "field 'challenge_winrate_three'", TextView.class);
    target.rank_challenge_tablayout = Utils.findRequiredViewAsType(source, R.id.rank_challenge_tablayout, "field 'rank_challenge_tablayout'", TabLayout.class);
    target.rank_challenge_vp = Utils.findRequiredViewAsType(source, R.id.rank_challenge_vp, "field 'rank_challenge_vp'", ViewPager.class);
  }

  /**
   * Overrides must call super. Calling unbind a second time throws IllegalStateException rather
   * than clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any later call sees this instance as unbound.
    this.target = null;

    // Dropping every view reference lets the views be freed while the activity object may still
    // exist.
    target.challenge_avatar_one = null;
    target.challenge_name_one = null;
    target.challenge_winrate_one = null;
    target.challenge_avatar_two = null;
    target.challenge_name_two = null;
    target.challenge_winrate_two = null;
    target.challenge_avatar_three = null;
    target.challenge_name_three = null;
    target.challenge_winrate_three = null;
    target.rank_challenge_tablayout = null;
    target.rank_challenge_vp = null;
  }
}
