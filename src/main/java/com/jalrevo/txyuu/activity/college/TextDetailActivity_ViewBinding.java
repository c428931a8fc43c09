/*
 * Binds the twelve view fields of TextDetailActivity to their views by id and sets them back to
 * null on unbind.
 */
package com.jalrevo.txyuu.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TextDetailActivity_ViewBinding implements Unbinder {
  private TextDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this object is built.
   */
  @UiThread
  public TextDetailActivity_ViewBinding(TextDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the view to the field's type;
   * findRequiredViewAsType throws if the view is missing, and the quoted field name goes into the
   * message.
   */
  @UiThread
  public TextDetailActivity_ViewBinding(TextDetailActivity target, View source) {
    this.target = target;

    target.text_detail_title = Utils.findRequiredViewAsType(source, R.id.text_detail_title, "field 'text_detail_title'", TextView.class);
    target.text_detail_webview = Utils.findRequiredViewAsType(source, R.id.text_detail_webview, "field 'text_detail_webview'", WebView.class);
    target.text_detail_publish = Utils.findRequiredViewAsType(source, R.id.text_detail_publish, "field 'text_detail_publish'", TextView.class);
    target.text_detail_watch_num = Utils.findRequiredViewAsType(source, R.id.text_detail_watch_num, "field 'text_detail_watch_num'", TextView.class);
    target.text_detail_comment_num = Utils.findRequiredViewAsType(source, R.id.text_detail_comment_num, "field 'text_detail_comment_num'", TextView.class);
    target.text_detail_collect = Utils.findRequiredViewAsType(source, R.id.text_detail_collect, "field 'text_detail_collect'", TextView.class);
    target.text_detail_share = Utils.findRequiredViewAsType(source, R.id.text_detail_share, "field 'text_detail_share'", TextView.class);
    target.et_publish_content = Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field 'et_publish_content'", EditText.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    target.comment_refreshlayout = Utils.findRequiredViewAsType(source, R.id.comment_refreshlayout, "field 'comment_refreshlayout'", SmartRefreshLayout.class);
    target.comment_rv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'comment_rv'", RecyclerView.class);
    target.comment_empty = Utils.findRequiredViewAsType(source, R.id.comment_empty, "field 'comment_empty'", TextView.class);
  }

  /**
   * Works only once: a second call finds target null and throws. Setting each field to null drops
   * the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TextDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_detail_title = null;
    target.text_detail_webview = null;
    target.text_detail_publish = null;
    target.text_detail_watch_num = null;
    target.text_detail_comment_num = null;
    target.text_detail_collect = null;
    target.text_detail_share = null;
    target.et_publish_content = null;
    target.tv_publish = null;
    target.comment_refreshlayout = null;
    target.comment_rv = null;
    target.comment_empty = null;
  }
}
