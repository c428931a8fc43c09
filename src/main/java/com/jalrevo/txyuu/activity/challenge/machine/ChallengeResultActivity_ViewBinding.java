/*
 * Connects the activity's view fields to views in its layout and later clears them. The
 * constructor looks up each of the fourteen ids under a source view and stores the result in the
 * matching activity field. unbind drops every stored reference and may succeed only once per
 * binder.
 */
package com.jalrevo.txyuu.activity.challenge.machine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

/**
 * Holds the activity only between binding and unbind; a null target marks the bindings as already
 * cleared.
 */
public class ChallengeResultActivity_ViewBinding implements Unbinder {
  private ChallengeResultActivity target;

  @UiThread
  public ChallengeResultActivity_ViewBinding(ChallengeResultActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeResultActivity_ViewBinding(ChallengeResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field description is used in that error message.
    target.result_tv_failure = Utils.findRequiredViewAsType(source, R.id.result_tv_failure, "field 'result_tv_failure'", TextView.class);
    target.result_avatar_failure = Utils.findRequiredViewAsType(source, R.id.result_avatar_failure, "field 'result_avatar_failure'", CircleImageView.class);
    target.result_nickname_failure = Utils.findRequiredViewAsType(source, R.id.result_nickname_failure, "field 'result_nickname_failure'", TextView.class);
    target.result_score_failure = Utils.findRequiredViewAsType(source, R.id.result_score_failure, "field 'result_score_failure'", TextView.class);
    target.result_curebean_failure = Utils.findRequiredViewAsType(source, R.id.result_curebean_failure, "field 'result_curebean_failure'", TextView.class);
    target.result_tv_suc = Utils.findRequiredViewAsType(source, R.id.result_tv_suc, "field 'result_tv_suc'", TextView.class);
    target.result_avatar_suc = Utils.findRequiredViewAsType(source, R.id.result_avatar_suc, "field 'result_avatar_suc'", CircleImageView.class);
    target.result_nickname_suc = Utils.findRequiredViewAsType(source, R.id.result_nickname_suc, "field 'result_nickname_suc'", TextView.class);
    target.result_score_suc = Utils.findRequiredViewAsType(source, R.id.result_score_suc, "field 'result_score_suc'", TextView.class);
    target.result_curebean_suc = Utils.findRequiredViewAsType(source, R.id.result_curebean_suc, "field 'result_curebean_suc'", TextView.class);
    target.result_correct_count = Utils.findRequiredViewAsType(source, R.id.result_correct_count, "field 'result_correct_count'", TextView.class);
    target.challenge_share = Utils.findRequiredViewAsType(source, R.id.challenge_share, "field 'challenge_share'", Button.class);
    target.continue_challenge = Utils.findRequiredViewAsType(source, R.id.continue_challenge, "field 'continue_challenge'", Button.class);
    target.to_challenge_index = Utils.findRequiredViewAsType(source, R.id.to_challenge_index, "field 'to_challenge_index'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeResultActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binder no longer references the activity.
    this.target = null;

    // Nulling every view field removes the activity's references to its old layout views.
    target.result_tv_failure = null;
    target.result_avatar_failure = null;
    target.result_nickname_failure = null;
    target.result_score_failure = null;
    target.result_curebean_failure = null;
    target.result_tv_suc = null;
    target.result_avatar_suc = null;
    target.result_nickname_suc = null;
    target.result_score_suc = null;
    target.result_curebean_suc = null;
    target.result_correct_count = null;
    target.challenge_share = null;
    target.continue_challenge = null;
    target.to_challenge_index = null;
  }
}
