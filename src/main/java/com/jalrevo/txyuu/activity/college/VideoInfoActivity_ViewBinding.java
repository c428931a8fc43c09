/*
 * Binds the refresh layout and video list fields of VideoInfoActivity to their views by id and
 * sets them back to null on unbind.
 */
package com.jalrevo.txyuu.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoInfoActivity_ViewBinding implements Unbinder {
  private VideoInfoActivity target;

  @UiThread
  public VideoInfoActivity_ViewBinding(VideoInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups throw if the id is missing from source or the view has another type.
   */
  @UiThread
  public VideoInfoActivity_ViewBinding(VideoInfoActivity target, View source) {
    this.target = target;

    target.videoinfo_refreshLayout = Utils.findRequiredViewAsType(source, R.id.videoinfo_refreshLayout, "field 'videoinfo_refreshLayout'", SmartRefreshLayout.class);
    target.avi_rv_video_info = Utils.findRequiredViewAsType(source, R.id.avi_rv_video_info, "field 'avi_rv_video_info'", RecyclerView.class);
  }

  /**
   * A second unbind finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoinfo_refreshLayout = null;
    target.avi_rv_video_info = null;
  }
}
