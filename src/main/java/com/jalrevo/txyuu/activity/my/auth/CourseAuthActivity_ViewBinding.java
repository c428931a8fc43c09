/*
 * Binds the course-detail activity's ten view fields by id from a view tree, each typed as the
 * widget the activity expects, and sets all of them to null on unbind. The one-argument
 * constructor binds from the window's decor view, so the layout must already be set or the
 * required lookups fail.
 */
package com.jalrevo.txyuu.activity.my.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.widget.TxyuuJzvdstd;

import wzp.libs.widget.CircleImageView;

public class CourseAuthActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  private CourseAuthActivity target;

  @UiThread
  public CourseAuthActivity_ViewBinding(CourseAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAuthActivity_ViewBinding(CourseAuthActivity target, View source) {
    // Every lookup is required, so a layout missing one of these ids fails here instead of leaving
    // a field null.
    this.target = target;

    target.course_auth_player = Utils.findRequiredViewAsType(source, R.id.course_auth_player, "field 'course_auth_player'", TxyuuJzvdstd.class);
    target.course_auth_avatar = Utils.findRequiredViewAsType(source, R.id.course_auth_avatar, "field 'course_auth_avatar'", CircleImageView.class);
    target.course_auth_nickname = Utils.findRequiredViewAsType(source, R.id.course_auth_nickname, "field 'course_auth_nickname'", TextView.class);
    target.course_auth_introduce = Utils.findRequiredViewAsType(source, R.id.course_auth_introduce, "field 'course_auth_introduce'", TextView.class);
    target.course_auth_introduce_fold = Utils.findRequiredViewAsType(source, R.id.course_auth_introduce_fold, "field 'course_auth_introduce_fold'", ImageView.class);
    target.course_auth_title = Utils.findRequiredViewAsType(source, R.id.course_auth_title, "field 'course_auth_title'", TextView.class);
    target.course_auth_time = Utils.findRequiredViewAsType(source, R.id.course_auth_time, "field 'course_auth_time'", TextView.class);
    target.course_auth_webview = Utils.findRequiredViewAsType(source, R.id.course_auth_webview, "field 'course_auth_webview'", WebView.class);
    target.course_auth_auth = Utils.findRequiredViewAsType(source, R.id.course_auth_auth, "field 'course_auth_auth'", TextView.class);
    target.course_auth_pic = Utils.findRequiredViewAsType(source, R.id.course_auth_pic, "field 'course_auth_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAuthActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views once the bindings
    // are cleared.
    target.course_auth_player = null;
    target.course_auth_avatar = null;
    target.course_auth_nickname = null;
    target.course_auth_introduce = null;
    target.course_auth_introduce_fold = null;
    target.course_auth_title = null;
    target.course_auth_time = null;
    target.course_auth_webview = null;
    target.course_auth_auth = null;
    target.course_auth_pic = null;
  }
}
