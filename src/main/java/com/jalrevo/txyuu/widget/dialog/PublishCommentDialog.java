/*
 * Provides a full-width comment input anchored to the bottom of the screen, with the soft keyboard
 * requested. A text watcher enables and recolors the publish button only while the trimmed input
 * is non-empty. showDialog sets the hint to a generic prompt or to a reply to a nickname. The
 * publish click closes the dialog and hands the trimmed text to the OnPublishClickListener. The
 * input keeps its text across shows until clearEditText is called, and setCommentMaxCount
 * optionally caps its length.
 */
package com.jalrevo.txyuu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrevo.txyuu.R;

import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.able.MyTextWatcher;

/**
 * Description:评论dialog
 */
public class PublishCommentDialog extends Dialog implements View.OnClickListener {

    //控件
    private EditText publish_comment_et;//评论文本框
    private TextView publish_comment_tv;//发表
    private Context mContext;

    //接口
    private OnPublishClickListener onPublishClickListener;

    //变量集合
    private String commentNickname;
    private String commentContent;//评论的具体内容

    //接口回调
    public interface OnPublishClickListener {
        void onPublishClick(String commentContent);
    }

    public PublishCommentDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = context;
        setContentView(R.layout.dialog_publish_comment);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams l = this.getWindow().getAttributes();
        l.width = WindowManager.LayoutParams.MATCH_PARENT;//全屏
        publish_comment_et = (EditText) findViewById(R.id.publish_comment_et);
        publish_comment_tv = (TextView) findViewById(R.id.publish_comment_tv);

        publish_comment_et.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Because the check trims first, whitespace-only input such as three spaces keeps
                // the button disabled and grey. The watcher fires only on edits, so before the
                // first edit the button's state is whatever the layout defines.
                if (s.toString().trim().length() > 0) {
                    publish_comment_tv.setTextColor(mContext.getResources().getColor(R.color.tv_19e889));
                    publish_comment_tv.setEnabled(true);
                } else {
                    publish_comment_tv.setTextColor(mContext.getResources().getColor(R.color.tv_99));
                    publish_comment_tv.setEnabled(false);
                }
            }
        });
        publish_comment_tv.setOnClickListener(this);
        // Asks for the keyboard to be shown whenever this window gains input focus, so it opens
        // together with the dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 显示此dialog
     */
    public void showDialog(String commentNickname) {
        this.commentNickname = commentNickname;
        this.show();
    }

    @Override
    public void show() {
        super.show();
        // When StringUtils.isEmpty reports the nickname as empty, the generic prompt is used.
        // Otherwise the hint reads as a reply to that name.
        if (StringUtils.isEmpty(commentNickname)) {
            publish_comment_et.setHint("写点什么吧！");
        } else {
            publish_comment_et.setHint("回复" + commentNickname);
        }
    }

    /**
     * 隐藏此dialog
     */
    public void cancelDialog() {
        if (isShowing()) {
            cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_comment_tv: {
                // The dialog closes before the text is checked. An empty submission therefore also
                // closes it and only shows a toast, and the input keeps whatever it held.
                cancelDialog();
                commentContent = publish_comment_et.getText().toString().trim();
                if (!StringUtils.isEmpty(commentContent)) {
                    if (onPublishClickListener != null) {
                        onPublishClickListener.onPublishClick(commentContent);
                    }
                } else {
                    ToastUtils.showToast(mContext, "写点什么吧！");
                }
                break;
            }
        }
    }

    /**
     * 清空文本框容器
     */
    public void clearEditText() {
        publish_comment_et.setText("");
    }

    /**
     * 设置评论最大长度
     *
     * @param maxCount
     */
    public void setCommentMaxCount(int maxCount) {
        // A zero or negative count is ignored and leaves any earlier filter in place. A positive
        // count replaces every existing input filter; for example, 140 stops input after 140
        // characters.
        if (maxCount > 0) {
            publish_comment_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        }
    }

    /**
     * 发表按钮点击回调
     *
     * @param onPublishClickListener
     */
    public void setOnPublishClickListener(OnPublishClickListener onPublishClickListener) {
        this.onPublishClickListener = onPublishClickListener;
    }
}
