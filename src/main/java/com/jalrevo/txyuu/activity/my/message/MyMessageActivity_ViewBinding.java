/*
 * Binds the five views of the my-messages screen to the activity's fields: the read and unread
 * labels, the tab layout, the refresh layout and the swipe-menu list. It releases them on unbind.
 */
package com.jalrevo.txyuu.activity.my.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, and the quoted field name appears in that error.
    target.message_all_unread = Utils.findRequiredViewAsType(source, R.id.message_all_unread, "field 'message_all_unread'", TextView.class);
    target.message_all_read = Utils.findRequiredViewAsType(source, R.id.message_all_read, "field 'message_all_read'", TextView.class);
    target.amm_tablayout = Utils.findRequiredViewAsType(source, R.id.amm_tablayout, "field 'amm_tablayout'", TabLayout.class);
    target.message_refreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refreshLayout, "field 'message_refreshLayout'", SmartRefreshLayout.class);
    target.amm_rv_message = Utils.findRequiredViewAsType(source, R.id.amm_rv_message, "field 'amm_rv_message'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a later unbind hit the check above. Each field is then set to
    // null so the activity no longer holds its views.
    this.target = null;

    target.message_all_unread = null;
    target.message_all_read = null;
    target.amm_tablayout = null;
    target.message_refreshLayout = null;
    target.amm_rv_message = null;
  }
}
