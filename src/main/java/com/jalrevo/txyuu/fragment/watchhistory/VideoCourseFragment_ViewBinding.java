/*
 * Binds the fragment's empty-state image, refresh layout and swipe-menu list from an inflated view
 * into its fields, and clears them on unbind. The constructor runs on the UI thread with the
 * fragment's root view. Unbind may be called only once, because it nulls the stored target.
 */
package com.jalrevo.txyuu.fragment.watchhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VideoCourseFragment_ViewBinding implements Unbinder {
  private VideoCourseFragment target;

  @UiThread
  public VideoCourseFragment_ViewBinding(VideoCourseFragment target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing from source or the view
    // has a different type, so a binding never leaves a field silently null.
    target.video_course_empty = Utils.findRequiredViewAsType(source, R.id.video_course_empty, "field 'video_course_empty'", ImageView.class);
    target.fvc_refreshlayout = Utils.findRequiredViewAsType(source, R.id.fvc_refreshlayout, "field 'fvc_refreshlayout'", SmartRefreshLayout.class);
    target.fvc_rv_video_course = Utils.findRequiredViewAsType(source, R.id.fvc_rv_video_course, "field 'fvc_rv_video_course'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_course_empty = null;
    target.fvc_refreshlayout = null;
    target.fvc_rv_video_course = null;
  }
}
