/*
 * Connects ChallengeMatchActivity's four @BindView fields to the views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view. Each lookup is by id,
 * required and type-checked, and unbind may run only once.
 */
package com.jalrevo.txyuu.activity.challenge.machine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

public class ChallengeMatchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that state to reject a second call.
   */
  private ChallengeMatchActivity target;

  @UiThread
  public ChallengeMatchActivity_ViewBinding(ChallengeMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeMatchActivity_ViewBinding(ChallengeMatchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class, naming the
    // quoted field in its error if the view is absent.
    target.challenge_match_avatar = Utils.findRequiredViewAsType(source, R.id.challenge_match_avatar, "field 'challenge_match_avatar'", CircleImageView.class);
    target.challenge_match_nickname = Utils.findRequiredViewAsType(source, R.id.challenge_match_nickname, "field 'challenge_match_nickname'", TextView.class);
    target.challenge_match_curebean = Utils.findRequiredViewAsType(source, R.id.challenge_match_curebean, "field 'challenge_match_curebean'", TextView.class);
    target.challenge_match_anim_iv = Utils.findRequiredViewAsType(source, R.id.challenge_match_anim_iv, "field 'challenge_match_anim_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeMatchActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds its views after unbind.
    target.challenge_match_avatar = null;
    target.challenge_match_nickname = null;
    target.challenge_match_curebean = null;
    target.challenge_match_anim_iv = null;
  }
}
