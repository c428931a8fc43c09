/*
 * Binds the four view fields of QuestionActivity by id and clears them on unbind. The one-argument
 * constructor searches the whole window, and unbind may be called only once.
 */
package com.jalrevo.txyuu.activity.college.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // The decor view covers the full activity layout, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw with the field named, so every one
    // of these ids must stay in activity_question.
    target.question_switch_relative = Utils.findRequiredViewAsType(source, R.id.question_switch_relative, "field 'question_switch_relative'", RelativeLayout.class);
    target.question_switch_close = Utils.findRequiredViewAsType(source, R.id.question_switch_close, "field 'question_switch_close'", ImageView.class);
    target.question_viewpager = Utils.findRequiredViewAsType(source, R.id.question_viewpager, "field 'question_viewpager'", ViewPager.class);
    target.btn_question_commit = Utils.findRequiredViewAsType(source, R.id.btn_question_commit, "field 'btn_question_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_switch_relative = null;
    target.question_switch_close = null;
    target.question_viewpager = null;
    target.btn_question_commit = null;
  }
}
