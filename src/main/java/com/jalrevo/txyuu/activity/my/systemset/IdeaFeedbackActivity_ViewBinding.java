/*
 * Binds the five views of IdeaFeedbackActivity's layout to its fields and clears them on unbind.
 * Lookups run under the given source view, or under the window decor view for the one-argument
 * constructor. A second unbind throws.
 */
package com.jalrevo.txyuu.activity.my.systemset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

public class IdeaFeedbackActivity_ViewBinding implements Unbinder {
  private IdeaFeedbackActivity target;

  @UiThread
  public IdeaFeedbackActivity_ViewBinding(IdeaFeedbackActivity target) {
    // The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeaFeedbackActivity_ViewBinding(IdeaFeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // class.
    target.feedback_et_content = Utils.findRequiredViewAsType(source, R.id.feedback_et_content, "field 'feedback_et_content'", EditText.class);
    target.feedback_tv_content_count = Utils.findRequiredViewAsType(source, R.id.feedback_tv_content_count, "field 'feedback_tv_content_count'", TextView.class);
    target.feedback_tv_pic_count = Utils.findRequiredViewAsType(source, R.id.feedback_tv_pic_count, "field 'feedback_tv_pic_count'", TextView.class);
    target.feedback_btn_submit = Utils.findRequiredViewAsType(source, R.id.feedback_btn_submit, "field 'feedback_btn_submit'", Button.class);
    target.feedback_recyclerview = Utils.findRequiredViewAsType(source, R.id.feedback_recyclerview, "field 'feedback_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeaFeedbackActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedback_et_content = null;
    target.feedback_tv_content_count = null;
    target.feedback_tv_pic_count = null;
    target.feedback_btn_submit = null;
    target.feedback_recyclerview = null;
  }
}
