/*
 * Binds the three views that ChouJiangActivity marks with @BindView by looking each one up by id
 * in a root view; the lookup fails if a view is missing or has another type. unbind nulls those
 * fields and the stored target, so it may be called only once.
 */
package com.jalrevo.txyuu.activity.my.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.widget.LuckyView;
import com.jalrevo.txyuu.widget.VerticalRollingTextview;

public class ChouJiangActivity_ViewBinding implements Unbinder {
  private ChouJiangActivity target;

  @UiThread
  public ChouJiangActivity_ViewBinding(ChouJiangActivity target) {
    // This uses the window's decor view as the root, so the activity's layout must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChouJiangActivity_ViewBinding(ChouJiangActivity target, View source) {
    this.target = target;

    target.lucky_view = Utils.findRequiredViewAsType(source, R.id.lucky_view, "field 'lucky_view'", LuckyView.class);
    target.lottery_count_tv = Utils.findRequiredViewAsType(source, R.id.lottery_count_tv, "field 'lottery_count_tv'", TextView.class);
    target.lottery_record_list_tv = Utils.findRequiredViewAsType(source, R.id.lottery_record_list_tv, "field 'lottery_record_list_tv'", VerticalRollingTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChouJiangActivity target = this.target;
    // The first unbind leaves target null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lucky_view = null;
    target.lottery_count_tv = null;
    target.lottery_record_list_tv = null;
  }
}
