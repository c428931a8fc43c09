/*
 * Binds each view field of the match screen by looking up its id in a root view, and nulls the
 * fields on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.RoundProgressBar;

public class NewMasterChallengePkActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private NewMasterChallengePkActivity target;

  @UiThread
  public NewMasterChallengePkActivity_ViewBinding(NewMasterChallengePkActivity target) {
    // Uses the whole window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMasterChallengePkActivity_ViewBinding(NewMasterChallengePkActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type or binding fails, with the quoted field name
    // identifying which one.
    target.person_pk_avatar = Utils.findRequiredViewAsType(source, R.id.person_pk_avatar, "field 'person_pk_avatar'", CircleImageView.class);
    target.person_pk_nickname = Utils.findRequiredViewAsType(source, R.id.person_pk_nickname, "field 'person_pk_nickname'", TextView.class);
    target.person_pk_score = Utils.findRequiredViewAsType(source, R.id.person_pk_score, "field 'person_pk_score'", TextView.class);
    target.master_pk_avatar = Utils.findRequiredViewAsType(source, R.id.master_pk_avatar, "field 'master_pk_avatar'", CircleImageView.class);
    target.master_pk_nickname = Utils.findRequiredViewAsType(source, R.id.master_pk_nickname, "field 'master_pk_nickname'", TextView.class);
    target.master_pk_score = Utils.findRequiredViewAsType(source, R.id.master_pk_score, "field 'master_pk_score'", TextView.class);
    target.master_pk_progressbar = Utils.findRequiredViewAsType(source, R.id.master_pk_progressbar, "field 'master_pk_progressbar'", RoundProgressBar.class);
    target.master_pk_time = Utils.findRequiredViewAsType(source, R.id.master_pk_time, "field 'master_pk_time'", TextView.class);
    target.master_pk_index = Utils.findRequiredViewAsType(source, R.id.master_pk_index, "field 'master_pk_index'", TextView.class);
    target.master_pk_question = Utils.findRequiredViewAsType(source, R.id.master_pk_question, "field 'master_pk_question'", TextView.class);
    target.master_pk_answer_linear = Utils.findRequiredViewAsType(source, R.id.master_pk_answer_linear, "field 'master_pk_answer_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMasterChallengePkActivity target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binder no longer holds the activity.
    this.target = null;

    // Nulling every bound field lets the activity stop holding its views after unbinding.
    target.person_pk_avatar = null;
    target.person_pk_nickname = null;
    target.person_pk_score = null;
    target.master_pk_avatar = null;
    target.master_pk_nickname = null;
    target.master_pk_score = null;
    target.master_pk_progressbar = null;
    target.master_pk_time = null;
    target.master_pk_index = null;
    target.master_pk_question = null;
    target.master_pk_answer_linear = null;
  }
}
