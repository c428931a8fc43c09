/*
 * Binds LotteryRecordActivity's refresh layout and RecyclerView fields by looking each one up by
 * id in a root view; the lookup fails if a view is missing or has another type. unbind nulls those
 * fields and the stored target.
 */
package com.jalrevo.txyuu.activity.my.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LotteryRecordActivity_ViewBinding implements Unbinder {
  private LotteryRecordActivity target;

  @UiThread
  public LotteryRecordActivity_ViewBinding(LotteryRecordActivity target) {
    // The default root is the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryRecordActivity_ViewBinding(LotteryRecordActivity target, View source) {
    this.target = target;

    target.lottery_record_refreshLayout = Utils.findRequiredViewAsType(source, R.id.lottery_record_refreshLayout, "field 'lottery_record_refreshLayout'", SmartRefreshLayout.class);
    target.lottery_record_rv = Utils.findRequiredViewAsType(source, R.id.lottery_record_rv, "field 'lottery_record_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRecordActivity target = this.target;
    // unbind nulls target, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottery_record_refreshLayout = null;
    target.lottery_record_rv = null;
  }
}
