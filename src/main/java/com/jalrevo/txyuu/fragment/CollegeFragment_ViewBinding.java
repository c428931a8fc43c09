/*
 * Connects each view field of CollegeFragment to the matching view in an inflated layout, and
 * later clears those fields again. The constructor looks up every id in the given root view and
 * writes the typed result straight into the fragment's fields. unbind sets the same fields back to
 * null and drops the fragment reference. The two methods work as a pair: construct once per
 * inflated view, call unbind once when that view goes away, and a second unbind fails. Both are
 * marked for the UI thread.
 */
package com.jalrevo.txyuu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.widget.MarqueeView;

import wzp.libs.widget.viewpager.AdjustHeightViewPager;
import wzp.libs.widget.viewpager.ControlScrollViewPager;

/**
 * Implements Unbinder so that a caller holding only that interface can release the bindings.
 */
public class CollegeFragment_ViewBinding implements Unbinder {
  /**
   * The only state here: set by the constructor and nulled by unbind, so a null value means the
   * bindings are already cleared.
   */
  private CollegeFragment target;

  /**
   * Binds in the order of the lines below. findRequiredViewAsType throws IllegalStateException
   * when an id is absent from source or its view is not of the requested class. A layout missing
   * any of these ids therefore fails here rather than with a later NullPointerException, and
   * fields assigned before the failing lookup stay set.
   */
  @UiThread
  public CollegeFragment_ViewBinding(CollegeFragment target, View source) {
    // Kept so that unbind can reach the same fragment it was built for.
    this.target = target;

    // The quoted string only names the field in the exception message and has no effect when the
    // view is found.
    target.fc_tv_address = Utils.findRequiredViewAsType(source, R.id.fc_tv_address, "field 'fc_tv_address'", TextView.class);
    target.fc_linear_search = Utils.findRequiredViewAsType(source, R.id.fc_linear_search, "field 'fc_linear_search'", LinearLayout.class);
    target.fc_iv_scan = Utils.findRequiredViewAsType(source, R.id.fc_iv_scan, "field 'fc_iv_scan'", ImageView.class);
    // The entries come in triples of container, icon and label, e.g. fc_linear_course,
    // fc_iv_course and fc_tv_course. In every line the field name and the R.id name are identical,
    // including the fv_ prefixed triples.
    target.fc_linear_course = Utils.findRequiredViewAsType(source, R.id.fc_linear_course, "field 'fc_linear_course'", LinearLayout.class);
    target.fc_iv_course = Utils.findRequiredViewAsType(source, R.id.fc_iv_course, "field 'fc_iv_course'", ImageView.class);
    target.fc_tv_course = Utils.findRequiredViewAsType(source, R.id.fc_tv_course, "field 'fc_tv_course'", TextView.class);
    target.fc_linear_my_classroom = Utils.findRequiredViewAsType(source, R.id.fc_linear_my_classroom, "field 'fc_linear_my_classroom'", LinearLayout.class);
    target.fc_iv_my_classroom = Utils.findRequiredViewAsType(source, R.id.fc_iv_my_classroom, "field 'fc_iv_my_classroom'", ImageView.class);
    target.fc_tv_my_classroom = Utils.findRequiredViewAsType(source, R.id.fc_tv_my_classroom, "field 'fc_tv_my_classroom'", TextView.class);
    target.fv_linear_video_info = Utils.findRequiredViewAsType(source, R.id.fv_linear_video_info, "field 'fv_linear_video_info'", LinearLayout.class);
    target.fv_iv_video_info = Utils.findRequiredViewAsType(source, R.id.fv_iv_video_info, "field 'fv_iv_video_info'", ImageView.class);
    target.fv_tv_video_info = Utils.findRequiredViewAsType(source, R.id.fv_tv_video_info, "field 'fv_tv_video_info'", TextView.class);
    target.fv_linear_doc_room = Utils.findRequiredViewAsType(source, R.id.fv_linear_doc_room, "field 'fv_linear_doc_room'", LinearLayout.class);
    target.fv_iv_doc_room = Utils.findRequiredViewAsType(source, R.id.fv_iv_doc_room, "field 'fv_iv_doc_room'", ImageView.class);
    target.fv_tv_doc_room = Utils.findRequiredViewAsType(source, R.id.fv_tv_doc_room, "field 'fv_tv_doc_room'", TextView.class);
    target.fv_linear_question = Utils.findRequiredViewAsType(source, R.id.fv_linear_question, "field 'fv_linear_question'", LinearLayout.class);
    target.fv_iv_question = Utils.findRequiredViewAsType(source, R.id.fv_iv_question, "field 'fv_iv_question'", ImageView.class);
    target.fv_tv_question = Utils.findRequiredViewAsType(source, R.id.fv_tv_question, "field 'fv_tv_question'", TextView.class);
    target.fc_linear_circle = Utils.findRequiredViewAsType(source, R.id.fc_linear_circle, "field 'fc_linear_circle'", LinearLayout.class);
    target.fc_iv_circle = Utils.findRequiredViewAsType(source, R.id.fc_iv_circle, "field 'fc_iv_circle'", ImageView.class);
    target.fc_tv_circle = Utils.findRequiredViewAsType(source, R.id.fc_tv_circle, "field 'fc_tv_circle'", TextView.class);
    target.fc_linear_subject_test = Utils.findRequiredViewAsType(source, R.id.fc_linear_subject_test, "field 'fc_linear_subject_test'", LinearLayout.class);
    target.fc_iv_subject_test = Utils.findRequiredViewAsType(source, R.id.fc_iv_subject_test, "field 'fc_iv_subject_test'", ImageView.class);
    target.fc_tv_subject_test = Utils.findRequiredViewAsType(source, R.id.fc_tv_subject_test, "field 'fc_tv_subject_test'", TextView.class);
    target.fc_linear_quick_qa = Utils.findRequiredViewAsType(source, R.id.fc_linear_quick_qa, "field 'fc_linear_quick_qa'", LinearLayout.class);
    target.fc_iv_quick_qa = Utils.findRequiredViewAsType(source, R.id.fc_iv_quick_qa, "field 'fc_iv_quick_qa'", ImageView.class);
    target.fc_tv_quick_qa = Utils.findRequiredViewAsType(source, R.id.fc_tv_quick_qa, "field 'fc_tv_quick_qa'", TextView.class);
    target.relative_public_message = Utils.findRequiredViewAsType(source, R.id.relative_public_message, "field 'relative_public_message'", RelativeLayout.class);
    // Requested as MarqueeView, so the view at this id must be an instance of that class; a plain
    // TextView fails the type check.
    target.fc_tv_public_message = Utils.findRequiredViewAsType(source, R.id.fc_tv_public_message, "field 'fc_tv_public_message'", MarqueeView.class);
    target.fc_iv_public_message_close = Utils.findRequiredViewAsType(source, R.id.fc_iv_public_message_close, "field 'fc_iv_public_message_close'", ImageView.class);
    // The view pagers are likewise requested by their concrete classes, so the views at these ids
    // must be instances of AdjustHeightViewPager and ControlScrollViewPager.
    target.fc_subject_classify_viewpager = Utils.findRequiredViewAsType(source, R.id.fc_subject_classify_viewpager, "field 'fc_subject_classify_viewpager'", AdjustHeightViewPager.class);
    target.fc_classify_point_whole = Utils.findRequiredViewAsType(source, R.id.fc_classify_point_whole, "field 'fc_classify_point_whole'", RelativeLayout.class);
    target.fc_point_linear = Utils.findRequiredViewAsType(source, R.id.fc_point_linear, "field 'fc_point_linear'", LinearLayout.class);
    target.fc_point_move = Utils.findRequiredViewAsType(source, R.id.fc_point_move, "field 'fc_point_move'", ImageView.class);
    // Bound as a RecyclerView despite its name, so the view with this id must be a RecyclerView.
    target.fc_tablayout = Utils.findRequiredViewAsType(source, R.id.fc_tablayout, "field 'fc_tablayout'", RecyclerView.class);
    target.rank_challenge_vp = Utils.findRequiredViewAsType(source, R.id.rank_challenge_vp, "field 'rank_challenge_vp'", ControlScrollViewPager.class);
    target.fc_barlayout = Utils.findRequiredViewAsType(source, R.id.fc_barlayout, "field 'fc_barlayout'", AppBarLayout.class);
  }

  /**
   * Drops every view reference so the fragment no longer holds the old view hierarchy; it can
   * succeed only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollegeFragment target = this.target;
    // A repeat call finds target already null and throws, so a double unbind surfaces instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to one list but not
    // the other would either stay bound after unbind or never be bound at all.
    target.fc_tv_address = null;
    target.fc_linear_search = null;
    target.fc_iv_scan = null;
    target.fc_linear_course = null;
    target.fc_iv_course = null;
    target.fc_tv_course = null;
    target.fc_linear_my_classroom = null;
    target.fc_iv_my_classroom = null;
    target.fc_tv_my_classroom = null;
    target.fv_linear_video_info = null;
    target.fv_iv_video_info = null;
    target.fv_tv_video_info = null;
    target.fv_linear_doc_room = null;
    target.fv_iv_doc_room = null;
    target.fv_tv_doc_room = null;
    target.fv_linear_question = null;
    target.fv_iv_question = null;
    target.fv_tv_question = null;
    target.fc_linear_circle = null;
    target.fc_iv_circle = null;
    target.fc_tv_circle = null;
    target.fc_linear_subject_test = null;
    target.fc_iv_subject_test = null;
    target.fc_tv_subject_test = null;
    target.fc_linear_quick_qa = null;
    target.fc_iv_quick_qa = null;
    target.fc_tv_quick_qa = null;
    target.relative_public_message = null;
    target.fc_tv_public_message = null;
    target.fc_iv_public_message_close = null;
    target.fc_subject_classify_viewpager = null;
    target.fc_classify_point_whole = null;
    target.fc_point_linear = null;
    target.fc_point_move = null;
    target.fc_tablayout = null;
    target.rank_challenge_vp = null;
    target.fc_barlayout = null;
  }
}
