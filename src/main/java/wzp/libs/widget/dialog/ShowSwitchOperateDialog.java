package wzp.libs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jalrevo.txyuu.R;

/**
 * A dialog with a notice, a content text and two operations, in a layout that the caller gives.
 * The dialog fills the views of that layout that carry its ids:
 * <ul>
 * <li>{@code wzp_operate_notice}: TextView for the notice text (setOperateNoticeStr);</li>
 * <li>{@code wzp_operate_content}: TextView for the content (setOperateContentStr, the HTML of
 * setOperateContentHtmlStr, or the spans built with getOperateContentSpan());</li>
 * <li>{@code wzp_operate_one}, {@code wzp_operate_two}: the views of operation 1 (e.g. cancel,
 * decline) and operation 2 (e.g. confirm, agree). A tap closes the dialog and hands the number
 * to the OnOperateClickListener.</li>
 * </ul>
 * A view that the layout lacks is skipped. With an OnBackListener, back closes the dialog and
 * calls it.
 */
public class ShowSwitchOperateDialog extends Dialog {

    public interface OnOperateClickListener {
        /** @param operate 1 or 2 */
        void onOperateClick(int operate);
    }

    public interface OnBackListener {
        void onBack();
    }

    private final TextView contentView;

    private ShowSwitchOperateDialog(Builder builder, int layoutRes, int width) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (width > 0) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        setCanceledOnTouchOutside(builder.cancelOnTouchOutside);

        TextView noticeView = textView(R.id.wzp_operate_notice);
        if (noticeView != null && builder.noticeStr != null) {
            noticeView.setText(builder.noticeStr);
        }
        contentView = textView(R.id.wzp_operate_content);
        if (contentView != null) {
            if (builder.contentHtmlStr != null) {
                contentView.setText(Html.fromHtml(builder.contentHtmlStr));
            } else if (builder.contentStr != null) {
                contentView.setText(builder.contentStr);
            }
        }
        bindOperate(R.id.wzp_operate_one, 1, builder.operateListener);
        bindOperate(R.id.wzp_operate_two, 2, builder.operateListener);

        final OnBackListener backListener = builder.backListener;
        if (backListener != null) {
            setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                    backListener.onBack();
                }
                return true;
            });
        }
    }

    private TextView textView(int id) {
        View view = findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    private void bindOperate(int id, final int operate, final OnOperateClickListener listener) {
        View view = findViewById(id);
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOperateClick(operate);
            }
        });
    }

    /**
     * @return a builder of the content text in pieces, some of them clickable; its create() puts
     * the text in the content view
     */
    public ContentSpanBuilder getOperateContentSpan() {
        return new ContentSpanBuilder();
    }

    public void showDialog() {
        if (!isShowing() && !AppLoadingDialog.isClosing(getContext())) {
            show();
        }
    }

    /** The content text built piece by piece. */
    public class ContentSpanBuilder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int lastStart;
        private boolean clickable;

        public ContentSpanBuilder append(CharSequence piece) {
            lastStart = text.length();
            text.append(piece);
            return this;
        }

        public ContentSpanBuilder appendLine() {
            return append("\n");
        }

        /**
         * Makes the piece appended last clickable, in the given colour, underlined or not.
         */
        public ContentSpanBuilder setClickSpan(final int color, final boolean underline, final View.OnClickListener listener) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(underline);
                }
            }, lastStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickable = true;
            return this;
        }

        /** Shows the text built so far in the content view. */
        public void create() {
            if (contentView == null) {
                return;
            }
            contentView.setText(text);
            if (clickable) {
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                contentView.setHighlightColor(Color.TRANSPARENT);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private boolean cancelOnTouchOutside = true;
        private String noticeStr;
        private String contentStr;
        private String contentHtmlStr;
        private OnOperateClickListener operateListener;
        private OnBackListener backListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelOnTouchOutside(boolean cancel) {
            this.cancelOnTouchOutside = cancel;
            return this;
        }

        public Builder setOperateNoticeStr(String noticeStr) {
            this.noticeStr = noticeStr;
            return this;
        }

        public Builder setOperateContentStr(String contentStr) {
            this.contentStr = contentStr;
            return this;
        }

        /** Content given as HTML (see HtmlUtils), shown through Html.fromHtml. */
        public Builder setOperateContentHtmlStr(String contentHtmlStr) {
            this.contentHtmlStr = contentHtmlStr;
            return this;
        }

        public Builder setOnOperateClickListener(OnOperateClickListener listener) {
            this.operateListener = listener;
            return this;
        }

        public Builder setOnBackListener(OnBackListener listener) {
            this.backListener = listener;
            return this;
        }

        public ShowSwitchOperateDialog create(int layoutRes) {
            return new ShowSwitchOperateDialog(this, layoutRes, 0);
        }

        /** @param width the dialog's width in px */
        public ShowSwitchOperateDialog create(int layoutRes, int width) {
            return new ShowSwitchOperateDialog(this, layoutRes, width);
        }
    }
}
