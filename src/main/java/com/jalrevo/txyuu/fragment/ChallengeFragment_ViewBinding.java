package com.jalrevo.txyuu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

/**
 * Finds ChallengeFragment's two entry frames, two count labels and two totals labels by id in the
 * inflated layout and stores them in its fields, and unbind clears them again.
 */
public class ChallengeFragment_ViewBinding implements Unbinder {
  private ChallengeFragment target;

  @UiThread
  public ChallengeFragment_ViewBinding(ChallengeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, naming the
    // field in the message; the order of lookups does not matter since each is independent.
    target.machine_challenge_frame =
        Utils.findRequiredViewAsType(source, R.id.machine_challenge_frame, "field 'machine_challenge_frame'", FrameLayout.class);
    target.fc_tv_machine_count = Utils.findRequiredViewAsType(source, R.id.fc_tv_machine_count, "field 'fc_tv_machine_count'", TextView.class);
    target.machine_info = Utils.findRequiredViewAsType(source, R.id.machine_info, "field 'machine_info'", TextView.class);
    target.master_challenge_frame =
        Utils.findRequiredViewAsType(source, R.id.master_challenge_frame, "field 'master_challenge_frame'", FrameLayout.class);
    target.fc_tv_person_count = Utils.findRequiredViewAsType(source, R.id.fc_tv_person_count, "field 'fc_tv_person_count'", TextView.class);
    target.master_info = Utils.findRequiredViewAsType(source, R.id.master_info, "field 'master_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeFragment target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all six fields drops the fragment's references to its views.
    target.machine_challenge_frame = null;
    target.fc_tv_machine_count = null;
    target.machine_info = null;
    target.master_challenge_frame = null;
    target.fc_tv_person_count = null;
    target.master_info = null;
  }
}
