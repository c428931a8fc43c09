/*
 * Attaches ChallengePkActivity's eight @BindView fields to their views by id and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the search root, so the
 * layout must already be set when it runs. Every lookup is required and type-checked, and unbind
 * may be called only once.
 */
package com.jalrevo.txyuu.activity.challenge.machine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.RoundProgressBar;

public class ChallengePkActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a repeated call is detected by this.
     */
    private ChallengePkActivity target;

    @UiThread
    public ChallengePkActivity_ViewBinding(ChallengePkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengePkActivity_ViewBinding(ChallengePkActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, naming the
        // field in the message.
        target.pk_avatar = Utils.findRequiredViewAsType(source, R.id.pk_avatar, "field 'pk_avatar'", CircleImageView.class);
        target.pk_nickname = Utils.findRequiredViewAsType(source, R.id.pk_nickname, "field 'pk_nickname'", TextView.class);
        target.pk_score = Utils.findRequiredViewAsType(source, R.id.pk_score, "field 'pk_score'", TextView.class);
        target.machine_score = Utils.findRequiredViewAsType(source, R.id.machine_score, "field 'machine_score'", TextView.class);
        target.pk_progressbar = Utils.findRequiredViewAsType(source, R.id.pk_progressbar, "field 'pk_progressbar'", RoundProgressBar.class);
        target.challenge_pk_time = Utils.findRequiredViewAsType(source, R.id.challenge_pk_time, "field 'challenge_pk_time'", TextView.class);
        target.machine_pk_index = Utils.findRequiredViewAsType(source, R.id.machine_pk_index, "field 'machine_pk_index'", TextView.class);
        target.machine_pk_rv = Utils.findRequiredViewAsType(source, R.id.machine_pk_rv, "field 'machine_pk_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengePkActivity target = this.target;
        // Throws on a second unbind, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these references cleared, the activity no longer holds its views after unbind.
        target.pk_avatar = null;
        target.pk_nickname = null;
        target.pk_score = null;
        target.machine_score = null;
        target.pk_progressbar = null;
        target.challenge_pk_time = null;
        target.machine_pk_index = null;
        target.machine_pk_rv = null;
    }
}
