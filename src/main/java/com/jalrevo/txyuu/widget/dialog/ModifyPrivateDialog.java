/*
 * A full-width bottom input dialog for editing one profile field. showDialog records the field
 * title, the TextView to report back and the current value. show then sets up the EditText
 * according to the title, choosing a 20-character limit with a counter, a sample hint, or a custom
 * input filter, and preloads the value. On confirm, the trimmed text is passed back through
 * OnSetTextListener together with the stored TextView, after an identity-number check when the
 * title calls for one.
 */
package com.jalrevo.txyuu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.FilterUtils;

import wzp.libs.utils.EditTextUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;

/**
 * 说明：修改资料的对话框
 */

public class ModifyPrivateDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView dialog_private_cancel, dialog_private_sure, dialog_private_title, private_content_count;
    private EditText dialog_private_content;
    private String title;
    /**
     * The dialog never writes to this TextView; it only hands it back in onSetText so the caller
     * knows which field to update.
     */
    private TextView view;
    private String content;

    public interface OnSetTextListener {
        void onSetText(TextView view, String content);
    }

    private OnSetTextListener onSetTextListener;

    public void setOnSetTextListener(OnSetTextListener l) {
        onSetTextListener = l;
    }

    public ModifyPrivateDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = context;
        setContentView(R.layout.dialog_modify_private);
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialog_private_title = findViewById(R.id.dialog_private_title);
        dialog_private_content = findViewById(R.id.dialog_private_content);
        private_content_count = findViewById(R.id.private_content_count);
        dialog_private_cancel = findViewById(R.id.dialog_private_cancel);
        dialog_private_sure = findViewById(R.id.dialog_private_sure);

        dialog_private_cancel.setOnClickListener(this);
        dialog_private_sure.setOnClickListener(this);
        // Asks for the soft keyboard to be shown when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void showDialog(String title, TextView view, String content) {
        this.title = title;
        this.view = view;
        this.content = content;
        show();
    }

    @Override
    public void show() {
        super.show();

        dialog_private_title.setText("请输入" + title);

        // The title is matched against exact strings, so it must be non-null; "擅长病症" gets a
        // 20-character limit with a visible counter, and every other title gets 2000 characters
        // and no counter.
        if (title.equals("擅长病症")) {
            dialog_private_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            private_content_count.setVisibility(View.VISIBLE);
            EditTextUtils.setInputLength(dialog_private_content, 20, private_content_count, true);
        } else {
            // The filters are replaced on every show, so a limit from a previously edited field
            // does not carry over when the dialog is reused.
            dialog_private_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});
            private_content_count.setVisibility(View.GONE);
        }

        if (title.equals("合作点编号")) {
            dialog_private_content.setHint("请输入合作点编号，例如：GD00001");
        } else {
            // The hint is cleared for other titles, so the sample hint does not linger after
            // reuse.
            dialog_private_content.setHint("");
        }

        if (!StringUtils.isEmpty(content)) {
            // setText runs through the filters installed above; the cursor is then placed at the
            // end of the preloaded value.
            dialog_private_content.setText(content);
            dialog_private_content.setSelection(content.length());
        } else {
            dialog_private_content.setText("");
        }

        if (title.equals("执业地址")) {
            // Because it is applied last, this replaces the 2000-character length filter with the
            // single FilterUtils filter, and because it is set after the text, the preloaded value
            // does not pass through it.
            dialog_private_content.setFilters(new InputFilter[]{FilterUtils.getInputFilter(mContext)});
        }
    }

    public void cancelDialog() {
        if (isShowing()) {
            cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_private_cancel:
                cancelDialog();
                break;
            case R.id.dialog_private_sure:
                // Input is trimmed, so "  abc " is sent as "abc" and whitespace-only input becomes
                // empty.
                String text = dialog_private_content.getText().toString().trim();

                if (title.equals("身份证号")) {

                    // Empty input passes this check; only non-empty text that fails
                    // isLegalIdentity shows a toast, and the early return keeps the dialog open
                    // for correction.
                    if (!StringUtils.isEmpty(text) && !StringUtils.isLegalIdentity(text)) {
                        ToastUtils.showToast(mContext, "请输入合法的身份证号");
                        return;
                    }
                }
                // The dialog closes before the listener receives the TextView and the new text.
                cancelDialog();
                if (onSetTextListener != null) {
                    onSetTextListener.onSetText(view, text);
                }
                break;
        }
    }

}
