/*
 * Looks up the four views the activity marks with @BindView in the given root view and assigns
 * them to its fields. Each lookup needs a view with that id and of that type, so a layout missing
 * one fails at bind time instead of later. unbind sets the fields back to null and drops the
 * target. Calling unbind a second time throws.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

public class NewMasterChallengeMatchActivity_ViewBinding implements Unbinder {
    private NewMasterChallengeMatchActivity target;

    @UiThread
    public NewMasterChallengeMatchActivity_ViewBinding(NewMasterChallengeMatchActivity target) {
        // With no root given, the activity's window decor view is searched, so setContentView must
        // already have been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMasterChallengeMatchActivity_ViewBinding(NewMasterChallengeMatchActivity target, View source) {
        this.target = target;

        target.challenge_master_match_avatar = Utils.findRequiredViewAsType(source, R.id.challenge_master_match_avatar, "field 'challenge_master_match_avatar'", CircleImageView.class);
        target.challenge_master_match_nickname = Utils.findRequiredViewAsType(source, R.id.challenge_master_match_nickname, "field 'challenge_master_match_nickname'", TextView.class);
        target.challenge_master_match_curebean = Utils.findRequiredViewAsType(source, R.id.challenge_master_match_curebean, "field 'challenge_master_match_curebean'", TextView.class);
        target.master_challenge_match_anim_iv = Utils.findRequiredViewAsType(source, R.id.master_challenge_match_anim_iv, "field 'master_challenge_match_anim_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMasterChallengeMatchActivity target = this.target;
        // Only the first unbind succeeds, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.challenge_master_match_avatar = null;
        target.challenge_master_match_nickname = null;
        target.challenge_master_match_curebean = null;
        target.master_challenge_match_anim_iv = null;
    }
}
