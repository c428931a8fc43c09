/*
 * Binds the activity's annotated view fields to views looked up by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the given view. Each lookup requires the view to exist with the
 * expected type. unbind works once: it drops the target and nulls every bound field, and a second
 * call throws IllegalStateException.
 */
package com.jalrevo.txyuu.activity.challenge.master;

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

public class MasterChallengePkActivity_ViewBinding implements Unbinder {
  private MasterChallengePkActivity target;

  @UiThread
  public MasterChallengePkActivity_ViewBinding(MasterChallengePkActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterChallengePkActivity_ViewBinding(MasterChallengePkActivity target, View source) {
    this.target = target;

    // The quoted field name is the description used in the error when a view is missing or of the
    // wrong type.
    target.person_pk_avatar = Utils.findRequiredViewAsType(source, R.id.person_pk_avatar, "field 'person_pk_avatar'", CircleImageView.class);
    target.person_pk_nickname = Utils.findRequiredViewAsType(source, R.id.person_pk_nickname, "field 'person_pk_nickname'", TextView.class);
    target.person_pk_score = Utils.findRequiredViewAsType(source, R.id.person_pk_score, "field 'person_pk_score'", TextView.class);
    target.master_pk_avatar = Utils.findRequiredViewAsType(source, R.id.master_pk_avatar, "field 'master_pk_avatar'", CircleImageView.class);
    target.master_pk_nickname = Utils.findRequiredViewAsType(source, R.id.master_pk_nickname, "field 'master_pk_nickname'", TextView.class);
    target.master_pk_score = Utils.findRequiredViewAsType(source, R.id.master_pk_score, "field 'master_pk_score'", TextView.class);
    target.master_pk_progressbar = Utils.findRequiredViewAsType(source, R.id.master_pk_progressbar, "field 'master_pk_progressbar'", RoundProgressBar.class);
    target.master_pk_time = Utils.findRequiredViewAsType(source, R.id.master_pk_time, "field 'master_pk_time'", TextView.class);
    target.master_pk_index = Utils.findRequiredViewAsType(source, R.id.master_pk_index, "field 'master_pk_index'", TextView.class);
    target.master_machine_pk_rv = Utils.findRequiredViewAsType(source, R.id.master_machine_pk_rv, "field 'master_machine_pk_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterChallengePkActivity target = this.target;
    // A null target means unbind already ran, so the second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to these views after
    // unbinding.
    target.person_pk_avatar = null;
    target.person_pk_nickname = null;
    target.person_pk_score = null;
    target.master_pk_avatar = null;
    target.master_pk_nickname = null;
    target.master_pk_score = null;
    target.master_pk_progressbar = null;
    target.master_pk_time = null;
    target.master_pk_index = null;
    target.master_machine_pk_rv = null;
  }
}
