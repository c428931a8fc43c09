/*
 * Binds each annotated view field of MasterChallengeResultActivity to its view by id, and clears
 * those fields again on unbind. The one-argument constructor searches the activity's window decor
 * view, and the two-argument one searches any given root. unbind may be called once; after it, the
 * activity's view fields are null and any later use of them fails.
 */
package com.jalrevo.txyuu.activity.challenge.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

public class MasterChallengeResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how a second unbind is detected.
   */
  private MasterChallengeResultActivity target;

  @UiThread
  public MasterChallengeResultActivity_ViewBinding(MasterChallengeResultActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in that
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterChallengeResultActivity_ViewBinding(MasterChallengeResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type. A layout missing any of these fourteen ids therefore cannot be bound.
    target.tv_failure = Utils.findRequiredViewAsType(source, R.id.tv_failure, "field 'tv_failure'", TextView.class);
    target.avatar_failure = Utils.findRequiredViewAsType(source, R.id.avatar_failure, "field 'avatar_failure'", CircleImageView.class);
    target.nickname_failure = Utils.findRequiredViewAsType(source, R.id.nickname_failure, "field 'nickname_failure'", TextView.class);
    target.score_failure = Utils.findRequiredViewAsType(source, R.id.score_failure, "field 'score_failure'", TextView.class);
    target.curebean_failure = Utils.findRequiredViewAsType(source, R.id.curebean_failure, "field 'curebean_failure'", TextView.class);
    target.tv_suc = Utils.findRequiredViewAsType(source, R.id.tv_suc, "field 'tv_suc'", TextView.class);
    target.avatar_suc = Utils.findRequiredViewAsType(source, R.id.avatar_suc, "field 'avatar_suc'", CircleImageView.class);
    target.nickname_suc = Utils.findRequiredViewAsType(source, R.id.nickname_suc, "field 'nickname_suc'", TextView.class);
    target.score_suc = Utils.findRequiredViewAsType(source, R.id.score_suc, "field 'score_suc'", TextView.class);
    target.curebean_suc = Utils.findRequiredViewAsType(source, R.id.curebean_suc, "field 'curebean_suc'", TextView.class);
    target.correct_count = Utils.findRequiredViewAsType(source, R.id.correct_count, "field 'correct_count'", TextView.class);
    target.master_challenge_share = Utils.findRequiredViewAsType(source, R.id.master_challenge_share, "field 'master_challenge_share'", Button.class);
    target.master_continue_challenge = Utils.findRequiredViewAsType(source, R.id.master_continue_challenge, "field 'master_continue_challenge'", Button.class);
    target.master_to_challenge_index = Utils.findRequiredViewAsType(source, R.id.master_to_challenge_index, "field 'master_to_challenge_index'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and clears the field before nulling the views, so a repeated call
    // reaches the IllegalStateException instead of clearing twice.
    MasterChallengeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so the activity no longer holds the
    // views; keep both lists in step when adding a field.
    target.tv_failure = null;
    target.avatar_failure = null;
    target.nickname_failure = null;
    target.score_failure = null;
    target.curebean_failure = null;
    target.tv_suc = null;
    target.avatar_suc = null;
    target.nickname_suc = null;
    target.score_suc = null;
    target.curebean_suc = null;
    target.correct_count = null;
    target.master_challenge_share = null;
    target.master_continue_challenge = null;
    target.master_to_challenge_index = null;
  }
}
