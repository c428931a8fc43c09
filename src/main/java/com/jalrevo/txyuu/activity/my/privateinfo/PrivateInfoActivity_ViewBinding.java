/*
 * Binds the views of PrivateInfoActivity's layout to the activity's fields, and clears them again
 * on unbind. The constructor looks up each required view by resource id under a source view and
 * casts it to the field's type. The one-argument constructor uses the activity's window decor view
 * as that source. The binding keeps the activity only until unbind, and a second unbind throws
 * instead of running twice.
 */
package com.jalrevo.txyuu.activity.my.privateinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;

import wzp.libs.widget.CircleImageView;

public class PrivateInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private PrivateInfoActivity target;

  @UiThread
  public PrivateInfoActivity_ViewBinding(PrivateInfoActivity target) {
    // Searches the whole window's view tree, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateInfoActivity_ViewBinding(PrivateInfoActivity target, View source) {
    // Stored before the lookups so unbind can later reach the same activity.
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, with the quoted field description in its
    // message, if the id is missing under source or the view is not of the given class, so the
    // layout and these fields must agree.
    target.api_relative_avatar = Utils.findRequiredViewAsType(source, R.id.api_relative_avatar,
        "field 'api_relative_avatar'", RelativeLayout.class);
    target.api_iv_avatar = Utils.findRequiredViewAsType(source, R.id.api_iv_avatar, "field 'api_iv_avatar'", CircleImageView.class);
    target.api_tv_name = Utils.findRequiredViewAsType(source, R.id.api_tv_name, "field 'api_tv_name'", TextView.class);
    target.api_tv_phone = Utils.findRequiredViewAsType(source, R.id.api_tv_phone, "field 'api_tv_phone'", TextView.class);
    target.good_at_villness = Utils.findRequiredViewAsType(source, R.id.good_at_villness, "field 'good_at_villness'", RelativeLayout.class);
    target.tv_good_at_villness = Utils.findRequiredViewAsType(source, R.id.tv_good_at_villness, "field 'tv_good_at_villness'", TextView.class);
    target.private_introduce_relative = Utils.findRequiredViewAsType(source, R.id.private_introduce_relative, "field 'private_introduce_relative'", RelativeLayout.class);
    target.tv_private_introduce = Utils.findRequiredViewAsType(source, R.id.tv_private_introduce, "field 'tv_private_introduce'", TextView.class);
    target.tv_phone_change = Utils.findRequiredViewAsType(source, R.id.tv_phone_change, "field 'tv_phone_change'", TextView.class);
    target.api_tv_area = Utils.findRequiredViewAsType(source, R.id.api_tv_area, "field 'api_tv_area'", TextView.class);
    target.practice_address_relative = Utils.findRequiredViewAsType(source, R.id.practice_address_relative, "field 'practice_address_relative'", RelativeLayout.class);
    target.api_tv_address = Utils.findRequiredViewAsType(source, R.id.api_tv_address, "field 'api_tv_address'", TextView.class);
    target.identity_relative = Utils.findRequiredViewAsType(source, R.id.identity_relative, "field 'identity_relative'", RelativeLayout.class);
    target.api_tv_itentity = Utils.findRequiredViewAsType(source, R.id.api_tv_itentity, "field 'api_tv_itentity'", TextView.class);
    target.identity_arrow = Utils.findRequiredViewAsType(source, R.id.identity_arrow, "field 'identity_arrow'", ImageView.class);
    target.tv_group_number = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tv_group_number'", TextView.class);
    target.group_number_relative = Utils.findRequiredViewAsType(source, R.id.group_number_relative, "field 'group_number_relative'", RelativeLayout.class);
    target.api_btn_exit = Utils.findRequiredViewAsType(source, R.id.api_btn_exit, "field 'api_btn_exit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field before touching views, so a second call
    // finds null and fails with the exception below.
    PrivateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order; a field added to the constructor
    // must also be cleared here.
    target.api_relative_avatar = null;
    target.api_iv_avatar = null;
    target.api_tv_name = null;
    target.api_tv_phone = null;
    target.good_at_villness = null;
    target.tv_good_at_villness = null;
    target.private_introduce_relative = null;
    target.tv_private_introduce = null;
    target.tv_phone_change = null;
    target.api_tv_area = null;
    target.practice_address_relative = null;
    target.api_tv_address = null;
    target.identity_relative = null;
    target.api_tv_itentity = null;
    target.identity_arrow = null;
    target.tv_group_number = null;
    target.group_number_relative = null;
    target.api_btn_exit = null;
  }
}
