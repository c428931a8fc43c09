/*
 * Looks up each view of the play-detail screen under a root view and stores it in the matching
 * field of the PlayDetailActivity, then clears those fields again on unbind. The one-argument
 * constructor uses the activity's window decor view as the root and hands off to the two-argument
 * one, which does all the lookups. The binding holds the activity in target between construction
 * and unbind. unbind may run only once: after it, target is null and a second call throws.
 */
package com.jalrevo.txyuu.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.widget.TxyuuJzvdstd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is non-null from construction until unbind, and unbind
   * uses null to detect a repeated call.
   */
  private PlayDetailActivity target;

  @UiThread
  public PlayDetailActivity_ViewBinding(PlayDetailActivity target) {
    // The decor view is the top of the activity's window hierarchy, so every id in the content
    // layout lies beneath it. The layout must already be set when this runs, or the lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayDetailActivity_ViewBinding(PlayDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. Butterknife's
    // Utils throws an IllegalStateException naming the quoted field if the id is absent or the
    // view has another type, so a layout missing any of these ids fails here rather than later
    // with a null field.
    target.play_detail_scrollview = Utils.findRequiredViewAsType(source, R.id.play_detail_scrollview, "field 'play_detail_scrollview'", NestedScrollView.class);
    target.play_detail_iv_back = Utils.findRequiredViewAsType(source, R.id.play_detail_iv_back, "field 'play_detail_iv_back'", ImageView.class);
    // The player is cast to the app's own video widget class, so the layout must declare that
    // widget, or a subclass of it, for this id.
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", TxyuuJzvdstd.class);
    target.play_detail_title = Utils.findRequiredViewAsType(source, R.id.play_detail_title, "field 'play_detail_title'", TextView.class);
    target.play_detail_study_linear = Utils.findRequiredViewAsType(source, R.id.play_detail_study_linear, "field 'play_detail_study_linear'", LinearLayout.class);
    target.play_detail_not_study_linear = Utils.findRequiredViewAsType(source, R.id.play_detail_not_study_linear, "field 'play_detail_not_study_linear'", LinearLayout.class);
    target.play_detail_publisher = Utils.findRequiredViewAsType(source, R.id.play_detail_publisher, "field 'play_detail_publisher'", TextView.class);
    target.play_detail_watch_num1 = Utils.findRequiredViewAsType(source, R.id.play_detail_watch_num1, "field 'play_detail_watch_num1'", TextView.class);
    target.play_detail_watch_num2 = Utils.findRequiredViewAsType(source, R.id.play_detail_watch_num2, "field 'play_detail_watch_num2'", TextView.class);
    target.play_detail_comment_num1 = Utils.findRequiredViewAsType(source, R.id.play_detail_comment_num1, "field 'play_detail_comment_num1'", TextView.class);
    target.play_detail_comment_num2 = Utils.findRequiredViewAsType(source, R.id.play_detail_comment_num2, "field 'play_detail_comment_num2'", TextView.class);
    target.play_detail_collect_num = Utils.findRequiredViewAsType(source, R.id.play_detail_collect_num, "field 'play_detail_collect_num'", TextView.class);
    target.play_detail_share_num1 = Utils.findRequiredViewAsType(source, R.id.play_detail_share_num1, "field 'play_detail_share_num1'", TextView.class);
    target.play_detail_share_num2 = Utils.findRequiredViewAsType(source, R.id.play_detail_share_num2, "field 'play_detail_share_num2'", TextView.class);
    target.play_detail_linear_two_button = Utils.findRequiredViewAsType(source, R.id.play_detail_linear_two_button, "field 'play_detail_linear_two_button'", LinearLayout.class);
    target.play_detail_courseware = Utils.findRequiredViewAsType(source, R.id.play_detail_courseware, "field 'play_detail_courseware'", Button.class);
    target.play_detail_test = Utils.findRequiredViewAsType(source, R.id.play_detail_test, "field 'play_detail_test'", Button.class);
    target.comment_whole = Utils.findRequiredViewAsType(source, R.id.comment_whole, "field 'comment_whole'", LinearLayout.class);
    target.related_course_rv = Utils.findRequiredViewAsType(source, R.id.related_course_rv, "field 'related_course_rv'", RecyclerView.class);
    target.related_course_all = Utils.findRequiredViewAsType(source, R.id.related_course_all, "field 'related_course_all'", TextView.class);
    target.empty_related_course = Utils.findRequiredViewAsType(source, R.id.empty_related_course, "field 'empty_related_course'", TextView.class);
    // The comment list's container is a SmartRefreshLayout from the refresh library and is bound
    // the same way as the plain views.
    target.play_detail_comment_refreshlayout = Utils.findRequiredViewAsType(source, R.id.play_detail_comment_refreshlayout, "field 'play_detail_comment_refreshlayout'", SmartRefreshLayout.class);
    target.play_detail_comment_rv = Utils.findRequiredViewAsType(source, R.id.play_detail_comment_rv, "field 'play_detail_comment_rv'", RecyclerView.class);
    target.play_tv_publish = Utils.findRequiredViewAsType(source, R.id.play_tv_publish, "field 'play_tv_publish'", TextView.class);
    target.play_et_publish_content = Utils.findRequiredViewAsType(source, R.id.play_et_publish_content, "field 'play_et_publish_content'", EditText.class);
    target.play_detail_comment_empty = Utils.findRequiredViewAsType(source, R.id.play_detail_comment_empty, "field 'play_detail_comment_empty'", TextView.class);
  }

  /**
   * Undoes the constructor. Subclasses must call this version, since it is marked CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding itself stops holding the activity.
    this.target = null;

    // Every view field is nulled so the activity no longer holds the views. Any code that touches
    // these fields afterwards sees null.
    target.play_detail_scrollview = null;
    target.play_detail_iv_back = null;
    target.video_player = null;
    target.play_detail_title = null;
    target.play_detail_study_linear = null;
    target.play_detail_not_study_linear = null;
    target.play_detail_publisher = null;
    target.play_detail_watch_num1 = null;
    target.play_detail_watch_num2 = null;
    target.play_detail_comment_num1 = null;
    target.play_detail_comment_num2 = null;
    target.play_detail_collect_num = null;
    target.play_detail_share_num1 = null;
    target.play_detail_share_num2 = null;
    target.play_detail_linear_two_button = null;
    target.play_detail_courseware = null;
    target.play_detail_test = null;
    target.comment_whole = null;
    target.related_course_rv = null;
    target.related_course_all = null;
    target.empty_related_course = null;
    target.play_detail_comment_refreshlayout = null;
    target.play_detail_comment_rv = null;
    target.play_tv_publish = null;
    target.play_et_publish_content = null;
    target.play_detail_comment_empty = null;
  }
}
