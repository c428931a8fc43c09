/*
 * Binds the avatar and confirm-button fields of QuestionSucActivity by id and clears them on
 * unbind. The one-argument constructor searches the activity's whole window.
 */
package com.jalrevo.txyuu.activity.college.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

public class QuestionSucActivity_ViewBinding implements Unbinder {
  private QuestionSucActivity target;

  @UiThread
  public QuestionSucActivity_ViewBinding(QuestionSucActivity target) {
    // The decor view is the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSucActivity_ViewBinding(QuestionSucActivity target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is absent or the view has another type.
    target.question_suc_avatar = Utils.findRequiredViewAsType(source, R.id.question_suc_avatar, "field 'question_suc_avatar'", CircleImageView.class);
    target.question_suc_sure = Utils.findRequiredViewAsType(source, R.id.question_suc_sure, "field 'question_suc_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSucActivity target = this.target;
    // Repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_suc_avatar = null;
    target.question_suc_sure = null;
  }
}
