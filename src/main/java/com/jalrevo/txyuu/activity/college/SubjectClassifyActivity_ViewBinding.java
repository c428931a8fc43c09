/*
 * Generated view binding that looks up the activity's four views by id, assigns them to its
 * fields, and sets them back to null on unbind. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType is given the field description for its error message when a
 * view is missing or of the wrong type. unbind clears the stored target first, so a second call
 * throws IllegalStateException.
 */
package com.jalrevo.txyuu.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubjectClassifyActivity_ViewBinding implements Unbinder {
  private SubjectClassifyActivity target;

  @UiThread
  public SubjectClassifyActivity_ViewBinding(SubjectClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectClassifyActivity_ViewBinding(SubjectClassifyActivity target, View source) {
    this.target = target;

    target.sub_classify_iv_back = Utils.findRequiredViewAsType(source, R.id.sub_classify_iv_back, "field 'sub_classify_iv_back'", ImageView.class);
    target.sub_classify_tablayout = Utils.findRequiredViewAsType(source, R.id.sub_classify_tablayout, "field 'sub_classify_tablayout'", TabLayout.class);
    target.sub_classify_refreshlayout = Utils.findRequiredViewAsType(source, R.id.sub_classify_refreshlayout, "field 'sub_classify_refreshlayout'", SmartRefreshLayout.class);
    target.sub_classify_rv = Utils.findRequiredViewAsType(source, R.id.sub_classify_rv, "field 'sub_classify_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub_classify_iv_back = null;
    target.sub_classify_tablayout = null;
    target.sub_classify_refreshlayout = null;
    target.sub_classify_rv = null;
  }
}
