/*
 * Looks up the four views of the matching screen inside a root view, assigns them to the
 * activity's bound fields, and clears those fields again on unbind.
 */
package com.jalrevo.txyuu.activity.challenge.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

public class MasterChallengeMatchActivity_ViewBinding implements Unbinder {
  private MasterChallengeMatchActivity target;

  @UiThread
  public MasterChallengeMatchActivity_ViewBinding(MasterChallengeMatchActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterChallengeMatchActivity_ViewBinding(MasterChallengeMatchActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the expected
    // class; the quoted text names the field in that error.
    target.challenge_master_match_avatar = Utils.findRequiredViewAsType(source, R.id.challenge_master_match_avatar, "field 'challenge_master_match_avatar'", CircleImageView.class);
    target.challenge_master_match_nickname = Utils.findRequiredViewAsType(source, R.id.challenge_master_match_nickname, "field 'challenge_master_match_nickname'", TextView.class);
    target.challenge_master_match_curebean = Utils.findRequiredViewAsType(source, R.id.challenge_master_match_curebean, "field 'challenge_master_match_curebean'", TextView.class);
    target.master_challenge_match_anim_iv = Utils.findRequiredViewAsType(source, R.id.master_challenge_match_anim_iv, "field 'master_challenge_match_anim_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterChallengeMatchActivity target = this.target;
    // A second unbind fails here because the first one cleared target; clearing it before nulling
    // the fields marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_master_match_avatar = null;
    target.challenge_master_match_nickname = null;
    target.challenge_master_match_curebean = null;
    target.master_challenge_match_anim_iv = null;
  }
}
