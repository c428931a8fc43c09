/*
 * Connects a DocClassDetailActivity to the views of its layout: the constructor looks up each view
 * by resource id under a source view and stores it in a field of the activity, and unbind() later
 * sets every one of those fields back to null. The one-argument constructor passes the window's
 * decor view as the source, so the activity's content must already be set when it runs. The target
 * reference is the only state kept, and it is what lets unbind() tell that it has already run, so
 * each instance binds once and unbinds at most once.
 */
package com.jalrevo.txyuu.activity.college.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.widget.TxyuuJzvdstd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import wzp.libs.widget.CircleImageView;

public class DocClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; non-null from construction until the first unbind(),
   * then null for good, which is how a repeated unbind is caught.
   */
  private DocClassDetailActivity target;

  @UiThread
  public DocClassDetailActivity_ViewBinding(DocClassDetailActivity target) {
    // Searches the whole window's decor view, so views from included layouts are found too; if the
    // content view is not set yet, the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view hierarchy that holds these
   * ids; must run on the UI thread, as the annotation states.
   */
  @UiThread
  public DocClassDetailActivity_ViewBinding(DocClassDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source, or the view found is not of the
    // given class, Utils throws an IllegalStateException whose message includes the quoted field
    // description. A layout change that drops or retypes one of these views therefore fails here
    // at bind time instead of later as a null field, and lookups after the failing one are never
    // made.
    target.doc_class_detail_include = Utils.findRequiredViewAsType(source, R.id.doc_class_detail_include, "field 'doc_class_detail_include'", RelativeLayout.class);
    // The player is a project widget type, so the layout must declare that class or a subclass at
    // this id for the cast to succeed.
    target.gp_detail_player = Utils.findRequiredViewAsType(source, R.id.gp_detail_player, "field 'gp_detail_player'", TxyuuJzvdstd.class);
    target.gp_detail_avatar = Utils.findRequiredViewAsType(source, R.id.gp_detail_avatar, "field 'gp_detail_avatar'", CircleImageView.class);
    target.gp_detail_nickname = Utils.findRequiredViewAsType(source, R.id.gp_detail_nickname, "field 'gp_detail_nickname'", TextView.class);
    target.gp_private_introduce = Utils.findRequiredViewAsType(source, R.id.gp_private_introduce, "field 'gp_private_introduce'", TextView.class);
    target.gp_detail_focus = Utils.findRequiredViewAsType(source, R.id.gp_detail_focus, "field 'gp_detail_focus'", TextView.class);
    target.detail_private_chat = Utils.findRequiredViewAsType(source, R.id.detail_private_chat, "field 'detail_private_chat'", TextView.class);
    target.gp_detail_title = Utils.findRequiredViewAsType(source, R.id.gp_detail_title, "field 'gp_detail_title'", TextView.class);
    target.gp_detail_time = Utils.findRequiredViewAsType(source, R.id.gp_detail_time, "field 'gp_detail_time'", TextView.class);
    target.gp_detail_webview = Utils.findRequiredViewAsType(source, R.id.gp_detail_webview, "field 'gp_detail_webview'", WebView.class);
    target.gp_detail_help_count = Utils.findRequiredViewAsType(source, R.id.gp_detail_help_count, "field 'gp_detail_help_count'", TextView.class);
    target.gp_detail_help_tv = Utils.findRequiredViewAsType(source, R.id.gp_detail_help_tv, "field 'gp_detail_help_tv'", TextView.class);
    target.gp_detail_no_help_tv = Utils.findRequiredViewAsType(source, R.id.gp_detail_no_help_tv, "field 'gp_detail_no_help_tv'", TextView.class);
    target.gp_detail_no_help_count = Utils.findRequiredViewAsType(source, R.id.gp_detail_no_help_count, "field 'gp_detail_no_help_count'", TextView.class);
    target.gp_detail_collect_tv = Utils.findRequiredViewAsType(source, R.id.gp_detail_collect_tv, "field 'gp_detail_collect_tv'", TextView.class);
    target.gp_detail_collect_count = Utils.findRequiredViewAsType(source, R.id.gp_detail_collect_count, "field 'gp_detail_collect_count'", TextView.class);
    target.gp_detail_forward_count = Utils.findRequiredViewAsType(source, R.id.gp_detail_forward_count, "field 'gp_detail_forward_count'", TextView.class);
    target.gp_detail_comment_count = Utils.findRequiredViewAsType(source, R.id.gp_detail_comment_count, "field 'gp_detail_comment_count'", TextView.class);
    target.gp_detail_send_comment = Utils.findRequiredViewAsType(source, R.id.gp_detail_send_comment, "field 'gp_detail_send_comment'", TextView.class);
    target.gp_detail_refreshlayout = Utils.findRequiredViewAsType(source, R.id.gp_detail_refreshlayout, "field 'gp_detail_refreshlayout'", SmartRefreshLayout.class);
    target.gp_detail_comment_rv = Utils.findRequiredViewAsType(source, R.id.gp_detail_comment_rv, "field 'gp_detail_comment_rv'", RecyclerView.class);
    target.gp_detail_introduce_fold = Utils.findRequiredViewAsType(source, R.id.gp_detail_introduce_fold, "field 'gp_detail_introduce_fold'", ImageView.class);
    target.gp_detail_comment_empty = Utils.findRequiredViewAsType(source, R.id.gp_detail_comment_empty, "field 'gp_detail_comment_empty'", TextView.class);
    target.gp_detail_help_linear = Utils.findRequiredViewAsType(source, R.id.gp_detail_help_linear, "field 'gp_detail_help_linear'", LinearLayout.class);
    target.gp_detail_no_help_linear = Utils.findRequiredViewAsType(source, R.id.gp_detail_no_help_linear, "field 'gp_detail_no_help_linear'", LinearLayout.class);
    target.gp_detail_collect_linear = Utils.findRequiredViewAsType(source, R.id.gp_detail_collect_linear, "field 'gp_detail_collect_linear'", LinearLayout.class);
    target.gp_detail_share_linear = Utils.findRequiredViewAsType(source, R.id.gp_detail_share_linear, "field 'gp_detail_share_linear'", LinearLayout.class);
    target.gp_detail_scrollview = Utils.findRequiredViewAsType(source, R.id.gp_detail_scrollview, "field 'gp_detail_scrollview'", NestedScrollView.class);
    target.gp_detail_back = Utils.findRequiredViewAsType(source, R.id.gp_detail_back, "field 'gp_detail_back'", ImageView.class);
    target.gp_detail_frame = Utils.findRequiredViewAsType(source, R.id.gp_detail_frame, "field 'gp_detail_frame'", FrameLayout.class);
    target.gp_detail_quick_test = Utils.findRequiredViewAsType(source, R.id.gp_detail_quick_test, "field 'gp_detail_quick_test'", TextView.class);
    target.gp_detail_association = Utils.findRequiredViewAsType(source, R.id.gp_detail_association, "field 'gp_detail_association'", RelativeLayout.class);
    target.doc_class_detail_avatar_linear = Utils.findRequiredViewAsType(source, R.id.doc_class_detail_avatar_linear, "field 'doc_class_detail_avatar_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocClassDetailActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing, which makes a
    // repeated unbind in lifecycle code visible at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the nulling below while the field is already
    // cleared for the repeat check.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order; a view added to the
    // constructor must also be cleared here, or the activity keeps holding it after unbind.
    target.doc_class_detail_include = null;
    target.gp_detail_player = null;
    target.gp_detail_avatar = null;
    target.gp_detail_nickname = null;
    target.gp_private_introduce = null;
    target.gp_detail_focus = null;
    target.detail_private_chat = null;
    target.gp_detail_title = null;
    target.gp_detail_time = null;
    target.gp_detail_webview = null;
    target.gp_detail_help_count = null;
    target.gp_detail_help_tv = null;
    target.gp_detail_no_help_tv = null;
    target.gp_detail_no_help_count = null;
    target.gp_detail_collect_tv = null;
    target.gp_detail_collect_count = null;
    target.gp_detail_forward_count = null;
    target.gp_detail_comment_count = null;
    target.gp_detail_send_comment = null;
    target.gp_detail_refreshlayout = null;
    target.gp_detail_comment_rv = null;
    target.gp_detail_introduce_fold = null;
    target.gp_detail_comment_empty = null;
    target.gp_detail_help_linear = null;
    target.gp_detail_no_help_linear = null;
    target.gp_detail_collect_linear = null;
    target.gp_detail_share_linear = null;
    target.gp_detail_scrollview = null;
    target.gp_detail_back = null;
    target.gp_detail_frame = null;
    target.gp_detail_quick_test = null;
    target.gp_detail_association = null;
    target.doc_class_detail_avatar_linear = null;
  }
}
