/*
 * Finds InvitationDetailActivity's twenty view fields in a layout root by id and assigns them, and
 * unbind sets each one back to null. Every lookup is required and typed, so binding fails if the
 * layout lacks an id or holds a view of a different class than the field declares. The fields fall
 * into three groups: the top part with images, labels, an avatar and a picture list; a video frame
 * with its player; and a comment area with a refresh layout, a list and an empty label.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.widget.TxyuuJzvdstd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import wzp.libs.widget.CircleImageView;

public class InvitationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private InvitationDetailActivity target;

  @UiThread
  public InvitationDetailActivity_ViewBinding(InvitationDetailActivity target) {
    // The whole window is searched, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationDetailActivity_ViewBinding(InvitationDetailActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    // Three ImageView fields come first: the two header images and the circle cover.
    target.invitation_detail_back = Utils.findRequiredViewAsType(source, R.id.invitation_detail_back, "field 'invitation_detail_back'", ImageView.class);
    target.invitation_detail_more = Utils.findRequiredViewAsType(source, R.id.invitation_detail_more, "field 'invitation_detail_more'", ImageView.class);
    target.invitation_detail_circle_cover = Utils.findRequiredViewAsType(source, R.id.invitation_detail_circle_cover, "field 'invitation_detail_circle_cover'", ImageView.class);
    target.invitation_detail_circle_title = Utils.findRequiredViewAsType(source, R.id.invitation_detail_circle_title, "field 'invitation_detail_circle_title'", TextView.class);
    target.invitation_detail_title = Utils.findRequiredViewAsType(source, R.id.invitation_detail_title, "field 'invitation_detail_title'", TextView.class);
    // The avatar field is the library's CircleImageView, not a plain ImageView, so the layout must
    // use that class for this id.
    target.invitation_detail_avatar = Utils.findRequiredViewAsType(source, R.id.invitation_detail_avatar, "field 'invitation_detail_avatar'", CircleImageView.class);
    target.invitation_detail_nickname = Utils.findRequiredViewAsType(source, R.id.invitation_detail_nickname, "field 'invitation_detail_nickname'", TextView.class);
    target.invitation_detail_time = Utils.findRequiredViewAsType(source, R.id.invitation_detail_time, "field 'invitation_detail_time'", TextView.class);
    target.invitation_detail_content = Utils.findRequiredViewAsType(source, R.id.invitation_detail_content, "field 'invitation_detail_content'", TextView.class);
    // A RecyclerView inside the top part of the layout, separate from the comment list bound
    // below.
    target.invitation_detail_pic_rv = Utils.findRequiredViewAsType(source, R.id.invitation_detail_pic_rv, "field 'invitation_detail_pic_rv'", RecyclerView.class);
    // The FrameLayout and the TxyuuJzvdstd player are bound separately, so the activity can reach
    // the container and the player on their own.
    target.invitation_detail_video_player_frame = Utils.findRequiredViewAsType(source, R.id.invitation_detail_video_player_frame, "field 'invitation_detail_video_player_frame'", FrameLayout.class);
    target.invitation_detail_video_player = Utils.findRequiredViewAsType(source, R.id.invitation_detail_video_player, "field 'invitation_detail_video_player'", TxyuuJzvdstd.class);
    target.invitation_detail_like = Utils.findRequiredViewAsType(source, R.id.invitation_detail_like, "field 'invitation_detail_like'", TextView.class);
    target.invitation_detail_forwarding = Utils.findRequiredViewAsType(source, R.id.invitation_detail_forwarding, "field 'invitation_detail_forwarding'", TextView.class);
    target.invitation_detail_comment_tv = Utils.findRequiredViewAsType(source, R.id.invitation_detail_comment_tv, "field 'invitation_detail_comment_tv'", TextView.class);
    // Comment area: a RelativeLayout, a count label, a SmartRefreshLayout wrapping
    // invitation_detail_rv, and a TextView for the empty state.
    target.invitation_detail_comment_relative = Utils.findRequiredViewAsType(source, R.id.invitation_detail_comment_relative, "field 'invitation_detail_comment_relative'", RelativeLayout.class);
    target.invitation_detail_comment_count = Utils.findRequiredViewAsType(source, R.id.invitation_detail_comment_count, "field 'invitation_detail_comment_count'", TextView.class);
    target.invitation_detail_comment_refreshlayout = Utils.findRequiredViewAsType(source, R.id.invitation_detail_comment_refreshlayout, "field 'invitation_detail_comment_refreshlayout'", SmartRefreshLayout.class);
    target.invitation_detail_rv = Utils.findRequiredViewAsType(source, R.id.invitation_detail_rv, "field 'invitation_detail_rv'", RecyclerView.class);
    // The empty-state view here is a TextView, whereas FindCircleActivity uses a LinearLayout for
    // its empty view.
    target.invitation_detail_comment_empty = Utils.findRequiredViewAsType(source, R.id.invitation_detail_comment_empty, "field 'invitation_detail_comment_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local before clearing it, so the fields can still be reset after
    // this.target is null.
    InvitationDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty fields set in the constructor is reset to null here, so the activity
    // keeps no references to views.
    target.invitation_detail_back = null;
    target.invitation_detail_more = null;
    target.invitation_detail_circle_cover = null;
    target.invitation_detail_circle_title = null;
    target.invitation_detail_title = null;
    target.invitation_detail_avatar = null;
    target.invitation_detail_nickname = null;
    target.invitation_detail_time = null;
    target.invitation_detail_content = null;
    target.invitation_detail_pic_rv = null;
    target.invitation_detail_video_player_frame = null;
    target.invitation_detail_video_player = null;
    target.invitation_detail_like = null;
    target.invitation_detail_forwarding = null;
    target.invitation_detail_comment_tv = null;
    target.invitation_detail_comment_relative = null;
    target.invitation_detail_comment_count = null;
    target.invitation_detail_comment_refreshlayout = null;
    target.invitation_detail_rv = null;
    target.invitation_detail_comment_empty = null;
  }
}
