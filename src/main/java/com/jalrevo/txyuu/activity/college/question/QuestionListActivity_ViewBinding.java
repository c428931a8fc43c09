/*
 * Binds the refresh layout and list fields of QuestionListActivity by id and clears them on
 * unbind. A repeated unbind throws, and the one-argument form searches the whole window.
 */
package com.jalrevo.txyuu.activity.college.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Uses the decor view so ids anywhere in the set layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type.
    target.question_list_refreshLayout = Utils.findRequiredViewAsType(source, R.id.question_list_refreshLayout, "field 'question_list_refreshLayout'", SmartRefreshLayout.class);
    target.question_list_rv = Utils.findRequiredViewAsType(source, R.id.question_list_rv, "field 'question_list_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListActivity target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_list_refreshLayout = null;
    target.question_list_rv = null;
  }
}
